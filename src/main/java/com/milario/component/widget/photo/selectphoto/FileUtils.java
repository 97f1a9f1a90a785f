package com.milario.component.widget.photo.selectphoto;

import android.content.Context;
import android.util.Base64;

import com.milario.common.constant.ConstantValues;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers for the photo screens: the image folder, asset text, and a file as Base64.
 */
public class FileUtils {

    /**
     * Creates the folder the camera and compressor write images to.
     */
    public static void initDir() {
        File dir = new File(ConstantValues.IMAGE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * The text of an asset file, or "" if it can't be read.
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(readAll(in), "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The file's bytes as Base64 without line breaks.
     */
    public static String encodeBase64File(String path) throws Exception {
        try (InputStream in = new FileInputStream(path)) {
            return Base64.encodeToString(readAll(in), Base64.NO_WRAP);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
