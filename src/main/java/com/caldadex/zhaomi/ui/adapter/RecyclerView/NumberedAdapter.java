/*
 * Lists top-up packages and reports taps on them. addAll replaces the packages shown, and
 * setEnable turns selection on or off for every row at once. Each bound row shows a title and a
 * price, sets its enabled state from enable, and passes its Bonus to the registered
 * OnClickListener.
 */
package com.caldadex.zhaomi.ui.adapter.RecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.Bonus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 充值套餐适配器：号码不对时不可选
 */
public class NumberedAdapter extends RecyclerView.Adapter<NumberedAdapter.ViewHolder> {
    private Context context;
    private List<Bonus> list = new ArrayList<>();
    /**
     * Shared by every row. It defaults to true, so rows can be selected until setEnable(false) is
     * called.
     */
    private boolean enable = true;//是否可选

    public NumberedAdapter(Context context) {
        this.context = context;
    }

    /**
     * 显示给定的套餐，替换原来的
     */
    public void addAll(Collection<? extends Bonus> collection) {
        // The list is cleared first, so a null collection leaves it empty.
        list.clear();
        if (collection != null) {
            list.addAll(collection);
        }
        notifyDataSetChanged();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        // Rebinding every row applies the new flag to each itemView.
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void OnClick(Bonus bonus);
    }

    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnClickListener onClickListener;

    public void SetOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_numbered, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so that the click listener can capture this row's package.
        final Bonus bonus = list.get(position);
        holder.tvTitle.setText(bonus.title);
        // The price text is followed directly by its unit, with no space between them.
        holder.tvPrice.setText(bonus.price + bonus.price_unit);
        holder.itemView.setEnabled(enable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不可选时点击无效
                if (enable && onClickListener != null) {
                    onClickListener.OnClick(bonus);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            this.tvTitle = (TextView) view.findViewById(R.id.tv_package_title);
            this.tvPrice = (TextView) view.findViewById(R.id.tv_package_price);
        }
    }
}
