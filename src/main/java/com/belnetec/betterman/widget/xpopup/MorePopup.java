/*
 * Bottom sheet of share, block and report actions for one user. Each action first returns early
 * when DoubleUtils.isFastDoubleClick reports a repeat tap, then hands the user's data to
 * OnMoreListener. Share actions build the link by appending the user id to
 * URLConstant.BASE_URL_WEB_USER, and they close the popup only when a listener is set. Block and
 * report close it either way.
 */
package com.belnetec.betterman.widget.xpopup;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.netapi.URLConstant;
import com.belnetec.betterman.data.bean.haonan.ShareUserHaonan;
import com.belnetec.betterman.util.haonan.DoubleUtils;

/**
 * 底部添加视图
 */

public class MorePopup extends BottomPopupView {
    /**
     * May be null; each action checks it before calling.
     */
    private OnMoreListener moreListener;
    /**
     * shareUser must be non-null, because every action reads its id or its share fields.
     */
    private ShareUserHaonan shareUser;

    public MorePopup(@NonNull Context context,ShareUserHaonan shareUser,OnMoreListener moreListener) {
        super(context);
        this.shareUser=shareUser;
        this.moreListener=moreListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_haonan_more_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.ll_cancel).setOnClickListener(v -> dismiss());
        // tv_wx and tv_pyq both call wx_share and differ only in the first argument: 0 for tv_wx,
        // 1 for tv_pyq.
        findViewById(R.id.tv_wx).setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }

            if (moreListener != null) {
                moreListener.wx_share(0, URLConstant.BASE_URL_WEB_USER+ shareUser.getId(),shareUser.getHead_img(),
                        shareUser.getName(), shareUser.getContent());
                dismiss();
            }
        });
        findViewById(R.id.tv_pyq).setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }

            if (moreListener != null) {
                moreListener.wx_share(1,URLConstant.BASE_URL_WEB_USER+ shareUser.getId(),shareUser.getHead_img(),
                        shareUser.getName(), shareUser.getContent());
                dismiss();
            }
        });
        findViewById(R.id.tv_qq).setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            if (moreListener != null) {
                // shareToQQ takes its arguments in a different order from wx_share: url, title,
                // content, then image.
                moreListener.shareToQQ(URLConstant.BASE_URL_WEB_USER+shareUser.getId()
                        ,shareUser.getName(),shareUser.getContent(),shareUser.getHead_img());
                dismiss();
            }
        });
        findViewById(R.id.tv_weibo).setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
        });
        findViewById(R.id.tv_block).setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }

            // Only the user id is passed, and the popup closes even when no listener is set.
            if (moreListener != null)
                moreListener.userBlock(shareUser.getId());

            dismiss();
        });
        findViewById(R.id.tv_report).setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }

            if (moreListener != null)
                moreListener.userReport(shareUser.getId());
            dismiss();
        });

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
     * Callbacks for the sheet's actions. Each receives plain strings taken from the
     * ShareUserHaonan given to the constructor.
     */
    public interface OnMoreListener {
        /**
         * status is 0 or 1, depending on which share row was tapped.
         */
        void wx_share(int status, String url, String pic, String title, String desc);

        void shareToQQ(String url,String title,String content,String thumb_pic);

        void userBlock(String uid);

        void userReport(String uid);
    }
}
