/*
 * Read-only subset of PersonInfoExt holding only the id, name, avatar and distance text, with no
 * age, height or weight.
 */
package com.belnetec.betterman.data.bean.haonan;

/**
 * 附近的人、搜索到的人：距离为公里数的文字
 */
public class PersonInfoExtPro {
    private String user_id;
    private String user_name;
    private String head_img;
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

    public String getDistance() {
        return distance;
    }
}
