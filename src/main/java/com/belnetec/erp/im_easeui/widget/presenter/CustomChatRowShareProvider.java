/*
 * Turns a message flagged as a shared post into a card view for the chat bubble, showing the text
 * body as the card's content, and answers null for every other message, as the provider contract
 * asks.
 */
package com.belnetec.erp.im_easeui.widget.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.erp.im_easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * 分享的帖子（消息属性 is_share 为 true，帖子 id 在 extra_share_id）：显示成一张帖子卡片
 */
public class CustomChatRowShareProvider implements EaseCustomChatRowProvider {
    @Override
    public View getCustomChatRow(EMMessage message, ViewGroup bubble) {
        // The attribute defaults to false, so a message without it counts as not shared.
        if (!message.getBooleanAttribute("is_share", false)) return null;
        // The bubble is passed as parent only for layout params, with attachToRoot false, because
        // the caller adds the returned card itself.
        View card = LayoutInflater.from(bubble.getContext()).inflate(R.layout.ease_row_share, bubble, false);
        // With a non-text body the card keeps whatever text its layout sets.
        if (message.getBody() instanceof EMTextMessageBody) {
            ((TextView) card.findViewById(R.id.tv_share_content)).setText(((EMTextMessageBody) message.getBody()).getMessage());
        }
        return card;
    }
}
