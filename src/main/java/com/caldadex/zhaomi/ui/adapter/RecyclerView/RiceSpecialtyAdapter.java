/*
 * Lists special-session entries in a RecyclerView. Each Capital shows a cover loaded by URL, a
 * title, and a line with its amount and red-packet count. The adapter works on the list it is
 * given: addAll appends, clear empties, and both redraw every row. Taps and long presses report
 * the row's position to an optional listener.
 */
package com.caldadex.zhaomi.ui.adapter.RecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.Capital;
import com.caldadex.zhaomi.utils.DrawbleUtils;

import java.util.Collection;
import java.util.List;

/**
 * 专场收米列表适配器
 */
public class RiceSpecialtyAdapter extends RecyclerView.Adapter<RiceSpecialtyAdapter.ViewHolder> {
    /**
     * The list passed to the constructor, shared with the caller; addAll and clear change it in
     * place.
     */
    private List<Capital> list;

    public RiceSpecialtyAdapter(List<Capital> list) {
        this.list = list;
    }

    public Capital get(int position) {
        // Lets a click handler turn a reported position back into its Capital.
        return list.get(position);
    }

    public void addAll(Collection<? extends Capital> collection) {
        // A null collection adds nothing, but the list is still redrawn.
        if (collection != null) {
            list.addAll(collection);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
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
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rice_specialty, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Capital capital = list.get(position);
        DrawbleUtils.loadImageByUrl(holder.ivCover, capital.cover_image);
        holder.tvTitle.setText(capital.title);
        // For amount 50 and bonus_num 10, the text is "50元 / 10个红包".
        holder.tvAmount.setText(capital.amount + "元 / " + capital.bonus_num + "个红包");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // Reports the position captured at bind time, which changes only when the row
                    // is bound again.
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
                // false leaves the long press unconsumed, so a click may still follow it when the
                // finger lifts.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvAmount;

        /**
         * Finds the cover, title and amount views once for each inflated row.
         */
        ViewHolder(View view) {
            super(view);
            this.ivCover = (ImageView) view.findViewById(R.id.iv_specialty_cover);
            this.tvTitle = (TextView) view.findViewById(R.id.tv_specialty_title);
            this.tvAmount = (TextView) view.findViewById(R.id.tv_specialty_amount);
        }
    }
}
