/*
 * Sends a post or comment report through the repository after checking the content length. It
 * turns the view's loading indicator on before the request and off when the request finishes, then
 * tells the view the report is done.
 */
package com.belnetec.betterman.main.base.postreport;

import com.belnetec.betterman.base.dagger.scope.FragmentScope;
import com.belnetec.betterman.base.mvp.BasePresenter;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.source.CommonRepository;
import com.belnetec.betterman.interfaces.DefaultCallback;

@FragmentScope
public class PostReportPresenter extends BasePresenter<CommonRepository, PostReportContract.View, PostReportFragment>
		implements PostReportContract.Presenter {

	public PostReportPresenter(CommonRepository mModel, PostReportContract.View mView, PostReportFragment rxFragment) {
		this.mModel = mModel;
		this.mView = mView;
		this.rxFragment = rxFragment;
	}

	@Override
	public void postReport(String cid, String postId, String content, String imgs) {
		// Content of exactly 1000 characters passes; 1001 or more shows a tip about the limit and
		// returns before any loading indicator or request.
		if (content.length() > 1000) {
			mView.showTips("详细描述信息，字数不超过1000。");
			return;
		}
		mView.setLoadingIndicator(true);
		// bindToLifecycle ties the request to the fragment's lifecycle. The repository takes the
		// post id before the comment id (forum/report's post_id, then cid).
		mModel.report(rxFragment.bindToLifecycle(), postId, cid, content, imgs, new DefaultCallback<Result<Object>>(rxFragment.getView()) {
			@Override
			public void onFinish() {
				// The view callbacks run only after the base callback's own finish handling.
				super.onFinish();
				mView.setLoadingIndicator(false);
				mView.postReportOk();
			}
		});
	}
}
