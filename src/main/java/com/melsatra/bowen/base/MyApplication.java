/*
 * Application subclass that, at process start, copies saved session values into static fields and
 * starts the NIM SDK with any stored login. In the main process only, it also sets up the NIM UI
 * kit, including custom attachment parsing and rendering. The static fields, getAppContext and
 * getInstance act as process-wide shared state. They are null or at their defaults until onCreate
 * has run.
 */
package com.melsatra.bowen.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.melsatra.bowen.im.DemoCache;
import com.melsatra.bowen.im.NimDemoLocationProvider;
import com.melsatra.bowen.im.NimSDKOptionConfig;
import com.melsatra.bowen.im.Preferences;
import com.melsatra.bowen.im.SessionHelper;
import com.melsatra.bowen.im.extension.CrapsAttachment;
import com.melsatra.bowen.im.extension.CustomAttachParser;
import com.melsatra.bowen.im.extension.GuahaoCustomAttachment;
import com.melsatra.bowen.im.extension.MonitorCustomAttachment;
import com.melsatra.bowen.im.extension.MsgViewHolderCrops;
import com.melsatra.bowen.im.extension.MsgViewHolderGuahao;
import com.melsatra.bowen.im.extension.MsgViewHolderMonitor;
import com.melsatra.bowen.im.extension.MsgViewHolderPingjia;
import com.melsatra.bowen.im.extension.PingjiaCustomAttachment;
import com.melsatra.bowen.utils.FileUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;

public class MyApplication extends Application {

    public static String TOKEN;
    public static String doctorName;
    public static String avatar;
    public static String phone;

    public static int consultId = 0;
    public static int doctorId = 0;
    public static int onlinestatus = 1;
    public static String busyString = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        // The statics are refreshed from FileUtil on every process start, so they mirror whatever
        // was last persisted under each key.
        TOKEN = FileUtil.getString(mContext, "token");
        doctorName = FileUtil.getString(mContext, "username");
        avatar = FileUtil.getString(mContext, "avactor");
        phone = FileUtil.getString(mContext, "phone");

        // consultId is read from the "userId" key, not from a key named after the field.
        consultId = FileUtil.getInt(mContext, "userId");
        doctorId = FileUtil.getInt(mContext, "doctorId");
        // Set before NIMClient.init, because getLoginInfo runs as an argument to that call and
        // writes the account into DemoCache.
        DemoCache.setContext(this);
        // 初始化SDK
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));
        // NIMClient.init above runs in every process that creates this Application, but UI kit
        // setup runs only in the main one.
        if(NIMUtil.isMainProcess(this)){
            initUIKit(); // 初始化
        }

    }

    /**
     * Builds a LoginInfo only when both the stored account and token are non-empty; otherwise it
     * returns null to NIMClient.init. DemoCache gets the lowercased account, while the LoginInfo
     * keeps the original case.
     */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    private static Context mContext;
    public static Context getAppContext() {
        return mContext;
    }

    private static MyApplication instance;
    /**
     * Only reads the field; instance is assigned in onCreate and is null before that.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    private LoginInfo loginInfo() {
    return null;
}
    /**
     * Called only from onCreate in the main process. It initializes the UI kit first, then the
     * session helper and the location provider. It then registers the custom attachment parser
     * with MsgService and maps each of the four custom attachment classes to its view holder
     * class.
     */
    private void initUIKit() {
        // 初始化
        NimUIKit.init(this);
        SessionHelper.init();

        // 设置地理位置提供者
        NimUIKit.setLocationProvider(new NimDemoLocationProvider());
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        //注册自定义消息展示区域
        NimUIKit.registerMsgItemViewHolder(CrapsAttachment.class, MsgViewHolderCrops.class);
        NimUIKit.registerMsgItemViewHolder(MonitorCustomAttachment.class, MsgViewHolderMonitor.class);
        NimUIKit.registerMsgItemViewHolder(PingjiaCustomAttachment.class, MsgViewHolderPingjia.class);
        NimUIKit.registerMsgItemViewHolder(GuahaoCustomAttachment.class, MsgViewHolderGuahao.class);
    }

}
