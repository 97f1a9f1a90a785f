/*
 * Singleton emoji helper. init reads emoji lines, builds a token-to-drawable-name map, and splits
 * the emojis into pages of 20 plus a delete cell, exposed as emojiLists for panel adapters.
 * getExpressionString then scans text for bracketed tokens and replaces the mapped ones with
 * scaled drawable images. Conversion finds nothing until init has filled the map.
 */
package com.milario.component.widget.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.WindowManager;

import com.milario.MApplication;
import com.milario.R;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情工具类
 *
 * 实现单例
 *
 * 枚举
 */
public enum EmojiConversionUtils {

	INSTANCE;


	//每页显示表情数量是20个表情
	private int pageSize = 20;

	/**
	 * Keys are the tokens from a line's second column, and values are the drawable resource names
	 * from its first column.
	 */
	private HashMap<String,String>emojiMap = new HashMap<>();

	//存放表情文件里面的数据
	private List<Emoji> emojis = new ArrayList<>();
	//每页的表情数据
	public List<List<Emoji>> emojiLists = new ArrayList<>();

	/**
	 * The enum constant INSTANCE is the only instance.
	 */
	private EmojiConversionUtils() {

	}

	/**
	 * 表情转换
	 */
	public SpannableString getExpressionString(Context context, String source) {
		SpannableString spannableString = new SpannableString(source);
		//正则表达式，文字中是否包含表情规则的文字
		Pattern pattern = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
		// Any failure while decoding or spanning is only logged, and the string comes back with
		// whatever spans were already set. The pattern matches "[", one or more non-"]"
		// characters, then "]", so "[ab]" matches but "[]" does not.
		try {
			dealExpression(context, spannableString, pattern, 0);
		}catch (Exception e){
			Log.e("dealExpression", e.getMessage());
		}
		return spannableString;
	}

	/**
	 * 添加表情
	 * */
	public SpannableString addFace(Context context, int imgId, String spannableString) {
		// Null or empty text returns null, not an empty spannable.
		if(TextUtils.isEmpty(spannableString)){
			return null;
		}
		Bitmap bitmap=BitmapFactory.decodeResource(context.getResources(), imgId);
		// Scales to a fixed 50x50 pixels, unlike getExpressionString, which scales by screen
		// height.
		bitmap=Bitmap.createScaledBitmap(bitmap,50,50,true);
		ImageSpan imageSpan=new ImageSpan(context, bitmap);
		SpannableString spannable=new SpannableString(spannableString);
		spannable.setSpan(imageSpan, 0, spannableString.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	/**
	 * Finds the first match at or after start that maps to an existing drawable and spans it. It
	 * then recurses from the end of that match and stops the current loop. Each recursion rescans
	 * from the beginning and skips earlier matches. Tokens missing from emojiMap, or with no
	 * drawable, stay as text. Recursion depth grows with the number of images in the string.
	 */
	private void dealExpression(Context context,SpannableString spannableString, Pattern patten, int start) throws Exception {
		Matcher matcher = patten.matcher(spannableString);
		while (matcher.find()) {
			String key = matcher.group();
			if (matcher.start() < start) {
				continue;
			}
			String str=emojiMap.get(key);
			if(TextUtils.isEmpty(str)){
				continue;
			}
			//通过上面匹配得到的字符串来生成图片资源id
			int resId = context.getResources().getIdentifier(str, "drawable", context.getPackageName());
			if (resId != 0) {
				Bitmap bitmap=BitmapFactory.decodeResource(context.getResources(),resId);
				bitmap=Bitmap.createScaledBitmap(bitmap,getEmojiSize(),getEmojiSize(),true);
				ImageSpan imageSpan = new ImageSpan(bitmap);
				int end = matcher.start() + key.length();
				spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// When the image ends the string, there is nothing left to scan.
				if (end < spannableString.length()) {
					//如果整个字符串还未验证完，则继续。。
					dealExpression(context,spannableString, patten, end);
				}
				break;
			}
		}
	}

	/**
	 * Calling again after a successful parse does nothing, since ParseData returns once emojiLists
	 * has pages.
	 */
	public void init(Context context){
		List<String> lines = EmojiFileUtils.getEmojiFile(context);
		ParseData(lines,context);
	}
	/**
	 * 解析数据
	 * 解析从文件中得到的数据
	 */
	private synchronized void ParseData(List<String> lines,Context context) {
		if(emojiLists.size() > 0){
			return ;
		}
		if(lines == null){
			return;
		}
		KLog.e(lines.size());
		System.out.println("this.emojiPageViews.size():"+emojiLists.size());
		try {

			//解析文件
			for (String line : lines) {
				// A line "name,token" gives emoji text "name" and maps token to name. A line
				// without a comma adds a page entry but no conversion token.
				String[] temp = line.split(",");
				Emoji emoji = new Emoji();
				emoji.emoji = temp[0];
				if (temp.length > 1) {
					emojiMap.put(temp[1], temp[0]);
				}
				emojis.add(emoji);
			}
			//计算总共多少页
			int pageCount = (int) Math.ceil(emojis.size() / 20.0);
			System.out.println("this.emojis.size():"+ emojis.size()+",pageCount:"+pageCount);
			// Example: 45 entries give ceil(45/20.0) = 3 pages. Dividing by 20.0 keeps the
			// fraction, so a partial last page is counted.
			for (int i = 0; i < pageCount; i++) {
				emojiLists.add(getData(i));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * 得到pageIndex的数据
	 */
	private List<Emoji> getData(int pageIndex) {
		// Page 2 of 45 entries takes indices 40..44, adds 15 blank Emoji to reach 20, then appends
		// the delete entry. So every page has 21 items, with delete last.
		int startIndex = pageIndex * pageSize;
		int endIndex = startIndex + pageSize;

		if (endIndex > emojis.size()) {
			endIndex = emojis.size();
		}
		List<Emoji> list = new ArrayList<>();
		list.addAll(emojis.subList(startIndex, endIndex));
		if (list.size() < pageSize) {
			for (int i = list.size(); i < pageSize; i++) {
				Emoji object = new Emoji();
				list.add(object);
			}
		}
		if (list.size() == pageSize) {
			Emoji object = new Emoji();
			object.del = R.drawable.emoji_item_delete;
			list.add(object);
		}
		return list;
	}

	private int getEmojiSize(){
		WindowManager wm = (WindowManager) MApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
		// Scales 200 pixels in proportion to a 1920-pixel-tall screen. A 1080-pixel-tall display
		// gives 200*1080/1920 = 112 after integer division.
		return 200*wm.getDefaultDisplay().getHeight()/1920;
	}

}
