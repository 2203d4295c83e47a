/*
 * Profile record read mostly through getters; only is_follow and fans have setters, so those two
 * are the values a caller can update in place after parsing.
 */
package com.belnetec.betterman.data.bean.haonan;

import java.util.List;

/**
 * 一个人的资料：birthday 为秒；role 0 其他、1、2（0）、3（0.5）；love 1 单身、2 恋爱中、3 有男友；
 * distance 为离自己的公里数（不知道时为空）；sn 为环信 id；is_follow 为 1 表示自己已关注他；
 * follow、fans、friend 为他关注的人数、粉丝数和好友数；picture_list 为相册
 */
public class PersonInfoDetail {
    private String sn;
    private String name;
    private String head_img;
    private String intro;
    /**
     * Seconds, not milliseconds: multiply by 1000 before building a Date, so 86,400 becomes
     * 86,400,000.
     */
    private long birthday;
    private int height;
    private int weight;
    private int role;
    private int love;
    /**
     * Kept as text, so it is shown as given rather than computed or formatted here.
     */
    private String distance;
    /**
     * Null when absent, since nothing here initializes the list; check it before iterating.
     */
    private List<PersonInfoDetailP> picture_list;
    private int is_follow;
    private int follow;
    /**
     * Has a setter alongside is_follow, so a caller can adjust the fan count locally.
     */
    private int fans;
    private int friend;

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getIntro() {
        return intro;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getRole() {
        return role;
    }

    public int getLove() {
        return love;
    }

    public String getDistance() {
        return distance;
    }

    public List<PersonInfoDetailP> getPicture_list() {
        return picture_list;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getFollow() {
        return follow;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFriend() {
        return friend;
    }
}
