/*
 * Number-only EditText capped at four characters that, after every text change, tells a listener
 * whether the code is complete. Nothing is reported until a listener is set.
 */
package com.belnetec.betterman.widget.verificationcodeInput;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 验证码输入框：输满 4 位数字时 onComplete，删去后 onUndone
 */
public class VerificationCodeInput extends AppCompatEditText {
    private static final int LENGTH = 4;

    public interface Listener {
        void onComplete(String content);

        void onUndone();
    }

    private Listener listener;

    /**
     * Only the attribute constructor exists, so the view is made from XML or with explicit
     * attributes.
     */
    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter stops input at four, so a complete code is always exactly four digits.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                // onUndone fires on any change that leaves fewer than four characters, including
                // typing the first three digits and setText calls.
                if (s.length() == LENGTH) listener.onComplete(s.toString());
                else listener.onUndone();
            }
        });
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }
}
