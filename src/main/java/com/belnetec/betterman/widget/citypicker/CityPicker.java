/*
 * Builds a city-choice dialog through fluent setters, then shows it as a child DialogFragment of
 * the given fragment under a fixed tag. The dialog holds a reference to the picker and reads the
 * located city, hot cities, listener and animation settings from it. Row 0 is the located city or
 * a prompt to locate, and rows 1 onward are hot cities in list order. When location finishes
 * later, locateComplete finds the showing dialog by that tag and refills it in place.
 */
package com.belnetec.betterman.widget.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belnetec.betterman.widget.citypicker.adapter.OnPickListener;
import com.belnetec.betterman.widget.citypicker.model.City;
import com.belnetec.betterman.widget.citypicker.model.HotCity;
import com.belnetec.betterman.widget.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择：定位城市一栏和热门城市，选中后告知 OnPickListener。
 * 弹窗挂在 from 的 fragment 上，之后 from 同一 fragment 可回填定位结果
 */
public class CityPicker {
    private static final String TAG = "CityPicker";
    private final Fragment fragment;
    private boolean animation;
    private int animationStyle;
    private LocatedCity located;
    /**
     * Starts empty, so a picker shown without setHotCities lists only the location row.
     */
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;

    private CityPicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        located = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The tag is how locateComplete finds this dialog again.
     */
    public void show() {
        PickerDialog dialog = new PickerDialog();
        dialog.picker = this;
        dialog.show(fragment.getChildFragmentManager(), TAG);
    }

    /**
     * 定位完成：填入正在显示的选择框（state 为定位器的状态码，这里不用）
     */
    public void locateComplete(LocatedCity location, int state) {
        PickerDialog dialog = (PickerDialog) fragment.getChildFragmentManager().findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.picker.located = location;
            dialog.fill();
        }
    }

    public static class PickerDialog extends DialogFragment {
        CityPicker picker;
        private ArrayAdapter<String> adapter;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ListView list = new ListView(getContext());
            adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
            list.setAdapter(adapter);
            Dialog dialog = new AlertDialog.Builder(getContext()).setTitle("选择城市").setView(list).create();
            fill();
            list.setOnItemClickListener((parent, view, position, id) -> {
                // With no location yet, row 0 asks the listener to locate and leaves the dialog
                // open for the later refill.
                if (position == 0 && picker.located == null) {
                    if (picker.listener != null) picker.listener.onLocate();
                    return;
                }
                // Rows are offset by one, e.g. position 2 picks hotCities.get(1).
                City city = position == 0 ? picker.located : picker.hotCities.get(position - 1);
                // Dismissing does not trigger onCancel, so a pick reports only onPick.
                dismiss();
                if (picker.listener != null) picker.listener.onPick(position, city);
            });
            if (picker.animation && dialog.getWindow() != null) dialog.getWindow().setWindowAnimations(picker.animationStyle);
            return dialog;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (picker.listener != null) picker.listener.onCancel();
        }

        void fill() {
            // Before onCreateDialog has built the adapter there is nothing to refill.
            if (adapter == null) return;
            adapter.clear();
            adapter.add(picker.located == null ? "定位当前城市" : "定位城市：" + picker.located.getName());
            for (HotCity city : picker.hotCities) adapter.add(city.getName());
        }
    }
}
