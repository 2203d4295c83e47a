/*
 * Fetches one page of notifications of every type, tied to the fragment's lifecycle. Page 1 goes
 * to setData and other pages go to addData, each with the server's is_next flag. Server error
 * codes and call exceptions both go to loadError. Each override then passes the result on to
 * DefaultCallback's own handling, which is built with the fragment's view.
 */
package com.belnetec.betterman.main.message.system;

import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.common.PageList;
import com.belnetec.betterman.data.bean.haonan.NotificationHaonan;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.interfaces.DefaultCallback;

public class SystemMessagePresenter extends BasePresenter<CommonRepository, SystemMessageContract.View, SystemMessageFragment> implements SystemMessageContract.Presenter {
    /** 通知类型：0 为全部 */
    private static final int LIST_TYPE_ALL = 0;

    /**
     * The module passes the same fragment as mView and rxFragment.
     */
    public SystemMessagePresenter(CommonRepository mModel, SystemMessageContract.View mView, SystemMessageFragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void get_notification_list(int page) {
        // The service takes the list type first, then the page.
        mModel.get_notification_list(rxFragment.bindToLifecycle(), LIST_TYPE_ALL, page, new DefaultCallback<Result<PageList<NotificationHaonan>>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PageList<NotificationHaonan>> result) {
                // The page argument alone decides replace or append: a refresh passes 1 and
                // replaces the list, and load-more passes 2 or more and appends.
                if (page == 1) {
                    mView.setData(result.getData().getList(), result.getData().isIs_next());
                } else {
                    mView.addData(result.getData().getList(), result.getData().isIs_next());
                }
                return super.onResultOk(code, result);
            }

            @Override
            public boolean onResultOtherError(int code, Result.Error error) {
                // Both failure paths call loadError, so the fragment can roll its page counter
                // back.
                mView.loadError();
                return super.onResultOtherError(code, error);
            }

            @Override
            public boolean onCallException(Throwable e, Result.Error error) {
                mView.loadError();
                return super.onCallException(e, error);
            }
        });
    }
}
