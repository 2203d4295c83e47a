/*
 * Shows the user's album as a three-column paged grid loaded through mModel.picture_list. Up to
 * nine images can be picked and are uploaded under a progress dialog. Tapping a picture offers
 * "set as first" or "delete". Each successful action and each finished upload batch goes through
 * changed(), which reloads the grid and posts Event_Info_Update so other screens can refresh.
 * Opening the screen with null urls sends the user straight to the picker.
 */
package com.belnetec.betterman.main.base.photoalbum;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnetec.betterman.R;
import com.belnetec.betterman.base.App;
import com.belnetec.betterman.base.mvp.BaseListActivity;
import com.belnetec.betterman.data.bean.Result;
import com.belnetec.betterman.data.bean.common.PageList;
import com.belnetec.betterman.data.bean.haonan.PersonInfoDetailP;
import com.belnetec.betterman.data.event.haonan.Event_Info_Update;
import com.belnetec.betterman.fragment.ProgressDialog;
import com.belnetec.betterman.interfaces.DefaultCallback;
import com.belnetec.betterman.util.ImageUtil;
import com.belnetec.betterman.util.haonan.ToastHaonanUtil;
import com.belnetec.betterman.util.netutils.HttpMethods;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 我的相册：user/picture_list；添加（选图后上传 upload/upload_picture），点一张图可设为首张
 * （user/first_picture）或删除（user/delete_picture）；相册变了“我的”随之刷新
 */
public class PhotoAlbumActivity extends BaseListActivity<PersonInfoDetailP> {

    /**
     * @param urls 相册已有的图片，null 为还没有：直接去选图
     */
    public static void startAction(Activity activity, ArrayList<String> urls) {
        // A null urls is stored as a null extra; initData reads it back as null and opens the
        // picker at once.
        activity.startActivity(new Intent(activity, PhotoAlbumActivity.class).putStringArrayListExtra("urls", urls));
    }

    @Override
    protected void initData() {
        super.initData();
        toolbar.setTitle("我的相册");
        TextView add = findViewById(R.id.tv_right);
        add.setText("添加");
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(v -> pick());
        // Only whether the extra is null matters here. The grid itself always comes from the
        // server, not from these URLs.
        if (getIntent().getStringArrayListExtra("urls") == null) pick();
    }

    @Override
    protected RecyclerView.LayoutManager layoutManager() {
        return new GridLayoutManager(this, 3);
    }

    @Override
    protected BaseQuickAdapter<PersonInfoDetailP, BaseViewHolder> createAdapter() {
        BaseQuickAdapter<PersonInfoDetailP, BaseViewHolder> adapter = new BaseQuickAdapter<PersonInfoDetailP, BaseViewHolder>(R.layout.item_haonan_picture, null) {
            @Override
            protected void convert(BaseViewHolder helper, PersonInfoDetailP item) {
                // Loads the "-thumb" variant of each URL with a corner radius of 6, not the full
                // image.
                ImageUtil.loadImgRound(mContext, item.getUrl() + "-thumb", helper.getView(R.id.iv), 6);
                // Registers the image as a child click target, so taps reach
                // setOnItemChildClickListener below.
                helper.addOnClickListener(R.id.iv);
            }
        };
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The id is read at tap time, so the chosen action applies to that picture even if the
            // grid reloads while the dialog is open.
            String id = adapter.getItem(position).getId();
            new AlertDialog.Builder(this).setItems(new String[]{"设为首张", "删除"}, (dialog, which) -> {
                // One callback serves both actions: on success it reloads and broadcasts, then
                // defers to the default handling for its return value.
                DefaultCallback<Result<Object>> changed = new DefaultCallback<Result<Object>>() {
                    @Override
                    public boolean onResultOk(int code, Result<Object> result) {
                        changed();
                        return super.onResultOk(code, result);
                    }
                };
                // which is the index into the items array: 0 is set-as-first, 1 is delete.
                if (which == 1) {
                    mModel.delete_picture(bindToLifecycle(), id, changed);
                } else {
                    // Set-as-first calls the common service directly through HttpMethods instead
                    // of going through mModel.
                    HttpMethods http = App.getApp().getAppComponent().httpMethods();
                    http.call(bindToLifecycle(), http.getCommonService().first_picture(id), changed);
                }
            }).show();
        });
        return adapter;
    }

    @Override
    protected void request(int page, DefaultCallback<Result<PageList<PersonInfoDetailP>>> callback) {
        // The base list class supplies page and handles the callback that fills the adapter.
        mModel.picture_list(bindToLifecycle(), page, callback);
    }

    @Override
    protected String emptyText() {
        return "还没有照片，点右上角添加";
    }

    private void pick() {
        // Allows up to nine images, multiple selection, compressed. The request code is what
        // onActivityResult filters on.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void changed() {
        // refresh() reloads the grid, and the event lets other screens that hold profile data
        // reload too.
        refresh();
        EventBus.getDefault().post(new Event_Info_Update());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled picks.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) return;
        ProgressDialog progress = ProgressDialog.create(this);
        progress.show();
        // Uploads the selected local paths with the app-wide file service, and writes progress
        // text into the dialog.
        ImageUtil.uploadPictures(ImageUtil.getMultipleSelectorImage(data), App.getApp().getAppComponent().fileService(), new ImageUtil.OnUploadImage() {
            @Override
            public void progress(String text) {
                progress.setMessage("上传中 " + text);
            }

            // No per-URL work is needed, because the grid reloads from the server once the batch
            // finishes.
            @Override
            public void onUploadOk(String url) {
            }

            @Override
            public void onUploadFail(String msg) {
                // Shows each failure message as an error toast.
                ToastHaonanUtil.showError(msg);
            }

            @Override
            public void onFinish() {
                // 失败前已上传的也进了相册
                progress.dismiss();
                changed();
            }
        });
    }
}
