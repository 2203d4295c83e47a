/*
 * Immutable remark record: the target user id, the remark text and the chat id all come from the
 * constructor, and there are no setters.
 */
package com.belnetec.betterman.data.bean.haonan;

/**
 * 备注名：对方用户 id、备注、环信 id
 */
public class NameRemark {
    private String toId;
    private String name;
    private String hxId;

    public NameRemark(String toId, String name, String hxId) {
        this.toId = toId;
        this.name = name;
        this.hxId = hxId;
    }

    public String getToId() {
        return toId;
    }

    public String getName() {
        return name;
    }

    public String getHxId() {
        return hxId;
    }
}
