// Stand-in for the NetEase IM SDK, which no registry serves and which needs NetEase's cloud: only what the app calls, done locally.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    /** The attachment as it travels (send true) or as it is kept locally (send false). */
    String toJson(boolean send);
}
