/*
 * A DiskUsage whose touch does nothing, so it never tracks or removes files.
 */
package com.milario.component.widget.videocache.file;

import java.io.File;
import java.io.IOException;

public class UnlimitedDiskUsage implements DiskUsage {

    @Override
    public void touch(File file) throws IOException {
        // do nothing
    }
}
