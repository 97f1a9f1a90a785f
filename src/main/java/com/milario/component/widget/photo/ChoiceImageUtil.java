package com.milario.component.widget.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera or picks one from the album for the given activity; the
 * activity hands its onActivityResult here, which answers with the picture's file path.
 */
public class ChoiceImageUtil {
    public static final int REQUEST_CAMERA = 0x1101;
    public static final int REQUEST_ALBUM = 0x1102;

    private final Activity activity;
    private File cameraFile;

    public ChoiceImageUtil(Activity activity) {
        this.activity = activity;
    }

    public void ChoiceFromCamara(boolean crop) {
        cameraFile = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes through a content URI of the app's file provider (a file URI may
        // not leave the app from Android 7 on).
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.milario.fileProvider", cameraFile));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void ChoiceFromAlbum(boolean crop) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Answers only the two requests started here, and only when a picture came back.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, ChoiceImageCallBack callBack) {
        if (resultCode != Activity.RESULT_OK || callBack == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && cameraFile != null && cameraFile.exists()) {
            callBack.onChoiceImage(cameraFile.getAbsolutePath(), true);
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            String path = pathOf(data.getData());
            if (path != null) {
                callBack.onChoiceImage(path, false);
            }
        }
    }

    /** The file behind uri: its media path, or else a copy of its content in the cache. */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // no media path: copied below
        }
        File copy = new File(activity.getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
