/*
 * Receives the result of the chat-id lookup started by ChatUserFragmentHelper.onAvatarClick, opens
 * InfoDetailActivity with the returned id, and dismisses the loading popup that the helper stored
 * in the fragment's loadingPop field.
 */
package com.belnetec.betterman.main.common.chat;

import com.blankj.utilcode.util.ToastUtils;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.haonan.IdHaonan;
import com.belnetec.betterman.main.haonan.Infodetail.InfoDetailActivity;

import io.reactivex.observers.DefaultObserver;

class AvatarUserIdObserver extends DefaultObserver<Result<IdHaonan>> {

    final ChatUserFragmentHelper helper;

    AvatarUserIdObserver(ChatUserFragmentHelper helper) {
        this.helper = helper;
    }

    public void onNext(Result<IdHaonan> idHaonanResult) {
        InfoDetailActivity.startAction(helper.fragment.getActivity(), idHaonanResult.getData().getId());
    }

    public void onError(Throwable e) {
        ToastUtils.showLong("无法查看用户资料");
        // Dismissal is repeated here because RxJava does not call onComplete after onError, so the
        // popup would otherwise stay open.
        helper.fragment.loadingPop.dismiss();
    }

    public void onComplete() {
        helper.fragment.loadingPop.dismiss();
    }
}
