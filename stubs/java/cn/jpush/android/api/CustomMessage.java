// Stand-in for JPush's custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String extra;
}
