/*
 * Holds one advertising image's img and title strings.
 */
package com.caldadex.zhaomi.model.bean;

/**
 * 广告图片
 */
public class AdImagesBean {
    public String img;
    public String title;
}
