/*
 * Integer type codes that tag each custom message attachment; each kind needs its own distinct
 * value.
 */
package com.melsatra.bowen.im.extension;

public interface CustomAttachmentType {
    /**
     * Demo自定义的几种类型消息
     */
    int Guess = 1;

    int SnapChat = 2;

    int Sticker = 3;

    int RTS = 4;

    int pingjia=6;//评价
    int guahao=7;//挂号
    int monitor=8;//监听安卓手机消息
    int OpenedRedPacket = 10;

    int Craps = 11;//骰子

    int RedPacket = 15;

}
