/*
 * Holds a fixed catalogue of image tags and builds static lookups from it the first time each is
 * requested. getSmileList creates the Smile entries, each pairing a drawable resource with a
 * bracketed two-digit tag. The other two builders read that list: getDrawableMap keys prepared
 * drawables by resource id, and getSmileMap keys entries by the hash of their tag. Every cache
 * lives in a static field, so all callers share one copy that is built on first request and never
 * rebuilt. sp2px reads the static context that only the constructor sets, so an instance must be
 * created before sp2px is called.
 */
package com.milario.component.widget.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.milario.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情管理类
 * 
 */
public class SmileManager {

	/**
	 * Filled once by getSmileList in insertion order, so index i holds tag [i+1]: index 0 is
	 * "[01]", index 94 is "[95]".
	 */
	private static List<Smile> smileList;// 表情列表
	/**
	 * Keyed by String.hashCode of each tag, so a lookup must hash the exact tag text, brackets
	 * included, e.g. "[05]".
	 */
	private static SparseArray<Smile> smileMap; // 表情映射表
	/**
	 * Keyed by drawable resource id rather than by tag; the values are drawables that already have
	 * their bounds set.
	 */
	private static SparseArray<Drawable> drawableMap; // 表情资源池
	/**
	 * Static, so the context from the most recently constructed instance is the one sp2px uses for
	 * every later call.
	 */
	private static Context context;

	public SmileManager(Context context) {
		SmileManager.context = context;
	}

	public static SparseArray<Drawable> getDrawableMap(Context context) {
		// Built only on the first call. After that the context argument is ignored and the same
		// Drawable objects are returned, so bounds changed by one caller are seen by every other
		// user.
		if (drawableMap == null) {
			drawableMap = new SparseArray<Drawable>();
			List<Smile> smileList = getSmileList();
			// Side length in pixels: 20 scaled by the display's scaledDensity, with +0.5f before
			// the int cast so it rounds to nearest. At scaledDensity 1.5 that is 30.5 → 30; at
			// 1.33 it is 27.1 → 27.
			int xy = (int) (context.getResources().getDisplayMetrics().scaledDensity * 20 + 0.5f);
			for (Smile smile : smileList) {
				Drawable drawable = context.getResources().getDrawable(
						smile.getResId());
				  // A Drawable's bounds start empty, so each one is given the xy-by-xy square
				  // before it is cached.
				  drawable.setBounds(0, 0, xy, xy); 
				drawableMap.put(smile.getResId(), drawable);
			}
		}
		return drawableMap;
	}

