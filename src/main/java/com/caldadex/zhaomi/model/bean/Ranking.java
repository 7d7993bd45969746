/*
 * A ranking list together with an int update time.
 */
package com.caldadex.zhaomi.model.bean;

import java.util.List;

public class Ranking {

    public int updatatime;
    public List<RankingListBean> ranking_list;



    /**
     * ranking_palce is kept as a string, not a number.
     */
    public static class RankingListBean {
        public String nickname;
        public String avatar;
        public String ranking_palce;
        public String share_hit_num;
    }
}
