/*
 * Hot-city marker that adds nothing to City beyond its type.
 */
package com.belnetec.betterman.widget.citypicker.model;

/**
 * 热门城市
 */
public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
