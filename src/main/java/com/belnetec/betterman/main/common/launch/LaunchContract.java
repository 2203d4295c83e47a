/*
 * Pairs the launch screen's view callbacks with its presenter steps: the presenter answers checkP
 * with checkPermissionPass or checkPermissionFail, updateV with updateVersionPass, and updateT
 * with updateTokenPass.
 */
package com.belnetec.betterman.main.common.launch;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;

public class LaunchContract {

    public interface View extends IView {

        void checkPermissionPass();

        void checkPermissionFail(String message);

        void updateVersionPass();

        /**
         * 说明：更新令牌结束，无论成功失败都执行该方法
         */
        void updateTokenPass();

    }

    public interface Presenter extends IPresenter {
        void checkP(String[] permissions);

        void updateV();

        void updateT();
    }
}
