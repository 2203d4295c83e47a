/*
 * Immutable city value: name, province and code are set once in the constructor and returned
 * unchanged, null included.
 */
package com.belnetec.betterman.widget.citypicker.model;

/**
 * 城市：名称、省份、城市代码
 */
public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCode() {
        return code;
    }
}
