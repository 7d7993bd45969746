/*
 * Response envelope with code, info, optional paging and a typed data payload.
 */
package com.caldadex.zhaomi.model.bean.base;

/**
 * 基础EA接口，所有返回的字段
 */
public class BaseApiResponse<T> {
    public String code;
    public String info;

    public PageBean page;
    public T data;
    /**
     * Paging totals and index; each int defaults to 0 when unassigned.
     */
    public static class PageBean{

        public int all_page_num;
        public int all_num;
        public int sel_index;
    }

}
