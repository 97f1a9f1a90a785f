package com.milario.component.widget.videocache.headers;

import java.util.Map;

/**
 * Extra HTTP headers injector.
 */
public interface HeaderInjector {

    //注入在请求HTTP协议头时注入额外的header
    Map<String, String> addHeaders(String url);
}
