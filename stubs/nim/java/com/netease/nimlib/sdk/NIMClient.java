// Stand-in for the NetEase IM SDK, which no registry serves and which needs NetEase's cloud: only what the app calls, done locally.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the auto-login info given at init and one instance of each service.
 */
public class NIMClient {
    private static LoginInfo loginInfo;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        loginInfo = info;
        services.clear();
    }

    /** The account and token to log in with at start, or null. */
    public static LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }
}
