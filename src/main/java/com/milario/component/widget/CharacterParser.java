/*
 * Maps each character of a string to a letter. ASCII characters stay as they are, and others are
 * encoded in GB2312 and looked up among the ranges in BOUNDS, each range giving the INITIALS
 * letter at the same index. getSelling joins the results, and a null input gives an empty string.
 */
package com.milario.component.widget;

import java.nio.charset.Charset;

/**
 * Turns Chinese text into its pinyin initials (from the GB2312 order of the first-level characters),
 * for sorting lists by letter; other characters are kept.
 */
public class CharacterParser {

    /**
     * Must be ascending and one entry longer than INITIALS, since range i runs from BOUNDS[i] up
     * to but not including BOUNDS[i+1].
     */
    private static final int[] BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] INITIALS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    private static final Charset GB2312 = Charset.forName("GB2312");

    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        if (chs == null) {
            return sb.toString();
        }
        for (char c : chs.toCharArray()) {
            sb.append(initial(c));
        }
        return sb.toString();
    }

    private char initial(char c) {
        if (c < 0x80) {
            return c;
        }
        // A character GB2312 cannot encode becomes a single replacement byte, so the length check
        // below keeps it unchanged.
        byte[] b = String.valueOf(c).getBytes(GB2312);
        if (b.length < 2) {
            return c;
        }
        // The two bytes are read unsigned and joined high byte first; for example, bytes 0xB0 and
        // 0xA1 give 0xB0A1, the first bound, which maps to 'A'.
        int code = ((b[0] & 0xFF) << 8) | (b[1] & 0xFF);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                return INITIALS[i];
            }
        }
        // Codes below the first bound, or at or above the last one, give '#'.
        return '#';
    }
}
