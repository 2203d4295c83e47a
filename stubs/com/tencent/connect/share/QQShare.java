// Stand-in for the QQ open SDK (com.tencent.connect.share) in this project: the keys of a share to QQ.
package com.tencent.connect.share;

public class QQShare {
    /** a link with a title, summary and picture */
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type", SHARE_TO_QQ_TITLE = "title",
            SHARE_TO_QQ_SUMMARY = "summary", SHARE_TO_QQ_TARGET_URL = "targetUrl", SHARE_TO_QQ_IMAGE_URL = "imageUrl";
}
