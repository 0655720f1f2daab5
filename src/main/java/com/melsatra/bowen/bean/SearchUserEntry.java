package com.melsatra.bowen.bean;

/**
 * A user found by a search: nickname and avatar path (under BaseApi.ROOT_IMG2).
 */
public class SearchUserEntry {
    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
