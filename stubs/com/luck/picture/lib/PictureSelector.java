// Stand-in for PictureSelector 2.2 (com.luck.picture.lib) in this project: entry point of the gallery picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT = "extra_result_media";

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** The picker's result goes to this activity's onActivityResult. */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The picker's result goes to this fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /** mimeType: PictureMimeType.ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The items the picker returned in its result intent; empty when there are none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(EXTRA_RESULT);
        return list instanceof ArrayList ? (List<LocalMedia>) list : new ArrayList<>();
    }

    void start(Intent intent, int requestCode) {
        if (fragment != null) {
            intent.setClass(fragment.requireContext(), PictureSelectorActivity.class);
            fragment.startActivityForResult(intent, requestCode);
        } else {
            intent.setClass(activity, PictureSelectorActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
