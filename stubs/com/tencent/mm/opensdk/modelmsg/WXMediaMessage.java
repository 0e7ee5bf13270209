// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from its callers; plays the WeChat app.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public interface IMediaObject {
    }
}
