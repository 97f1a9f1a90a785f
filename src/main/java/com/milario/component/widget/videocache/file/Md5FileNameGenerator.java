/*
 * Turns a URL into a cache file name: the MD5 of the whole URL, plus the URL's extension when it
 * is short enough.
 */
package com.milario.component.widget.videocache.file;

import android.text.TextUtils;

import com.milario.component.widget.videocache.ProxyCacheUtils;

/**
 * Generates file name by MD5 of url, keeping a short extension if present.
 */
public class Md5FileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);//获取url的文件类型后缀
        String name = ProxyCacheUtils.computeMD5(url);//将url MD5加密
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;//返回：MD5加密字符+后缀
    }

    private String getExtension(String url) {
        String extension;
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The dot must come after the last slash and be followed by at most four characters.
        // "/v.mp4" gives "mp4"; "/v.mp4?t=1" or a dot only in the host gives "", so the name is
        // the bare MD5.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        } else {
            extension = "";
        }
        return extension;
    }
}
