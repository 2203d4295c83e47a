/*
 * Loads and saves the current user's profile for the edit screen through CommonRepository, tying
 * each request to the fragment's lifecycle. On a successful save it also updates the locally
 * stored user info before telling the view.
 */
package com.belnetec.betterman.main.base.personinfo1;

import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.data.bean.haonan.PersonInfo;
import com.belnetec.betterman.data.bean.haonan.PersonInfoDetail;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.interfaces.DefaultCallback;

/**
 * 编辑资料：读取（user/my_profile）和保存（user/save_profile）
 */
public class PersonInfo1Presenter extends BasePresenter<CommonRepository, PersonInfo1Contract.View, PersonInfo1Fragment> implements PersonInfo1Contract.Presenter {

    public PersonInfo1Presenter(CommonRepository mModel, PersonInfo1Contract.View mView, PersonInfo1Fragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getMyInfo() {
        mModel.my_profile(rxFragment.bindToLifecycle(), new DefaultCallback<Result<PersonInfoDetail>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PersonInfoDetail> result) {
                // Returning super's false leaves the result marked as not shown to the user.
                mView.setData(result.getData());
                return super.onResultOk(code, result);
            }
        });
    }

    /**
     * 参数依次对应 save_profile 的 head_img、name、birthday（秒）、height、role、user_intro、weight、love；
     * headChanged 为换了头像，保存后本地的头像也随之更新
     */
    @Override
    public void saveInfo(boolean headChanged, String headImg, String name, long birthday, int height, int role, String intro, int weight, int love) {
        // Turned off in onFinish, which runs after both success and failure.
        mView.setLoadingIndicator(true);
        mModel.save_profile(rxFragment.bindToLifecycle(), headImg, name, birthday, height, role, intro, weight, love, new DefaultCallback<Result<PersonInfo>>(rxFragment.getView()) {
            @Override
            public boolean onResultOk(int code, Result<PersonInfo> result) {
                // Reads the stored user and copies in the name and, when changed, the avatar, then
                // writes it back.
                UserInfo userInfo = UserShared.with().getUserInfo();
                userInfo.setUsername(name);
                // Only a fresh upload replaces the stored avatar; otherwise it is left as it was.
                if (headChanged) userInfo.setHeadImg(headImg);
                UserShared.with().updateUserInfo(userInfo);
                // Runs after local storage is updated, so anything that reads it after saveOk sees
                // the new name.
                mView.saveOk();
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }
}
