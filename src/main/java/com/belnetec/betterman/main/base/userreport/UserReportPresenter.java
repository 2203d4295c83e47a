/*
 * Sends a user report through CommonRepository.user_report, bound to the fragment's lifecycle.
 * Content longer than 1000 characters is rejected with a tip first. The loading indicator goes on
 * before the request and off in the callback's onFinish, which then tells the view the report is
 * done.
 */
package com.belnetec.betterman.main.base.userreport;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.interfaces.DefaultCallback;

/**
 * 用户举报
 */
@FragmentScope
public class UserReportPresenter extends BasePresenter<CommonRepository, UserReportContract.View, UserReportFragment>
        implements UserReportContract.Presenter{

    public UserReportPresenter(CommonRepository mModel, UserReportContract.View mView, UserReportFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void userReport(String user_id, String content, String imgs) {
        // The limit applies to the joined reason and description. For example, a 4-character
        // reason, a space and a 996-character text make 1001 and are rejected.
        if(content.length()>1000){
            mView.showTips("详细描述信息，字数不超过1000。");
            return;
        }
        mView.setLoadingIndicator(true);
        // bindToLifecycle ties the request to the fragment's lifecycle, and the callback is built
        // with the fragment's view.
        mModel.user_report(this.rxFragment.bindToLifecycle(), user_id, content, imgs, new DefaultCallback<Result<Object>>(this.rxFragment.getView()) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mView.setLoadingIndicator(false);
                        mView.userReportOk();
                    }
                });
    }

}
