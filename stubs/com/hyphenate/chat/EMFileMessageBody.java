// Stand-in for the Easemob IM SDK (com.hyphenate) in this project: a body carrying a file (picture, video).
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private String remoteUrl;

    EMFileMessageBody(String localPath) {
        this.localUrl = localPath;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /** The file's address once sent: a file:// URI, since sender and receiver share this device. Null before. */
    public String getRemoteUrl() {
        return remoteUrl;
    }

    /** The stand-in's upload: succeeds only for an existing file. */
    boolean upload() {
        if (localUrl == null || !new File(localUrl).isFile()) return false;
        remoteUrl = Uri.fromFile(new File(localUrl)).toString();
        return true;
    }
}
