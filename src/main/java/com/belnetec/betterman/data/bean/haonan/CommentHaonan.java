/*
 * Comment tree node: a top-level comment lists some replies in child, each itself a CommentHaonan,
 * while a reply points back to its comment through Parent. Only is_like and the local highLight
 * flag can change after parsing.
 */
package com.belnetec.betterman.data.bean.haonan;

import java.util.List;

/**
 * 一条评论或回复：timeline 为秒；回复带 parent（所回复的评论 parent_id 及其作者）；
 * 评论带最早的几条回复 child 和回复总数 child_total
 */
public class CommentHaonan {
    private String cid;
    private String user_id;
    private String user_name;
    private String head_img;
    private String content;
    private long timeline;
    private int is_like;
    private Parent parent;
    private List<CommentHaonan> child;
    /**
     * Can exceed child.size(): with two entries in child and child_total 5, three more replies are
     * not listed.
     */
    private int child_total;
    /**
     * 刚发出的评论：显示时弹一下（只在本地）
     */
    private transient boolean highLight;

    public String getCid() {
        return cid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getContent() {
        return content;
    }

    /**
     * Seconds, so multiply by 1000 for millisecond time APIs; for example, 90 becomes 90,000.
     */
    public long getTimeline() {
        return timeline;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public Parent getParent() {
        return parent;
    }

    public List<CommentHaonan> getChild() {
        return child;
    }

    public int getChild_total() {
        return child_total;
    }

    public boolean isHighLight() {
        return highLight;
    }

    public void setHighLight(boolean highLight) {
        this.highLight = highLight;
    }

    public static class Parent {
        private String parent_id;
        private String user_id;
        private String user_name;

        public String getParent_id() {
            return parent_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