	// 获取表情列表对象
	public static List<Smile> getSmileList() {
		// Filled only once. In each entry the tag's two digits equal the last two digits of the
		// drawable name, and StringUtil.dealExpression depends on this when it turns "[NN]" into
		// the field name emotion_10NN.
		if (smileList == null) {
			smileList = new ArrayList<Smile>();
			smileList.add(new Smile(R.drawable.emotion_1001, "[01]"));
			smileList.add(new Smile(R.drawable.emotion_1002, "[02]"));
			smileList.add(new Smile(R.drawable.emotion_1003, "[03]"));
			smileList.add(new Smile(R.drawable.emotion_1004, "[04]"));
			smileList.add(new Smile(R.drawable.emotion_1005, "[05]"));
			smileList.add(new Smile(R.drawable.emotion_1006, "[06]"));
			smileList.add(new Smile(R.drawable.emotion_1007, "[07]"));
			smileList.add(new Smile(R.drawable.emotion_1008, "[08]"));
			smileList.add(new Smile(R.drawable.emotion_1009, "[09]"));
			smileList.add(new Smile(R.drawable.emotion_1010, "[10]"));
			smileList.add(new Smile(R.drawable.emotion_1011, "[11]"));
			smileList.add(new Smile(R.drawable.emotion_1012, "[12]"));
			smileList.add(new Smile(R.drawable.emotion_1013, "[13]"));
			smileList.add(new Smile(R.drawable.emotion_1014, "[14]"));
			smileList.add(new Smile(R.drawable.emotion_1015, "[15]"));
			smileList.add(new Smile(R.drawable.emotion_1016, "[16]"));
			smileList.add(new Smile(R.drawable.emotion_1017, "[17]"));
			smileList.add(new Smile(R.drawable.emotion_1018, "[18]"));
			smileList.add(new Smile(R.drawable.emotion_1019, "[19]"));
			smileList.add(new Smile(R.drawable.emotion_1020, "[20]"));
			smileList.add(new Smile(R.drawable.emotion_1021, "[21]"));
			smileList.add(new Smile(R.drawable.emotion_1022, "[22]"));
			smileList.add(new Smile(R.drawable.emotion_1023, "[23]"));
			smileList.add(new Smile(R.drawable.emotion_1024, "[24]"));
			smileList.add(new Smile(R.drawable.emotion_1025, "[25]"));
			smileList.add(new Smile(R.drawable.emotion_1026, "[26]"));
			smileList.add(new Smile(R.drawable.emotion_1027, "[27]"));
			smileList.add(new Smile(R.drawable.emotion_1028, "[28]"));
			smileList.add(new Smile(R.drawable.emotion_1029, "[29]"));
			smileList.add(new Smile(R.drawable.emotion_1030, "[30]"));
			smileList.add(new Smile(R.drawable.emotion_1031, "[31]"));
			smileList.add(new Smile(R.drawable.emotion_1032, "[32]"));
			smileList.add(new Smile(R.drawable.emotion_1033, "[33]"));
			smileList.add(new Smile(R.drawable.emotion_1034, "[34]"));
			smileList.add(new Smile(R.drawable.emotion_1035, "[35]"));
			smileList.add(new Smile(R.drawable.emotion_1036, "[36]"));
			smileList.add(new Smile(R.drawable.emotion_1037, "[37]"));
			smileList.add(new Smile(R.drawable.emotion_1038, "[38]"));
			smileList.add(new Smile(R.drawable.emotion_1039, "[39]"));
			smileList.add(new Smile(R.drawable.emotion_1040, "[40]"));
			smileList.add(new Smile(R.drawable.emotion_1041, "[41]"));
			smileList.add(new Smile(R.drawable.emotion_1042, "[42]"));
			smileList.add(new Smile(R.drawable.emotion_1043, "[43]"));
			smileList.add(new Smile(R.drawable.emotion_1044, "[44]"));
			smileList.add(new Smile(R.drawable.emotion_1045, "[45]"));
			smileList.add(new Smile(R.drawable.emotion_1046, "[46]"));
			smileList.add(new Smile(R.drawable.emotion_1047, "[47]"));
			smileList.add(new Smile(R.drawable.emotion_1048, "[48]"));
			smileList.add(new Smile(R.drawable.emotion_1049, "[49]"));
			smileList.add(new Smile(R.drawable.emotion_1050, "[50]"));
			smileList.add(new Smile(R.drawable.emotion_1051, "[51]"));
			smileList.add(new Smile(R.drawable.emotion_1052, "[52]"));
			smileList.add(new Smile(R.drawable.emotion_1053, "[53]"));
			smileList.add(new Smile(R.drawable.emotion_1054, "[54]"));
			smileList.add(new Smile(R.drawable.emotion_1055, "[55]"));
			smileList.add(new Smile(R.drawable.emotion_1056, "[56]"));
			smileList.add(new Smile(R.drawable.emotion_1057, "[57]"));
			smileList.add(new Smile(R.drawable.emotion_1058, "[58]"));
			smileList.add(new Smile(R.drawable.emotion_1059, "[59]"));
			smileList.add(new Smile(R.drawable.emotion_1060, "[60]"));
			smileList.add(new Smile(R.drawable.emotion_1061, "[61]"));
			smileList.add(new Smile(R.drawable.emotion_1062, "[62]"));
			smileList.add(new Smile(R.drawable.emotion_1063, "[63]"));
			smileList.add(new Smile(R.drawable.emotion_1064, "[64]"));
			smileList.add(new Smile(R.drawable.emotion_1065, "[65]"));
			smileList.add(new Smile(R.drawable.emotion_1066, "[66]"));
			smileList.add(new Smile(R.drawable.emotion_1067, "[67]"));
			smileList.add(new Smile(R.drawable.emotion_1068, "[68]"));
			smileList.add(new Smile(R.drawable.emotion_1069, "[69]"));
			smileList.add(new Smile(R.drawable.emotion_1070, "[70]"));
			smileList.add(new Smile(R.drawable.emotion_1071, "[71]"));
			smileList.add(new Smile(R.drawable.emotion_1072, "[72]"));
			smileList.add(new Smile(R.drawable.emotion_1073, "[73]"));
			smileList.add(new Smile(R.drawable.emotion_1074, "[74]"));
			smileList.add(new Smile(R.drawable.emotion_1075, "[75]"));
			smileList.add(new Smile(R.drawable.emotion_1076, "[76]"));
			smileList.add(new Smile(R.drawable.emotion_1077, "[77]"));
			smileList.add(new Smile(R.drawable.emotion_1078, "[78]"));
			smileList.add(new Smile(R.drawable.emotion_1079, "[79]"));
			smileList.add(new Smile(R.drawable.emotion_1080, "[80]"));
			smileList.add(new Smile(R.drawable.emotion_1081, "[81]"));
			smileList.add(new Smile(R.drawable.emotion_1082, "[82]"));
			smileList.add(new Smile(R.drawable.emotion_1083, "[83]"));
			smileList.add(new Smile(R.drawable.emotion_1084, "[84]"));
			smileList.add(new Smile(R.drawable.emotion_1085, "[85]"));
			smileList.add(new Smile(R.drawable.emotion_1086, "[86]"));
			smileList.add(new Smile(R.drawable.emotion_1087, "[87]"));
			smileList.add(new Smile(R.drawable.emotion_1088, "[88]"));
			smileList.add(new Smile(R.drawable.emotion_1089, "[89]"));
			smileList.add(new Smile(R.drawable.emotion_1090, "[90]"));
			smileList.add(new Smile(R.drawable.emotion_1091, "[91]"));
			smileList.add(new Smile(R.drawable.emotion_1092, "[92]"));
			smileList.add(new Smile(R.drawable.emotion_1093, "[93]"));
			smileList.add(new Smile(R.drawable.emotion_1094, "[94]"));
			smileList.add(new Smile(R.drawable.emotion_1095, "[95]"));
		}
		// The same list object is returned on every call, so a caller that changes it also changes
		// what getDrawableMap and getSmileMap build, if they have not run yet.
		return smileList;
	}

	public static SparseArray<Smile> getSmileMap() {
		// Built once, like the other caches. If a later Smile has a tag hash equal to an earlier
		// one's, it replaces that one in the map, while getSmileList still holds both.
		if (smileMap == null) {
			smileMap = new SparseArray<Smile>();
			List<Smile> smileList = getSmileList();
			for (Smile smile : smileList) {
				smileMap.put(smile.getTag().hashCode(), smile);
			}
		}
		return smileMap;
	}

	// sp转px
	public static int sp2px(final float c) {
		// The constructor must have run first, since context is assigned only there. Rounds to
		// nearest: 20 sp at scaledDensity 1.33 gives 26.6 + 0.5 = 27.1, cast to 27.
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (c * scale + 0.5f);
	}
}
