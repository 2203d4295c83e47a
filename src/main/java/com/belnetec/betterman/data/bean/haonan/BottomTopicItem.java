/*
 * Read-only topic entry. read, join and rank are ints that read 0 when not set, and the title
 * field is named title1.
 */
package com.belnetec.betterman.data.bean.haonan;

/**
 * 一个话题：图片、标题、阅读数、参与数和排名
 */
public class BottomTopicItem {
    private String img;
    private String title1;
    private int read;
    private int join;
    private int rank;

    public String getImg() {
        return img;
    }

    public String getTitle1() {
        return title1;
    }

    public int getRead() {
        return read;
    }

    public int getJoin() {
        return join;
    }

    public int getRank() {
        return rank;
    }
}
