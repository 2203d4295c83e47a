/*
 * Pairs the person-info view, which shows a PersonInfoDetail and learns when a save has finished,
 * with the presenter that loads the user's info and saves edited fields.
 */
package com.belnetec.betterman.main.base.personinfo1;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;
import com.belnetec.betterman.data.bean.haonan.PersonInfoDetail;

public class PersonInfo1Contract {

    public interface View extends IView {
        void setData(PersonInfoDetail data);

        void saveOk();
    }

    public interface Presenter extends IPresenter {
        void getMyInfo();

        void saveInfo(boolean headChanged,String headImg,String name,long birthday,int height,int role,String intro,int weight,int love);
    }
}
