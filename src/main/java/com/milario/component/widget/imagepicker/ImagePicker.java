/*
 * One shared settings object. The fluent setters fill it, start launches ImagePickerActivity with
 * a bare intent, and the activity reads the same instance in onCreate, so settings must be made
 * before start. Values stay on the instance between pickings, so a later picking inherits anything
 * that is not set again.
 */
package com.milario.component.widget.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.milario.component.widget.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/** Settings of one picking; start() opens ImagePickerActivity, whose result holds "selectItems". */
public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    /**
     * volatile, together with the locked second check in getInstance, makes every thread see one
     * fully built instance.
     */
    private static volatile ImagePicker instance;

    String title;
    boolean showCamera;
    boolean showImage = true;
    boolean showVideo = true;
    boolean singleType;
    /**
     * Defaults to one pick; the activity refuses selections beyond this count.
     */
    int maxCount = 1;
    final ArrayList<String> imagePaths = new ArrayList<>();
    GlideLoader imageLoader;

    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) instance = new ImagePicker();
            }
        }
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** The paths chosen last time, shown as already selected. */
    public ImagePicker setImagePaths(List<String> imagePaths) {
        // Replaces the list in place by copying the given entries; null just empties it.
        this.imagePaths.clear();
        if (imagePaths != null) this.imagePaths.addAll(imagePaths);
        return this;
    }

    public ImagePicker setImageLoader(GlideLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        // The result comes back in onActivityResult under this request code, with the paths under
        // EXTRA_SELECT_IMAGES.
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
