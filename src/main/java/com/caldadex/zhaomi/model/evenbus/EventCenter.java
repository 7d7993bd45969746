package com.caldadex.zhaomi.model.evenbus;

/**
 * EventBus 事件，eventCode 区分事件类型（1 登录，2 退出登录 ...）
 */
public class EventCenter<T> {

    public int eventCode;

    public EventCenter(int eventCode) {
        this.eventCode = eventCode;
    }
}
