/*
 * Turns text with bracketed two-digit tags into a SpannableString that has an image span over each
 * tag with a matching drawable. stringToSpannableString supplies the tag pattern, and
 * getExpressionString compiles it and starts the scan at offset 0. dealExpression then finds each
 * tag, resolves the matching R.drawable field by reflection, sets the span and recurses from the
 * end of that tag.
 */
package com.milario.component.widget.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;

import com.milario.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情解析的工具类
 * 
 */
public class StringUtil {
	/**
	 * 把字符转换成Spannable
	 * 
	 * @param content
	 * @param ctx
	 * @return
	 */
	public static SpannableString stringToSpannableString(String content,
			Context ctx) {
		// A null input yields an empty SpannableString instead of an error.
		if (null == content) {
			return new SpannableString("");
		}
		SpannableString ss = new SpannableString(content);
		try {
			// Matches an opening bracket, exactly two digits and a closing bracket, such as
			// "[42]".
			ss = getExpressionString(ctx, ss, "\\[\\d{2}\\]");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return ss;
	}

	/**
	 * 把系统表情添加到对应的String,SpannableString中
	 * 
	 * @param context
	 * @param spannableString
	 * @param patten
	 * @return
	 */
	public static SpannableString getExpressionString(Context context,
			SpannableString spannableString, String patten) {
		Pattern pattern = Pattern.compile(patten, Pattern.CASE_INSENSITIVE);
		try {
			dealExpression(context, spannableString, pattern, 0);
		} catch (Exception e) {
			// Any failure stops the scan. Tags with no matching drawable field are skipped. Spans
			// already set are kept.
			Log.e("dealExpression", e.getMessage());
		}

		return spannableString;
	}

	/**
	 * 处理系统表情的添加
	 * 
	 * @param context
	 * @param spannableString
	 * @param patten
	 * @param start
	 * @throws SecurityException
	 * @throws NoSuchFieldException
	 * @throws NumberFormatException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public static void dealExpression(Context context,
			SpannableString spannableString, Pattern patten, int start)
			throws SecurityException, NoSuchFieldException,
			NumberFormatException, IllegalArgumentException,
			IllegalAccessException {
		Matcher matcher = patten.matcher(spannableString);
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		// Same size rule as SmileManager.getDrawableMap, so icons set here match the cached ones
		// in size.
		final int xy = (int) (20 * scale + 0.5f);
		while (matcher.find()) {
			String key = matcher.group();
			// Each recursive call rescans from the start of the string, so matches that begin
			// before the previous tag's end are skipped here.
			if (matcher.start() < start) {
				continue;
			}
			// Takes the two digits between the brackets: "[07]" gives "07" and the field name
			// emotion_1007.
			String key_use = key.substring(1, 3);
			String imageNumberStr = "emotion_10" + key_use;
			Class drawable = R.drawable.class;
			Field field;
			try {
				field = drawable.getDeclaredField(imageNumberStr);
			} catch (NoSuchFieldException e) {
				// 没有对应的表情资源，保留原文本，继续处理后面的表情
				continue;
			}
			int resId = Integer.parseInt(field.get(null).toString()); // 通过上面匹配得到的字符串来生成图片资源id
			// A resource id of 0 leaves the tag as plain text, and the loop moves on to the next
			// match.
			if (resId != 0) {
				Drawable d = context.getResources().getDrawable(resId);
				d.setBounds(0, 0, xy, xy);
				ImageSpan imageSpan = new ImageSpan(d);
				int end = matcher.start() + key.length();
				spannableString.setSpan(imageSpan, matcher.start(), end,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 通过图片资源id来得到bitmap，用一个ImageSpan来包装
				// The rest of the string is handled by a new call that starts at end, and break
				// then stops this loop. Recursion depth therefore grows by one for each replaced
				// tag.
				if (end < spannableString.length()) {
					// 如果整个字符串还未验证完，则继续。。
					dealExpression(context, spannableString, patten, end);
				}
				break;
			}
		}
	}

}
