package com.caldadex.zhaomi.model.bean;

public class Share {

//     title=标题
//     content=内容
//     link=链接
//     img_url=图面
//     desc=描述
//     share_key=分享id
    public String title, content, link, img_url, desc, share_key;


}
