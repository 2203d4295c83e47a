/*
 * Binds a follow-relation row: a circular avatar, a display name from the stored name-remark
 * lookup, the plan text, a follow-state button and an optional time. The button's label and
 * background depend on the item's status and on the adapter's type, which the host sets before
 * binding. Taps on the row and on the button go to the base adapter's child click listener.
 */
package com.belnetec.betterman.fragment.adapter.haonan;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetec.betterman.R;
import com.belnetec.betterman.data.bean.haonan.RelationHaonan;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.util.AppStringUtil;
import com.belnetec.erp.im_easeui.base.GlideApp;

import java.util.List;

public class RelationHaonanAdapter extends BaseQuickAdapter<RelationHaonan, BaseViewHolder> {
    /**
     * Chooses the button wording when status is not 1. Types 0 and 1 have their own labels, and
     * every other value shows the mutual label.
     */
    private int type;
    /**
     * Set only by the three-argument constructor. Otherwise it stays false, which hides tv_time.
     */
    private boolean isShowTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RelationHaonanAdapter(int layoutResId, @Nullable List<RelationHaonan> data) {
        super(layoutResId, data);
    }

    public RelationHaonanAdapter(int layoutResId, @Nullable List<RelationHaonan> data, boolean isShowTime) {
        super(layoutResId, data);
        this.isShowTime = isShowTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationHaonan item) {
        helper.addOnClickListener(R.id.root);
        GlideApp
                .with(mContext)
                .load(item.getLogo())
                .circleCrop()
                .into(helper.<ImageView>getView(R.id.iv_head));
        // getNameRemark is given both the item's id and its name.
        helper.setText(R.id.tv_name, UserShared.with().getNameRemark(item.getId(), item.getName()));
        helper.setText(R.id.tv_content, item.getPlan());
        // The button is shown on every row, whatever its label.
        helper.setGone(R.id.tv_focus, true);
        // Status 1 takes priority over type and always shows the gray mutual-follow label.
        if (item.getStatus() == 1) {
            helper.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_gray_r20);
            helper.setText(R.id.tv_focus, "互相关注");
        } else {
            if (type == 0) {
                //我关注的
                helper.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_blue_r20);
                helper.setText(R.id.tv_focus, "已关注");
            } else if (type == 1) {
                //我粉丝
                helper.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_blue_r20);
                helper.setText(R.id.tv_focus, "关注");
            } else {
                helper.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_gray_r20);
                helper.setText(R.id.tv_focus, "互相关注");
            }
        }
        helper.addOnClickListener(R.id.tv_focus);
        helper.setGone(R.id.tv_time, isShowTime);
        // The time is passed as stored, without the ×1000 scaling that PostHaonanAdapter applies.
        // The text is set even when tv_time is hidden.
        helper.setText(R.id.tv_time, AppStringUtil.timeToString(item.getTime()));
    }
}
