/*
 * Chat screen for one conversation, with a message list, a text bar and an extension menu. Setup
 * runs in onActivityCreated: the arguments give the peer id and chat type, then setUpView opens
 * the conversation, binds the adapter and wires sending. Every send, and every incoming message
 * for this conversation, goes through refreshSelectLast, which reloads the conversation's messages
 * and scrolls to the bottom. An optional helper adds message attributes, handles avatar and bubble
 * clicks, supplies custom rows and learns when a send is refused by blacklisting, while subclasses
 * register menu items and pick pictures, videos and locations.
 */
package com.belnetec.erp.im_easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.erp.im_easeui.base.GlideApp;
import com.belnetec.erp.im_easeui.runtimepermission.PermissionsManager;
import com.belnetec.erp.im_easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMFileMessageBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页：消息列表、输入栏（文字、扩展菜单）和发送。参数：会话 id（对方的环信 id）、聊天类型（1 单聊，2 群聊）。
 * 子类提供扩展菜单和图片、视频、位置的选取
 */
public abstract class EaseChatFragment extends Fragment {
    /**
     * Argument keys read in onActivityCreated; a missing chat type falls back to single chat.
     */
    public static final String EXTRA_CONVERSATION_ID = "conversationId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    /**
     * Request codes for results that come back to onActivityResult.
     */
    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_SELECT_VIDEO = 104;
    /**
     * Ids the default menu handler switches on; subclasses register their items with these ids.
     */
    static final int ITEM_PICTURE = 2;
    static final int ITEM_LOCATION = 3;
    static final int ITEM_VIDEO = 4;
    /**
     * Target number of messages held after opening.
     */
    private static final int PAGE_SIZE = 20;
    /** 对方把自己拉黑时发送失败的错误码 */
    private static final int ERROR_BLOCKED = 210;

    protected String toChatUsername;
    protected int chatType;
    public EMConversation conversation;
    protected ListView listView;
    protected EaseChatInputMenu inputMenu;

    private MessageAdapter adapter;
    private EaseChatFragmentHelper chatFragmentHelper;
    private EaseCustomChatRowProvider rowProvider;
    private IReserveRes iReserveRes;

