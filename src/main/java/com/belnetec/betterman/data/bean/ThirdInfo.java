/*
 * Read-only third-party account record with getters only, so its four fields are set only by
 * reflection.
 */
package com.belnetec.betterman.data.bean;

/**
 * 第三方（QQ、微信）账号信息；is_reg 为 1 表示已绑定手机号
 */
public class ThirdInfo {
    private int is_reg;
    private String id;
    private String name;
    private String head_image;

    public int getIs_reg() {
        return is_reg;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHead_image() {
        return head_image;
    }
}
