// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: a video message's file, thumbnail and duration.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;
    private final int duration;

    public EMVideoMessageBody(String videoFilePath, String thumbPath, int duration) {
        super(videoFilePath);
        this.localThumb = thumbPath;
        this.duration = duration;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    /** The thumbnail as a file:// URI, or null when there is none. */
    public String getThumbnailUrl() {
        return localThumb == null || localThumb.isEmpty() ? null : Uri.fromFile(new File(localThumb)).toString();
    }

    public int getDuration() {
        return duration;
    }
}
