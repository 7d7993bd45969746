/*
 * One page of an image carousel. createView builds a center-cropped ImageView, and UpdateUI loads
 * the page's AdImagesBean img URL into it through DrawbleUtils.
 */
package com.caldadex.zhaomi.ui.adapter.Banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.caldadex.zhaomi.model.bean.AdImagesBean;
import com.caldadex.zhaomi.utils.DrawbleUtils;

/**
 * 专场广告轮播的一页：网络图片
 */
public class NetworkImageHolderView implements Holder<AdImagesBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // The holder keeps this view, so createView must run before UpdateUI.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, AdImagesBean data) {
        DrawbleUtils.loadImageByUrl(imageView, data.img);
    }
}
