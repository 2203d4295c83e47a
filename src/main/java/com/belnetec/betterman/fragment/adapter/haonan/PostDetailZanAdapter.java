/*
 * Binds LikeHaonan records into rows listing users who liked a post: avatar, name, location, a
 * follow button styled by follow state, and a summary line of age, height, weight and role. One
 * StringBuilder field is reused for every row's summary, and roleS keeps its value between binds.
 */
package com.belnetec.betterman.fragment.adapter.haonan;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetec.betterman.R;
import com.belnetec.betterman.data.bean.haonan.LikeHaonan;
import com.belnetec.erp.im_easeui.base.GlideApp;

import java.util.List;

public class PostDetailZanAdapter extends BaseQuickAdapter<LikeHaonan,BaseViewHolder> {
    private StringBuilder sb=new StringBuilder();
    private String roleS;
    public PostDetailZanAdapter(int layoutResId, @Nullable List<LikeHaonan> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeHaonan item) {
        helper.addOnClickListener(R.id.root);
        GlideApp.with(mContext).load(item.getHead_img()).circleCrop().into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getUser_name());
        // An empty or null location falls back to "未知".
        helper.setText(R.id.tv_content,StringUtils.isEmpty(item.getLocal_name())?"未知":item.getLocal_name());
        // setGone with true makes the follow button visible.
        helper.setGone(R.id.tv_focus,true);
        // Only is_follow == 1 gets the gray "已关注" style; any other value gets the blue "关注"
        // button.
        if (item.getIs_follow()==1){
            helper.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_gray_r20);
            helper.setText(R.id.tv_focus,"已关注");
        }else {
            helper.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_blue_r20);
            helper.setText(R.id.tv_focus,"关注");
        }
        helper.addOnClickListener(R.id.tv_focus);
        // The builder is shared across rows, so it is emptied before each row's text is built.
        sb.delete(0,sb.length());
        // Roles 0 to 3 map to "其他", "1", "0" and "0.5"; any other value leaves roleS as it was
        // after the previous bind.
        switch (item.getRole()){
            case 0:
                roleS="其他";
                break;
            case 1:
                roleS="1";
                break;
            case 2:
                roleS="0";
                break;
            case 3:
                roleS="0.5";
                break;
        }
        // age / height / weight-role
        sb.append(-TimeUtils.getTimeSpanByNow(item.getBirthday()*1000L, TimeConstants.DAY)/365).append(" / ").append(item.getUser_height()).append(" / ").append(item.getUser_weight()).append("-").append(roleS);
        // getTimeSpanByNow in days is negative for a past birthday, so negating and dividing by
        // 365 gives whole years. A birthday 10000 days ago gives 27, so the text reads like "27 /
        // height / weight-role".
        helper.setText(R.id.tv_info,sb.toString());
    }
}
