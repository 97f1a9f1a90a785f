package com.milario.factorie;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

/** How the factory's rows and screens read at phone size: what stands beside, below and inside what. */
final class Rows {
    private Rows() {
    }

    /** The view's left, top, right and bottom in its window. */
    private static int[] box(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new int[]{at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()};
    }

    /** The second view stands right of the first, on the same row (they overlap vertically), both of some size. */
    static void beside(View left, View right) {
        int[] l = box(left);
        int[] r = box(right);
        assertTrue(name(left) + " beside " + name(right), left.getWidth() > 0 && right.getWidth() > 0
                && l[2] <= r[0] && l[1] < r[3] && r[1] < l[3]);
    }

    /** The second view starts below the bottom of the first. */
    static void below(View above, View view) {
        assertTrue(name(view) + " below " + name(above), box(above)[3] <= box(view)[1] && view.getHeight() > 0);
    }

    /** The view lies inside the other one's bounds (a row's status, a row's button), with some size. */
    static void inside(View view, View in) {
        int[] v = box(view);
        int[] o = box(in);
        assertTrue(name(view) + " inside " + name(in), view.getWidth() > 0 && view.getHeight() > 0
                && v[0] >= o[0] && v[1] >= o[1] && v[2] <= o[2] && v[3] <= o[3]);
    }

    /** The text reads on white: 4.5:1 or more. */
    static void readable(TextView text) {
        int c = text.getCurrentTextColor();
        assertTrue(name(text) + " colour " + Integer.toHexString(c), ColorUtils.calculateContrast(c, Color.WHITE) >= 4.5);
    }

    private static String name(View v) {
        return v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
    }
}
