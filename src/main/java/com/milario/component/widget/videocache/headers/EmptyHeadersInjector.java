package com.milario.component.widget.videocache.headers;

import java.util.HashMap;
import java.util.Map;

/**
 * A headers injector that add nothing.
 */
public class EmptyHeadersInjector implements HeaderInjector {

    @Override
    public Map<String, String> addHeaders(String url) {
        // A new empty map on every call, never null.
        return new HashMap<>();
    }
}
