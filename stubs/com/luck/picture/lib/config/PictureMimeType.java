// Stand-in for PictureSelector 2.2 (com.luck.picture.lib) in this project: what the gallery lists.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** Suffix (and so format) of photos taken with the picker's camera button. */
    public static final String JPEG = ".JPEG";

    private static final int IMAGE = 1, VIDEO = 2;

    public static int ofImage() {
        return IMAGE;
    }

    public static int ofVideo() {
        return VIDEO;
    }

    private PictureMimeType() {
    }
}
