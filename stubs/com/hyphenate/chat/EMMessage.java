// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: one chat message with its body and attributes.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    /**
     * Only four message types exist in this stub, whereas the real SDK's Type enum also has VOICE,
     * FILE and CMD, among others.
     */
    public enum Type { TXT, IMAGE, VIDEO, LOCATION }
    public enum Direct { SEND, RECEIVE }
    public enum ChatType { Chat, GroupChat, ChatRoom }
    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() * 1000);

    private String msgId = String.valueOf(IDS.incrementAndGet());
    private final Type type;
    private Direct direct;
    private ChatType chatType = ChatType.Chat;
    private volatile Status status = Status.CREATE;
    private String from, to;
    private long msgTime = System.currentTimeMillis();
    private EMMessageBody body;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private EMCallBack statusCallback;
    boolean unread;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    private static EMMessage send(Type type, EMMessageBody body, String to) {
        EMMessage m = new EMMessage(type, Direct.SEND);
        m.from = EMClient.getInstance().getCurrentUser();
        m.to = to;
        m.body = body;
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return send(Type.TXT, new EMTextMessageBody(content), to);
    }

    /** sendOriginalImage is accepted for the real signature; the picture is always sent as is. */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        return send(Type.IMAGE, new EMImageMessageBody(new File(filePath)), to);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String to) {
        return send(Type.VIDEO, new EMVideoMessageBody(videoPath, thumbPath, timeLength), to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        return send(Type.LOCATION, new EMLocationMessageBody(address, latitude, longitude), to);
    }

    /** An incoming message, to be filled with setFrom/setTo/addBody and handed to EMClient.deliver. */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.unread = true;
        return m;
    }

    /** The receiver's copy made by the server: same id, time, body and attributes. */
    EMMessage receivedCopy() {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.msgId = msgId;
        m.chatType = chatType;
        m.from = from;
        m.to = to;
        m.msgTime = msgTime;
        m.body = body;
        m.attributes.putAll(attributes);
        m.status = Status.SUCCESS;
        m.unread = true;
        return m;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    void setDirection(Direct d) {
        direct = d;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    /** The id of the conversation this message belongs to on its owner's side. */
    public String conversationId() {
        return direct == Direct.RECEIVE && chatType == ChatType.Chat ? from : to;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    /** Ends a send: sets the status and tells the status callback. */
    void finish(Status s, int code, String error) {
        status = s;
        EMCallBack cb = statusCallback;
        if (cb == null) return;
        if (s == Status.SUCCESS) cb.onSuccess();
        else cb.onError(code, error);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    private Object attribute(String key) throws HyphenateException {
        Object v = attributes.get(key);
        if (v == null) throw new HyphenateException(1, "attribute " + key + " not found");
        return v;
    }

    public String getStringAttribute(String key) throws HyphenateException {
        return attribute(key).toString();
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v == null ? defaultValue : v.toString();
    }

    public boolean getBooleanAttribute(String key) throws HyphenateException {
        Object v = attribute(key);
        if (v instanceof Boolean) return (Boolean) v;
        if ("true".equals(v.toString()) || "false".equals(v.toString())) return Boolean.parseBoolean(v.toString());
        throw new HyphenateException(1, "attribute " + key + " is not a boolean");
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        try {
            return getBooleanAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }
}
