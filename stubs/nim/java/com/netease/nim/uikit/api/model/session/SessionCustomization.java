// Stand-in for the NetEase IM UI kit, which no registry serves: only what the app calls, done locally.
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.ArrayList;

/**
 * What a chat offers: its actions.
 */
public class SessionCustomization {
    public ArrayList<BaseAction> actions;
}
