/*
 * Holds a user's id, token and member state, as returned by the user calls of ApiService.
 */
package com.dradadex.phcle.bean;

public class UserInfo {
    public String id;
    public String token;
    /** 2 = member. */
    public int isVip;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public int getIsVip() {
        return isVip;
    }
}
