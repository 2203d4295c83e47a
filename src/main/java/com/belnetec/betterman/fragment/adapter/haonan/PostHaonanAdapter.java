/*
 * Binds each post row of a feed: author head, name and time, a title built from clickable spans,
 * reply and like counters, a follow button or a more button, an image block sized by image count,
 * and a card for a shared item. Title spans and the image viewer pass taps to the CommonetOp
 * callback. Row-level taps go through the base adapter's child click listener. The three
 * FlexboxLayout params are built once in the constructor and shared by every image view a row
 * creates. isMyself and the callback are read at bind time, so set them before rows are bound.
 */
package com.belnetec.betterman.fragment.adapter.haonan;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.common.base.Splitter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.GlobalVariable;
import com.belnetec.betterman.data.bean.haonan.PostHaonan;
import com.belnetec.betterman.data.bean.haonan.TopicHaonan;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.util.AppStringUtil;
import com.belnetec.betterman.util.ImageUtil;
import com.belnetec.betterman.util.haonan.ImageLoader;

import java.util.List;

public class PostHaonanAdapter extends BaseQuickAdapter<PostHaonan, BaseViewHolder> {
    /**
     * Gets topic, post-detail and show-images taps from the title spans. It is null until
     * setCommonetOp runs, and each span checks it, so taps do nothing before then.
     */
    private CommonetOp commonetOp;
    /**
     * color tints the topic and 查看图片 spans, and color2 tints the plain title text.
     */
    private int color = Color.parseColor("#519FFF");
    private int color2 = Color.parseColor("#222222");
    /**
     * When true, rows show the more button instead of the follow button. It is read on each bind,
     * so a change shows only on rows bound afterwards.
     */
    private boolean isMyself;

    public PostHaonanAdapter(int layoutId, @Nullable List<PostHaonan> data) {
        super(layoutId, data);
        // Sizes are worked out in pixels from a fixed design width, not the real parent width.
        // 20dp is subtracted, plus one or two 10dp gaps, so two half cells or three grid cells fit
        // per row. For example, at 3 px per dp and a 1080 px total, grid = (1080-60-60)/3 = 320
        // and half = (1080-60-30)/2 = 495.
        int totalWidth = ConvertUtils.dp2px(GlobalVariable.ADAPT_SCREEN_SIZE);
        int space = ConvertUtils.dp2px(10);
        int gridSize = (totalWidth - ConvertUtils.dp2px(20) - space * 2) / 3;
        int halfWidth = (totalWidth - ConvertUtils.dp2px(20) - space) / 2;
        int fullWidth = ConvertUtils.dp2px(135);
        int fullHeight = ConvertUtils.dp2px(155);
        gridParams = new FlexboxLayout.LayoutParams(gridSize, gridSize);
        gridParams.setMargins(0, 0, 0, space);
        // Half cells are 15 raw pixels taller than they are wide; this 15 is not converted from
        // dp.
        halfParams = new FlexboxLayout.LayoutParams(halfWidth, halfWidth + 15);
        halfParams.setMargins(0, 0, 0, space);

        fullParams = new FlexboxLayout.LayoutParams(fullWidth, fullHeight);
        fullParams.setMargins(0, 0, 0, space);

        // Corner radius passed to every feed image load.
        radius = ConvertUtils.dp2px(4);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostHaonan item) {
        helper.addOnClickListener(R.id.item_root);
        helper.addOnClickListener(R.id.iv_head);
        // Head and feed images load the "-thumb" variant of each URL, while the viewer opened by
        // setImageClick gets the URLs without it.
        ImageUtil.loadHeadImg(mContext, item.getLogo() + "-thumb", helper.getView(R.id.iv_head));

        helper.setText(R.id.tv_name, item.getName());
        // The time is multiplied by 1000 as a long before being passed to timeToString, so a large
        // value cannot overflow int.
        helper.setText(R.id.tv_time, AppStringUtil.timeToString(item.getTime() * 1000L));

        // This writes "#topic " into the item itself. The contains check stops the prefix being
        // added again when the same item is bound again. It checks for the topic title with its
        // '#', as setTitleTopic looks for it.
        if (item.getTopic() != null && item.getTopic().size() > 0 && !item.getTitle().contains("#" + item.getTopic().get(0).getTopic_title()))
            item.setTitle("#" + item.getTopic().get(0).getTopic_title() + " " + item.getTitle());

        TextView tvTitle = helper.getView(R.id.tv_title);
        // LinkMovementMethod lets the ClickableSpans built below receive taps; without it, taps on
        // the title do nothing.
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        if (item.getTopic() != null && item.getTopic().size() > 0)
            setTitleTopic(helper, item);
        else
            setTitle(helper, item);

        // A zero count shows the label text instead of "0". The like counter below works the same
        // way.
        if (item.getReply() == 0) helper.setText(R.id.tv_read, "评论");
        else helper.setText(R.id.tv_read, String.valueOf(item.getReply()));

        // Both branches set the visibility of both buttons, because rows are recycled and would
        // otherwise keep the previous item's state.
        if (isMyself) {
            helper.setGone(R.id.tv_focus, false);
            helper.setGone(R.id.iv_more, true);
            helper.addOnClickListener(R.id.iv_more);
        } else {
            helper.setGone(R.id.iv_more, false);
            helper.addOnClickListener(R.id.tv_focus);
            helper.setGone(R.id.tv_focus, true);
            // Not followed shows a blue 关注 button. Followed sets a gray 已关注 and then hides it, so
            // the button only shows for authors not yet followed.
            if (item.getIsFocus() == 0) {
                helper.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_blue_r20);
                helper.setText(R.id.tv_focus, "关注");
                helper.setGone(R.id.tv_focus, true);
            } else {
                helper.getView(R.id.tv_focus).setBackgroundResource(R.drawable.haonan_bg_btn_gray_r20);
                helper.setText(R.id.tv_focus, "已关注");
                helper.setGone(R.id.tv_focus, false);
            }
            // The button is also hidden when the post's logo string equals the stored user's head
            // image, matching by image URL rather than by id.
            if (!StringUtils.isEmpty(item.getLogo()) && item.getLogo().equals(UserShared.with().getUserInfo().getHeadImg()))
                helper.setGone(R.id.tv_focus, false);
        }

