/*
 * Pairs a presenter with one paged request by longitude and latitude and a view that replaces the
 * list, appends a page with a has-more flag, or reports a server or network failure.
 */
package com.belnetec.betterman.main.haonan;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;
import com.belnetec.betterman.data.bean.haonan.PersonInfoExtPro;

import java.util.List;

public class SubHaoNan2Contract {

    public interface Presenter extends IPresenter{

        void get_list_person(String lon, String lat,int page);
    }

    public interface View extends IView{

        void loadError();

        void setData(List<PersonInfoExtPro> list);

        void addData(List<PersonInfoExtPro> list,boolean hasMore);

        void netError();
    }


}
