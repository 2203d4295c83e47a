// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: the signed-in user's conversations and sending.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    private static String me() {
        return EMClient.getInstance().getCurrentUser();
    }

    /** The conversation with this id, or null. */
    public EMConversation getConversation(String id) {
        return EMClient.conversation(me(), id, null, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return EMClient.conversation(me(), id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return EMClient.conversation(me(), id, type, createIfNotExists);
    }

    /** A copy of the signed-in user's conversations by id. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> box = EMClient.conversations(me());
        synchronized (box) {
            return new LinkedHashMap<>(box);
        }
    }

    /** Loads each conversation's latest message (after sign-in nothing is loaded). */
    public void loadAllConversations() {
        for (EMConversation c : getAllConversations().values()) c.loadLatest();
    }

    /**
     * Sends at once from the signed-in user: the message goes into their conversation with getTo(); a one-to-one
     * message is also delivered (as RECEIVE) into the receiver's conversation with the sender. Ends with status
     * SUCCESS (status callback onSuccess), or FAIL and onError: 201 not signed in, 401 a picture/video file that
     * doesn't exist, 210 the receiver blocks the sender. Callbacks run on the calling thread before this returns.
     */
    public void sendMessage(EMMessage m) {
        String me = me();
        if (me == null) {
            m.finish(EMMessage.Status.FAIL, 201, "User is not logged in");
            return;
        }
        m.setFrom(me);
        m.setDirection(EMMessage.Direct.SEND);
        EMClient.store(me, m);
        m.setStatus(EMMessage.Status.INPROGRESS);
        if (m.getBody() instanceof EMFileMessageBody && !((EMFileMessageBody) m.getBody()).upload()) {
            m.finish(EMMessage.Status.FAIL, 401, "File not found");
        } else if (m.getChatType() == EMMessage.ChatType.Chat && EMClient.blocks(m.getTo(), me)) {
            m.finish(EMMessage.Status.FAIL, 210, "User permission denied: blocked by " + m.getTo());
        } else {
            if (m.getChatType() == EMMessage.ChatType.Chat) EMClient.store(m.getTo(), m.receivedCopy());
            m.finish(EMMessage.Status.SUCCESS, 0, null);
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    void clearListeners() {
        listeners.clear();
    }

    void notifyReceived(List<EMMessage> messages) {
        for (EMMessageListener l : listeners) l.onMessageReceived(messages);
    }
}
