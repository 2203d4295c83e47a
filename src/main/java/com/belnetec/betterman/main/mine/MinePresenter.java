/*
 * Loads the current user's profile for the "mine" screen and passes the result to the view. The
 * constructor sets the base presenter's model, view and fragment fields. getInfo shows loading,
 * calls the repository, and sends data, null or an exception to the view through DefaultCallback
 * hooks, each of which still runs the superclass handling.
 */
package com.belnetec.betterman.main.mine;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.haonan.PersonInfoDetail;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.interfaces.DefaultCallback;

@FragmentScope
public class MinePresenter extends BasePresenter<CommonRepository,MineContract.View,MineFragment> implements MineContract.Presenter {

    public MinePresenter(CommonRepository repository, MineContract.View view,
                         MineFragment fragment) {
        mModel=repository;
        mView=view;
        rxFragment=fragment;
    }

    @Override
    public void getInfo() {
        mView.showLoading();
        // The fragment's lifecycle binding ends the request along with the fragment. The
        // fragment's root view goes to DefaultCallback, which receives every result.
        mModel.my_profile(rxFragment.bindToLifecycle(), new DefaultCallback<Result<PersonInfoDetail>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PersonInfoDetail> result) {
                mView.setInfo(result.getData());
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                // On a server error, setInfo gets null, so the view's setInfo must handle a null
                // profile.
                mView.setInfo(null);
                return super.onResultOtherError(code, error);
            }

            @Override
            public boolean onCallException(Throwable throwable, Result.Error error) {
                mView.setException();
                return super.onCallException(throwable, error);
            }

            @Override
            public void onFinish() {
                // onFinish clears the loading indicator after the base handling, whatever the
                // outcome.
                super.onFinish();
                mView.setLoadingIndicator(false);
            }
        });
    }
}
