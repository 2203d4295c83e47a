/*
 * Declares a presenter that submits a post from a title and content string, and a view callback,
 * addOk, for when that succeeds.
 */
package com.belnetec.betterman.main.mine.about;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;

//添加帖子Contract
public class AddPostHaonanContract {
    public interface Presenter extends IPresenter {
        void addPost(String title,String content);
    }
    public interface View extends IView {
        /**
         * Called by the presenter when addPost succeeds.
         */
        void addOk();
    }
}
