/*
 * Read-only pair of topic id and title, filled when a post's topic list is parsed.
 */
package com.belnetec.betterman.data.bean.haonan;

/**
 * 动态所属的话题
 */
public class TopicHaonan {
    private String topic_id;
    private String topic_title;

    public String getTopic_id() {
        return topic_id;
    }

    public String getTopic_title() {
        return topic_title;
    }
}
