// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: one conversation of a user, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * All of the conversation's messages are its "DB" (oldest first); the client's loaded messages are the newest
 * part of it, from index loadedFrom on. Sign-in unloads them, loadAllConversations loads the latest one, and
 * loadMoreMsgFromDB pages older ones in; new messages join the loaded part.
 */
public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }
    public enum EMSearchDirection { UP, DOWN }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> db = new ArrayList<>();
    private int loadedFrom;
    private String extField = "";

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    /** Adds a message in time order; one already there (same id) is not added twice. */
    synchronized boolean add(EMMessage m) {
        if (indexOf(m.getMsgId()) >= 0) return false;
        int i = db.size();
        while (i > 0 && db.get(i - 1).getMsgTime() > m.getMsgTime()) i--;
        if (i < loadedFrom) loadedFrom++;
        db.add(i, m);
        return true;
    }

    synchronized void unload() {
        loadedFrom = db.size();
    }

    synchronized void loadLatest() {
        loadedFrom = Math.min(loadedFrom, Math.max(0, db.size() - 1));
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < db.size(); i++) if (db.get(i).getMsgId().equals(msgId)) return i;
        return -1;
    }

    /** The loaded messages, oldest first (a copy). */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(db.subList(loadedFrom, db.size()));
    }

    /** The number of all stored messages, loaded or not. */
    public synchronized int getAllMsgCount() {
        return db.size();
    }

    public synchronized EMMessage getLastMessage() {
        return db.isEmpty() ? null : db.get(db.size() - 1);
    }

    /**
     * Loads up to pageSize messages older than startMsgId (the newest ones when it is null) and returns them,
     * oldest first; empty when there are none (or startMsgId is unknown).
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = startMsgId == null ? db.size() : indexOf(startMsgId);
        if (end < 0 || pageSize <= 0) return new ArrayList<>();
        int start = Math.max(0, end - pageSize);
        loadedFrom = Math.min(loadedFrom, start);
        return new ArrayList<>(db.subList(start, end));
    }

    /**
     * Up to maxCount stored messages at or before timeStamp (UP; a negative timeStamp means now) or at or after
     * it (DOWN), the ones nearest the time stamp, returned oldest first.
     */
    public List<EMMessage> searchMsgFromDB(long timeStamp, int maxCount, EMSearchDirection direction) {
        return search(m -> true, timeStamp, maxCount, direction);
    }

    /** As above, only text messages containing keywords (any when empty), sent by from (anyone when null). */
    public List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from,
                                           EMSearchDirection direction) {
        return search(m -> (from == null || from.equals(m.getFrom()))
                && (keywords == null || keywords.isEmpty() || m.getBody() instanceof EMTextMessageBody
                && String.valueOf(((EMTextMessageBody) m.getBody()).getMessage()).contains(keywords)),
                timeStamp, maxCount, direction);
    }

    private synchronized List<EMMessage> search(Predicate<EMMessage> p, long ts, int max, EMSearchDirection dir) {
        List<EMMessage> found = new ArrayList<>();
        if (dir == EMSearchDirection.DOWN) {
            for (int i = 0; i < db.size() && found.size() < max; i++) {
                EMMessage m = db.get(i);
                if (m.getMsgTime() >= ts && p.test(m)) found.add(m);
            }
        } else {
            long limit = ts < 0 ? Long.MAX_VALUE : ts;
            for (int i = db.size() - 1; i >= 0 && found.size() < max; i--) {
                EMMessage m = db.get(i);
                if (m.getMsgTime() <= limit && p.test(m)) found.add(0, m);
            }
        }
        return found;
    }

    /** Finds a stored message by id (null if absent), marking it read when asked. */
    public synchronized EMMessage getMessage(String msgId, boolean markAsRead) {
        int i = indexOf(msgId);
        if (i < 0) return null;
        if (markAsRead) db.get(i).unread = false;
        return db.get(i);
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : db) m.unread = false;
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : db) if (m.unread) n++;
        return n;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String ext) {
        extField = ext == null ? "" : ext;
    }
}
