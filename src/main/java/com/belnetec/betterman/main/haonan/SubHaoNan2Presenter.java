/*
 * Sends each list request to the repository with the fragment's lifecycle binding and routes the
 * reply to the view by page number. Page 1 replaces the list through setData, and any later page
 * is appended through addData with the server's is_next flag as hasMore. A server error goes to
 * loadError and a thrown call failure goes to netError. Each override then calls the
 * DefaultCallback method it overrides and returns that result.
 */
package com.belnetec.betterman.main.haonan;

import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.common.PageList;
import com.belnetec.betterman.data.bean.haonan.PersonInfoExtPro;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.interfaces.DefaultCallback;

public class SubHaoNan2Presenter extends BasePresenter<CommonRepository, SubHaoNan2Contract.View,SubHaoNan2Fragment> implements SubHaoNan2Contract.Presenter{

    public SubHaoNan2Presenter(CommonRepository mModel, SubHaoNan2Contract.View mView, SubHaoNan2Fragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void get_list_person(String lon, String lat,int page) {
        mModel.get_list_person(rxFragment.bindToLifecycle(), lon, lat,page, new DefaultCallback<Result<PageList<PersonInfoExtPro>>>(rxFragment.getView()){
            @Override
            public boolean onResultOk(int code, Result<PageList<PersonInfoExtPro>> listResult) {
                // The page argument of this call, not the view's counter, decides replace or
                // append, so each reply is routed by the page it asked for.
                if(page == 1){
                    mView.setData(listResult.getData().getList());
                }else{
                    mView.addData(listResult.getData().getList(),listResult.getData().isIs_next());
                }
                return super.onResultOk(code, listResult);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                mView.loadError();
                return super.onResultOtherError(code, error);
            }

            @Override
            public boolean onCallException(Throwable e, Result.Error error) {
                mView.netError();
                return super.onCallException(e, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
