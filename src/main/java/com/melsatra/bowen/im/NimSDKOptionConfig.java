package com.melsatra.bowen.im;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/**
 * The IM SDK's options: its defaults.
 */
public class NimSDKOptionConfig {
    public static SDKOptions getSDKOptions(Context context) {
        return new SDKOptions();
    }
}
