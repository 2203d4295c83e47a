// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: told of incoming messages (on the main thread).
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
