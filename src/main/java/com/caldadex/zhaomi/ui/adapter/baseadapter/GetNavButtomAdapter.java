/*
 * Supplies navigation buttons to an AdapterView. Each button is an image loaded by URL plus a
 * title, taken from the list given to the constructor.
 */
package com.caldadex.zhaomi.ui.adapter.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.GetNavButtom;
import com.caldadex.zhaomi.utils.DrawbleUtils;

import java.util.List;

/**
 * 进店有米的导航按钮，每个按钮一张图标和标题
 */
public class GetNavButtomAdapter extends BaseAdapter {
    Context context;
    /**
     * Kept as given; getCount and getView read it on every call.
     */
    List<GetNavButtom> list;

    public GetNavButtomAdapter(Context context, List<GetNavButtom> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder is built and stored as the tag only for new rows. Recycled rows reuse the
        // holder from their tag, so each row looks up its views once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_get_nav_buttom, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        GetNavButtom entity = list.get(position);
        holder.tvTitle.setText(entity.title);
        // The image loads on every bind, so a recycled row shows the new entry's image.
        DrawbleUtils.loadImageByUrl(holder.iv, entity.img_src);
        return convertView;
    }

    static class ViewHolder {
        ImageView iv;
        TextView tvTitle;

        ViewHolder(View view) {
            this.iv = (ImageView) view.findViewById(R.id.iv_nav_icon);
            this.tvTitle = (TextView) view.findViewById(R.id.tv_nav_title);
        }
    }
}
