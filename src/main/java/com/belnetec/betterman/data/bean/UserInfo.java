/*
 * Logged-in user record with a getter for each field and a setter for all but fill_profile. It
 * implements Serializable, so an instance can travel whole through an Intent or Bundle extra or
 * through Java object streams.
 */
package com.belnetec.betterman.data.bean;

import java.io.Serializable;

/**
 * 登录用户：sn 为环信账号，fill_profile 为 0 表示资料未完善
 */
public class UserInfo implements Serializable {
    private String id;
    private String username;
    private String headImg;
    private String token;
    private String sn;
    private String phone;
    private int position;
    private int is_operator;
    /**
     * Has no setter and is not in the eight-argument constructor, so it changes only through
     * reflection; a UserInfo built in code reads 0 here.
     */
    private int fill_profile;
    private String qq_id;
    private String qq_name;

    /**
     * Leaves every field null or 0, ready to be filled by setters or reflection.
     */
    public UserInfo() {
    }

    /**
     * Covers eight fields; fill_profile, qq_id and qq_name keep their defaults of 0 and null until
     * they are set.
     */
    public UserInfo(String id, String username, String headImg, String token, String sn, String phone, int position, int is_operator) {
        this.id = id;
        this.username = username;
        this.headImg = headImg;
        this.token = token;
        this.sn = sn;
        this.phone = phone;
        this.position = position;
        this.is_operator = is_operator;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIs_operator() {
        return is_operator;
    }

    public void setIs_operator(int is_operator) {
        this.is_operator = is_operator;
    }

    public int getFill_profile() {
        return fill_profile;
    }

    /**
     * qq_id and qq_name change only through their setters or reflection, since neither constructor
     * takes them.
     */
    public String getQq_id() {
        return qq_id;
    }

    public void setQq_id(String qq_id) {
        this.qq_id = qq_id;
    }

    public String getQq_name() {
        return qq_name;
    }

    public void setQq_name(String qq_name) {
        this.qq_name = qq_name;
    }
}