        helper.addOnClickListener(R.id.tv_like);
        helper.addOnClickListener(R.id.iv_like);
        helper.addOnClickListener(R.id.ll_like);
        if (item.getLike() == 0) helper.setText(R.id.tv_like, "赞");
        else helper.setText(R.id.tv_like, String.valueOf(item.getLike()));
        // Only 1 picks the liked heart drawable; any other value shows the plain one.
        if (item.getIsLike() == 1)
            ImageUtil.loadImg(mContext, R.drawable.haonan_ic_discover_aixin_like, helper.getView(R.id.iv_like));
        else
            ImageUtil.loadImg(mContext, R.drawable.haonan_ic_discover_aixin, helper.getView(R.id.iv_like));
        helper.addOnClickListener(R.id.tv_share);

        FlexboxLayout flexboxLayout = helper.getView(R.id.flexbox_layout);
        // The layout is cleared on every bind, because the holder may be recycled with another
        // post's images. Rows with a shared item or no images add nothing back.
        flexboxLayout.removeAllViews();
        if (item.getShared() == null && !StringUtils.isEmpty(item.getImgs())) {
            // Empty pieces are dropped, so "a,,b," gives two URLs and "," gives none, which falls
            // to case 0 and draws nothing.
            List<String> data = Splitter.on(',').omitEmptyStrings().splitToList(item.getImgs());
            // One image uses the large fixed cell, two or four use half cells two per row, and
            // three or five or more use the three-column grid.
            switch (data.size()) {
                case 4:
                    updateImageType2(data, flexboxLayout);
                    break;
                case 1:
                    updateImageType1(data, flexboxLayout);
                    break;
                case 2:
                    updateImageType2(data, flexboxLayout);
                    break;
                case 0:
                    updateImageType0(flexboxLayout);
                    break;
                default:
                    updateImageType3(data, flexboxLayout);
            }
        }

