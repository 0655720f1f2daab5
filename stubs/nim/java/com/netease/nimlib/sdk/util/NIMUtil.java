// Stand-in for the NetEase IM SDK, which no registry serves and which needs NetEase's cloud: only what the app calls, done locally.
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;

public class NIMUtil {
    /** True in the process named after the package, the app's main one. */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
