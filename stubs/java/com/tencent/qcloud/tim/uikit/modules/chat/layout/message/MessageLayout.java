// Stand-in for TUIKit's message list: a scrolling column of rows, custom messages drawn by the app's listener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * In this stub the list is a ScrollView; TUIKit's MessageLayout is a RecyclerView.
 */
public class MessageLayout extends ScrollView {
    private final LinearLayout rows;
    private IOnCustomMessageDrawListener drawListener;

    public MessageLayout(Context context) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        drawListener = listener;
    }

    public void addMessage(MessageInfo info) {
        Row row = new Row(getContext());
        rows.addView(row);
        // Every message added here reaches the listener, whatever its element type; TUIKit calls
        // it only for custom messages.
        if (drawListener != null) {
            drawListener.onDraw(row, info);
        }
    }

    public void addText(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        Row row = new Row(getContext());
        row.addMessageContentView(view);
        rows.addView(row);
    }

    private static class Row extends FrameLayout implements ICustomMessageViewGroup {
        Row(Context context) {
            super(context);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }
}
