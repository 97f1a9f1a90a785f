/*
 * Reads the bundled emoji asset as UTF-8 and returns its non-blank lines in file order.
 */
package com.milario.component.widget.emoji;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Reads the emoji list shipped in assets/emoji, one emoji per line. */
public class EmojiFileUtils {

	public static List<String> getEmojiFile(Context context) {
		try (BufferedReader br = new BufferedReader(new InputStreamReader(
				context.getAssets().open("emoji"), StandardCharsets.UTF_8))) {
			List<String> lines = new ArrayList<>();
			String line;
			while ((line = br.readLine()) != null) {
				// Lines made only of whitespace are dropped, but the lines kept are not trimmed.
				if (!line.trim().isEmpty()) lines.add(line);
			}
			return lines;
		} catch (IOException e) {
			// A missing or unreadable asset gives null, not an empty list, so callers must check.
			return null;
		}
	}
}
