/*
 * Lists entries in a RecyclerView. Each Ricetrader.DataBean shows an image loaded by URL, its
 * fromuser, and a red-packet count. The adapter works on the list it is given: addAll appends,
 * clear empties, and both redraw every row. Taps and long presses report the row's position to an
 * optional listener.
 */
package com.caldadex.zhaomi.ui.adapter.RecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.Ricetrader;
import com.caldadex.zhaomi.utils.DrawbleUtils;

import java.util.Collection;
import java.util.List;

/**
 * 米说列表适配器
 */
public class RicetraderAdapter extends RecyclerView.Adapter<RicetraderAdapter.ViewHolder> {
    /**
     * The list passed to the constructor, shared with the caller; addAll and clear change it in
     * place.
     */
    private List<Ricetrader.DataBean> list;

    public RicetraderAdapter(List<Ricetrader.DataBean> list) {
        this.list = list;
    }

    public Ricetrader.DataBean get(int position) {
        // Lets a click handler turn a reported position back into its entry.
        return list.get(position);
    }

    public void addAll(Collection<? extends Ricetrader.DataBean> collection) {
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
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ricetrader, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Ricetrader.DataBean entity = list.get(position);
        DrawbleUtils.loadImageByUrl(holder.ivImg, entity.img_src);
        holder.tvFrom.setText(entity.fromuser);
        // For bonus_num 3, the text is "红包 3 个".
        holder.tvBonus.setText("红包 " + entity.bonus_num + " 个");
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
        ImageView ivImg;
        TextView tvFrom;
        TextView tvBonus;

        /**
         * Finds the image, sender and count views once for each inflated row.
         */
        ViewHolder(View view) {
            super(view);
            this.ivImg = (ImageView) view.findViewById(R.id.iv_ricetrader_img);
            this.tvFrom = (TextView) view.findViewById(R.id.tv_ricetrader_from);
            this.tvBonus = (TextView) view.findViewById(R.id.tv_ricetrader_bonus);
        }
    }
}
