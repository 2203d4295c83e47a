/*
 * Located-city marker; only the type differs from City.
 */
package com.belnetec.betterman.widget.citypicker.model;

/**
 * 定位到的城市
 */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
