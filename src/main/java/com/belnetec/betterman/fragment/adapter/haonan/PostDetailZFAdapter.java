/*
 * Binds LikeHaonan records into forward-list rows: a circle-cropped avatar loaded with Glide, the
 * user name, the forward time and the fixed label "转发动态".
 */
package com.belnetec.betterman.fragment.adapter.haonan;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetec.betterman.R;
import com.belnetec.betterman.data.bean.haonan.LikeHaonan;
import com.belnetec.betterman.util.AppStringUtil;
import com.belnetec.erp.im_easeui.base.GlideApp;

import java.util.List;

public class PostDetailZFAdapter extends BaseQuickAdapter<LikeHaonan,BaseViewHolder> {
    public PostDetailZFAdapter(int layoutResId, @Nullable List<LikeHaonan> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeHaonan item) {
        // Root taps go to the base adapter's item child click listener.
        helper.addOnClickListener(R.id.root);
        GlideApp.with(mContext).load(item.getHead_img()).circleCrop().into(((ImageView) helper.getView(R.id.iv_head)));
        helper.setText(R.id.tv_name,item.getUser_name());
        // timeline is in seconds; it is converted to milliseconds before formatting.
        helper.setText(R.id.tv_content,AppStringUtil.timeToString(item.getTimeline()*1000L));
        helper.setText(R.id.tv_info,"转发动态");
    }
}
