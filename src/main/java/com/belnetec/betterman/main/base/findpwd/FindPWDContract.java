/*
 * Pairs the recovery screen's view callbacks, for a sent code and a changed password, with the
 * presenter calls that send a code and reset the password.
 */
package com.belnetec.betterman.main.base.findpwd;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;

/**
 *
 * 忘记密码
 */

public class FindPWDContract {

    public interface View extends IView {
        void sendCodeOk();//验证码发送成功
        void recoverOk();//修改密码成功
    }

    public interface Presenter extends IPresenter {

        void sendCode(String phone);
        void recover_password(String phone,String code,String password);
    }
}
