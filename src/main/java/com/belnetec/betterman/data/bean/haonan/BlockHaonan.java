/*
 * Read-only blocked-user entry with an id, a name and an avatar path; its fields are set only by
 * reflection.
 */
package com.belnetec.betterman.data.bean.haonan;

/**
 * 黑名单里的一个用户
 */
public class BlockHaonan {
    private String id;
    private String name;
    private String head_img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHead_img() {
        return head_img;
    }
}
