/*
 * Declares both sides of the phone-code screen: the view reacts to code sending, code checking,
 * login and the incomplete-profile case, and the presenter issues the matching requests.
 */
package com.belnetec.betterman.main.base.phonecode;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;
import com.belnetec.betterman.data.bean.UserInfo;

public class PhoneCodeContract {
    public interface View extends IView {
        void loginSucceed();

        void sendCodeOk();

        void checkCodeResult(String msg, boolean isOk);

        void gotoFillIn(UserInfo userInfo); //完善资料
    }

    public interface Presenter extends IPresenter {
        void login(String phone, String code, String jiGuangRegistrationId);
        /**
         * Social-login variant: the fragment passes fromType 2 with an openid for QQ and 1 with a
         * code for WeChat.
         */
        void login(String phone, String code, String jiGuangRegistrationId,String openid, int fromType,String head_image);

        void sendCode(String phone);

        void checkCode(String phone, String code);
    }
}
