/*
 * Customizes the EaseChatFragment chat screen for a single partner or a group. It copies partner
 * and title details from the fragment arguments, stores them as JSON in the conversation's ext
 * field, and sets up the toolbar, the attach menu, the image and video pickers and the location
 * picker. When a message id is given, it loads history back to that message and scrolls to it. It
 * is also its own RxLifecycle provider, pushing each lifecycle callback into a BehaviorSubject.
 * ChatUserFragmentHelper is installed in setUpView and handles avatar and bubble clicks and
 * blacklist changes.
 */
package com.belnetec.betterman.main.common.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastManage;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.belnetec.betterman.R;
import com.belnetec.betterman.data.bean.common.EMConversationExt;
import com.belnetec.betterman.main.common.baidulocal.LocationActivity;
import com.belnetec.betterman.main.message.chatmore.ChatMoreActivity;
import com.belnetec.betterman.util.AppStringUtil;
import com.belnetec.betterman.util.DialogHelper;
import com.belnetec.betterman.util.StatusBarUtil;
import com.belnetec.betterman.util.haonan.DoubleUtils;
import com.belnetec.erp.im_easeui.runtimepermission.PermissionsManager;
import com.belnetec.erp.im_easeui.runtimepermission.PermissionsResultAction;
import com.belnetec.erp.im_easeui.ui.EaseChatFragment;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public class ChatUserFragment extends EaseChatFragment implements LifecycleProvider<FragmentEvent> {
    /**
     * Package-visible so ChatUserFragmentHelper can put a new popup here on each avatar lookup and
     * AvatarUserIdObserver can dismiss it. It stays null until the helper first assigns it.
     */
    LoadingPopupView loadingPop;

    /**
     * Found in setUpView and changed by ChatUserFragmentHelper.onBlacklist, which sets this text
     * only when the user is blacklisted.
     */
    TextView tv_error_msg;
    /**
     * Shown or hidden by ChatUserFragmentHelper.onBlacklist.
     */
    View layout_alert_kicked_off;


    /**
     * Ids passed with each attach menu entry. ITEM_TAKE_PICTURE is not in itemIds, so no camera
     * entry is registered.
     */
    static final int ITEM_TAKE_PICTURE = 1;
    static final int ITEM_PICTURE = 2;
    static final int ITEM_LOCATION = 3;
    static final int ITEM_VIDEO = 4;

    private String headImageUrl;
    private String username;

    private String title;
    private String userId;

    private String otherNickName;
    private String otherHeaderImage;

    private Toolbar toolbar;
    private TextView tv_title;


    /**
     * itemStrings, itemdrawables and itemIds are parallel arrays read at the same index: 0 is
     * picture, 1 is video and 2 is location. Keep their order and length in step.
     */
    private int[] itemStrings = {R.string.attach_picture, R.string.attach_video, R.string.attach_location};
    private int[] itemdrawables = {R.drawable.hd_chat_send_image, R.drawable.hd_chat_send_video, R.drawable.hd_chat_send_local};
    private int[] itemIds = {ITEM_PICTURE, ITEM_VIDEO, ITEM_LOCATION};

    @Override
    protected void registerExtendMenuItem() {
        // The loop bound comes from itemStrings, so the other two arrays must be at least as long
        // or an ArrayIndexOutOfBoundsException follows.
        for (int i = 0; i < itemStrings.length; i++) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
        }
    }

    /**
     * Saves the partner details as JSON in the conversation's ext field, overwriting any earlier
     * value. onSetMessageAttributes in ChatUserFragmentHelper reads this JSON back. Fields whose
     * arguments were absent stay null.
     */
    @Override
    protected void onConversationInit() {
        super.onConversationInit();

        EMConversationExt ext = new EMConversationExt();
        ext.setHeadImageUrl(headImageUrl);
        ext.setUsername(username);
        ext.setOtherNickName(otherNickName);
        ext.setOtherHeaderImage(otherHeaderImage);
        ext.setTitle(title);
        conversation.setExtField(new Gson().toJson(ext, EMConversationExt.class));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Arguments are copied before super.onActivityCreated is called, so the fields already
        // hold them while super runs. getArguments() must not be null. A missing key leaves its
        // field null.
        otherHeaderImage = getArguments().getString("otherHeaderImage");
        otherNickName = getArguments().getString("otherNickName");

        headImageUrl = getArguments().getString("headImageUrl");
        username = getArguments().getString("username");
        title = getArguments().getString("conversationTitle");
        userId = getArguments().getString("userId");
        // The id of a message to jump to. setUpView passes it to seekToMes when it is not empty.
        mMsgId = getArguments().getString("extra_message_id_goto");

        super.onActivityCreated(savedInstanceState);
        // Adds status-bar padding to the toolbar only after super has run.
        StatusBarUtil.setPaddingSmart(getActivity(), toolbar);

        //软键盘高度获取监听
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), height -> {
            if (getView() != null) {
                getView().setPadding(0, 0, 0, height);
            }
        });

        this.setIReserveRes(() -> {
            EMMessage lastMessage = EMClient.getInstance().chatManager().getConversation(toChatUsername).getLastMessage();
            if (lastMessage.direct() == EMMessage.Direct.SEND) {
                if (lastMessage.getBody() instanceof EMImageMessageBody) {


                } else if (lastMessage.getBody() instanceof EMVideoMessageBody) {


                } else {

                }
            }
        });

    }

    @Override
    protected void setUpView() {
        setChatFragmentHelper(new ChatUserFragmentHelper(this));
        super.setUpView();

        // The toolbar becomes the support action bar, and its built-in title is then cleared so
        // that only the custom tv_title text shows.
        toolbar = getView().findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        // Needed for onCreateOptionsMenu to be called and to inflate menu_chat_user.
        setHasOptionsMenu(true);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");

        // The keyboard is hidden before leaving, so it does not stay open over the previous
        // screen.
        toolbar.setNavigationOnClickListener(v -> {
            hideSoftKeyboard();
            onBackPressed();
        });
        // Rapid repeat taps are dropped. The listener always returns false, and action_more opens
        // ChatMoreActivity only when chatType is CHATTYPE_SINGLE.
        toolbar.setOnMenuItemClickListener(item -> {
            if (DoubleUtils.isFastDoubleClick())
                return false;
            switch (item.getItemId()) {
                case R.id.action_more:
                    if (chatType == CHATTYPE_SINGLE) {
                        ChatMoreActivity.startAction(getActivity(), otherNickName, otherHeaderImage, getArguments().getString("userId"));
                    }
                    break;
            }
            return false;
        });
        // setTitleName writes to this view, so it must not be called before this line has run.
        tv_title = getView().findViewById(R.id.tv_toolbar_title);
        AppStringUtil.textViewMedium(tv_title);

        // When chatType is CHATTYPE_GROUP the conversation title is shown; otherwise the partner's
        // nickname is used. An empty value leaves the title unchanged.
        if (chatType == CHATTYPE_GROUP) {
            if (!TextUtils.isEmpty(title))
                setTitleName(title);
        } else {
            if (!TextUtils.isEmpty(otherNickName)) {
                setTitleName(otherNickName);
            }
        }
        layout_alert_kicked_off = getView().findViewById(R.id.layout_alert_kicked_off);
        tv_error_msg = getView().findViewById(R.id.tv_error_msg);

        // Asks for audio recording and storage permission through the easeui PermissionsManager
        // each time the view is set up.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String permission) {

            }
        });


        // Without a target id, no history is loaded and the list keeps its default position.
        if (!StringUtils.isEmpty(mMsgId)) {
            seekToMes(mMsgId);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already in the menu, so only the items from menu_chat_user remain.
        menu.clear();
        inflater.inflate(R.menu.menu_chat_user, menu);
    }

    @Override
    protected void selectPicFromLocal() {
        // Opens a single-choice gallery of JPEG images that allows camera capture and compresses
        // the picks. The result returns with CHOOSE_REQUEST and is handled in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)

                .isCamera(true)

                .imageFormat(PictureMimeType.JPEG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/LuckyCarefreeImagePath")
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is always called, so other request codes such as REQUEST_CODE_SELECT_VIDEO and
        // REQUEST_CODE_MAP still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled here. A cancelled pick has a different
        // resultCode and sends nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                com.blankj.utilcode.util.LogUtils.i("图片选择结果回调: " + media.getPath());

                //LocalMedia 里面返回三种path
                //1.media.getPath(); 为原图path
                //2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                //3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                //如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                String path = media.getPath();
                if (media.isCut()) {
                    com.blankj.utilcode.util.LogUtils.i("图片选择结果回调(裁剪): " + media.getCutPath());
                    path = media.getCutPath();
                }
                if (media.isCompressed()) {
                    com.blankj.utilcode.util.LogUtils.i("图片选择结果回调(压缩): " + media.getCompressPath());
                    path = media.getCompressPath();
                }
                // Each picked item is sent as its own image message. In SINGLE mode the list
                // normally holds one entry.
                sendImageMessage(path);
            }
        }
    }

    @Override
    protected void selectVideoFromLocal() {
        // The result comes back with request code REQUEST_CODE_SELECT_VIDEO, not CHOOSE_REQUEST, so
        // this class's onActivityResult passes it through to super untouched.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)

                .previewVideo(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.JPEG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/LuckyCarefreeImagePath")
                .enableCrop(false)
                .compress(true)

                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .videoQuality(1)
                .forResult(REQUEST_CODE_SELECT_VIDEO);
    }

    /**
     * Uses the same path choice as onActivityResult, where the compressed path wins over the cut
     * path and the cut path over the original. It returns the paths instead of sending them, and
     * an empty selection gives an empty list.
     */
    @Override
    public ArrayList<String> getMultipleSelectorImage(Intent data) {
        ArrayList<String> images = new ArrayList<>();
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia media : selectList) {
            com.blankj.utilcode.util.LogUtils.i("图片选择结果回调: " + media.getPath());

            //LocalMedia 里面返回三种path
            //1.media.getPath(); 为原图path
            //2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            //3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            //如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
            String path = media.getPath();
            if (media.isCut()) {
                com.blankj.utilcode.util.LogUtils.i("图片选择结果回调(裁剪): " + media.getCutPath());
                path = media.getCutPath();
            }
            if (media.isCompressed()) {
                com.blankj.utilcode.util.LogUtils.i("图片选择结果回调(压缩): " + media.getCompressPath());
                path = media.getCompressPath();
            }
            images.add(path);
        }
        return images;
    }

    /*************RxJava2 ***********************************/

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() gives callers a read-only view, so only this fragment's callbacks can push
        // events.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // The bound stream ends as soon as the given event is emitted, whatever stage it was bound
        // in.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment ends the stream at the event paired with the latest one. For example, a
        // stream bound after START ends at STOP, one bound after RESUME ends at PAUSE, and one
        // bound after CREATE_VIEW ends at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // For the callbacks that bring the fragment up, the event is emitted after super, so
        // subscribers see the stage only once it is done.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // For the callbacks that take the fragment down, the event is emitted before super, so
        // bound streams are disposed while the fragment is still whole.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }


    private String mLastedMsg; //已加载消息中最后一条的 id，作为继续加载历史消息的起点
    private String mMsgId;

    /**
     * First checks whether the target is already loaded. If not, it searches the whole
     * conversation in the database to find the target's index, loads enough older messages before
     * mLastedMsg to reach it, and checks again to scroll. For example, with 50 messages and the
     * target at index 10, it loads 50 - 10 - 1 = 39 more. If the id is not found, position stays 0
     * and count - 1 messages are loaded.
     */
    private void seekToMes(String msgId) {
        this.mMsgId = msgId;
        if (judgeIsContainAlreadyGet()) return;
        List<EMMessage> allcurrentMessages = conversation.searchMsgFromDB(System.currentTimeMillis(), conversation.getAllMsgCount(), EMConversation.EMSearchDirection.UP);
        //判断当前的查询结果里面有没有对应的 msgID,如果没有就查询新的方法，如果有走定位方法
        int position = 0;
        for (int i = 0; i < allcurrentMessages.size(); i++) {
            if (TextUtils.equals(allcurrentMessages.get(i).getMsgId(), msgId)) {
                position = i;
                break;
            }
        }

        conversation.loadMoreMsgFromDB(mLastedMsg, conversation.getAllMsgCount() - position - 1);
        // The second check runs after the extra messages are in memory, and it posts the scroll
        // when the target is now found.
        judgeIsContainAlreadyGet();
    }

    private boolean judgeIsContainAlreadyGet() {
        // An empty target counts as done, so seekToMes stops and nothing is loaded.
        if (StringUtils.isEmpty(mMsgId)) return true;
        List<EMMessage> loadedMessages = conversation.getAllMessages();
        for (int i = 0; i < loadedMessages.size(); i++) {
            if (TextUtils.equals(loadedMessages.get(i).getMsgId(), mMsgId)) {
                //能定位找到当前的弹出
                int finalI = i;
                // finalI copies i because the lambda needs an effectively final value. The
                // selection is applied 200 ms later instead of at once.
                listView.postDelayed(() -> {
                    listView.setSelection(finalI);
                }, 200);
                return true;
            }
        }
        // When the target is not found, the id of the last loaded message is stored as the point
        // from which seekToMes loads older history. This step needs at least one loaded message.
        mLastedMsg = loadedMessages.get(loadedMessages.size() - 1).getMsgId();
        return false;
    }


    /**
     * Makes a fresh popup on every call. ChatUserFragmentHelper keeps it in loadingPop so the
     * request observer can dismiss it.
     */
    final LoadingPopupView createLoadingPop() {
        return new XPopup.Builder(getContext())
                .asLoading();
    }

    /**
     * The chosen location returns with REQUEST_CODE_MAP, which this class's onActivityResult
     * passes on to super.
     */
    private void checkPermissionPass() {
        Intent intent = new Intent(getActivity(), LocationActivity.class);
        startActivityForResult(intent, REQUEST_CODE_MAP);
    }

    @Override
    protected void startLocation() {
        // Requests the LOCATION permission group, with a rationale dialog when the system asks for
        // one. If granted, it opens the location picker. If denied for good, it offers the app
        // settings dialog. A plain denial shows a toast.
        PermissionUtils.permission("LOCATION")
                .rationale((activity, shouldRequest) -> DialogHelper.showRationaleDialog(shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        com.blankj.utilcode.util.LogUtils.d(permissionsGranted);
                        checkPermissionPass();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog();
                        } else {
                            ToastManage.s(getContext(), "请打开定位权限");
                        }
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Depends on tv_title, which setUpView finds, so calling this earlier throws a
     * NullPointerException.
     */
    public void setTitleName(String titleName) {
        tv_title.setText(titleName);
    }

}
