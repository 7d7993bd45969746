/*
 * One chat message with sender details; its score and time are ints.
 */
package com.caldadex.zhaomi.model.bean;

public class Chat {

    public String uid, nickname, avatar, msg;
    public int score, time;

}
