/*
 * Read-only notification record with four getters and no setters; time, in seconds, needs
 * multiplying by 1000 for millisecond APIs.
 */
package com.belnetec.betterman.data.bean.haonan;

/**
 * 一条通知：谁（头像、昵称）做了什么，time 为秒
 */
public class NotificationHaonan {
    private String content;
    private long time;
    private String user_name;
    private String head_img;

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_img() {
        return head_img;
    }
}
