/*
 * Navigation button data whose only non-string field is resId.
 */
package com.caldadex.zhaomi.model.bean;

public class GetNavButtom {

    public String id;
    public String title;
    public String img_src;
    public String action;
    public String catid;
    public String bonus_num;

    /**
     * A plain int, so it defaults to 0 when never assigned.
     */
    public int resId;
}
