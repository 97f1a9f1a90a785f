package com.milario.component.widget.imagepicker.provider;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * FileProvider of the image picker; its authority is the app's package name + ".imagepicker.provider".
 */
public class ImagePickerProvider extends FileProvider {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".imagepicker.provider";
    }
}
