// Stand-in for the NetEase IM UI kit, which no registry serves: only what the app calls, done locally.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.HashMap;
import java.util.Map;

/**
 * The kit's state: the logged-in account (from the SDK's auto-login), the location provider, the
 * P2P session customization and the view holder of each attachment class.
 */
public class NimUIKit {
    private static String account;
    private static LocationProvider locationProvider;
    private static SessionCustomization p2pCustomization;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderText>> viewHolders = new HashMap<>();

    public static void init(Context context) {
        LoginInfo info = NIMClient.getLoginInfo();
        account = info == null ? null : info.getAccount();
        viewHolders.clear();
    }

    public static String getAccount() {
        return account;
    }

    public static void logout() {
        account = null;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        p2pCustomization = customization;
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return p2pCustomization;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach,
                                                 Class<? extends MsgViewHolderText> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /** The view holder registered for an attachment's class; plain text for none. */
    public static Class<? extends MsgViewHolderText> getMsgItemViewHolder(MsgAttachment attach) {
        Class<? extends MsgViewHolderText> viewHolder = attach == null ? null : viewHolders.get(attach.getClass());
        return viewHolder == null ? MsgViewHolderText.class : viewHolder;
    }
}
