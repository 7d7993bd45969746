/*
 * Shows a set of entries, each with a local drawable icon and a title. Taps and long presses are
 * passed, with the row's position, to an optional listener.
 */
package com.caldadex.zhaomi.ui.adapter.RecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.GetNavButtom1;

import java.util.List;

/**
 * 花米入口适配器：本地图标和标题
 */
public class RiceFlowerAdapter extends RecyclerView.Adapter<RiceFlowerAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's own list; changes the caller makes show up only after the adapter is notified.
     */
    private List<GetNavButtom1> list;

    public RiceFlowerAdapter(Context context, List<GetNavButtom1> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rice_flower, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GetNavButtom1 entity = list.get(position);
        // resId is a drawable resource, so the icon is set without a network load.
        holder.ivIcon.setImageResource(entity.resId);
        holder.tvTitle.setText(entity.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // position is the value captured when the row was bound, and it changes only
                    // when the row is bound again.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, position);
                }
                // Returning false leaves the long press unconsumed, so the view may still deliver
                // a click when the finger lifts, and onItemClick can then follow onItemLongClick.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;

        /**
         * Finds the icon and the title once for each inflated row, so binding does not search for
         * them again.
         */
        ViewHolder(View view) {
            super(view);
            this.ivIcon = (ImageView) view.findViewById(R.id.iv_flower_icon);
            this.tvTitle = (TextView) view.findViewById(R.id.tv_flower_title);
        }
    }
}