    /**
     * The helper gets the first chance, and if it returns true nothing else runs; ids without a
     * case are ignored.
     */
    protected final EaseChatInputMenu.ExtendMenuItemClickListener extendMenuItemClickListener = (itemId, view) -> {
        if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) return;
        switch (itemId) {
            case ITEM_PICTURE:
                selectPicFromLocal();
                break;
            case ITEM_VIDEO:
                selectVideoFromLocal();
                break;
            case ITEM_LOCATION:
                startLocation();
                break;
        }
    };

    /**
     * Receives new messages from the chat SDK while registered, skipping those for other
     * conversations.
     */
    private final EMMessageListener messageListener = messages -> {
        for (EMMessage message : messages) {
            if (TextUtils.equals(message.conversationId(), toChatUsername)) {
                // Fetching the message with the flag true marks it read, since this page is
                // showing it.
                conversation.getMessage(message.getMsgId(), true);
                // Runs once per matching message, so a batch of three refreshes three times.
                refreshSelectLast();
            }
        }
    };

    /** 把扩展菜单项登记到 inputMenu */
    protected abstract void registerExtendMenuItem();

    protected abstract void selectPicFromLocal();

    /** 选视频，结果以 REQUEST_CODE_SELECT_VIDEO 回到 onActivityResult */
    protected abstract void selectVideoFromLocal();

    /** 取位置，结果（latitude、longitude、address）以 REQUEST_CODE_MAP 回到 onActivityResult */
    protected abstract void startLocation();

    /** 选取结果里的文件路径 */
    public abstract ArrayList<String> getMultipleSelectorImage(Intent data);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must have been set, or these calls fail.
        chatType = getArguments().getInt(EXTRA_CHAT_TYPE, CHATTYPE_SINGLE);
        toChatUsername = getArguments().getString(EXTRA_CONVERSATION_ID);
        // getView is available here because onCreateView has already run.
        listView = getView().findViewById(R.id.list);
        inputMenu = new EaseChatInputMenu(getView());
        setUpView();
    }

    protected void setUpView() {
        // Read only once, here, so the helper must be set before the activity is created for
        // custom rows to take effect.
        if (chatFragmentHelper != null) rowProvider = chatFragmentHelper.onSetCustomChatRowProvider();
        // The conversation must exist before the adapter, whose refresh reads it.
        onConversationInit();
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        inputMenu.send.setOnClickListener(v -> {
            String text = inputMenu.edit.getText().toString();
            // Empty input sends nothing; the field is cleared before the message goes out.
            if (TextUtils.isEmpty(text)) return;
            inputMenu.edit.setText("");
            sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
        });
        registerExtendMenuItem();
        refreshSelectLast();
    }

    /**
     * 取（没有就建）会话，标为已读；载入的消息不足一页时从本地再载入一页
     */
    protected void onConversationInit() {
        // The last argument creates the conversation if it does not exist yet.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        conversation.markAllMessagesAsRead();
        List<EMMessage> loaded = conversation.getAllMessages();
        // Example: 5 messages in memory out of 100 stored loads 15 more, older than the first one;
        // with none in memory the start id is null.
        if (loaded.size() < conversation.getAllMsgCount() && loaded.size() < PAGE_SIZE) {
            conversation.loadMoreMsgFromDB(loaded.isEmpty() ? null : loaded.get(0).getMsgId(), PAGE_SIZE - loaded.size());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added here and removed in onStop; the refresh picks up messages that arrived while the
        // listener was off.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        adapter.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every permission result is forwarded, whatever the request code, to settle actions
        // queued in PermissionsManager.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker sends nothing.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CODE_MAP) {
            // Missing coordinates default to 0.
            sendMessage(EMMessage.createLocationSendMessage(data.getDoubleExtra("latitude", 0),
                    data.getDoubleExtra("longitude", 0), data.getStringExtra("address"), toChatUsername));
        } else if (requestCode == REQUEST_CODE_SELECT_VIDEO) {
            // Each selected path is sent as its own video message.
            for (String path : getMultipleSelectorImage(data)) sendVideoMessage(path);
        }
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    /**
     * 视频的首帧存为缩略图，连同时长（秒）一起发送；读不出的视频不带缩略图和时长
     */
    private void sendVideoMessage(String videoPath) {
        // Values used when the file cannot be read: no thumbnail and zero length.
        String thumb = "";
        int seconds = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds, e.g. "65432" becomes 65 seconds.
            if (duration != null) seconds = (int) (Long.parseLong(duration) / 1000);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                // The timestamp in the name gives each thumbnail its own file in the cache
                // directory.
                File file = new File(requireContext().getCacheDir(), "thumb_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    // JPEG at quality 80; try-with-resources closes the stream even if compress
                    // throws.
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                thumb = file.getAbsolutePath();
            }
            retriever.release();
        } catch (Exception e) {
            // 不是能读的视频
        }
        // Sent whether or not the metadata could be read.
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumb, seconds, toChatUsername));
    }

    /**
     * 先让 helper 加上消息属性再发送；对方拉黑自己时发送失败，helper 的 onBlacklist 得知
     */
    protected void sendMessage(EMMessage message) {
        // Attributes are added before sending so that they travel with the message.
        if (chatFragmentHelper != null) chatFragmentHelper.onSetMessageAttributes(message);
        // Marks the message as a group message when this page is a group chat.
        if (chatType == CHATTYPE_GROUP) message.setChatType(EMMessage.ChatType.GroupChat);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // A successful send tells the helper it is not blocked.
                if (chatFragmentHelper != null) chatFragmentHelper.onBlacklist(false);
            }

            @Override
            public void onError(int code, String error) {
                // Only code 210 counts as being blocked; other errors are not reported to the
                // helper.
                if (code == ERROR_BLOCKED && chatFragmentHelper != null) chatFragmentHelper.onBlacklist(true);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // The status comes back later through the callback set above.
        EMClient.getInstance().chatManager().sendMessage(message);
        // The new message shows at once, before the send completes.
        refreshSelectLast();
        if (iReserveRes != null) iReserveRes.onReserveRes();
    }

    protected void refreshSelectLast() {
        adapter.refresh();
        // post waits until the list has taken the new data, so the selection uses the new count;
        // with no messages the position is -1.
        listView.post(() -> listView.setSelection(adapter.getCount() - 1));
    }

    /** 群聊里在输入框 @ 这个人 */
    public void inputAtUsername(String username) {
        // In a single chat the call does nothing.
        if (chatType != CHATTYPE_GROUP) return;
        // Example: username user1 appends "@user1 ", so typing continues after the space.
        inputMenu.edit.append("@" + username + " ");
    }

    protected void hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    public void onBackPressed() {
        getActivity().finish();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    public void setIReserveRes(IReserveRes iReserveRes) {
        this.iReserveRes = iReserveRes;
    }

    /** 消息发出后调用 */
    public interface IReserveRes {
        void onReserveRes();
    }

    /** 聊天页的定制：消息属性、头像和气泡的点击、自定义气泡、被拉黑 */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** 返回 true 表示已处理 */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** 返回 true 表示已处理，不再走默认的选取 */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        /** 发送结果：isBlacklist 为 true 表示被对方拉黑 */
        void onBlacklist(boolean isBlacklist);
    }

    /** 输入栏：文字和发送按钮，“+”展开的扩展菜单 */
    public static class EaseChatInputMenu {
        public interface ExtendMenuItemClickListener {
            void onClick(int itemId, View view);
        }

        final EditText edit;
        final View send;
        final LinearLayout extendMenu;

        /**
         * Looks up the bar's views in the fragment layout; the more button toggles the menu
         * between visible and gone.
         */
        EaseChatInputMenu(View root) {
            edit = root.findViewById(R.id.et_sendmessage);
            send = root.findViewById(R.id.btn_send);
            extendMenu = root.findViewById(R.id.extend_menu);
            root.findViewById(R.id.btn_more).setOnClickListener(v ->
                    extendMenu.setVisibility(extendMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        }

        /**
         * Adds a labelled icon with weight 1, so every item gets an equal share of the row.
         */
        public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, ExtendMenuItemClickListener listener) {
            TextView item = new TextView(extendMenu.getContext());
            item.setText(nameRes);
            item.setGravity(Gravity.CENTER);
            item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
            item.setOnClickListener(v -> {
                // The menu closes before the listener runs.
                extendMenu.setVisibility(View.GONE);
                listener.onClick(itemId, v);
            });
            extendMenu.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** 会话里已载入的消息；自己发的在右，收到的在左，头像是发送者的（消息属性 headImageUrl） */
    private class MessageAdapter extends BaseAdapter {
        private List<EMMessage> messages = new ArrayList<>();

        void refresh() {
            // Takes the conversation's current in-memory list, so messages loaded from the
            // database or received appear after a refresh.
            messages = conversation.getAllMessages();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Two view types keep sent and received rows from being recycled into each other's layout.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // 0 is a sent message, 1 is any received one.
            return getItem(position).direct() == EMMessage.Direct.SEND ? 0 : 1;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            EMMessage message = getItem(position);
            if (row == null) {
                row = LayoutInflater.from(parent.getContext()).inflate(getItemViewType(position) == 0
                        ? R.layout.ease_row_sent_message : R.layout.ease_row_received_message, parent, false);
            }
            ImageView avatar = row.findViewById(R.id.iv_userhead);
            // The avatar url comes from the headImageUrl attribute, null when absent, and is
            // cropped to a circle.
            GlideApp.with(EaseChatFragment.this).load(message.getStringAttribute("headImageUrl", null)).circleCrop().into(avatar);
            ViewGroup bubble = row.findViewById(R.id.bubble);
            // A recycled row still holds the previous message's content.
            bubble.removeAllViews();
            // A custom row from the provider wins; a null result falls back to the default
            // content.
            View content = rowProvider == null ? null : rowProvider.getCustomChatRow(message, bubble);
            bubble.addView(content != null ? content : defaultContent(message, bubble));
            // Without a helper, the avatar and bubble take no clicks; the bubble-click result is
            // not used here.
            if (chatFragmentHelper != null) {
                avatar.setOnClickListener(v -> chatFragmentHelper.onAvatarClick(message.getFrom()));
                avatar.setOnLongClickListener(v -> {
                    chatFragmentHelper.onAvatarLongClick(message.getFrom());
                    return true;
                });
                bubble.setOnClickListener(v -> chatFragmentHelper.onMessageBubbleClick(message));
                bubble.setOnLongClickListener(v -> {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                    return true;
                });
            }
            return row;
        }

        private View defaultContent(EMMessage message, ViewGroup bubble) {
            // Types other than image, video and location are read as a text body.
            switch (message.getType()) {
                case IMAGE:
                    // The thumbnail url is the fallback when the local file is gone.
                    return image(bubble, (EMImageMessageBody) message.getBody(), ((EMImageMessageBody) message.getBody()).getThumbnailUrl());
                case VIDEO:
                    EMVideoMessageBody video = (EMVideoMessageBody) message.getBody();
                    LinearLayout box = new LinearLayout(bubble.getContext());
                    box.setOrientation(LinearLayout.VERTICAL);
                    if (!TextUtils.isEmpty(video.getLocalThumb())) box.addView(image(bubble, null, video.getLocalThumb()));
                    // The duration is in seconds, e.g. 15 shows as "▶ 视频 15″".
                    box.addView(text(bubble, "▶ 视频 " + video.getDuration() + "″"));
                    return box;
                case LOCATION:
                    return text(bubble, "[位置] " + ((EMLocationMessageBody) message.getBody()).getAddress());
                default:
                    return text(bubble, ((EMTextMessageBody) message.getBody()).getMessage());
            }
        }

        /** 本地文件还在时显示它，否则显示 url */
        private ImageView image(ViewGroup bubble, EMFileMessageBody body, String url) {
            ImageView image = new ImageView(bubble.getContext());
            // A square of 120dp, e.g. density 2 gives 240px.
            int size = (int) (120 * bubble.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The local file is used only if the body has a path and that file exists; video
            // thumbnails pass no body, so the given path is always loaded for them.
            boolean local = body != null && body.getLocalUrl() != null && new File(body.getLocalUrl()).exists();
            GlideApp.with(EaseChatFragment.this).load(local ? new File(body.getLocalUrl()) : url).into(image);
            return image;
        }

        private TextView text(ViewGroup bubble, String s) {
            TextView text = new TextView(bubble.getContext());
            text.setText(s);
            // The text uses the app's main text color.
            text.setTextColor(bubble.getResources().getColor(R.color.text_main));
            return text;
        }
    }
}
