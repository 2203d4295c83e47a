/*
 * Request parameter holding a token fixed at construction, with no setter.
 */
package com.belnetec.betterman.data.bean.common;

/**
 * 请求参数基类：用户凭证
 */
public class CommonParameter {
    private String token;

    public CommonParameter(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
