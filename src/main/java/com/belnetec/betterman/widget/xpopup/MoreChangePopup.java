/*
 * Bottom sheet that shows a single line of text with a confirm row and a cancel row. Tapping
 * ll_change calls the IPressDown callback and then closes; tapping ll_cancel only closes.
 */
package com.belnetec.betterman.widget.xpopup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belnetec.betterman.R;

/**
 * 底部添加视图
 */

public class MoreChangePopup extends BottomPopupView {
    private IPressDown iPressDown;
    private String content;
    /**
     * iPressDown must be non-null, because the confirm row calls it without checking.
     */
    public MoreChangePopup(@NonNull Context context, String content, IPressDown iPressDown) {
        super(context);
        this.content=content;
        this.iPressDown=iPressDown;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_one_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv=findViewById(R.id.tv_content);
        tv.setText(content);

        findViewById(R.id.ll_change).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the popup is still showing.
                iPressDown.press();
                dismiss();
            }
        });

        findViewById(R.id.ll_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * 显示
     */
    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * 关闭
     */
    @Override
    protected void onDismiss() {

    }

    /**
     * 最大高度
     */
    @Override
    protected int getMaxHeight() {
        //最大为屏幕的85%高度
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    /**
     * Single callback fired by the confirm row.
     */
    public interface IPressDown{
        void press();
    }
}
