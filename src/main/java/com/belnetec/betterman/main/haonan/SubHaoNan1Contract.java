/*
 * Pairs the first sub-page's view callbacks (lists, empty, network error, match confirmation) with
 * presenter calls that fetch paged matches and record one person's match result.
 */
package com.belnetec.betterman.main.haonan;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;
import com.belnetec.betterman.data.bean.haonan.PersonInfoExt;

import java.util.List;

public class SubHaoNan1Contract {

    public interface View extends IView{
        void onEmpty();
        void setData(List<PersonInfoExt> data);

        void addData(List<PersonInfoExt> data);

        void netError();

        void match_result_person_ok();
    }

    public interface Presenter extends IPresenter{
        /**
         * Filters arrive as range strings; page selects which slice to fetch.
         */
        void get_matches(String strAgeRange, String strHeightRange, String strWeightRange, String strDistanceRange, String gender, int page);
        void match_result_person(String strPersonId, int nResult);
    }
}
