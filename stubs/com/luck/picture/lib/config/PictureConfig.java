// Stand-in for PictureSelector 2.2 (com.luck.picture.lib) in this project: request code and selection modes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code the app uses for image picking (its onActivityResult checks it). */
    public static final int CHOOSE_REQUEST = 188;
    /** One item; a tap on it returns at once. */
    public static final int SINGLE = 1;
    /** Up to maxSelectNum items, returned with "Done" (the default mode). */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
