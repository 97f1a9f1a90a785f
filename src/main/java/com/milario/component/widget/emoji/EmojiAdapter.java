/*
 * Feeds a grid of emoji cells from one page list, reusing row views through a ViewHolder kept in
 * the view tag. Each item is drawn as the delete button when del holds the delete drawable, or
 * else as its emoji text.
 */
package com.milario.component.widget.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milario.R;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {

	private int size = 0;
	private List<Emoji> data;
	private LayoutInflater inflater;
	Context mContext;

	public EmojiAdapter(Context context, List<Emoji> emojis) {
		inflater = LayoutInflater.from(context);
		data = emojis;
		// The count is fixed here, so later changes to the list's size are not seen by getCount().
		size = emojis.size();
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return size;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final Emoji emoji = data.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so the root's layout params from the XML are not applied.
			convertView = inflater.inflate(R.layout.item_emoji, null);
			holder.emoji_item_face = (TextView) convertView
					.findViewById(R.id.emoji_item_face);
			holder.emoji_item_img = (ImageView) convertView
					.findViewById(R.id.emoji_item_img);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Both branches set visibility, because a recycled view may come from either kind of cell.
		if (emoji.del == R.drawable.emoji_item_delete) {
			holder.emoji_item_img
					.setBackgroundResource(R.drawable.emoji_item_delete);
			holder.emoji_item_img.setVisibility(View.VISIBLE);
			holder.emoji_item_face.setText("删除");
		} else {
			// Padding entries have null text and appear as blank cells. The tag lets code holding
			// the view read back its Emoji.
			holder.emoji_item_face.setTag(emoji);
			holder.emoji_item_face.setText(emoji.emoji);
			holder.emoji_item_img.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		public TextView emoji_item_face;
		public ImageView emoji_item_img;
	}
}
