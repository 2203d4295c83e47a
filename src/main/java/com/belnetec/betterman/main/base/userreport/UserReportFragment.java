/*
 * Builds the report form. The user picks one of seven reason rows, types a description in a popup
 * editor and attaches up to 9 images, then commits. Dagger supplies the presenter and FileService.
 * The chosen reason text is kept in reportType, and the picked image paths are kept in localImg;
 * the image strip in ll_imgs is rebuilt from localImg after each add or delete. On commit with
 * images, ImageUtil.uploadImages runs first and its url string goes to the presenter with the
 * reason and description; without images, the presenter is called at once with an empty string.
 * The presenter answers through userReportOk, which closes the host activity.
 */
package com.belnetec.betterman.main.base.userreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseFragment;
import com.belnetec.betterman.base.netapi.FileService;
import com.belnetec.betterman.main.base.userreport.inject.DaggerUserReportComponent;
import com.belnetec.betterman.main.base.userreport.inject.UserReportModule;
import com.belnetec.betterman.util.ImageUtil;
import com.belnetec.betterman.widget.xpopup.CustomInputConfirmPopupView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 用户举报
 */
public class UserReportFragment extends BaseFragment<UserReportPresenter> implements UserReportContract.View{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_imgs)
    LinearLayout ll_imgs;
    /**
     * Local paths of the images picked so far, in display order. Each entry's position equals the
     * tag on its frame in updateListImg, so every removal must be followed by a rebuild.
     */
    private ArrayList<String> localImg =  new ArrayList<>();
    @Inject
    FileService fileService;

    //举报文字
    private String user_id, reportType;
    @BindView(R.id.et)
    TextView et;
    /**
     * Check marks for the seven reason rows. op hides all of them and then shows only the one for
     * the tapped row.
     */
    @BindView(R.id.iv_1)
    View iv_1;
    @BindView(R.id.iv_2)
    View iv_2;
    @BindView(R.id.iv_3)
    View iv_3;
    @BindView(R.id.iv_4)
    View iv_4;
    @BindView(R.id.iv_5)
    View iv_5;
    @BindView(R.id.iv_6)
    View iv_6;
    @BindView(R.id.iv_7)
    View iv_7;
    /**
     * Labels of the reason rows. The tapped row's text becomes reportType, and tv_1 is used when
     * no row was tapped.
     */
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;


    /**
     * Carries the reported user id in the fragment arguments so it survives recreation.
     * initParameter reads it back under the same key.
     */
    public static UserReportFragment newInstance(String user_id) {

        Bundle args = new Bundle();
        UserReportFragment fragment = new UserReportFragment();
        args.putString("user_id", user_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParameter() {
        user_id = getArguments().getString("user_id");
    }

    @Override
    protected void ComponentInject() {
        // Builds the component from the app-wide component and a module that holds this fragment
        // as the view. It then fills the injected fields, mPresenter and fileService.
        DaggerUserReportComponent.builder()
                .appComponent(App.getApp().getAppComponent())
                .userReportModule(new UserReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_haonan_post_report, viewGroup,false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getTitle() {
        return "举报";
    }


    //**************************** 图片 *****************************

    @OnClick(R.id.iv_add)
    public void iv_add(){
        // Caps the total at 9 images by asking the picker only for the remaining count. For
        // example, with 4 already picked it may return 5 more; at 9 a tip is shown instead.
        if (localImg==null){
            ImageUtil.startPictureSelectorImgs(this, 9);
        }else if (localImg!=null&&localImg.size()<9){
            ImageUtil.startPictureSelectorImgs(this, 9-localImg.size());
        }else{
            showTips("最多上传9张图片");
        }
    }

    /**
     * 处理添加图片返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the multi-image picker request is handled. A cancelled pick
        // leaves localImg unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                //多选图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // New picks are appended to the earlier ones rather than replacing them, and
                    // then the whole strip is redrawn.
                    localImg.addAll(ImageUtil.getMultipleSelectorImage(data));
                    this.updateListImg(localImg);
                    break;
            }
        }

    }

    /**
     * Position counter for the frames being built. It is reset on each rebuild and stored as each
     * frame's tag.
     */
    int index = 0;
    /**
     * Clears and rebuilds the strip from the given list. Each path gets a 100dp frame holding the
     * image and a 20dp delete badge at the top right, tagged with its list position. A tap asks
     * for confirmation, removes that position from the list and calls this method again, which
     * keeps tags aligned with positions. Since localImg is what gets passed in, removals also
     * change what commit uploads.
     */
    private void updateListImg(final List<String> imgStrLists) {

        ll_imgs.removeAllViews();
        //添加图片
        index = 0;
        for (String path : imgStrLists) {
            final FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.setTag(index);
            // The frame and the image are both 100dp squares converted to pixels. The 20 in
            // setMargins is raw pixels, not dp.
            LinearLayout.LayoutParams flParam = new LinearLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100));
            flParam.setMargins(0, 0, 20, 0);
            flParam.gravity = Gravity.CENTER;
            frameLayout.setLayoutParams(flParam);
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.image_placeholder);
            FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(ConvertUtils.dp2px(100) , ConvertUtils.dp2px(100));
            ImageUtil.loadImg(getContext(), path,imageView);
            imageParam.gravity = Gravity.CENTER;
            imageView.setLayoutParams(imageParam);
            //添加图片
            frameLayout.addView(imageView);

            //添加删除标志
            ImageView labelImgView = new ImageView(getContext());
            labelImgView.setImageResource(R.drawable.ic_file_cancel_24dp);
            FrameLayout.LayoutParams labelParam = new FrameLayout.LayoutParams(ConvertUtils.dp2px(20) , ConvertUtils.dp2px(20));
            labelParam.setMargins(0, 0, 0, 0);
            labelParam.gravity = Gravity.RIGHT;
            labelImgView.setLayoutParams(labelParam);
            frameLayout.addView(labelImgView);

            frameLayout.setOnClickListener(v -> {
                new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                        .setTitle("提示")
                        .setMessage("删除该图片？")
                        .setNegativeButton("确定", (dialog, which) -> {
                            // The position is read from the tag at click time rather than from
                            // index. index keeps changing while the loop runs and ends equal to
                            // the list size.
                            int _index = (int) frameLayout.getTag();
                            // remove(int) removes by position, not by value; the int cast above is
                            // what selects that overload.
                            imgStrLists.remove(_index);
                            updateListImg(imgStrLists);
                        }).setPositiveButton("取消", (dialog, which) -> { }).show();
                    });
            index++;
            ll_imgs.addView(frameLayout);

        }
    }

    @OnClick(R.id.commit)
    public void commit(){

        // When no reason row was tapped, the first row's label is used as the reason.
        if(StringUtils.isEmpty(reportType)){
            reportType = tv_1.getText().toString();
        }

        // Without images, the presenter is called at once with an empty image string. The
        // presenter's own check rejects a joined text over 1000 characters.
        if (localImg == null||localImg.size()==0) {
            mPresenter.userReport(user_id, reportType +" "+et.getText().toString(), "");
        }else{
            // With images, the description is checked before any upload starts. For example, a
            // 1001-character text shows the tip and returns without uploading.
            if(et.getText().toString().length()>1000){
                showTips("请输入反馈信息，字数不超过1000。");
                return;
            }
            // The loading indicator stays on through the upload, and onFinish turns it off.
            setLoadingIndicator(true);
            ImageUtil.uploadImages(localImg, fileService, new ImageUtil.OnUploadImage() {
                @Override
                public void progress(String progress) {

                }

                @Override
                public void onUploadOk(String url) {
                    // The report is sent only after the upload succeeds, with the returned url
                    // string as imgs. The reason and description are joined by one space, so
                    // reason "A" and text "B" give "A B".
                    mPresenter.userReport(user_id, reportType+" "+et.getText().toString(), url);
                }

                @Override
                public void onUploadFail(String msg) {
                    // On failure only the message is shown. localImg is kept, so a later commit
                    // uploads the same images again.
                    showMsg(msg);
                }

                @Override
                public void onFinish() {
                    setLoadingIndicator(false);
                }
            });
        }

    }

    //**************************** 数据返回 ***************************

    @Override
    public void userReportOk() {
        // Shows a success toast and closes the host activity, which ends the report flow.
        ToastUtils.showLong("提交成功");
        getActivity().finish();
    }

    @Override
    public void showTips(String s) {
        // Hides the soft keyboard for the fragment's root view before showing the message as a
        // long toast.
        KeyboardUtils.hideSoftInput(getView());
        ToastUtils.showLong(s);
    }

    //****************************** 举报 ****************************


    @OnClick({R.id.ll_1,R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7})
    public void op(View v) {
        // All seven check marks are hidden first, so exactly one is visible after the switch and
        // the rows act as a single choice.
        iv_1.setVisibility(View.GONE);
        iv_2.setVisibility(View.GONE);
        iv_3.setVisibility(View.GONE);
        iv_4.setVisibility(View.GONE);
        iv_5.setVisibility(View.GONE);
        iv_6.setVisibility(View.GONE);
        iv_7.setVisibility(View.GONE);
        // reportType takes the label of the tapped row. Tapping another row overwrites it, and
        // commit reads whatever was set last.
        switch (v.getId()) {

            case R.id.ll_1:
                iv_1.setVisibility(View.VISIBLE);
                reportType =  tv_1.getText().toString();
                break;
            case R.id.ll_2:
                iv_2.setVisibility(View.VISIBLE);
                reportType =  tv_2.getText().toString();
                break;
            case R.id.ll_3:
                iv_3.setVisibility(View.VISIBLE);
                reportType =  tv_3.getText().toString();
                break;
            case R.id.ll_4:
                iv_4.setVisibility(View.VISIBLE);
                reportType =  tv_4.getText().toString();
                break;
            case R.id.ll_5:
                iv_5.setVisibility(View.VISIBLE);
                reportType =  tv_5.getText().toString();
                break;
            case R.id.ll_6:
                iv_6.setVisibility(View.VISIBLE);
                reportType =  tv_6.getText().toString();
                break;
            case R.id.ll_7:
                iv_7.setVisibility(View.VISIBLE);
                reportType =  tv_7.getText().toString();
                break;
        }

    }

    @OnClick(R.id.et)
    public void et() {
        // Edits the description in a popup prefilled with the current text and limited to 1000
        // characters of plain text. On confirm the text is written back to et, which commit reads.
        new XPopup.Builder(getContext())
                .asCustom(getInputConfirmPopupView("", "请输入","",et.getText().toString() , data -> et.setText(data), null, 1000, InputType.TYPE_CLASS_TEXT))
                .show();
    }

    /**
     * 获取输入确认Popup
     *
     * @param des
     * @param tips
     * @param content
     * @param inputContent
     * @param listener
     * @param cancelListener
     * @param maxLength
     * @param inputType
     * @return
     */
    private BasePopupView getInputConfirmPopupView(
            final String des
            , final String tips
            , final String content
            , final String inputContent
            , OnInputConfirmListener listener,
            OnCancelListener cancelListener
            , final int maxLength
            , final int inputType) {
        // Creates the popup and sets its title, prefilled text and listeners through setInfo, then
        // applies the length limit and input type.
        CustomInputConfirmPopupView inputConfirmPopupView = new CustomInputConfirmPopupView(getContext());
        setInfo(inputConfirmPopupView, des, tips, content, inputContent, listener, cancelListener);
        inputConfirmPopupView.setMaxLength(maxLength);
        inputConfirmPopupView.setInputType(inputType);
        return inputConfirmPopupView;
    }
    /**
     * 设置信息
     *
     * @param inputConfirmPopupView
     * @param des
     * @param tips
     * @param content
     * @param inputContent
     * @param listener
     * @param cancelListener
     */
    private void setInfo(final CustomInputConfirmPopupView inputConfirmPopupView
            , final String des, final String tips, final String content, final String inputContent, OnInputConfirmListener listener, OnCancelListener cancelListener) {
        // des, tips and content fill the title area. inputContent is written straight into the
        // popup's field as the prefilled text.
        inputConfirmPopupView.setTitleContent(des, tips, content);
        inputConfirmPopupView.inputContent = inputContent;
        inputConfirmPopupView.setListener(listener, cancelListener);
    }

}
