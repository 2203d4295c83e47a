package com.belnetec.betterman.data.bean.haonan;

import java.util.List;

/**
 * 个人资料（user/my_profile）：生日为秒，love 1 单身、2 恋爱中、3 有男友；关注、粉丝、好友数和相册
 */
public class PersonInfoDetail {
    private String head_img;
    private String name;
    private String intro;
    private long birthday;
    private int height;
    private int weight;
    private int role;
    private int love;
    private int follow;
    private int fans;
    private int friend;
    private List<PersonInfoDetailP> picture_list;

    public String getHead_img() {
        return head_img;
    }

    public String getName() {
        return name;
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

    public int getFollow() {
        return follow;
    }

    public int getFans() {
        return fans;
    }

    public int getFriend() {
        return friend;
    }

    public List<PersonInfoDetailP> getPicture_list() {
        return picture_list;
    }
}
