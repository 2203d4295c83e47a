/*
 * Read-only album image with an id and a url, set only by reflection.
 */
package com.belnetec.betterman.data.bean.haonan;

/**
 * 相册里的一张图片
 */
public class PersonInfoDetailP {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
