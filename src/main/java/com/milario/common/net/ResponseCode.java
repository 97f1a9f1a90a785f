package com.milario.common.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Messages for response codes that arrive without a msg of their own (see RxSchedulerHelper).
 */
public class ResponseCode {

    private volatile static ResponseCode instance;
    private Map<String, String> codes;

    private ResponseCode() {
    }

    public static ResponseCode getInstance() {
        if (instance == null) {
            synchronized (ResponseCode.class) {
                if (instance == null) {
                    instance = new ResponseCode();
                }
            }
        }
        return instance;
    }

    /**
     * The code table, built on first use: the relogin code, HTTP-style codes and the client-side
     * codes of ExceptionHandle.
     */
    public synchronized Map<String, String> initResponseCode() {
        if (codes == null) {
            Map<String, String> map = new HashMap<>();
            map.put("1", "请求失败");
            map.put("112", "请重新登录");
            map.put("400", "请求参数错误");
            map.put("401", "未登录");
            map.put("403", "没有权限");
            map.put("404", "请求的资源不存在");
            map.put("500", "服务器错误");
            map.put("502", "服务器错误");
            map.put("503", "服务暂不可用");
            map.put("1000", "未知错误");
            map.put("1001", "解析错误");
            map.put("1002", "数据错误");
            map.put("1003", "连接失败");
            map.put("1004", "请检查网络连接设置");
            codes = map;
        }
        return codes;
    }
}
