/*
 * Shows a titleless progress dialog in the AppDialog_Alert style whose message line, bound by
 * ButterKnife, hides itself when given no text.
 */
package com.belnetec.betterman.fragment;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnetec.betterman.R;

public class ProgressDialog extends AppCompatDialog {

    @BindView(R.id.tv_message)
    protected TextView tvMessage;

    public static ProgressDialog create(@NonNull Activity activity) {
        return new ProgressDialog(activity, R.style.AppDialog_Alert);
    }

    /**
     * The no-title feature is requested before setContentView because window features must be set
     * before content is added. Binding comes last so tvMessage exists.
     */
    private ProgressDialog(@NonNull Activity context, int theme) {
        super(context, theme);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        ButterKnife.bind(this);
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * A zero id leaves the old text in place but hides the view.
     */
    public void setMessage(@StringRes int resId) {
        if (resId != 0) tvMessage.setText(resId);
        tvMessage.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }
}
