/*
 * Maps bracketed text tokens to bundled emoticon drawables, filled once in a static initializer
 * when the class is first loaded. Token "[NN]" maps to drawable emotion_10NN, from "[01]" to
 * "[95]", for 95 entries. The map is public, static and mutable, so every caller shares and can
 * change the same instance.
 */
package com.milario.component.widget.emoji;

import com.milario.R;

import java.util.HashMap;

public class DefQqEmoticons {

	/**
	 * Keys have the bracketed form that EmojiConversionUtils.getExpressionString matches, but that
	 * method looks tokens up in its own emojiMap, not in this one.
	 */
	public static final HashMap<String, Integer> sQqEmoticonHashMap = new HashMap<String, Integer>();

	/**
	 * 加载表情，需要加载的表情列表
	 */
	static {
		// Keys are zero-padded to two digits, so "[01]" yields emotion_1001 while "[1]" finds
		// nothing and the HashMap lookup returns null.
		sQqEmoticonHashMap.put("[01]", R.drawable.emotion_1001);
		sQqEmoticonHashMap.put("[02]", R.drawable.emotion_1002);
		sQqEmoticonHashMap.put("[03]", R.drawable.emotion_1003);
		sQqEmoticonHashMap.put("[04]", R.drawable.emotion_1004);
		sQqEmoticonHashMap.put("[05]", R.drawable.emotion_1005);
		sQqEmoticonHashMap.put("[06]", R.drawable.emotion_1006);
		sQqEmoticonHashMap.put("[07]", R.drawable.emotion_1007);
		sQqEmoticonHashMap.put("[08]", R.drawable.emotion_1008);
		sQqEmoticonHashMap.put("[09]", R.drawable.emotion_1009);
		// Numbering runs straight on from "[09]" to "[10]" with no gaps. A new token needs a
		// matching drawable resource, or the R.drawable reference fails to compile.
		sQqEmoticonHashMap.put("[10]", R.drawable.emotion_1010);
		sQqEmoticonHashMap.put("[11]", R.drawable.emotion_1011);
		sQqEmoticonHashMap.put("[12]", R.drawable.emotion_1012);
		sQqEmoticonHashMap.put("[13]", R.drawable.emotion_1013);
		sQqEmoticonHashMap.put("[14]", R.drawable.emotion_1014);
		sQqEmoticonHashMap.put("[15]", R.drawable.emotion_1015);
		sQqEmoticonHashMap.put("[16]", R.drawable.emotion_1016);
		sQqEmoticonHashMap.put("[17]", R.drawable.emotion_1017);
		sQqEmoticonHashMap.put("[18]", R.drawable.emotion_1018);
		sQqEmoticonHashMap.put("[19]", R.drawable.emotion_1019);
		sQqEmoticonHashMap.put("[20]", R.drawable.emotion_1020);
		sQqEmoticonHashMap.put("[21]", R.drawable.emotion_1021);
		sQqEmoticonHashMap.put("[22]", R.drawable.emotion_1022);
		sQqEmoticonHashMap.put("[23]", R.drawable.emotion_1023);
		sQqEmoticonHashMap.put("[24]", R.drawable.emotion_1024);
		sQqEmoticonHashMap.put("[25]", R.drawable.emotion_1025);
		sQqEmoticonHashMap.put("[26]", R.drawable.emotion_1026);
		sQqEmoticonHashMap.put("[27]", R.drawable.emotion_1027);
		sQqEmoticonHashMap.put("[28]", R.drawable.emotion_1028);
		sQqEmoticonHashMap.put("[29]", R.drawable.emotion_1029);
		sQqEmoticonHashMap.put("[30]", R.drawable.emotion_1030);
		sQqEmoticonHashMap.put("[31]", R.drawable.emotion_1031);
		sQqEmoticonHashMap.put("[32]", R.drawable.emotion_1032);
		sQqEmoticonHashMap.put("[33]", R.drawable.emotion_1033);
		sQqEmoticonHashMap.put("[34]", R.drawable.emotion_1034);
		sQqEmoticonHashMap.put("[35]", R.drawable.emotion_1035);
		sQqEmoticonHashMap.put("[36]", R.drawable.emotion_1036);
		sQqEmoticonHashMap.put("[37]", R.drawable.emotion_1037);
		sQqEmoticonHashMap.put("[38]", R.drawable.emotion_1038);
		sQqEmoticonHashMap.put("[39]", R.drawable.emotion_1039);
		sQqEmoticonHashMap.put("[40]", R.drawable.emotion_1040);
		sQqEmoticonHashMap.put("[41]", R.drawable.emotion_1041);
		sQqEmoticonHashMap.put("[42]", R.drawable.emotion_1042);
		sQqEmoticonHashMap.put("[43]", R.drawable.emotion_1043);
		sQqEmoticonHashMap.put("[44]", R.drawable.emotion_1044);
		sQqEmoticonHashMap.put("[45]", R.drawable.emotion_1045);
		sQqEmoticonHashMap.put("[46]", R.drawable.emotion_1046);
		sQqEmoticonHashMap.put("[47]", R.drawable.emotion_1047);
		sQqEmoticonHashMap.put("[48]", R.drawable.emotion_1048);
		sQqEmoticonHashMap.put("[49]", R.drawable.emotion_1049);
		sQqEmoticonHashMap.put("[50]", R.drawable.emotion_1050);
		sQqEmoticonHashMap.put("[51]", R.drawable.emotion_1051);
		sQqEmoticonHashMap.put("[52]", R.drawable.emotion_1052);
		sQqEmoticonHashMap.put("[53]", R.drawable.emotion_1053);
		sQqEmoticonHashMap.put("[54]", R.drawable.emotion_1054);
		sQqEmoticonHashMap.put("[55]", R.drawable.emotion_1055);
		sQqEmoticonHashMap.put("[56]", R.drawable.emotion_1056);
		sQqEmoticonHashMap.put("[57]", R.drawable.emotion_1057);
		sQqEmoticonHashMap.put("[58]", R.drawable.emotion_1058);
		sQqEmoticonHashMap.put("[59]", R.drawable.emotion_1059);
		sQqEmoticonHashMap.put("[60]", R.drawable.emotion_1060);
		sQqEmoticonHashMap.put("[61]", R.drawable.emotion_1061);
		sQqEmoticonHashMap.put("[62]", R.drawable.emotion_1062);
		sQqEmoticonHashMap.put("[63]", R.drawable.emotion_1063);
		sQqEmoticonHashMap.put("[64]", R.drawable.emotion_1064);
		sQqEmoticonHashMap.put("[65]", R.drawable.emotion_1065);
		sQqEmoticonHashMap.put("[66]", R.drawable.emotion_1066);
		sQqEmoticonHashMap.put("[67]", R.drawable.emotion_1067);
		sQqEmoticonHashMap.put("[68]", R.drawable.emotion_1068);
		sQqEmoticonHashMap.put("[69]", R.drawable.emotion_1069);
		sQqEmoticonHashMap.put("[70]", R.drawable.emotion_1070);
		sQqEmoticonHashMap.put("[71]", R.drawable.emotion_1071);
		sQqEmoticonHashMap.put("[72]", R.drawable.emotion_1072);
		sQqEmoticonHashMap.put("[73]", R.drawable.emotion_1073);
		sQqEmoticonHashMap.put("[74]", R.drawable.emotion_1074);
		sQqEmoticonHashMap.put("[75]", R.drawable.emotion_1075);
		sQqEmoticonHashMap.put("[76]", R.drawable.emotion_1076);
		sQqEmoticonHashMap.put("[77]", R.drawable.emotion_1077);
		sQqEmoticonHashMap.put("[78]", R.drawable.emotion_1078);
		sQqEmoticonHashMap.put("[79]", R.drawable.emotion_1079);
		sQqEmoticonHashMap.put("[80]", R.drawable.emotion_1080);
		sQqEmoticonHashMap.put("[81]", R.drawable.emotion_1081);
		sQqEmoticonHashMap.put("[82]", R.drawable.emotion_1082);
		sQqEmoticonHashMap.put("[83]", R.drawable.emotion_1083);
		sQqEmoticonHashMap.put("[84]", R.drawable.emotion_1084);
		sQqEmoticonHashMap.put("[85]", R.drawable.emotion_1085);
		sQqEmoticonHashMap.put("[86]", R.drawable.emotion_1086);
		sQqEmoticonHashMap.put("[87]", R.drawable.emotion_1087);
		sQqEmoticonHashMap.put("[88]", R.drawable.emotion_1088);
		sQqEmoticonHashMap.put("[89]", R.drawable.emotion_1089);
		sQqEmoticonHashMap.put("[90]", R.drawable.emotion_1090);
		sQqEmoticonHashMap.put("[91]", R.drawable.emotion_1091);
		sQqEmoticonHashMap.put("[92]", R.drawable.emotion_1092);
		sQqEmoticonHashMap.put("[93]", R.drawable.emotion_1093);
		sQqEmoticonHashMap.put("[94]", R.drawable.emotion_1094);
		// Last entry. A later put with an existing key replaces that key's drawable rather than
		// adding a second entry.
		sQqEmoticonHashMap.put("[95]", R.drawable.emotion_1095);

	}
}
