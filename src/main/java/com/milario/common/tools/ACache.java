/*
 * Stores each entry as one UTF-8 file whose text is an expiry time in epoch milliseconds, a space,
 * then the value; put builds that text and write saves it, while getAsString splits it back at the
 * first space. An expiry of -1 marks an entry that never expires. Failures on either side are
 * swallowed: write prints the stack trace, and a read error or a malformed file yields null.
 */
package com.milario.common.tools;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A small file cache of strings under the app's cache folder, one file per key, each with an
 * optional lifetime in seconds. An expired entry reads as null and is deleted.
 */
public class ACache {

    private static final String DIR_NAME = "ACache";
    private static final char SEPARATOR = ' ';

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getApplicationContext().getCacheDir(), DIR_NAME));
    }

    /**
     * The value is stored with the no-expiry marker -1; a null value is saved, and later read
     * back, as an empty string.
     */
    public void put(String key, String value) {
        write(key, "-1" + SEPARATOR + (value == null ? "" : value));
    }

    /**
     * @param saveTime lifetime in seconds
     */
    public void put(String key, String value, int saveTime) {
        // The 1000L literal keeps the sum in long arithmetic: saveTime 60 at time T gives an
        // expiry of T + 60000.
        long expiry = System.currentTimeMillis() + saveTime * 1000L;
        write(key, String.valueOf(expiry) + SEPARATOR + (value == null ? "" : value));
    }

    /**
     * The stored string, or null when there is none or it has expired.
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        String content;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // Loops because one read may return fewer bytes than asked.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            content = new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
        // Only the first space separates the header, so the value itself may contain spaces.
        int index = content.indexOf(SEPARATOR);
        if (index < 0) {
            return null;
        }
        long expiry;
        try {
            expiry = Long.parseLong(content.substring(0, index));
        } catch (NumberFormatException e) {
            return null;
        }
        // The no-expiry -1 skips this check; T + 60000 is returned until the clock passes it, then
        // the file is deleted and null returned.
        if (expiry >= 0 && System.currentTimeMillis() > expiry) {
            file.delete();
            return null;
        }
        return content.substring(index + 1);
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private void write(String key, String content) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File file(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
