// Stand-in for the NetEase IM UI kit, which no registry serves: only what the app calls, done locally.
package com.netease.nim.uikit.common.ui.drop;

/**
 * Keeps the unread bubble being dragged off; there is none here, so destroy has nothing to free.
 */
public class DropManager {
    private static final DropManager instance = new DropManager();

    public static DropManager getInstance() {
        return instance;
    }

    public void destroy() {
    }
}
