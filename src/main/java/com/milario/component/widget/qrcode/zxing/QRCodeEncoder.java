/*
 * Encodes text as a QR matrix with zxing, paints it pixel by pixel into a square bitmap, and can
 * draw a logo over its centre.
 */
package com.milario.component.widget.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a QR code for a text (zxing), optionally with a logo in its centre.
 */
public class QRCodeEncoder {

    /**
     * Returns a size x size bitmap in the given colour on white, or null if encoding fails.
     */
    public static Bitmap syncEncodeQRCode(String content, int size, int foregroundColor, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H keeps the most redundancy, so a centre hidden by a logo is less likely to
            // stop a scan. A zero margin lets the modules fill the bitmap.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major ARGB at index y * size + x: the given colour where the matrix bit
                    // is set, white elsewhere.
                    pixels[y * size + x] = matrix.get(x, y) ? foregroundColor : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (logo != null) {
                // The logo is scaled into a centred square a fifth of the side. For example, size
                // 500 gives a 100-pixel square from 200 to 300 on both axes.
                int logoSize = size / 5;
                int left = (size - logoSize) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
            }
            return bitmap;
        } catch (Exception e) {
            // Any encoding or bitmap error, such as empty content, ends in null, so callers must
            // check the result.
            return null;
        }
    }
}
