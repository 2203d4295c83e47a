/*
 * Turns the fragment's requests into repository calls bound to the fragment's lifecycle and routes
 * each outcome back to a view method. For a match page, an empty or null list goes to onEmpty,
 * page 1 to setData and later pages to addData. A like or pass result goes to
 * match_result_person_ok on success. For both calls, server errors and exceptions go to netError.
 * Each override calls the base callback method after updating the view and returns its value.
 */
package com.belnetec.betterman.main.haonan;

import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.common.PageList;
import com.belnetec.betterman.data.bean.haonan.PersonInfoExt;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.interfaces.DefaultCallback;

import java.util.List;

public class SubHaoNan1Presenter extends BasePresenter<CommonRepository, SubHaoNan1Contract.View, SubHaoNan1Fragment> implements SubHaoNan1Contract.Presenter {

    /**
     * The module passes the same fragment as both the view and the lifecycle holder.
     */
    public SubHaoNan1Presenter(CommonRepository mModel, SubHaoNan1Contract.View mView, SubHaoNan1Fragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void get_matches(String strAgeRange, String strHeightRange, String strWeightRange, String strDistanceRange, String gender, int page) {
        // The service takes age, city, height, weight, role: the distance range goes in the city's place.
        mModel.get_matches(rxFragment.bindToLifecycle(), strAgeRange, strDistanceRange, strHeightRange, strWeightRange, gender, page,
                new DefaultCallback<Result<PageList<PersonInfoExt>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PageList<PersonInfoExt>> listResult) {
                // An empty page means no one (more) matches; page 1 replaces the cards, later pages add to them.
                List<PersonInfoExt> list = listResult.getData().getList();
                if (list == null || list.isEmpty()) {
                    mView.onEmpty();
                } else if (page == 1) {
                    mView.setData(list);
                } else {
                    mView.addData(list);
                }
                // The view is updated first, then DefaultCallback's base handling runs and its
                // return value is passed on.
                return super.onResultOk(code, listResult);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                // Both failure paths end in netError, which releases the fragment's answer lock
                // and shows its error state.
                mView.netError();
                return super.onResultOtherError(code, error);
            }

            @Override
            public boolean onCallException(Throwable e, Result.Error error) {
                mView.netError();
                return super.onCallException(e, error);
            }
        });
    }

    @Override
    public void match_result_person(String strPersonId, int nResult) {
        // nResult is the fragment's LIKE (1) or PASS (2).
        mModel.match_result_person(rxFragment.bindToLifecycle(), strPersonId, nResult, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<Object> result) {
                // The fragment removes the answered card only here, so a failed request leaves the
                // same card to answer again.
                mView.match_result_person_ok();
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                mView.netError();
                return super.onResultOtherError(code, error);
            }

            @Override
            public boolean onCallException(Throwable e, Result.Error error) {
                mView.netError();
                return super.onCallException(e, error);
            }
        });
    }
}
