/*
 * Validates a profile form and, if it passes, sends it through CommonRepository bound to the
 * fragment's lifecycle. On success it updates the cached user in UserShared and reports to the
 * view. The view receives either a message for the first missing field or the save result. Its
 * loading indicator is turned off on each early return and in onFinish.
 */
package com.belnetec.betterman.main.base.personinfo2;

import com.blankj.utilcode.util.StringUtils;
import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.data.bean.haonan.PersonInfo;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.interfaces.DefaultCallback;

public class PersonInfo2Presenter extends BasePresenter<CommonRepository, PersonInfo2Contract.View, PersonInfo2Fragment> implements PersonInfo2Contract.Presenter{

    public PersonInfo2Presenter(CommonRepository mModel, PersonInfo2Contract.View mView, PersonInfo2Fragment rxFragment) {
        this.mModel = mModel;
        this.mView = mView;
        this.rxFragment = rxFragment;
    }


    /**
     * The checks run in the order head_img, name, birthday, height, role, and they stop at the
     * first failure without any network call. A birthday or height of 0, or a role of -1, counts
     * as unset. For example, a user with no image and no name is only told about the image.
     */
    @Override
    public void save_profile(final String head_img, final String name, long birthday, int height, int role, String intro,int weight,int love) {
        if (StringUtils.isEmpty(head_img)){
            mView.showMsg("请上传头像");
            mView.setLoadingIndicator(false);
            return;
        }
        if (StringUtils.isEmpty(name)){
            mView.showMsg("请输入昵称");
            mView.setLoadingIndicator(false);
            return;
        }
        if (birthday==0){
            mView.showMsg("请输入生日");
            mView.setLoadingIndicator(false);
            return;
        }
        if (height==0){
            mView.showMsg("请输入身高");
            mView.setLoadingIndicator(false);
            return;
        }
        if (role==-1){
            mView.showMsg("请选择角色");
            mView.setLoadingIndicator(false);
            return;
        }

        // birthday is sent divided by 1000 using integer division, e.g. 946684800000 goes out as
        // 946684800. intro, weight and love are sent unchecked.
        mModel.save_profile(rxFragment.bindToLifecycle(),head_img,name,birthday/1000,height,role,intro,weight,love,new DefaultCallback<Result<PersonInfo>>(rxFragment.getView()){
            @Override
            public boolean onResultOk(int code, Result<PersonInfo> result) {
                // Only the name and head image are copied into the stored user. The other saved
                // fields are not written back to UserShared here.
                UserInfo userInfo = UserShared.with().getUserInfo();
                userInfo.setUsername(name);
                userInfo.setHeadImg(head_img);
                UserShared.with().updateUserInfo(userInfo);
                mView.save_profileResult(true);
                return super.onResultOk(code, result);
            }

            @Override
            public void onFinish() {
                mView.setLoadingIndicator(false);
            }
        });
    }
}
