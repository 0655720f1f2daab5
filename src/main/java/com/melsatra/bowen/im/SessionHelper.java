/*
 * Builds one customization for every person-to-person chat and hands it to NimUIKit. Its action
 * list holds the booking, evaluation and tip actions in that order. Each call to init makes new
 * action objects and replaces the customization set before.
 */
package com.melsatra.bowen.im;

import com.melsatra.bowen.im.extension.GuahaoAction;
import com.melsatra.bowen.im.extension.PingjiaAction;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.ArrayList;

/**
 * Sets up the P2P chat: it offers the booking, evaluation and tip actions.
 */
public class SessionHelper {
    public static void init() {
        SessionCustomization p2pCustomization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new GuahaoAction());
        actions.add(new PingjiaAction());
        actions.add(new TipAction());
        p2pCustomization.actions = actions;
        NimUIKit.setCommonP2PSessionCustomization(p2pCustomization);
    }
}
