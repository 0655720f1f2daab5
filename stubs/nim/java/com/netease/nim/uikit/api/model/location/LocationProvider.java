// Stand-in for the NetEase IM UI kit, which no registry serves: only what the app calls, done locally.
package com.netease.nim.uikit.api.model.location;

/**
 * Gives the kit's chats a location; the app's chats here ask none of it.
 */
public interface LocationProvider {
}
