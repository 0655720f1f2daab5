/*
 * Exercises the chat that MyApplication configures: the actions of the common P2P session
 * customization, how incoming custom attachments are parsed and shown, a snap-chat attachment's
 * JSON round trip through CustomAttachParser, and logout through LogoutHelper. The tests read what
 * session patient1 displays through the container's show(), and what was stored through
 * MsgService.queryMessages.
 */
package com.melsatra.bowen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.melsatra.bowen.im.LogoutHelper;
import com.melsatra.bowen.im.extension.CustomAttachParser;
import com.melsatra.bowen.im.extension.CustomAttachmentType;
import com.melsatra.bowen.im.extension.SnapChatAttachment;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The chat as MyApplication sets it up at its start.
 */
public class ChatTest extends AppTestCase {
    /**
     * Built with the same customization object whose actions are clicked below, for the P2P
     * session with account patient1, so its show() lists what that session displayed, in the order
     * the messages came.
     */
    private final Container chat = new Container("patient1", SessionTypeEnum.P2P,
            NimUIKit.getCommonP2PSessionCustomization());

    private static MsgService msgService() {
        return NIMClient.getService(MsgService.class);
    }

    @Test
    public void eachActionOfAP2PChatSendsItsMessage() {
        List<BaseAction> actions = NimUIKit.getCommonP2PSessionCustomization().actions;
        assertEquals(3, actions.size());
        for (BaseAction action : actions) {
            action.onClick();
        }
        // The texts follow the order of the actions in the list, one per action.
        assertEquals(Arrays.asList("点我挂号", "请您对我的本次服务进行评价", "一条Tip测试消息"), chat.show());
        List<IMMessage> sent = msgService().queryMessages("patient1");
        assertEquals(SessionTypeEnum.P2P, sent.get(2).getSessionType());
        assertFalse(sent.get(2).getConfig().enablePush);
    }

    @Test
    public void incomingCustomMessagesAreParsedAndShownByTheirViewHolders() {
        // Each call packs a type constant and its JSON data into one attachment string; the order
        // of the five calls fixes the order of the texts asserted below.
        receive(CustomAttachmentType.guahao, "{\"text\":\"明天上午挂号\"}");
        receive(CustomAttachmentType.pingjia, "{}");
        receive(CustomAttachmentType.monitor, "{\"value\":\"来电\"}");
        receive(CustomAttachmentType.Craps, "{\"value\":4}");
        receive(CustomAttachmentType.Guess, "{}");
        // The Guess entry shows the plain body text that receive gives every message, while the
        // Craps value 4 gains a suffix.
        assertEquals(Arrays.asList("明天上午挂号", "请您对我的本次服务进行评价", "来电", "4点！", "文字"), chat.show());
    }

    private void receive(int type, String data) {
        msgService().receive("patient1", SessionTypeEnum.P2P, "文字",
                CustomAttachParser.packData(type, JSONObject.parseObject(data)));
    }

    @Test
    public void aSnapChatAttachmentTravelsWithoutItsLocalPath() {
        SnapChatAttachment snap = new SnapChatAttachment(JSONObject.parseObject(
                "{\"path\":\"/sdcard/a.jpg\",\"md5\":\"abc\",\"url\":\"http://img/a.jpg\",\"size\":42}"));
        // toJson(true) gives the form that travels, which the parser turns back into an
        // attachment; that copy's local form holds only md5, url and size, while the original's
        // local form still has path.
        SnapChatAttachment parsed = (SnapChatAttachment) new CustomAttachParser().parse(snap.toJson(true));
        JSONObject data = JSONObject.parseObject(parsed.toJson(false)).getJSONObject("data");
        assertEquals(JSONObject.parseObject("{\"md5\":\"abc\",\"url\":\"http://img/a.jpg\",\"size\":42}"), data);
        assertEquals("/sdcard/a.jpg", JSONObject.parseObject(snap.toJson(false)).getJSONObject("data").get("path"));
    }

    @Test
    public void logoutEndsTheKitsLogin() {
        loggedIn();
        assertEquals("doctor1", NimUIKit.getAccount());
        LogoutHelper.logout();
        assertNull(NimUIKit.getAccount());
    }
}
