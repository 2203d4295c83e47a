package com.belnetec.erp.im_easeui.widget.chatrow;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;

/**
 * 自定义的消息气泡：默认的文字、图片、视频、位置之外的消息由它来显示
 */
public interface EaseCustomChatRowProvider {
    /**
     * 这条消息的气泡内容（不加进 bubble），不是自定义消息时返回 null
     */
    View getCustomChatRow(EMMessage message, ViewGroup bubble);
}
