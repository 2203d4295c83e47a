// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk) in this project: what a share shows in WeChat.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public WXWebpageObject mediaObject;
    public String title;
    public String description;
    /** the picture beside the title, JPEG or PNG bytes (WeChat takes up to 32 KB) */
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
