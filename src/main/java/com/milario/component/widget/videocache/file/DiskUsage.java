/*
 * Declares touch(File), a per-file hook that may throw IOException.
 */
package com.milario.component.widget.videocache.file;

import java.io.File;
import java.io.IOException;

public interface DiskUsage {
    void touch(File file) throws IOException;
}
