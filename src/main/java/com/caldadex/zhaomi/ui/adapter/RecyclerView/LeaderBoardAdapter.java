/*
 * Shows leaderboard rows in a RecyclerView. Each Ranking.RankingListBean gives a rank, an avatar
 * loaded by URL, a nickname and a hit count. Callers fill the list through addAll, which appends,
 * and empty it through clear; both redraw every row.
 */
package com.caldadex.zhaomi.ui.adapter.RecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.model.bean.Ranking;
import com.caldadex.zhaomi.utils.DrawbleUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 排行榜适配器
 */
public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder> {
    /**
     * Owned by the adapter and starts empty. It is never replaced, only changed through addAll and
     * clear.
     */
    private List<Ranking.RankingListBean> list = new ArrayList<>();

    public void addAll(Collection<? extends Ranking.RankingListBean> collection) {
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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leader_board, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Ranking.RankingListBean entity = list.get(position);
        holder.tvRanking.setText(entity.ranking_palce);
        DrawbleUtils.loadImageByUrl(holder.ivAvatar, entity.avatar);
        holder.tvNickname.setText(entity.nickname);
        // Shows the count followed by 次; for example, 12 becomes "12次".
        holder.tvHitNum.setText(entity.share_hit_num + "次");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four row views once for each inflated row, so binding does not search for them
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRanking;
        CircleImageView ivAvatar;
        TextView tvNickname;
        TextView tvHitNum;

        ViewHolder(View view) {
            super(view);
            this.tvRanking = (TextView) view.findViewById(R.id.tv_board_ranking);
            this.ivAvatar = (CircleImageView) view.findViewById(R.id.iv_board_avatar);
            this.tvNickname = (TextView) view.findViewById(R.id.tv_board_nickname);
            this.tvHitNum = (TextView) view.findViewById(R.id.tv_board_hit_num);
        }
    }
}
