/*
 * Binds a topic row: a cover image, a title, read and join counts, and an optional rank badge. The
 * badge views depend on isShowRank and on the item's rank, so the host calls isShowRank(boolean)
 * before binding.
 */
package com.belnetec.betterman.fragment.adapter.haonan;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetec.betterman.R;
import com.belnetec.betterman.data.bean.haonan.BottomTopicItem;
import com.belnetec.erp.im_easeui.base.GlideApp;

import java.util.List;

public class TopicHaonanAdapter extends BaseQuickAdapter<BottomTopicItem, BaseViewHolder> {
    /**
     * Defaults to true, so ranks show unless the host turns them off.
     */
    private boolean isShowRank = true;

    public TopicHaonanAdapter(int layoutResId, @Nullable List<BottomTopicItem> data) {
        super(layoutResId, data);
    }

    public void isShowRank(boolean showRank) {
        isShowRank = showRank;
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomTopicItem item) {
        helper.addOnClickListener(R.id.root);
        GlideApp
                .with(mContext)
                .load(item.getImg())
                .centerCrop()
                .into(helper.<ImageView>getView(R.id.iv));
        helper.setText(R.id.tv_title, item.getTitle1());
        // The x and y in the template are replaced by the counts in turn; read 120 and join 8 give
        // "120 阅读  8 参与". Since the counts are numbers, the second replace cannot hit text the
        // first one wrote.
        helper.setText(R.id.tv_info, "x 阅读  y 参与"
                .replace("x", String.valueOf(item.getRead()))
                .replace("y", String.valueOf(item.getJoin())));
        // All three badge views follow isShowRank first, and the switch below may then hide some
        // of them again.
        helper.setGone(R.id.iv_broder, isShowRank);
        helper.setGone(R.id.iv_level, isShowRank);
        helper.setGone(R.id.tv_p, isShowRank);
        if (isShowRank) {
            int rank = item.getRank();
            helper.setText(R.id.tv_p, "NO." + rank);
            // Ranks 1 to 3 show iv_p and the blue border, and ranks 4 to 10 hide iv_p and use the
            // blank border. Any other rank, including 0 or a negative, hides the border, iv_p and
            // the NO. label.
            switch (rank) {
                case 1:
                case 2:
                case 3:
                    helper.setGone(R.id.iv_p, true);
                    GlideApp
                            .with(mContext)
                            .load(R.drawable.image_haonan_topic_broder_blue)
                            .into(helper.<ImageView>getView(R.id.iv_broder));
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    helper.setGone(R.id.iv_p, false);
                    GlideApp
                            .with(mContext)
                            .load(R.drawable.image_haonan_topic_broder_blank)
                            .into(helper.<ImageView>getView(R.id.iv_broder));
                    break;
                default:
                    // tv_p was already set to "NO." plus the rank above; hiding it here keeps that
                    // text off screen.
                    helper.setGone(R.id.iv_broder, false);
                    helper.setGone(R.id.iv_p, false);
                    helper.setGone(R.id.tv_p, false);
            }
        }
    }
}
