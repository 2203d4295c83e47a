/*
 * Receives the city dialog's outcome: a pick with its row, a cancel, or a request to locate first.
 */
package com.belnetec.betterman.widget.citypicker.adapter;

import com.belnetec.betterman.widget.citypicker.model.City;

/**
 * 城市选择的结果
 */
public interface OnPickListener {
    /**
     * @param position 0 为定位城市，其后为热门城市
     */
    void onPick(int position, City data);

    void onCancel();

    /**
     * 尚无定位城市时点了定位一栏：定位后调用 CityPicker.locateComplete
     */
    void onLocate();
}
