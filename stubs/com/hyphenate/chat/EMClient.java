// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: the client, plus the in-process IM "server".
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server side (static, for the process): accounts (user id -> password), each user's conversations and
 * block list. The client side: the signed-in user. Server-side calls the real SDK doesn't have: deliver, block,
 * reset.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private static final Map<String, String> accounts = new HashMap<>();
    private static final Map<String, Map<String, EMConversation>> boxes = new HashMap<>();
    private static final Map<String, Set<String>> blocks = new HashMap<>();

    private volatile String currentUser;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** The in-process service needs nothing started. */
    public void init(Context context, EMOptions options) {
    }

    /** Registers an account on the server; 203 if the user exists, 101/102 for an empty name/password. */
    public void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.isEmpty()) throw new HyphenateException(101, "Invalid user name");
        if (password == null || password.isEmpty()) throw new HyphenateException(102, "Invalid password");
        synchronized (accounts) {
            if (accounts.containsKey(username)) throw new HyphenateException(203, "User already exist");
            accounts.put(username, password);
        }
    }

    /**
     * Signs in on a background thread and answers there: onSuccess for a registered user with the right password;
     * otherwise onError 101/102 (empty name/password), 200 (already signed in: log out first), 204 (no such
     * user), 202 (wrong password). A new sign-in starts with no messages loaded (see loadAllConversations).
     */
    public void login(String username, String password, EMCallBack callback) {
        new Thread(() -> {
            int code = 0;
            String error = null;
            synchronized (accounts) {
                if (username == null || username.isEmpty()) { code = 101; error = "Invalid user name"; }
                else if (password == null || password.isEmpty()) { code = 102; error = "Invalid password"; }
                else if (currentUser != null) { code = 200; error = "User is already login"; }
                else if (!accounts.containsKey(username)) { code = 204; error = "User dosn't exist"; }
                else if (!accounts.get(username).equals(password)) { code = 202; error = "Invalid password"; }
                else {
                    currentUser = username;
                    for (EMConversation c : conversations(username).values()) c.unload();
                }
            }
            if (callback == null) return;
            if (code == 0) callback.onSuccess();
            else callback.onError(code, error);
        }, "EMClient-login").start();
    }

    /** Signs out at once; returns 0. */
    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    /** Signs out at once, then calls back (if given) on a background thread. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) new Thread(callback::onSuccess, "EMClient-logout").start();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    // ---- server side ----

    /**
     * The server pushes an incoming message: it is stored (direction RECEIVE, unread) in the conversation of its
     * receiver (getTo() for a one-to-one chat, the signed-in user for a group chat) with its sender (a
     * picture/video gets its file:// remote URL when the file exists); if that is
     * the signed-in user, the message listeners hear of it on the main thread.
     */
    public static void deliver(EMMessage message) {
        message.setDirection(EMMessage.Direct.RECEIVE);
        message.setStatus(EMMessage.Status.SUCCESS);
        message.unread = true;
        if (message.getBody() instanceof EMFileMessageBody) ((EMFileMessageBody) message.getBody()).upload();
        String user = message.getChatType() == EMMessage.ChatType.Chat ? message.getTo() : INSTANCE.currentUser;
        if (user != null) store(user, message);
    }

    /** Sets whether owner blocks target: target's messages to owner then fail with error 210. */
    public static void block(String owner, String target, boolean blocked) {
        synchronized (accounts) {
            Set<String> set = blocks.computeIfAbsent(owner, k -> new HashSet<>());
            if (blocked) set.add(target);
            else set.remove(target);
        }
    }

    /** Empties the server and signs out (for a fresh start in tests); listeners are dropped too. */
    public static void reset() {
        synchronized (accounts) {
            accounts.clear();
            boxes.clear();
            blocks.clear();
        }
        INSTANCE.currentUser = null;
        INSTANCE.chatManager.clearListeners();
    }

    static boolean blocks(String owner, String target) {
        synchronized (accounts) {
            Set<String> set = blocks.get(owner);
            return set != null && set.contains(target);
        }
    }

    /** A user's conversations by id (live map; "" holds the ones opened while signed out). */
    static Map<String, EMConversation> conversations(String user) {
        synchronized (accounts) {
            return boxes.computeIfAbsent(user == null ? "" : user, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
        }
    }

    static EMConversation conversation(String user, String id, EMConversation.EMConversationType type, boolean create) {
        Map<String, EMConversation> box = conversations(user);
        synchronized (box) {
            EMConversation c = box.get(id);
            if (c == null && create && id != null) {
                c = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
                box.put(id, c);
            }
            return c;
        }
    }

    static EMConversation.EMConversationType typeOf(EMMessage.ChatType t) {
        return t == EMMessage.ChatType.GroupChat ? EMConversation.EMConversationType.GroupChat
                : t == EMMessage.ChatType.ChatRoom ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat;
    }

    /** Stores a message in user's conversation; tells the listeners if user is signed in here and it is incoming. */
    static void store(String user, EMMessage m) {
        EMConversation c = conversation(user, m.conversationId(), typeOf(m.getChatType()), true);
        if (c == null) throw new IllegalArgumentException("message without sender/receiver");
        if (c.add(m) && m.direct() == EMMessage.Direct.RECEIVE && user.equals(INSTANCE.currentUser)) {
            List<EMMessage> list = Collections.singletonList(m);
            new Handler(Looper.getMainLooper()).post(() -> INSTANCE.chatManager.notifyReceived(list));
        }
    }
}
