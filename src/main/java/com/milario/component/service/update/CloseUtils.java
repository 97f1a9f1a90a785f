package com.milario.component.service.update;

import java.io.Closeable;
import java.io.IOException;

class CloseUtils {

    /**
     * Closes c if it is there, ignoring any failure to close.
     */
    static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
