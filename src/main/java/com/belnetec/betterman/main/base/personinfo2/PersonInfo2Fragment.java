/*
 * Collects a first-time user's profile. Nickname and avatar are pre-filled from the UserInfo
 * argument; birthday comes from a date dialog, height from a 150–200 cm list, role from four
 * single-choice boxes, and a signature from an input dialog. Picking a picture uploads it at once,
 * and headImg becomes the returned URL only on success. save() sends the fields through the
 * presenter, and save_profileResult copies name and avatar into userInfo before the chat login.
 * initView reads userInfo, which initParameter fills from the arguments.
 */
package com.belnetec.betterman.main.base.personinfo2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.base.netapi.FileService;
import com.belnetec.betterman.data.bean.UserInfo;
import com.belnetec.betterman.main.base.personinfo2.inject.DaggerPersonInfo2Component;
import com.belnetec.betterman.main.base.personinfo2.inject.PersonInfo2Module;
import com.belnetec.betterman.util.DialogHelper;
import com.belnetec.betterman.util.HxNewHelper;
import com.belnetec.betterman.util.ImageUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.luck.picture.lib.config.PictureConfig;

import java.util.List;

import javax.inject.Inject;

/**
 * 完善资料：头像（选图后即上传）、昵称、生日、身高、角色、签名 > user/save_profile，之后登录聊天并进入主界面
 */
public class PersonInfo2Fragment extends BaseFragment<PersonInfo2Presenter> implements PersonInfo2Contract.View {
    /**
     * Lowest height offered. The list in op() has 51 entries in 1 cm steps, so it runs from 150 to
     * 200 cm.
     */
    private static final int HEIGHT_MIN = 150;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_nikeName)
    TextView tv_nikeName;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.cb111)
    CheckBox cb1;
    @BindView(R.id.cb222)
    CheckBox cb2;
    @BindView(R.id.cb333)
    CheckBox cb3;
    @BindView(R.id.cb444)
    CheckBox cb4;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @Inject
    FileService fileService;

    /**
     * Read from the arguments; save_profileResult writes the final name and avatar into it before
     * login.
     */
    private UserInfo userInfo;
    private String headImg; //上传后的头像地址
    private long birthday; //毫秒
    /**
     * Height in cm. It stays 0 until a choice is made, and save() then sends 0.
     */
    private int height;

    /**
     * Keeps the user in the arguments Bundle rather than a field, so it is restored when the
     * fragment is recreated.
     */
    public static PersonInfo2Fragment newInstance(UserInfo userInfo) {
        Bundle args = new Bundle();
        args.putSerializable("userInfo", userInfo);
        PersonInfo2Fragment fragment = new PersonInfo2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParameter() {
        userInfo = (UserInfo) getArguments().getSerializable("userInfo");
    }

    @Override
    protected void ComponentInject() {
        // Wires this fragment into its graph; the module holds the fragment for the presenter, and
        // fileService is one of the fields filled here.
        DaggerPersonInfo2Component.builder()
                .appComponent(App.getApp().getAppComponent())
                .personInfo2Module(new PersonInfo2Module(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_haonan_person_info2, container, false);
        // The save button is wired on the freshly inflated view instead of through a bound field.
        view.findViewById(R.id.tv_save).setOnClickListener(v -> save());
        return view;
    }

    @Override
    protected void initView() {
        // 角色单选
        CheckBox[] roles = {cb1, cb2, cb3, cb4};
        // Makes the four boxes a single choice: checking one unchecks the others. The resulting
        // unchecked events do nothing, so there is no loop. Unchecking the selected box leaves
        // none chosen, which save() turns into -1.
        for (CheckBox cb : roles) {
            cb.setOnCheckedChangeListener((button, checked) -> {
                if (checked) for (CheckBox other : roles) if (other != button) other.setChecked(false);
            });
        }
        // QQ、微信登录带来的昵称和头像
        tv_nikeName.setText(userInfo.getQq_name());
        // headImg starts as the third-party avatar URL, so saving without picking a new picture
        // still sends that URL.
        headImg = userInfo.getHeadImg();
        if (!StringUtils.isEmpty(headImg)) ImageUtil.loadImg(getContext(), headImg, iv_img);
    }

    @Override
    protected void initData() {
    }

    @Override
    public String getTitle() {
        return "完善资料";
    }

    public void add_img() {
        // Opens the picker for a single image; the result arrives in onActivityResult.
        ImageUtil.startPictureSelectorImgs(this, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled picks.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != Activity.RESULT_OK) return;
        List<String> paths = ImageUtil.getMultipleSelectorImage(data);
        if (paths.isEmpty()) return;
        // Shows the local file right away. headImg changes only when the upload succeeds, so
        // saving mid-upload sends the earlier URL.
        ImageUtil.loadImg(getContext(), paths.get(0), iv_img);
        setLoadingIndicator(true);
        ImageUtil.uploadImages(paths, fileService, new ImageUtil.OnUploadImage() {
            @Override
            public void progress(String progress) {
            }

            @Override
            public void onUploadOk(String url) {
                // Only a URL returned here replaces headImg; after a failure the previous value
                // stays.
                headImg = url;
            }

            @Override
            public void onUploadFail(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {
                // Hides the spinner that was shown before the upload started.
                setLoadingIndicator(false);
            }
        });
    }

    /**
     * Handles taps on the three setting rows; any other id does nothing.
     */
    public void op(View v) {
        switch (v.getId()) {
            case R.id.ll_nikeName:
                DialogHelper.input(getContext(), "昵称", tv_nikeName);
                break;
            case R.id.ll_birthday:
                // The picker opens at the current birthday (0 before any pick) and writes the
                // chosen millis to both the field and the label.
                DialogHelper.pickDay(getContext(), birthday, millis -> {
                    birthday = millis;
                    tv_birthday.setText(TimeUtils.millis2String(millis, "yyyy-MM-dd"));
                });
                break;
            case R.id.ll_height:
                String[] heights = new String[51];
                // Builds the labels: index 0 is "150cm" and index 50 is "200cm".
                for (int i = 0; i < heights.length; i++) heights[i] = (HEIGHT_MIN + i) + "cm";
                new AlertDialog.Builder(getContext()).setTitle("身高").setItems(heights, (dialog, which) -> {
                    // which is the list index, so height = 150 + which. Picking "172cm" at index
                    // 22 stores 172.
                    height = HEIGHT_MIN + which;
                    tv_height.setText(heights[which]);
                }).show();
                break;
        }
    }

    public void tv_content() {
        DialogHelper.input(getContext(), "签名", tv_content);
    }

    private void save() {
        // 角色：1、0、0.5、其他 依次为 1、2、3、0
        int role = cb1.isChecked() ? 1 : cb2.isChecked() ? 2 : cb3.isChecked() ? 3 : cb4.isChecked() ? 0 : -1;
        // Shows the spinner before the request. Weight and love are always sent as 0 from this
        // screen.
        setLoadingIndicator(true);
        mPresenter.save_profile(headImg, tv_nikeName.getText().toString(), birthday, height, role,
                tv_content.getText().toString(), 0, 0);
    }

    @Override
    public void save_profileResult(boolean isOk) {
        // Copies the typed nickname and the current headImg into userInfo, whatever isOk holds,
        // then logs in to chat with it. The completion callback does nothing.
        userInfo.setUsername(tv_nikeName.getText().toString());
        userInfo.setHeadImg(headImg);
        HxNewHelper.getInstance().login(getActivity(), userInfo, () -> { });
    }
}
