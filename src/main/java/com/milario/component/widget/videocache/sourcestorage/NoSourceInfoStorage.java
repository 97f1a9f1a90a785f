package com.milario.component.widget.videocache.sourcestorage;

import com.milario.component.widget.videocache.SourceInfo;

/**
 * Implementation {@link SourceInfoStorage} that does not store source info.
 */
public class NoSourceInfoStorage implements SourceInfoStorage {

    /**
     * Every url reads as having no stored info; put and release do nothing.
     */
    @Override
    public SourceInfo get(String url) {
        return null;
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
    }

    @Override
    public void release() {
    }
}
