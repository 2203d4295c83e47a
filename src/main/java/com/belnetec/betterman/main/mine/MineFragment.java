/*
 * Shows a personal profile page with its navigation entries. reallyRetry asks the presenter for
 * the profile, and the presenter answers through showLoading, setInfo or setException. setInfo
 * then fills the header, counters, tag chips and picture strip. Reloads come from initData,
 * pull-to-refresh and an Event_Info_Update sent over EventBus; initData registers for that event
 * and onDestroy unregisters. Three menu buttons share one 800 ms debounce timestamp, and the
 * invite button fetches a code and shows a share popup.
 */
package com.belnetec.betterman.main.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.GlobalVariable;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.haonan.CodeHaonan;
import com.belnetec.betterman.data.bean.haonan.PersonInfoDetail;
import com.belnetec.betterman.data.bean.haonan.PersonInfoDetailP;
import com.belnetec.betterman.data.event.haonan.Event_Info_Update;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.base.personinfo1.PersonInfo1Activity;
import com.belnetec.betterman.main.base.photoalbum.PhotoAlbumActivity;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;
import com.belnetec.betterman.main.mine.about.AboutActivity;
import com.belnetec.betterman.main.mine.feedback.FeedbackActivity;
import com.belnetec.betterman.main.mine.inject.DaggerMineComponent;
import com.belnetec.betterman.main.mine.inject.MineModule;
import com.belnetec.betterman.main.mine.relation.RelationActivity;
import com.belnetec.betterman.main.mine.setting.SettingActivity;
import com.belnetec.betterman.util.ImageUtil;
import com.belnetec.betterman.util.ShareUtil;
import com.belnetec.betterman.util.StatusBarUtil;
import com.belnetec.betterman.util.haonan.DoubleUtils;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.fbl_tag)
    FlexboxLayout fbl_tag;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.ll_imgs)
    LinearLayout ll_imgs;
    @BindView(R.id.ll_imgs_add)
    View ll_imgs_add;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_a_1)
    TextView tv_a_1;
    @BindView(R.id.tv_a_2)
    TextView tv_a_2;
    @BindView(R.id.tv_a_3)
    TextView tv_a_3;

    @BindView(R.id.ll_top)
    View ll_top;

    /**
     * The arguments Bundle is empty; it exists only so setArguments has a value.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.setPaddingSmart(getActivity(),ll_top);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine,container,false);
    }

    @Override
    protected void ComponentInject() {
        // Builds the mine component from the app-wide component and a module bound to this
        // fragment, then injects this fragment.
        DaggerMineComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getSubRootId() {
        return R.id.main_container;
    }

    /**
     * Square size for picture thumbnails, built in initParameter and reused by addImgs; it stays
     * null until initParameter runs.
     */
    private LinearLayout.LayoutParams lp;

    @Override
    protected void initParameter() {
        super.initParameter();

        // Screen width minus 20dp minus two 10dp gaps, split three ways. For example, at 360dp and
        // density 2: 720 − 40 − 40 = 640 px, so each thumbnail is 213 px.
        int width = ConvertUtils.dp2px(GlobalVariable.ADAPT_SCREEN_SIZE) - ConvertUtils.dp2px(20)-ConvertUtils.dp2px(10)*2;
        int imgWidth = width/3;
        lp = new LinearLayout.LayoutParams(imgWidth,imgWidth);
        // The 10dp right margin is the gap between thumbnails, matching the gaps taken out of the
        // width.
        lp.setMargins(0,0,ConvertUtils.dp2px(10),0);
    }

    @Override
    protected void initData() {
        // Starts the first load before registering, so an update event can only trigger later
        // reloads.
        reallyRetry();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // The spinner stops only when setInfo or setException calls finishRefresh.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            reallyRetry();
        });

        fbl_tag.setOnClickListener(v -> PersonInfo1Activity.startAction(getActivity()));
    }

    /**
     * Shared by feedback, setting and about, so one accepted tap also blocks the other two for 800
     * ms.
     */
    private long lastClickTime = 0;

    @OnClick(R.id.tv_feedback)
    public void tv_feedback(){
        long time = Calendar.getInstance().getTimeInMillis();
        // A tap is accepted only if more than 800 ms have passed since the last accepted tap on
        // any of the three buttons. For example, feedback at t=500 and then setting at t=1000
        // drops the setting tap.
        if (time -lastClickTime>800) {
            lastClickTime = time;
            FeedbackActivity.startAction(getActivity());
        }
    }

    @OnClick(R.id.tv_setting)
    public void tv_setting(){
        long time = Calendar.getInstance().getTimeInMillis();
        if (time -lastClickTime>800) {
            lastClickTime = time;
            SettingActivity.startAction(getActivity());
        }
    }

    @OnClick(R.id.tv_about)
    public void tv_about(){
        long time = Calendar.getInstance().getTimeInMillis();
        if (time -lastClickTime>800) {
            lastClickTime = time;
            AboutActivity.startAction(getActivity());
        }
    }

    @Override
    protected void reallyRetry() {
        mPresenter.getInfo();
    }

    @OnClick(R.id.ll_top)
    public void ll_top(){
        InfoDetailActivity.startAction(getActivity(),"");
    }

    @Override
    public void setInfo(PersonInfoDetail info) {
        // A server error hands null: the error page then offers a retry.
        if (info == null) {
            setException();
            return;
        }
        // Switches to content, hides the loading indicator and ends any pull-to-refresh, which
        // covers both first load and refresh.
        pageStateManager.showContent();
        setLoadingIndicator(false);
        refreshLayout.finishRefresh();
        // Loads the head image from the stored URL with a "-thumb" suffix appended.
        ImageUtil.loadHeadImg(getContext(),info.getHead_img()+"-thumb",iv_head);
        tv_name.setText(info.getName());
        // An empty intro shows a fixed prompt text instead.
        tv_content.setText(StringUtils.isEmpty(info.getIntro())?"写个签名吧":info.getIntro());
        // Concatenating with "" turns the counts into text; setText(int) would treat the number as
        // a string resource id.
        tv_a_1.setText(""+info.getFollow());
        tv_a_2.setText(""+info.getFans());
        tv_a_3.setText(""+info.getFriend());
        addTags(info);
        addImgs(info.getPicture_list());
    }

    private View getTagView(String text){
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_text_tag,null);
        textView.setText(text);
        return textView;
    }

    private void addTags(PersonInfoDetail info) {
        // Clears the previous chips so repeated loads do not stack duplicates.
        fbl_tag.removeAllViews();
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 20, 20);

        String love = "";
        // Only codes 1–3 produce a chip; 0 and any other value leave love empty and add nothing.
        switch (info.getLove()){
            case 0:
                love = "";
                break;
            case 1:
                love = "单身";
                break;
            case 2:
                love = "恋爱中";
                break;
            case 3:
                love = "有男友";
                break;
        }
        if (!StringUtils.isEmpty(love)){
            fbl_tag.addView(getTagView(love),lp);
        }

        // A birthday of 0 means no birthday and adds no zodiac or age chips. The value is treated
        // as seconds and scaled to milliseconds.
        if (info.getBirthday()!=0){
            fbl_tag.addView(getTagView(TimeUtils.getZodiac(info.getBirthday()*1000)),lp);
            // The span to a past date is negative, so it is negated, then divided by 365 to give
            // whole years. For example, −10957 days becomes 10957 / 365 = 30.
            long days = TimeUtils.getTimeSpanByNow(info.getBirthday()*1000,TimeConstants.DAY);
            fbl_tag.addView(getTagView(-days/365+"岁"),lp);
        }
        if (info.getHeight()!=0)
            fbl_tag.addView(getTagView(info.getHeight()+"cm"),lp);
        if (info.getWeight()!=0)
            fbl_tag.addView(getTagView(info.getWeight()+"kg"),lp);
        // The city comes from local user preferences, not from the profile that was passed in.
        if (!StringUtils.isEmpty(UserShared.with().getCity()))
            fbl_tag.addView(getTagView(UserShared.with().getCity()),lp);
    }

    @Override
    public void setException() {
        pageStateManager.showError();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {
        pageStateManager.showLoading();
    }

    private void addImgs(List<PersonInfoDetailP> pictures) {
        // With no pictures, an add placeholder replaces the strip, and tapping it opens the album
        // with a null list.
        if (pictures==null||pictures.size()==0){
            ll_imgs_add.setVisibility(View.VISIBLE);
            ll_imgs.setVisibility(View.GONE);
            ll_imgs_add.setOnClickListener(v -> PhotoAlbumActivity.startAction(getActivity(),null));
        }else{
            ll_imgs_add.setVisibility(View.GONE);
            ll_imgs.setVisibility(View.VISIBLE);
            // Clears old thumbnails before a reload adds new ones.
            ll_imgs.removeAllViews();
            int count = 0;
            ArrayList<String> imgUrls = new ArrayList<>();
            // Every URL goes into imgUrls, but thumbnails stop at three. For example, 5 pictures
            // give 3 thumbnails and a 5-URL list, stored without the "-thumb" suffix.
            for (PersonInfoDetailP pictureBean:pictures){
                count++;
                // only the first three pictures are shown as thumbnails
                if (count<=3){
                    ImageView imageView = new ImageView(getActivity());
                    ImageUtil.loadImgRound(getContext(),pictureBean.getUrl()+"-thumb",imageView,12);
                    ll_imgs.addView(imageView,lp);
                }
                imgUrls.add(pictureBean.getUrl());
            }
            // The listener captures this load's full URL list, so the album opens with every
            // picture, not just the three shown.
            ll_imgs.setOnClickListener(v -> PhotoAlbumActivity.startAction(getActivity(),imgUrls));
        }
    }

    @OnClick({R.id.ll_1,R.id.ll_2,R.id.ll_3})
    public void ll123(View view){
        // Each row passes its position, 0, 1 or 2, to RelationActivity; other ids do nothing.
        switch (view.getId()){
            case R.id.ll_1:
                RelationActivity.startAction(getActivity(),0,"");
                break;
            case R.id.ll_2:
                RelationActivity.startAction(getActivity(),1,"");
                break;
            case R.id.ll_3:
                RelationActivity.startAction(getActivity(),2,"");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_invite})
    public void tv_invite(){
        // Ignores rapid repeat taps before any loading indicator or request starts.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        setLoadingIndicator(true);
        // The request runs on the IO scheduler and its results arrive on the main thread.
        // bindUntilEvent ends the subscription when the fragment is destroyed, so callbacks do not
        // reach a destroyed view.
        App.getService()
                .invite_code(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<Result<CodeHaonan>>() {
                    @Override
                    public void onNext(Result<CodeHaonan> codeHaonanResult) {
                        // The indicator stays on here; onComplete, which follows a successful
                        // emission, hides it.
                        ShareUtil.getInstance().showUserInvitePop(MineFragment.this,codeHaonanResult.getData().getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        setLoadingIndicator(false);
                    }
                });
    }

    /**
     * Delivered on the main thread, so the reload it triggers can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event_Info_Update(Event_Info_Update update){
        reallyRetry();
    }

}
