// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk) in this project: a link to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;

    public WXWebpageObject(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
