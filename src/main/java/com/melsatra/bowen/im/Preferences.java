/*
 * Stores the IM login in FileUtil's shared preferences under the keys "account" and "imToken". It
 * always goes through MyApplication's context, so it works without an activity. A value never
 * saved reads back as an empty string.
 */
package com.melsatra.bowen.im;

import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.utils.FileUtil;

/**
 * The IM account and token that the app logs in with at its start.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "imToken";

    public static void saveUserAccount(String account) {
        FileUtil.saveString(MyApplication.getAppContext(), KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return FileUtil.getString(MyApplication.getAppContext(), KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        FileUtil.saveString(MyApplication.getAppContext(), KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return FileUtil.getString(MyApplication.getAppContext(), KEY_USER_TOKEN);
    }
}
