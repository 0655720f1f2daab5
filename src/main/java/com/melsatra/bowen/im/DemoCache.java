package com.melsatra.bowen.im;

import android.content.Context;

/**
 * The app context and the logged-in IM account, kept for the chat.
 */
public class DemoCache {
    private static Context context;
    private static String account;

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static void clear() {
        account = null;
    }
}
