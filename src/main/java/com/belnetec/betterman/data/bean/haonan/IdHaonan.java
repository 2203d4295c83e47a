package com.belnetec.betterman.data.bean.haonan;

/**
 * 服务器返回的一个 id（如聊天 id 对应的用户 id）
 */
public class IdHaonan {
    private String id;

    public String getId() {
        return id;
    }
}
