// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: a picture message's file.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(File imageFile) {
        super(imageFile.getAbsolutePath());
    }

    /** No separate thumbnail is made: the picture itself (null before sending). */
    public String getThumbnailUrl() {
        return getRemoteUrl();
    }
}
