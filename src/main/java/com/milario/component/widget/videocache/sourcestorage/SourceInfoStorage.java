package com.milario.component.widget.videocache.sourcestorage;

import com.milario.component.widget.videocache.SourceInfo;

/**
 * Storage for {@link SourceInfo} of certain urls.
 */
public interface SourceInfoStorage {

    /**
     * Looks up SourceInfo by url; implementations may return null.
     */
    SourceInfo get(String url);

    void put(String url, SourceInfo sourceInfo);

    void release();
}
