/*
 * Person entry whose fields have getters only, apart from is_follow, the single field a caller can
 * change after parsing.
 */
package com.belnetec.betterman.data.bean.haonan;

/**
 * 赞过或转发过动态的人：timeline 为秒，birthday 为秒，is_follow 为 1 表示已关注
 */
public class LikeHaonan {
    private String user_id;
    private String user_name;
    private String head_img;
    private String local_name;
    /**
     * Both this and birthday are second counts; millisecond APIs need them times 1000, so 60
     * becomes 60,000.
     */
    private long timeline;
    private long birthday;
    /**
     * Height, weight and role are ints that read 0 when the data left them unset.
     */
    private int user_height;
    private int user_weight;
    private int role;
    private int is_follow;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getLocal_name() {
        return local_name;
    }

    public long getTimeline() {
        return timeline;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getUser_height() {
        return user_height;
    }

    public int getUser_weight() {
        return user_weight;
    }

    public int getRole() {
        return role;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
