/*
 * Immutable carrier for a profile being shared: the constructor sets all four values once, and
 * afterwards they are only read through the getters.
 */
package com.belnetec.betterman.data.bean.haonan;

/**
 * 分享一个人的资料：用户 id、头像、昵称和简介
 */
public class ShareUserHaonan {
    private final String id;
    private final String head_img;
    private final String name;
    private final String content;

    /**
     * Takes every value as given, with no null or empty checks.
     */
    public ShareUserHaonan(String id, String head_img, String name, String content) {
        this.id = id;
        this.head_img = head_img;
        this.name = name;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
