package com.belnetec.betterman.data.bean.haonan;

/**
 * 相册里的一张图片
 */
public class PersonInfoDetailP {
    private String url;

    public String getUrl() {
        return url;
    }
}
