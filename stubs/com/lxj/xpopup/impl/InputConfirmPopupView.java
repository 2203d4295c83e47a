// Stand-in for the XPopup library (com.lxj.xpopup) in this project.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Confirm card with an EditText between content and buttons. The EditText starts with
 * inputContent and shows the hint; confirm passes its text to the OnInputConfirmListener.
 */
public class InputConfirmPopupView extends ConfirmPopupView {
    /** Text put into the input box when the popup is created. */
    public String inputContent;
    protected CharSequence hint;
    protected OnInputConfirmListener inputConfirmListener;
    protected final EditText et;

    public InputConfirmPopupView(Context context) {
        super(context, null, null, null);
        et = new EditText(context);
        box.addView(et, 2);
    }

    public void setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    public void setListener(OnInputConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.inputConfirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    public EditText getEditText() { return et; }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(et.getText().toString());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et.setHint(hint);
        if (inputContent != null) {
            et.setText(inputContent);
            et.setSelection(et.getText().length());
        }
    }

    @Override
    protected void onShow() {
        et.requestFocus();
    }
}
