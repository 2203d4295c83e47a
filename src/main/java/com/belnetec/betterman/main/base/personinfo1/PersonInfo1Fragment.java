/*
 * Profile edit screen. initData asks the presenter for the current profile, and setData copies it
 * into fields and views. Each row opens a picker or input dialog that writes a field and redraws
 * through show. Picking an avatar uploads it at once and keeps the new url. Save hands every field
 * to the presenter, and saveOk then posts an update event and closes the activity. The numeric
 * fields hold the values sent on save; the text views only display them.
 */
package com.belnetec.betterman.main.base.personinfo1;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.data.bean.haonan.PersonInfoDetail;
import com.belnetec.betterman.data.event.haonan.Event_Info_Update;
import com.belnetec.betterman.main.base.personinfo1.inject.DaggerPersonInfo1Component;
import com.belnetec.betterman.main.base.personinfo1.inject.PersonInfo1Module;
import com.belnetec.betterman.util.DialogHelper;
import com.belnetec.betterman.util.ImageUtil;
import com.blankj.utilcode.util.TimeUtils;
import com.luck.picture.lib.config.PictureConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * 编辑资料：头像（选图后即上传）、昵称、生日、身高、体重、角色、情感状态、签名；保存后通知“我的”刷新
 */
public class PersonInfo1Fragment extends BaseFragment<PersonInfo1Presenter> implements PersonInfo1Contract.View {
    /** 角色 0 到 3 */
    private static final String[] ROLES = {"其他", "1", "0", "0.5"};
    /** 情感状态 1 到 3，0 为未填 */
    private static final String[] LOVES = {"", "单身", "恋爱中", "有男友"};

    private ImageView iv_head;
    private TextView tv_name, tv_birthday, tv_height, tv_weight, tv_role, tv_love, tv_intro;
    /**
     * Avatar url sent on save: the loaded one, or the uploaded one after a successful new pick.
     */
    private String headImg;
    /**
     * Set only after a successful upload; it tells the presenter to also update the locally stored
     * avatar.
     */
    private boolean headChanged;
    private long birthday; //秒
    /**
     * A height or weight of 0 shows as blank; role and love are used directly as indexes into
     * ROLES and LOVES.
     */
    private int height, weight, role, love;

    public static PersonInfo1Fragment newInstance() {
        PersonInfo1Fragment fragment = new PersonInfo1Fragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void ComponentInject() {
        DaggerPersonInfo1Component.builder()
                .appComponent(App.getApp().getAppComponent())
                .personInfo1Module(new PersonInfo1Module(this))
                .build()
                .inject(this);
    }

    @Override
    public String getTitle() {
        return "编辑资料";
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_haonan_person_info1, container, false);
        iv_head = view.findViewById(R.id.iv_head);
        tv_name = view.findViewById(R.id.tv_name);
        tv_birthday = view.findViewById(R.id.tv_birthday);
        tv_height = view.findViewById(R.id.tv_height);
        tv_weight = view.findViewById(R.id.tv_weight);
        tv_role = view.findViewById(R.id.tv_role);
        tv_love = view.findViewById(R.id.tv_love);
        tv_intro = view.findViewById(R.id.tv_intro);
        // The picked image comes back in onActivityResult.
        view.findViewById(R.id.ll_head).setOnClickListener(v -> ImageUtil.startPictureSelectorImgs(this, 1));
        // The input dialog writes into tv_name directly, and save reads the name back from that
        // view.
        view.findViewById(R.id.ll_name).setOnClickListener(v -> DialogHelper.input(getContext(), "昵称", tv_name));
        view.findViewById(R.id.ll_intro).setOnClickListener(v -> DialogHelper.input(getContext(), "签名", tv_intro));
        // The picker works in milliseconds while the field holds seconds, so the value is scaled
        // both ways: 946684800 s goes in as 946684800000 ms and comes back divided by 1000.
        view.findViewById(R.id.ll_birthday).setOnClickListener(v -> DialogHelper.pickDay(getContext(), birthday * 1000, millis -> {
            birthday = millis / 1000;
            show();
        }));
        // Offers 51 options starting at 150cm, so the tapped position maps back by adding 150;
        // position 20 is 170cm.
        view.findViewById(R.id.ll_height).setOnClickListener(v -> choose("身高", range(150, 51, "cm"), (d, which) -> height = 150 + which));
        // Offers 81 options from 40kg to 120kg, so position 30 sets a weight of 70.
        view.findViewById(R.id.ll_weight).setOnClickListener(v -> choose("体重", range(40, 81, "kg"), (d, which) -> weight = 40 + which));
        // The tapped position is stored as the role, since ROLES is laid out in the order of role
        // values 0 to 3.
        view.findViewById(R.id.ll_role).setOnClickListener(v -> choose("角色", ROLES, (d, which) -> role = which));
        // The blank entry at index 0 is left out, so the first status shown stores love 1.
        view.findViewById(R.id.ll_love).setOnClickListener(v -> choose("情感状态", Arrays.copyOfRange(LOVES, 1, 4), (d, which) -> love = which + 1));
        // Name and signature are read from the text views because the input dialogs write only
        // there.
        view.findViewById(R.id.tv_save).setOnClickListener(v -> mPresenter.saveInfo(headChanged, headImg, tv_name.getText().toString(), birthday,
                height, role, tv_intro.getText().toString(), weight, love));
        return view;
    }