        // A shared item replaces the image block with a tappable card. Its picture is
        // resource_list, falling back to user_img when resource_list is empty.
        if (item.getShared() == null)
            helper.setGone(R.id.ll_share_, false);
        else {
            helper.addOnClickListener(R.id.ll_share_);
            helper.setGone(R.id.ll_share_, true);
            ImageUtil.loadImgRound(
                    mContext,
                    (StringUtils.isEmpty(item.getShared().getResource_list()) ? item.getShared().getUser_img() : item.getShared().getResource_list()) + "-thumb",
                    helper.getView(R.id.iv_share_head),
                    8);
            helper.setText(R.id.tv_share_name, "@" + item.getShared().getUser_name());
            helper.setText(R.id.tv_share_content, item.getShared().getIntro());
        }
    }

    /**
     * The whole title becomes one dark span that opens the post. When a shared item hides the
     * image block, a 查看图片 link is appended instead.
     */
    private void setTitle(BaseViewHolder helper, PostHaonan item) {
        SpanUtils spanUtils = new SpanUtils();
        addSpanTitleGotoPostDetail(spanUtils, item.getTitle(), item.getId());
        if (item.getShared() != null && !StringUtils.isEmpty(item.getImgs()))
            addSpanShared(spanUtils, item);
        helper.setText(R.id.tv_title, spanUtils.create());
    }

    /**
     * Splits the title around the first "#topic" so only that part links to the topic. With topic
     * "run", "#run go" gives the topic then " go", "go #run" gives "go " then the topic, and "a
     * #run b" gives three spans. If the tag is not found, it falls back to setTitle.
     */
    private void setTitleTopic(BaseViewHolder helper, PostHaonan item) {
        SpanUtils spanUtils = new SpanUtils();
        TopicHaonan topic = item.getTopic().get(0);
        String topicTitle = "#" + topic.getTopic_title();
        int start = item.getTitle().indexOf(topicTitle);
        if (start > -1) {
            if (start == 0) {
                addSpanTopic(spanUtils, topicTitle, topic.getTopic_id());
                addSpanTitleGotoPostDetail(spanUtils, item.getTitle().substring(topicTitle.length()), item.getId());
            } else if (start + topicTitle.length() == item.getTitle().length()) {
                addSpanTitleGotoPostDetail(spanUtils, item.getTitle().substring(0, start), item.getId());
                addSpanTopic(spanUtils, topicTitle, topic.getTopic_id());
            } else {
                addSpanTitleGotoPostDetail(spanUtils, item.getTitle().substring(0, start), item.getId());
                addSpanTopic(spanUtils, topicTitle, topic.getTopic_id());
                addSpanTitleGotoPostDetail(spanUtils, item.getTitle().substring(start + topicTitle.length()), item.getId());
            }
            if (item.getShared() != null && !StringUtils.isEmpty(item.getImgs()))
                addSpanShared(spanUtils, item);
            helper.setText(R.id.tv_title, spanUtils.create());
        } else {
            setTitle(helper, item);
        }
    }

    /**
     * Each click span attaches to the text just appended, so the order of the append calls sets
     * the order on screen.
     */
    private void addSpanTopic(SpanUtils spanUtils, String topicTitle, String topicId) {
        spanUtils.append(topicTitle).setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (commonetOp != null)
                    commonetOp.gotoTopic(topicId);
            }
        });
    }

    private void addSpanTitleGotoPostDetail(SpanUtils spanUtils, String title, String postId) {
        spanUtils.append(title).setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color2);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (commonetOp != null)
                    commonetOp.gotoPostDetail(postId);
            }
        });
    }

    private void addSpanShared(SpanUtils spanUtils, PostHaonan item) {
        // setClickSpan applies to the last append, so the tap area is the " 查看图片" text. showImages
        // receives the raw comma-joined imgs string.
        spanUtils.append(" ").appendImage(R.drawable.ic_mini_post_detail_zhaopian, 2).append(" 查看图片")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (commonetOp != null)
                            commonetOp.showImages(item.getImgs());
                    }
                });
    }

    /**
     * These params are shared by every image view and filler view the adapter creates.
     */
    private FlexboxLayout.LayoutParams gridParams;
    private FlexboxLayout.LayoutParams halfParams;
    private FlexboxLayout.LayoutParams fullParams;
    private int radius;

    /**
     * Nothing is drawn when splitting leaves no entries.
     */
    private void updateImageType0(FlexboxLayout flexboxLayout) {
    }

    private void updateImageType1(List<String> data, FlexboxLayout flexboxLayout) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(fullParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.loadImgXpopup(mContext, data.get(0) + "-thumb", imageView, radius);
        // Position 0 matches the single child the layout holds after this add.
        setImageClick(imageView, 0, convert(data), flexboxLayout);
        flexboxLayout.addView(imageView);
    }

    private void updateImageType2(List<String> data, FlexboxLayout flexboxLayout) {
        for (int i = 0, size = data.size(); i < size; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(halfParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.loadImgXpopup(mContext, data.get(i) + "-thumb", imageView, radius);
            setImageClick(imageView, i, convert(data), flexboxLayout);
            flexboxLayout.addView(imageView);
        }
    }

    private void updateImageType3(List<String> data, FlexboxLayout flexboxLayout) {
        for (int i = 0, size = data.size(); i < size; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(gridParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageUtil.loadImgXpopup(mContext, data.get(i) + "-thumb", imageView, radius);
            setImageClick(imageView, i, convert(data), flexboxLayout);
            flexboxLayout.addView(imageView);
        }
        // Pads the last grid row with blank views so it has three cells. For example, 5 images
        // give 5 % 3 = 2, so one filler; 9 images give none. The fillers come after the images, so
        // child index i is still image i.
        int rem = data.size() % 3;
        if (rem != 0) {
            rem = 3 - rem;
            for (int i = 0; i < rem; i++) {
                View view = new View(mContext);
                view.setLayoutParams(gridParams);
                flexboxLayout.addView(view);
            }
        }
    }

    /**
     * Returns the same list, raw-typed as List<Object> for asImageViewer.
     */
    private List<Object> convert(List data) {
        return data;
    }

    private void setImageClick(ImageView iv, int position, List<Object> data, FlexboxLayout fbl) {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(iv.getContext())
                        .asImageViewer(iv, position, data, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int currentPosition) {
                                // As the viewer pages, child currentPosition of the row's
                                // FlexboxLayout becomes the source view. This lines up because the
                                // images are added first and in list order.
                                popupView.updateSrcView((ImageView) fbl.getChildAt(currentPosition));
                            }
                        }, new ImageLoader())
                        .show();
            }
        });
    }

    public void setMyself(boolean myself) {
        isMyself = myself;
    }

    public void setCommonetOp(CommonetOp commonetOp) {
        this.commonetOp = commonetOp;
    }

    /**
     * Callbacks a host supplies for title and image-link taps. The ids and image string are passed
     * exactly as the item holds them.
     */
    public interface CommonetOp {
        void gotoTopic(String topicId);

        void gotoPostDetail(String postId);

        void showImages(String images);
    }
}
