/*
 * Links the notification list screen to its loader. The presenter requests one page number, and
 * the view receives the first page through setData, later pages through addData, or loadError when
 * the page failed.
 */
package com.belnetec.betterman.main.message.system;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;
import com.belnetec.betterman.data.bean.haonan.NotificationHaonan;

import java.util.List;

public interface SystemMessageContract {
    interface View extends IView {
        /**
         * 第一页替换列表，之后的页追加；hasMore 为 false 时不再加载
         */
        void setData(List<NotificationHaonan> list, boolean hasMore);

        /**
         * Same as setData, but the items are appended for pages after the first.
         */
        void addData(List<NotificationHaonan> list, boolean hasMore);

        /**
         * Called for any failed page, first or later.
         */
        void loadError();
    }

    interface Presenter extends IPresenter {
        void get_notification_list(int page);
    }
}
