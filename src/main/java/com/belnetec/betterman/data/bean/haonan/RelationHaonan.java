/*
 * Read-only row parsed from a relation list response, giving the person's id, avatar, name, plan
 * text, relation status and a time value.
 */
package com.belnetec.betterman.data.bean.haonan;

/**
 * 关注、粉丝、好友列表的一行：status 1 为互相关注
 */
public class RelationHaonan {
    private String id;
    private String logo;
    private String name;
    private String plan;
    private int status;
    private long time;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPlan() {
        return plan;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }
}
