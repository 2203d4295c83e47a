/*
 * Read-only wrapper around one code string, set only by reflection.
 */
package com.belnetec.betterman.data.bean.haonan;

/**
 * 邀请码
 */
public class CodeHaonan {
    private String code;

    public String getCode() {
        return code;
    }
}
