/*
 * Binds a nearby-person tile: a rounded thumbnail of the head image, a distance text and a name
 * cut to six characters. The image is the tile's tap target.
 */
package com.belnetec.betterman.fragment.adapter.haonan;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetec.betterman.R;
import com.belnetec.betterman.data.bean.haonan.PersonInfoExtPro;
import com.belnetec.betterman.util.AppStringUtil;
import com.belnetec.betterman.util.ImageUtil;

import java.util.List;

public class SideHaonanAdapter extends BaseQuickAdapter<PersonInfoExtPro, BaseViewHolder> {
    public SideHaonanAdapter(int layoutResId, @Nullable List<PersonInfoExtPro> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonInfoExtPro item) {
        ImageUtil.loadImgRound(mContext, item.getHead_img() + "-thumb", helper.getView(R.id.iv), 12);
        // The distance string is multiplied by 1000 before formatting, so "1.25" becomes 1250.0. A
        // null or non-numeric string makes parseDouble throw.
        double distanceKm = Double.parseDouble(item.getDistance());
        helper.setText(R.id.tv1, AppStringUtil.distanceToString(distanceKm * 1000));
        // Names longer than six characters keep the first six plus "...", so "abcdefgh" gives
        // "abcdef...". An empty or null name clears the text.
        if (!StringUtils.isEmpty(item.getUser_name()))
            helper.setText(R.id.tv2, item.getUser_name().length() > 6 ? item.getUser_name().substring(0, 6) + "..." : item.getUser_name());
        else
            helper.setText(R.id.tv2, "");
        helper.addOnClickListener(R.id.iv);
    }
}
