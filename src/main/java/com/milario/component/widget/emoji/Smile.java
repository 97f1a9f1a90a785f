package com.milario.component.widget.emoji;

/** One picture emoticon: its drawable and the bracketed tag that stands for it in text, e.g. "[01]". */
public class Smile {
	private final int resId;
	private final String tag;

	public Smile(int resId, String tag) {
		this.resId = resId;
		this.tag = tag;
	}

	public int getResId() {
		return resId;
	}

	public String getTag() {
		return tag;
	}
}
