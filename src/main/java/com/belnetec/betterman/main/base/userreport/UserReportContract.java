/*
 * Declares both sides of the user-report screen. The view shows tips and reacts once a report is
 * done, and the presenter sends the report made of user id, text and image string.
 */
package com.belnetec.betterman.main.base.userreport;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;

public class UserReportContract {
    public interface View extends IView{
        void showTips(String s);

        void userReportOk();
    }

    public interface Presenter extends IPresenter{
        /**
         * 举报
         * @param user_id
         * @param content
         * @param imgs
         */
        void userReport(String user_id,String content, String imgs);
    }
}
