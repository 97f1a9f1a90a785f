/*
 * Builder: with creates it, load queues paths, ignoreBy and setTargetDir set options, and get
 * compresses the queue in load order, returning one file per path. A large file is downsampled by
 * powers of two until its long side is under 2560 pixels, then written as JPEG at quality 60.
 * Small or undecodable files come back unchanged.
 */
package com.milario.component.widget.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Picture compression before upload: files above ignoreBy KB are scaled down and saved as JPEG in the target folder. */
public class Luban {
    private final Context context;
    private int ignoreBy = 100;
    private String targetDir;
    /**
     * get does not clear the queue, so calling it again compresses everything again.
     */
    private final List<String> paths = new ArrayList<>();

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban ignoreBy(int sizeKb) {
        this.ignoreBy = sizeKb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    /** Compresses every loaded file, in order. */
    public List<File> get() throws IOException {
        List<File> out = new ArrayList<>();
        for (String p : paths) out.add(compress(new File(p)));
        return out;
    }

    private File compress(File src) throws IOException {
        // The limit is in KB: the default 100 means files up to 102400 bytes are returned as they
        // are.
        if (src.length() <= ignoreBy * 1024L) return src;
        BitmapFactory.Options o = new BitmapFactory.Options();
        // The first pass reads only the dimensions, with no pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), o);
        int longSide = Math.max(o.outWidth, o.outHeight);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (longSide / (o.inSampleSize * 2) >= 1280) o.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), o);
        if (bitmap == null) return src;
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath() + "/luban");
        dir.mkdirs();
        // The timestamp prefix keeps repeated runs from overwriting earlier outputs of the same
        // source.
        File dst = new File(dir, System.currentTimeMillis() + "_" + src.getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(dst)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        } finally {
            // The bitmap is recycled whether or not the write succeeds; a failed write throws out
            // of get and stops the remaining files.
            bitmap.recycle();
        }
        return dst;
    }
}
