/*
 * Hosts a two-page pager whose first page lists matches and whose matching button opens a filter
 * popup. onCreate makes the page list, initData reads the starting tab and asks an
 * IndexHaoNanAppActivity host to refresh location, and onActivityCreated pads for the status bar
 * and builds the pages. Popup choices go to the first page through loadData and are kept here, so
 * the next popup reopens with them.
 */
package com.belnetec.betterman.main.haonan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.main.haonan.inject.DaggerHaoNanComponent;
import com.belnetec.betterman.main.haonan.inject.HaoNanModule;
import com.belnetec.betterman.main.index.IndexHaoNanAppActivity;
import com.belnetec.betterman.util.MagicIndicatorUtil;
import com.belnetec.betterman.util.StatusBarUtil;
import com.belnetec.betterman.widget.xpopup.MatchingPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HaoNanFragment extends BaseFragment<HaoNanPresenter> implements HaoNanContract.View {
    @BindView(R.id.main_container)
    View main_container;

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.fl_content)
    View fl_content;

    @BindView(R.id.vp_content)
    ViewPagerCompat vp_content;

    @BindView(R.id.iv_matching)
    View iv_matching;

    /**
     * Pages in tab order; created in onCreate so it exists before onActivityCreated fills it, and
     * kept across view recreation.
     */
    List<BaseFragment> fragments;

    /**
     * Starting tab from the "index" argument, default 0.
     */
    private int index = 0;
    /**
     * Last filter bounds, handed to each new MatchingPopup and overwritten by its data callback;
     * they hold whole numbers despite the float type.
     */
    float fAgeMin = 28;
    float fAgeMax = 61;
    float fHeightMin = 170;
    float fHeightMax = 251;
    float fWeightMin = 50;
    float fWeightMax = 201;
    /**
     * Last role chosen in the popup; null until the data callback first runs.
     */
    String role;
    public HaoNanFragment() {
        // Required empty public constructor
    }


    public static HaoNanFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        HaoNanFragment fragment = new HaoNanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.setPaddingSmart(getActivity(), main_container);
        initFragments();
    }

    @Override
    protected void ComponentInject() {
        // Builds the component from the app-wide component plus a module holding this fragment,
        // then injects the presenter field.
        DaggerHaoNanComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .haoNanModule(new HaoNanModule(this))
                .build().inject(this);

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan, container, false);
    }

    @Override
    protected void initData() {
        index = getArguments().getInt("index", 0);
        // Location refresh happens only when the host is IndexHaoNanAppActivity; other hosts skip
        // it.
        if (getActivity() instanceof IndexHaoNanAppActivity) {
            IndexHaoNanAppActivity activity = (IndexHaoNanAppActivity) getActivity();
            activity.updateLocation(getContext());
        }
    }
    public void hideLoad(){
        // Does nothing unless page 0 exists and is a SubHaoNan1Fragment, so calling it before
        // initFragments or with another first page is a no-op.
        if(fragments != null && fragments.size() > 0 && fragments.get(0) instanceof SubHaoNan1Fragment){
            ((SubHaoNan1Fragment)fragments.get(0)).hideLoad();
        }
    }

    private void initFragments() {
        // Order matters: position 0 must be SubHaoNan1Fragment, because hideLoad and the popup
        // callback both treat element 0 as one. A recreated view keeps the pages it had.
        if (fragments.isEmpty()) {
            fragments.add(SubHaoNan1Fragment.newInstance());
            fragments.add(SubHaoNan2Fragment.newInstance());
        }

        // Titles must match the fragments list in order and count.
        String[] name_tabs = new String[]{getResources().getString(R.string.haonan_sub_item_1), getResources().getString(R.string.haonan_sub_item_2)};
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int index) {
                // Returning to page 0 shows the matching button again and calls hideLoad on the
                // first page; other pages hide the button.
                if(index == 0){
                    iv_matching.setVisibility(View.VISIBLE);
                    hideLoad();
                }else {
                    iv_matching.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        MagicIndicatorUtil.initMagicIndicatorContacts(vp_content, getContext(), getChildFragmentManager(), magic_indicator, vp_content, Arrays.asList(name_tabs), fragments, 20);
        // The change listener is attached before this call, so a change of page made here goes
        // through onPageSelected.
        vp_content.setCurrentItem(index);
        iv_matching.setOnClickListener(v->{
            // Each tap builds a fresh popup seeded with the last bounds and role, so closing
            // without a choice keeps the old values.
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .asCustom(new MatchingPopup(getActivity(), this, new MatchingPopup.OnFilterListener() {
                        @Override
                        public void op(String fAgeRange, String fHeightRange, String fWeightRange, String role) {
                            ((SubHaoNan1Fragment)fragments.get(0)).loadData(fAgeRange, fHeightRange, fWeightRange, role);
                        }

                        @Override
                        public void data(int min_age, int max_age, int min_height, int max_height, int min_weight, int max_weight, String role) {
                            // Stores the chosen bounds for the next popup; the int values widen to
                            // float.
                            fAgeMin = min_age;
                            fAgeMax = max_age;
                            fHeightMin = min_height;
                            fHeightMax = max_height;
                            fWeightMin = min_weight;
                            fWeightMax = max_weight;
                            HaoNanFragment.this.role = role;
                        }
                    }, fAgeMin, fAgeMax, fHeightMin, fHeightMax, fWeightMin, fWeightMax, role))
                    .show();
        });
    }
}
