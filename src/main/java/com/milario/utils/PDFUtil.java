package com.milario.utils;

import java.text.DecimalFormat;

/**
 * Helpers for the PDF picker list.
 */
public class PDFUtil {

    /**
     * A byte count as the picker shows it: B under 1 KB, then KB, MB or GB with two decimals.
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        }
        return df.format((double) size / 1073741824) + "GB";
    }
}
