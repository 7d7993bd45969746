/*
 * Wraps Picasso image loading. One overload fills an ImageView with a bundled default, a local
 * file or a network image, chosen by the form of the string. The other only warms Picasso's cache
 * for a later display of the same URL.
 */
package com.caldadex.zhaomi.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.caldadex.zhaomi.R;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 图片加载
 */
public class DrawbleUtils {

    /**
     * 地址为空显示默认头像；本地文件路径加载文件；否则从网络加载
     */
    public static void loadImageByUrl(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.noavatar_middle);
        } else if (url.startsWith("/")) {
            // A leading slash is taken as an absolute file path, and anything else goes to Picasso
            // as a URI string.
            Picasso.with(imageView.getContext()).load(new File(url)).into(imageView);
        } else {
            Picasso.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    /**
     * 预先下载到缓存，之后显示时不用再等网络
     */
    public static void loadImageByUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            // fetch downloads without a target, and an empty URL is skipped instead of being
            // handed to Picasso.
            Picasso.with(context).load(url).fetch();
        }
    }
}
