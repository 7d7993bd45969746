/*
 * Navigation button data built from a title and a resource id.
 */
package com.caldadex.zhaomi.model.bean;

public class GetNavButtom1 {
    public String id;
    public String title;
    public String img_src;
    public String action;
    public String catid;
    public String bonus_num;
    /**
     * The only constructor, so every instance needs a title and a resId. The other fields stay
     * null until set.
     */
    public GetNavButtom1(String title, int resId) {
        this.title=title;
        this.resId=resId;
    }
    public int resId;
}
