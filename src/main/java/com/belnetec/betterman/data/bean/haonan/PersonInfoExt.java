/*
 * Read-only card record with getters only. age, height and weight are ints that read 0 when
 * missing, while distance stays a string and is not converted to a number here.
 */
package com.belnetec.betterman.data.bean.haonan;

/**
 * 匹配卡片上的人：年龄、身高 cm、体重 kg，距离为公里数的文字
 */
public class PersonInfoExt {
    private String user_id;
    private String user_name;
    private String head_img;
    private int age;
    private int height;
    private int weight;
    private String distance;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public String getDistance() {
        return distance;
    }
}
