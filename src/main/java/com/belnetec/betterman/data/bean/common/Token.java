/*
 * Read-only holder for one token string, set only by reflection.
 */
package com.belnetec.betterman.data.bean.common;

public class Token {
    private String token;

    public String getToken() {
        return token;
    }
}
