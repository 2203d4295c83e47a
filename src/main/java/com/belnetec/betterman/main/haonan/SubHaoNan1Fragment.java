/*
 * Shows match candidates one card at a time from a local queue, where the head of cards is always
 * the card on screen. The presenter fills the queue: setData replaces it with page 1, addData
 * appends a later page, and onEmpty clears it and shows the empty state. Like or pass sends the
 * head card's result, and a success removes that card and shows the next one. When the queue runs
 * dry, the next page is requested with the same filters. Filters set by loadData are kept in
 * fields, so paging and retries reuse them.
 */
package com.belnetec.betterman.main.haonan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.data.bean.haonan.PersonInfoExt;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;
import com.belnetec.betterman.main.haonan.inject.DaggerSubHaoNan1Component;
import com.belnetec.betterman.main.haonan.inject.SubHaoNan1Module;
import com.belnetec.betterman.util.AppStringUtil;
import com.belnetec.betterman.util.ImageUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 匹配：一次一张卡片（照片、昵称、年龄、身高、体重、距离），喜欢或跳过后换下一张
 */
public class SubHaoNan1Fragment extends BaseFragment<SubHaoNan1Presenter> implements SubHaoNan1Contract.View {
    /** 喜欢、跳过（user/match_result 的 result） */
    private static final int LIKE = 1, PASS = 2;

    /**
     * The card at index 0 is the one shown, the one the photo tap opens and the one like or pass
     * answers.
     */
    private final List<PersonInfoExt> cards = new ArrayList<>();
    /** 筛选条件，格式同 MatchingPopup 交出的值；一开始不限 */
    private String age = "", height = "", weight = "", role;
    /**
     * Page of the last match request; every new search resets it to 1, and it grows only when an
     * answer empties the queue.
     */
    private int page = 1;
    /**
     * Set while a like or pass request is in flight so repeated taps cannot answer the same head
     * card twice; showCard and netError clear it.
     */
    private boolean answering;

    private ImageView iv;
    private TextView tv_name, tv_info, tv_distance;
    /**
     * Only loadData creates this popup, and every response path that calls hideLoad closes it.
     */
    private BasePopupView loading;

    public static SubHaoNan1Fragment newInstance() {
        SubHaoNan1Fragment fragment = new SubHaoNan1Fragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Fills mPresenter through the generated component; every presenter call in this class depends
     * on it.
     */
    @Override
    protected void ComponentInject() {
        DaggerSubHaoNan1Component.builder()
                .appComponent(App.getApp().getAppComponent())
                .subHaoNan1Module(new SubHaoNan1Module(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_haonan_sub_1, container, false);
        iv = view.findViewById(R.id.iv);
        tv_name = view.findViewById(R.id.tv_name);
        tv_info = view.findViewById(R.id.tv_info);
        tv_distance = view.findViewById(R.id.tv_distance);
        // Ignored when the queue is empty, so no index-0 access happens on an empty list.
        iv.setOnClickListener(v -> {
            if (!cards.isEmpty()) InfoDetailActivity.startAction(getActivity(), cards.get(0).getUser_id());
        });
        view.findViewById(R.id.tv_like).setOnClickListener(v -> answer(LIKE));
        view.findViewById(R.id.tv_pass).setOnClickListener(v -> answer(PASS));
        return view;
    }

    @Override
    protected int getSubRootId() {
        return R.id.fl_card;
    }

    @Override
    protected void initData() {
        reallyRetry();
    }

    @Override
    protected void reallyRetry() {
        // Initial load and error retry both restart at page 1 with the current filters; the
        // distance argument is always empty here.
        pageStateManager.showLoading();
        page = 1;
        mPresenter.get_matches(age, height, weight, "", role, page);
    }

    /**
     * 按匹配弹窗的条件重新匹配
     */
    public void loadData(String age, String height, String weight, String role) {
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.role = role;
        // Dismisses any earlier popup before showing a new one, so only one is left open.
        hideLoad();
        loading = new XPopup.Builder(getContext()).asLoading().show();
        page = 1;
        mPresenter.get_matches(age, height, weight, "", role, page);
    }

    public void hideLoad() {
        if (loading != null) loading.dismiss();
    }

    /**
     * Without the answering check, a second tap before the reply would send a second result for
     * the same user id.
     */
    private void answer(int result) {
        if (cards.isEmpty() || answering) return;
        answering = true;
        mPresenter.match_result_person(cards.get(0).getUser_id(), result);
    }

    private void showCard() {
        // Callers only reach here with a non-empty queue, and a new head card is ready to be
        // answered, so the lock is released. Example: age 25, height 180, weight 70 gives "25岁 /
        // 180cm / 70kg"; a distance string "1.5" is passed to distanceToString as 1500.0.
        answering = false;
        PersonInfoExt p = cards.get(0);
        pageStateManager.showContent();
        ImageUtil.loadImgRound(getContext(), p.getHead_img(), iv, 12);
        tv_name.setText(p.getUser_name());
        tv_info.setText(p.getAge() + "岁 / " + p.getHeight() + "cm / " + p.getWeight() + "kg");
        tv_distance.setText(AppStringUtil.distanceToString(Double.parseDouble(p.getDistance()) * 1000));
    }

    @Override
    public void onEmpty() {
        hideLoad();
        // Clearing keeps the photo tap and the answer buttons inert while the empty state is
        // shown.
        cards.clear();
        pageStateManager.showEmpty("暂时没有符合条件的人");
    }

    @Override
    public void setData(List<PersonInfoExt> data) {
        hideLoad();
        // Page 1 replaces any leftover cards rather than adding to them.
        cards.clear();
        cards.addAll(data);
        showCard();
    }

    @Override
    public void addData(List<PersonInfoExt> data) {
        // Reached only for pages after the first, which are requested only once the queue is
        // empty, so the first new card becomes the shown one.
        cards.addAll(data);
        showCard();
    }

    @Override
    public void netError() {
        hideLoad();
        // Releases the answer lock so a failed like or pass can be tapped again.
        answering = false;
        pageStateManager.showError();
    }

    @Override
    public void match_result_person_ok() {
        // Drops the answered card only after the server accepts it. Example: answering the last
        // card of page 1 requests page 2, whose result arrives through addData or onEmpty.
        cards.remove(0);
        if (cards.isEmpty()) {
            mPresenter.get_matches(age, height, weight, "", role, ++page);
        } else {
            showCard();
        }
    }
}
