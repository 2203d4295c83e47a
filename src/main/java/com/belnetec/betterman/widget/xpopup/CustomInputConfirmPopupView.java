/*
 * Input-confirm popup whose edit text can be given a length limit and an input type after
 * creation.
 */
package com.belnetec.betterman.widget.xpopup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputFilter;

import com.lxj.xpopup.impl.InputConfirmPopupView;

/**
 * 输入确认框：可限制字数和输入类型
 */
public class CustomInputConfirmPopupView extends InputConfirmPopupView {

    public CustomInputConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * 最多输入 maxLength 个字
     */
    public void setMaxLength(int maxLength) {
        // Replaces every filter already on the field with this single limit.
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * android.text.InputType 的取值，如 1 为文字
     */
    public void setInputType(int inputType) {
        // The value is passed straight to the edit text.
        getEditText().setInputType(inputType);
    }
}
