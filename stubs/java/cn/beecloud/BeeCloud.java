// Stand-in for the BeeCloud payment SDK's set-up: there is no payment service here, so it does nothing.
package cn.beecloud;

public class BeeCloud {
    public static void setAppIdAndSecret(String appId, String appSecret) {
    }

    public static void setSandbox(boolean sandbox) {
    }
}
