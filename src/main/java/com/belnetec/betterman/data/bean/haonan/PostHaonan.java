/*
 * Holds one post as parsed from the server, with a topic list and an optional shared original
 * post. Getters read it as stored, while setTitle, setIsFocus and toggleLike let the UI change the
 * post in place after a user action, so the screen can redraw without a new request.
 */
package com.belnetec.betterman.data.bean.haonan;

import java.util.List;

/**
 * 一条动态：作者（name、logo）、time 为秒、title 为正文、imgs 为逗号分隔的图片地址；
 * 转发的动态带 shared（原动态）；like、reply 为赞数、评论数，isLike、isFocus 为 1 表示已赞、已关注作者
 */
public class PostHaonan {
    private String id;
    private String name;
    private String logo;
    private long time;
    private String title;
    private String imgs;
    private List<TopicHaonan> topic;
    private int like;
    private int isLike;
    private int reply;
    private int isFocus;
    private Shared shared;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgs() {
        return imgs;
    }

    public List<TopicHaonan> getTopic() {
        return topic;
    }

    public int getLike() {
        return like;
    }

    public int getIsLike() {
        return isLike;
    }

    /**
     * 点了赞或取消了赞：isLike 反过来，赞数随之加一或减一
     */
    public void toggleLike() {
        // isLike is expected to hold 0 or 1, so subtracting it from 1 flips it: 0 becomes 1 and 1
        // becomes 0.
        isLike = 1 - isLike;
        // This runs after the flip, so the new state decides the sign: isLike 0 with like 5
        // becomes isLike 1 with like 6, and a second toggle returns to 0 and 5.
        like += isLike == 1 ? 1 : -1;
    }

    public int getReply() {
        return reply;
    }

    public int getIsFocus() {
        return isFocus;
    }

    /**
     * Stores the value as given, with no check on the range.
     */
    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public Shared getShared() {
        return shared;
    }

    /**
     * 被转发的原动态：id，第一张图（resource_list）、作者头像和昵称、正文（intro）
     */
    public static class Shared {
        private String id;
        private String resource_list;
        private String user_img;
        private String user_name;
        private String intro;

        public String getId() {
            return id;
        }

        public String getResource_list() {
            return resource_list;
        }

        public String getUser_img() {
            return user_img;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getIntro() {
            return intro;
        }
    }
}
