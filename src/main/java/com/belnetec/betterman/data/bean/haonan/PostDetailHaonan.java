/*
 * Read-only post detail from the server, adding the author id and share count to every field a
 * PostHaonan has.
 */
package com.belnetec.betterman.data.bean.haonan;

/**
 * 动态详情：字段同 PostHaonan，另有作者 id（user_id）和转发数（share）
 */
public class PostDetailHaonan extends PostHaonan {
    private String user_id;
    private int share;

    public String getUser_id() {
        return user_id;
    }

    public int getShare() {
        return share;
    }
}
