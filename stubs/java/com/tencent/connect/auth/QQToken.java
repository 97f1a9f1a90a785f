// Stand-in for the QQ SDK's session token: the access token and open id.
package com.tencent.connect.auth;

public class QQToken {
    private String accessToken;
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