    @Override
    protected void initData() {
        mPresenter.getMyInfo();
    }

    @Override
    public void setData(PersonInfoDetail data) {
        headImg = data.getHead_img();
        ImageUtil.loadHeadImg(getContext(), headImg, iv_head);
        tv_name.setText(data.getName());
        tv_intro.setText(data.getIntro());
        birthday = data.getBirthday();
        height = data.getHeight();
        weight = data.getWeight();
        role = data.getRole();
        love = data.getLove();
        show();
    }

    /** 生日、身高、体重、角色、情感状态的文字 */
    private void show() {
        // 0 means unset and shows blank; otherwise the seconds are turned into milliseconds for
        // formatting.
        tv_birthday.setText(birthday == 0 ? "" : TimeUtils.millis2String(birthday * 1000, "yyyy-MM-dd"));
        tv_height.setText(height == 0 ? "" : height + "cm");
        tv_weight.setText(weight == 0 ? "" : weight + "kg");
        tv_role.setText(ROLES[role]);
        tv_love.setText(LOVES[love]);
    }

    private static String[] range(int from, int count, String unit) {
        String[] items = new String[count];
        // range(150, 51, "cm") gives 150cm through 200cm.
        for (int i = 0; i < count; i++) items[i] = (from + i) + unit;
        return items;
    }

    private void choose(String title, String[] items, DialogInterface.OnClickListener pick) {
        new AlertDialog.Builder(getContext()).setTitle(title).setItems(items, (dialog, which) -> {
            // The caller's listener stores the value first, then show redraws every field from the
            // stored values.
            pick.onClick(dialog, which);
            show();
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and a cancelled picker.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != Activity.RESULT_OK) return;
        List<String> paths = ImageUtil.getMultipleSelectorImage(data);
        // An empty pick changes nothing and shows no loading indicator.
        if (paths.isEmpty()) return;
        // The indicator stays up until the upload's onFinish.
        setLoadingIndicator(true);
        ImageUtil.uploadImages(paths, App.getApp().getAppComponent().fileService(), new ImageUtil.OnUploadImage() {
            @Override
            public void progress(String progress) {
            }

            @Override
            public void onUploadOk(String url) {
                headImg = url;
                // From now on, saving will also update the locally stored avatar.
                headChanged = true;
                ImageUtil.loadHeadImg(getContext(), url, iv_head);
            }

            @Override
            public void onUploadFail(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {
                setLoadingIndicator(false);
            }
        });
    }

    @Override
    public void saveOk() {
        showMsg("保存成功");
        // Posted before the activity finishes.
        EventBus.getDefault().post(new Event_Info_Update());
        getActivity().finish();
    }
}
