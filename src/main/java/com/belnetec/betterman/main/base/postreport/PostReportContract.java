package com.belnetec.betterman.main.base.postreport;

import com.belnetec.betterman.base.mvp.IPresenter;
import com.belnetec.betterman.base.mvp.IView;

public class PostReportContract {
    public interface View extends IView {
        void showTips(String s);

        void postReportOk();
    }

    public interface Presenter extends IPresenter {
        /**
         * 举报动态（cid 为被举报的评论 id，举报动态本身时为空）
         * @param postId 动态 id
         * @param content 举报类型、空格和描述
         * @param imgs 上传后的图片地址，逗号分隔，没有图片时为空
         */
        void postReport(String cid, String postId, String content, String imgs);
    }
}
