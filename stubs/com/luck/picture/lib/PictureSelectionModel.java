// Stand-in for PictureSelector 2.2 (com.luck.picture.lib) in this project: the picker's options, set fluently.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;

public class PictureSelectionModel implements Serializable {
    static final String EXTRA_CONFIG = "com.luck.picture.lib.config";

    private final transient PictureSelector selector;
    final int mimeType;
    int maxSelectNum = 9, minSelectNum, spanCount = 4, selectionMode = PictureConfig.MULTIPLE;
    int minimumCompressKb = 100, videoQuality = 1;
    boolean previewImage = true, previewVideo = true, camera = true, zoomAnim = true, compress, gif = true, clickSound;
    float sizeMultiplier = 1f;
    String imageFormat = PictureMimeType.JPEG, outputCameraPath = "";

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    /** Most items that can be ticked (MULTIPLE mode). */
    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }

    /** "Done" stays disabled until this many are ticked. */
    public PictureSelectionModel minSelectNum(int n) { minSelectNum = n; return this; }

    /** Columns of the thumbnail grid. */
    public PictureSelectionModel imageSpanCount(int n) { spanCount = n; return this; }

    /** PictureConfig.SINGLE (a tap returns that item) or MULTIPLE. */
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }

    /** Long-press on an image shows it full size. */
    public PictureSelectionModel previewImage(boolean b) { previewImage = b; return this; }

    /** Long-press on a video plays it. */
    public PictureSelectionModel previewVideo(boolean b) { previewVideo = b; return this; }

    /** Preview-screen extra of the real library; the stand-in's preview is a plain dialog. */
    public PictureSelectionModel previewEggs(boolean b) { return this; }

    /** Shows a camera button that takes a new photo/video into the selection. */
    public PictureSelectionModel isCamera(boolean b) { camera = b; return this; }

    /** File suffix of camera photos (PictureMimeType.JPEG). */
    public PictureSelectionModel imageFormat(String suffix) { imageFormat = suffix; return this; }

    /** Folder under DCIM/ where camera shots go, e.g. "/MyApp". */
    public PictureSelectionModel setOutputCameraPath(String path) { outputCameraPath = path; return this; }

    /** Quality extra for camera video (1 high, 0 low). */
    public PictureSelectionModel videoQuality(int q) { videoQuality = q; return this; }

    /** A ticked thumbnail pops briefly. */
    public PictureSelectionModel isZoomAnim(boolean b) { zoomAnim = b; return this; }

    /** Thumbnails are decoded at this fraction of the cell size. */
    public PictureSelectionModel sizeMultiplier(float f) { sizeMultiplier = f; return this; }

    /** Ticking plays the system click sound. */
    public PictureSelectionModel openClickSound(boolean b) { clickSound = b; return this; }

    /** false leaves GIFs out of the image list. */
    public PictureSelectionModel isGif(boolean b) { gif = b; return this; }

    /** Picked images are re-encoded as smaller JPEGs in the app's cache (see LocalMedia.getCompressPath). */
    public PictureSelectionModel compress(boolean b) { compress = b; return this; }

    /** Images smaller than this many KB are left uncompressed. */
    public PictureSelectionModel minimumCompressSize(int kb) { minimumCompressKb = kb; return this; }

    /** Compression always runs on a worker thread in this stand-in, whichever is asked. */
    public PictureSelectionModel synOrAsy(boolean b) { return this; }

    /** Cropping is not offered by the stand-in: only false is accepted. */
    public PictureSelectionModel enableCrop(boolean b) {
        if (b) throw new UnsupportedOperationException("crop is not supported by the PictureSelector stand-in");
        return this;
    }

    // Options of the crop screen, which never shows (enableCrop(true) is refused).
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel hideBottomControls(boolean b) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return this; }
    public PictureSelectionModel showCropFrame(boolean b) { return this; }
    public PictureSelectionModel showCropGrid(boolean b) { return this; }

    /**
     * Opens PictureSelectorActivity; its result (RESULT_OK with the picked items, read back with
     * PictureSelector.obtainMultipleResult) reaches the caller's onActivityResult under requestCode.
     */
    public void forResult(int requestCode) {
        selector.start(new Intent().putExtra(EXTRA_CONFIG, this), requestCode);
    }
}
