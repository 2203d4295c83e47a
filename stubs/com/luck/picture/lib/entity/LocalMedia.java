// Stand-in for PictureSelector 2.2 (com.luck.picture.lib) in this project: one picked image or video.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String uri;
    private String compressPath;

    /** path: the file path from MediaStore (DATA); uri: the item's content:// uri. */
    public LocalMedia(String path, String uri) {
        this.path = path;
        this.uri = uri;
    }

    /** Original file path of the item. */
    public String getPath() {
        return path;
    }

    /** Cropping is not offered by this stand-in (the app never enables it), so nothing is ever cut. */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    /** True when compress(true) produced a smaller JPEG copy, found at getCompressPath(). */
    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** content:// uri of the item (used by the picker itself). */
    public String getUri() {
        return uri;
    }
}
