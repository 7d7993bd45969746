/*
 * Sorts a response that reached onSuccess into a logic success or a logic failure by its code
 * field. Subclasses override onLogicSuccess or onLogicFailure, which are both empty here.
 */
package com.caldadex.zhaomi.model.http;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

import com.caldadex.zhaomi.model.bean.base.BaseApiResponse;

/**
 * 请求回调：服务器返回 code 为 SUCCESS 时走 onLogicSuccess，其它 code 走 onLogicFailure
 */
public class CaldadexHttpRequestCallback<T extends BaseApiResponse> extends BaseHttpRequestCallback<T> {

    //业务成功码，与服务器约定
    public static final String SUCCESS_CODE = "SUCCESS";

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onSuccess(T t) {
        // The library's own success handling runs before the split.
        super.onSuccess(t);
        // The constant comes first, so a response whose code is null goes to onLogicFailure
        // instead of throwing.
        if (SUCCESS_CODE.equals(t.code)) {
            onLogicSuccess(t);
        } else {
            onLogicFailure(t);
        }
    }

    /**
     * 业务成功
     */
    public void onLogicSuccess(T t) {
    }

    /**
     * 业务失败，t.info 为服务器给出的提示
     */
    public void onLogicFailure(T t) {
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
