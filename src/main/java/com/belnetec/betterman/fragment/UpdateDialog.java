/*
 * Shows an update notice as a dialog fragment. newInstance packs the text and force flag into
 * arguments, onCreateView reads them back, initView wires the buttons and onResume sizes the
 * window. Clicks are passed to an IUpdateDialog set by the caller. A forced update hides the
 * ignore button, so only the update action remains.
 */
package com.belnetec.betterman.fragment;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnetec.betterman.R;
import com.belnetec.betterman.widget.flycoroundview.RoundTextView;

public class UpdateDialog extends DialogFragment {

    private String content;

    /**
     * Arguments survive recreation of the fragment, unlike plain fields. setCancelable(false)
     * stops back or outside taps from closing it, so dismissal is left to the callback.
     */
    public static UpdateDialog newInstance(String content, boolean isForce) {
        UpdateDialog fragment = new UpdateDialog();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putBoolean("isForce", isForce);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    private boolean isForce;

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rtv_ignore)
    RoundTextView rtv_ignore;
    @BindView(R.id.rtv_update)
    RoundTextView rtv_update;

    private IUpdateDialog iUpdateDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A zero-alpha colour clears the default window background, leaving only the inflated
        // layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        View view = inflater.inflate(R.layout.view_update_version, container);
        ButterKnife.bind(this, view);

        // Without arguments, content stays null and isForce stays false, so the ignore button is
        // shown.
        if (getArguments() != null) {
            content = getArguments().getString("content");
            isForce = getArguments().getBoolean("isForce", false);
        }
        initView();
        return view;
    }

    private void initView() {
        tv_content.setText(content);
        final float scale = getResources().getDisplayMetrics().density;
        tv_content.setMovementMethod(new ScrollingMovementMethod());
        tv_content.setVerticalScrollBarEnabled(true);
        tv_content.setTextSize(14);
        // Caps the text height at 250 dp, for example 750 px at density 3.0; taller text scrolls.
        tv_content.setMaxHeight((int) (250 * scale));

        rtv_ignore.setVisibility(isForce ? View.GONE : View.VISIBLE);
        rtv_ignore.setOnClickListener(v -> {
            if (iUpdateDialog != null)
                iUpdateDialog.onIgnore();
        });

        rtv_update.setOnClickListener(v -> {
            if (iUpdateDialog != null)
                iUpdateDialog.onUpdate();
        });

    }

    /**
     * Runs on every resume, so the width follows the current screen; a display 1080 px wide gives
     * 918 px.
     */
    @Override
    public void onResume() {
        //设置Dialog宽度
        Window window = getDialog().getWindow();
        Point size = new Point();
        // 获取屏幕宽、高用
        window.getWindowManager().getDefaultDisplay().getSize(size);
        int width =size.x;
        window.setLayout((int) (0.85 * width), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The listener is kept only in this field, not in the arguments, and until it is set both
     * buttons do nothing.
     */
    public void setUpdateDialogImpl(IUpdateDialog updateDialogImpl) {
        this.iUpdateDialog = updateDialogImpl;
    }

    public interface IUpdateDialog {
         void onIgnore();

         void onUpdate();
    }

}
