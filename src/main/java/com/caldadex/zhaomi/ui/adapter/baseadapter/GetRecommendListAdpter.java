/*
 * Lists GetNavButtom entries. Each row shows a title, an image loaded by Picasso from img_src, and
 * bonus_num followed by 个. The list starts empty and changes through add, addAll and clear, and
 * each of them notifies the list view. getlist and get read the list directly.
 */
package com.caldadex.zhaomi.ui.adapter.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.socks.library.KLog;
import com.squareup.picasso.Picasso;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.GetNavButtom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GetRecommendListAdpter extends BaseAdapter {
    Context context;
    List<GetNavButtom> list;

    public GetRecommendListAdpter(Context context) {
        this.context = context;
        list=new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public List<GetNavButtom> getlist() {
        return list;
    }

    /**
     * A null entity is skipped, but the redraw still happens.
     */
    public void add(GetNavButtom entity) {
        if (entity!=null){
            list.add(entity);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the entry itself; a position outside 0 to getCount() minus 1 throws
     * IndexOutOfBoundsException.
     */
    public GetNavButtom get(int position){
        return  list.get(position);
    }

    public void addAll(Collection<? extends GetNavButtom> collection) {
        if (collection!=null){
            list.addAll(collection);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Logs the position every time a row is bound, including recycled rows.
        KLog.d("====",position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_niurenshuo, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        GetNavButtom entity = list.get(position);
        holder.tvTitle.setText(entity.title);
        // Picasso cancels any pending load for a recycled ImageView before starting this one, so
        // fast scrolling does not leave another row's image.
        Picasso.with(context).load(entity.img_src)
                .into(holder.iv);
        // String concatenation, so a bonus_num of 5 is shown as 5个.
        holder.bonus_num.setText(entity.bonus_num+"个");


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.name)
        TextView tvTitle;
        @Bind(R.id.sel_index)
        TextView bonus_num;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
