/*
 * Clears IM session state: it logs out of the UI kit, empties DemoCache and destroys the
 * DropManager singleton.
 */
package com.melsatra.bowen.im;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.drop.DropManager;

/**
 * 注销帮助类
 */
public class LogoutHelper {
    public static void logout() {
        // 清理缓存&注销监听&清除状态
        NimUIKit.logout();
        DemoCache.clear();

        DropManager.getInstance().destroy();
    }
}
