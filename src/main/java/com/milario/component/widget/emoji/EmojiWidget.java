package com.milario.component.widget.emoji;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.milario.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji panel (the screen's emoji_pager and emoji_dots): the list is read off the main thread, then the screen's
 * handler gets a message with the code it gave and hands it to refreshWidgetUI, which builds the
 * pages. A tapped emoji goes into the input at the cursor; the delete cell removes one character.
 */
public class EmojiWidget {
	private final Context context;
	private final Activity activity;
	private final EditText editText;
	private boolean built;

	public EmojiWidget(Context context, Activity activity, int what, Handler handler, EditText editText) {
		this.context = context;
		this.activity = activity;
		this.editText = editText;
		new Thread(() -> {
			EmojiConversionUtils.INSTANCE.init(context);
			handler.sendMessage(handler.obtainMessage(what));
		}).start();
	}

	public void refreshWidgetUI(Message msg) {
		ViewPager pager = activity.findViewById(R.id.emoji_pager);
		DotGroup dots = activity.findViewById(R.id.emoji_dots);
		if (pager == null || built) return;
		built = true;
		List<View> pages = new ArrayList<>();
		for (List<Emoji> page : EmojiConversionUtils.INSTANCE.emojiLists) {
			GridView grid = new GridView(context);
			grid.setNumColumns(7);
			grid.setAdapter(new EmojiAdapter(context, page));
			grid.setOnItemClickListener((parent, view, position, id) -> onEmojiClick(page.get(position)));
			pages.add(grid);
		}
		pager.setAdapter(new ViewPagerAdapter(pages));
		if (dots != null) {
			dots.init(pages.size());
			pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					dots.setCurrentItem(position);
				}
			});
		}
	}

	private void onEmojiClick(Emoji emoji) {
		if (emoji.del == R.drawable.emoji_item_delete) {
			editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		} else if (emoji.emoji != null) {
			int start = Math.max(editText.getSelectionStart(), 0);
			editText.getText().insert(start, emoji.emoji);
		}
	}
}
