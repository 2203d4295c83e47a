/*
 * Supplies the EaseChatFragment callbacks for ChatUserFragment. An avatar click looks up the
 * user's id over the network and opens the profile, and a long click hands the name to
 * inputAtUsername. Each message being sent gets partner and sender attributes from the
 * conversation's ext JSON. A bubble click opens a shared post or map navigation, and blacklist
 * changes toggle the fragment's banner. It works through the fragment's package-visible fields
 * loadingPop, conversation, layout_alert_kicked_off and tv_error_msg.
 */
package com.belnetec.betterman.main.common.chat;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.data.bean.common.EMConversationExt;
import com.belnetec.betterman.data.sp.UserShared;
import com.belnetec.betterman.main.base.postdetail.PostDetailActivity;
import com.belnetec.betterman.main.common.baidulocal.BaiduMapNavActivity;
import com.belnetec.betterman.util.haonan.DoubleUtils;
import com.belnetec.erp.im_easeui.ui.EaseChatFragment;
import com.belnetec.erp.im_easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.belnetec.erp.im_easeui.widget.presenter.CustomChatRowShareProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

class ChatUserFragmentHelper
  implements EaseChatFragment.EaseChatFragmentHelper
{
  final ChatUserFragment fragment;

  ChatUserFragmentHelper(ChatUserFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public EaseCustomChatRowProvider onSetCustomChatRowProvider()
  {
    return new CustomChatRowShareProvider();
  }
  
  public void onAvatarClick(String username)
  {
    // An empty name shows a toast and stops before any popup or request is made.
    if(StringUtils.isEmpty(username))
    {
      ToastUtils.showLong("无法查看用户资料");
      return;
    }
    // The double-click check comes after the empty check, so a rapid repeat tap is dropped
    // silently.
    if(DoubleUtils.isFastDoubleClick())  return;
    // Each click makes a new popup and replaces the field, so the observer dismisses the popup for
    // this request.
    this.fragment.loadingPop=this.fragment.createLoadingPop();
    this.fragment.loadingPop.show();
    // The request runs on the io scheduler and its result is delivered on the main thread, so
    // AvatarUserIdObserver can start an activity and dismiss the popup.
    App.getApp().getAppComponent().httpMethods().getCommonService()
      .get_id_chat(username).observeOn( AndroidSchedulers.mainThread())
      .subscribeOn( Schedulers.io())
      .subscribe(new AvatarUserIdObserver(this));
  }
  
  
  public void onAvatarLongClick(String username)
  {
    this.fragment.inputAtUsername(username);
  }
  
  public void onSetMessageAttributes(EMMessage message)
  {
    // A null message is ignored.
    if (message == null) {
      return;
    }
    String ext = this.fragment.conversation.getExtField();
    // With no ext JSON, which onConversationInit normally writes, the message gets no attributes
    // at all.
    if (!TextUtils.isEmpty(ext)) {
      EMConversationExt emext = null;
      try {
        // A parse failure leaves emext null, so every attribute below is skipped.
        emext = new Gson().fromJson(ext, EMConversationExt.class);
      }
      catch (Exception e) {}
      if (emext != null) {
        try
        {
          // If building the push extension fails, the exception is swallowed and the remaining
          // attributes are still set.
          JSONObject apnsExt = new JSONObject();
          apnsExt.put("extern", "privateType");
          message.setAttribute("em_apns_ext", apnsExt);
        }
        catch (Exception e) {}
        message.setAttribute("otherHeaderImage", emext.getOtherHeaderImage());
        message.setAttribute("otherNickName", emext.getOtherNickName());
        // The sender's own name and avatar come from the stored user info, while the partner's
        // details come from the ext JSON.
        message.setAttribute("username", UserShared.with().getUserInfo().getUsername());
        message.setAttribute("headImageUrl", UserShared.with().getUserInfo().getHeadImg());
        message.setAttribute("conversationTitle", emext.getTitle());
        message.setAttribute("conversationId", this.fragment.conversation.conversationId());
      }
    }

  }

  public boolean onMessageBubbleClick(EMMessage message)
  {
    // Every path, including a dropped double click, returns false.
    if (DoubleUtils.isFastDoubleClick())  return false;
    //消息框点击事件，demo这里不做覆盖，如需覆盖，return true
    if (message.getBooleanAttribute
        ("is_share", false)) {
      // A shared message without extra_share_id throws HyphenateException, which shows a toast
      // instead of opening the post.
      try {
        PostDetailActivity.startAction(fragment.getActivity(),
            message.getStringAttribute("extra_share_id"));
      } catch (HyphenateException e) {
        ToastUtils.showLong("分享数据异常");
      }
    } else {
      if (message.getType() == EMMessage.Type.LOCATION) {
        EMLocationMessageBody messageBody = (EMLocationMessageBody) message.getBody();
        // The address is passed for both of the last two parameters.
        BaiduMapNavActivity.startAction(fragment.getActivity(),
            messageBody.getLongitude(), messageBody.getLatitude(),
            messageBody.getAddress(), messageBody.getAddress());
      }
    }


    return false;
  }

  public void onMessageBubbleLongClick(EMMessage message)
  {
  }

  public boolean onExtendMenuItemClick(int itemId, View view)
  {
    return false;
  }

  public void onEnterToChatDetails()
  {
  }

  @Override
  public void onBlacklist(boolean isBlacklist) {

    // Wrapped in runOnUiThread so the views are changed on the main thread whichever thread calls
    // this.
    fragment.getActivity().runOnUiThread(() -> {

      fragment.layout_alert_kicked_off.setVisibility(isBlacklist ? View.VISIBLE : View.GONE);
      // The text is set only when blacklisted. When the state is cleared, the banner is hidden and
      // the old text is left in place.
      if(isBlacklist) fragment.tv_error_msg.setText("您已被该用户拉入黑名单了");
    });
  }
}
