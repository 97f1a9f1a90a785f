package com.milario.component.widget.emoji;

import android.text.SpannableString;
import android.widget.TextView;

/** Shows text with its bracketed emoticon tags ("[01]".."[95]") drawn as pictures. */
public class SimpleCommonUtils {

	public static void spannableEmoticonFilter(TextView textView, String content) {
		SpannableString spannable = new SpannableString(content == null ? "" : content);
		textView.setText(StringUtil.getExpressionString(textView.getContext(), spannable, "\\[[0-9]{2}\\]"));
	}
}
