// Stand-in for the NetEase IM SDK, which no registry serves and which needs NetEase's cloud: only what the app calls, done locally.
package com.netease.nimlib.sdk.msg.attachment;

/**
 * An attachment that stands for a file: its local path, md5, download url and size.
 */
public abstract class FileAttachment implements MsgAttachment {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;
}
