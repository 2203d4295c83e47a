/*
 * Plain holder with a getter and setter for each of five strings and no logic. headImageUrl and
 * username pair with otherHeaderImage and otherNickName as the two parties' avatar and name. All
 * fields default to null, so a reader must allow for any of them being missing.
 */
package com.belnetec.betterman.data.bean.common;

/**
 * 单聊会话的扩展信息（存在会话的 ext 字段里，JSON）：双方的名字和头像、会话标题
 */
public class EMConversationExt {
    private String headImageUrl;
    private String username;
    private String otherNickName;
    private String otherHeaderImage;
    private String title;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOtherNickName() {
        return otherNickName;
    }

    public void setOtherNickName(String otherNickName) {
        this.otherNickName = otherNickName;
    }

    public String getOtherHeaderImage() {
        return otherHeaderImage;
    }

    public void setOtherHeaderImage(String otherHeaderImage) {
        this.otherHeaderImage = otherHeaderImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
