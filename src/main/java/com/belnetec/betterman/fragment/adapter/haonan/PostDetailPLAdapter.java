/*
 * Binds comment records into the rows of a post's comment list, showing each comment's avatar,
 * name, time, text, like icon and a nested block of reply lines, and can play a one-time bounce on
 * a row. The owner sets isSub, hostId and the CommonetOp callback; clickable spans in the text and
 * in reply lines report taps through that callback. Head, root and like taps go through the base
 * adapter's child-click listener instead. In sub mode the content becomes spanned text, either
 * bare or prefixed with "回复 <parent name>: ". The colors, the reply LayoutParams and the cached
 * movement method are shared by every row.
 */
package com.belnetec.betterman.fragment.adapter.haonan;

import android.graphics.Color;
import android.support.animation.SpringAnimation;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetec.betterman.R;
import com.belnetec.betterman.data.bean.haonan.CommentHaonan;
import com.belnetec.betterman.util.AppStringUtil;
import com.belnetec.betterman.util.ImageUtil;

import java.util.List;

public class PostDetailPLAdapter extends BaseQuickAdapter<CommentHaonan,BaseViewHolder> {
    /**
     * The movement method the content TextView had from its layout, kept so that plain rows can
     * restore it after a recycled view was given LinkMovementMethod.
     */
    private MovementMethod movement;
    /**
     * One LayoutParams shared by every reply TextView: full width of the reply container, with the
     * 10dp bottom margin set in the constructor.
     */
    private LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private boolean isSub;
    private String hostId;
    private CommonetOp commonetOp;
    /**
     * color is the blue for names and the reply-count line; color2 is the dark color for clickable
     * content, so those spans don't take the default link color.
     */
    private int color;
    private int color2;
    public PostDetailPLAdapter(int layoutResId, @Nullable List<CommentHaonan> data) {
        super(layoutResId, data);
        lp.setMargins(0,0,0, ConvertUtils.dp2px(10));
        this.color=Color.parseColor("#519FFF");
        this.color2=Color.parseColor("#222222");
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentHaonan item) {
        // Read before the line below overwrites it; because this runs only while movement is null,
        // the value comes from whichever row binds first.
        if (movement==null){
            movement=((TextView)helper.getView(R.id.tv_content)).getMovementMethod();
        }
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.root);
        ImageUtil.loadHeadImg(mContext,item.getHead_img(),helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name,item.getUser_name());
        // timeline is in seconds; multiplying by 1000L gives milliseconds as a long, so large
        // values don't overflow int.
        helper.setText(R.id.tv_time, AppStringUtil.timeToString(item.getTimeline()*1000L));
        ((TextView)helper.getView(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());
        if (isSub){
            SpanUtils spanUtils =new SpanUtils();
            // hostId must be non-null here, since equals is called on it. When the parent's
            // parent_id matches hostId the content is shown bare; a null parent compares as "" and
            // gets the reply prefix instead.
            if (hostId.equals(item.getParent()==null?"":item.getParent().getParent_id())){
                spanUtils.append(item.getContent()).setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color2);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (commonetOp!=null){
                            // Tapping the content asks the callback to reply to this comment,
                            // passing its cid and author name.
                            commonetOp.pl(item.getCid(),item.getUser_name());
                        }
                    }
                });
            }else {
                // SpanUtils applies setClickSpan to the last appended segment, so only the
                // parent's name is clickable, not "回复 ".
                spanUtils.append("回复 ").append(item.getParent()==null?"":item.getParent().getUser_name()).setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (commonetOp!=null){
                            commonetOp.infoDetail(item.getParent()==null?"":item.getParent().getUser_id());
                        }
                    }
                }).append(": ").append(item.getContent()).setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color2);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (commonetOp!=null){
                            commonetOp.pl(item.getCid(),item.getUser_name());
                        }
                    }
                });
            }
            helper.setText(R.id.tv_content,spanUtils.create());
        }else {
            ((TextView)helper.getView(R.id.tv_content)).setMovementMethod(movement);
            helper.setText(R.id.tv_content,item.getContent());
        }
        helper.addOnClickListener(R.id.iv_like);
        // Only is_like == 1 shows the filled heart; any other value shows the empty one.
        if (item.getIs_like()==1){
            ImageUtil.loadImg(mContext,R.drawable.haonan_ic_discover_aixin_like,helper.getView(R.id.iv_like));
        }else {
            ImageUtil.loadImg(mContext,R.drawable.haonan_ic_discover_aixin,helper.getView(R.id.iv_like));
        }
        // A null or empty child list hides the reply block; setGone with true makes it visible.
        if (item.getChild()!=null&&item.getChild().size()>0){
            helper.setGone(R.id.ll_reply,true);
            LinearLayout view=helper.getView(R.id.ll_reply);
            // The holder is recycled, so old reply lines are removed first; without this they
            // would pile up on each bind.
            view.removeAllViews();
            for (CommentHaonan datum : item.getChild()) {
                // isHostReply is true when the reply's parent's parent_id equals this comment's
                // cid, which gives the "name:content" form with no reply target. childTotal 0
                // keeps it a normal line, and isLiked carries the top comment's like state.
                view.addView(getReplyView(datum.getUser_name(), datum.getUser_id(), datum.getParent()==null?"":datum.getParent().getUser_name(),datum.getParent()==null?"":datum.getParent().getUser_id(), datum.getContent(), 0, datum.getCid(),item.getCid().equals(datum.getParent()==null?"":datum.getParent().getParent_id()),item.getIs_like()==1));
            }
            // With more than two replies a summary line follows the listed ones; for child_total 5
            // it reads "共5条回复 >" and its tap calls replies with this comment's cid, 5 and its like
            // state.
            if (item.getChild_total()>2){
                view.addView(getReplyView("", "", "", "", "", item.getChild_total(), item.getCid(), false,item.getIs_like()==1));
            }

        }else {
            helper.setGone(R.id.ll_reply,false);
        }

        // The flag is cleared at the end of this block, so rebinding the row doesn't replay the
        // bounce.
        if (item.isHighLight()){
            SpringAnimation springAnimationX = new SpringAnimation(helper.getView(R.id.root_1), SpringAnimation.SCALE_X, 1f);
            SpringAnimation springAnimationY = new SpringAnimation(helper.getView(R.id.root_1), SpringAnimation.SCALE_Y, 1f);
            // Stiffness 1500 with damping ratio 0.2 gives a fast, clearly overshooting spring.
            // Both axes start at 0.7 scale and settle at the final value 1f.
            springAnimationX.getSpring().setStiffness(1500);
            springAnimationX.getSpring().setDampingRatio(0.2f);
            springAnimationY.getSpring().setStiffness(1500);
            springAnimationY.getSpring().setDampingRatio(0.2f);
            springAnimationX.setStartValue(0.7f);
            springAnimationY.setStartValue(0.7f);
            springAnimationX.start();
            springAnimationY.start();
            item.setHighLight(false);
        }

    }

    /**
     * Builds one reply line, in one of three forms: "name:content" for a host reply,
     * "name回复parent:content" otherwise, or a reply-count summary when childTotal exceeds 2. The
     * name and parent spans open user details, and the content span replies to cid.
     */
    private View getReplyView(String showName, String user_id, String parentName,String parentId, String content, int childTotal,String cid,boolean isHostReply,boolean isLiked){
        TextView view= new TextView(mContext);
        view.setLayoutParams(lp);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        if (isHostReply){
            // The foreground color and updateDrawState both use color, so the name keeps the blue
            // even while it is a link.
            view.setText(new SpanUtils().append(showName).setForegroundColor(color).setClickSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (commonetOp!=null){
                        commonetOp.infoDetail(user_id);
                    }
                }
            }).append(":").append(content).setClickSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color2);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (commonetOp!=null){
                        commonetOp.pl(cid,showName);
                    }
                }
            }).create());
        }else {
            view.setText(new SpanUtils().append(showName).setForegroundColor(color).setClickSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (commonetOp!=null){
                        commonetOp.infoDetail(user_id);
                    }
                }
            }).append("回复").append(parentName).setClickSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (commonetOp!=null){
                        commonetOp.infoDetail(parentId);
                    }
                }
            }).append(":").append(content).setClickSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color2);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (commonetOp!=null){
                        commonetOp.pl(cid,showName);
                    }
                }
            }).create());
        }
        // Replaces the spanned text built above with plain count text; the summary call passes
        // empty strings, so those spans are discarded. For childTotal 3 the text is "共3条回复 >", and
        // a tap on the whole view calls replies.
        if (childTotal>2){
            view.setText("共*条回复 >".replace("*", childTotal + ""));
            view.setTextColor(color);
            view.setOnClickListener(v->{
                if (commonetOp!=null){
                    commonetOp.replies(cid,childTotal,isLiked);
                }
            });
        }
        return view;
    }

    public void setIsSub(boolean isSub) {
        this.isSub = isSub;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    /**
     * May stay null; every span and summary tap checks it first and does nothing when it is unset.
     */
    public void setCommonetOp(CommonetOp commonetOp) {
        this.commonetOp = commonetOp;
    }

    /**
     * pl gets a comment id and author name to reply to; replies gets an id, reply total and like
     * state; infoDetail gets a user id, which is "" when a parent is absent.
     */
    public interface CommonetOp{
        void pl(String cid,String name);
        void replies(String cid,int count,boolean isLiked);
        void infoDetail(String user_id);
    }
}
