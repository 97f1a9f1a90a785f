/*
 * Builds a full-width input bar in code, holding an EditText and a send button, and pins it to the
 * bottom of the window. Tapping send trims the text: if the result is empty it shows a toast and
 * the dialog stays open. Otherwise the listener gets the text, the field is cleared and the dialog
 * closes. Every dismiss() also calls the listener's dismiss.
 */
package com.milario.component.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/** Bottom input bar for a comment or reply: "发送" hands the trimmed text to the listener and closes. */
public class InputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);

        /**
         * Called whenever this dialog's dismiss() runs, including right after onTextSend.
         */
        void dismiss();
    }

    private OnTextSendListener mOnTextSendListener;
    private final EditText messageTextView;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFFFFFFF);
        messageTextView = new EditText(context);
        messageTextView.setHint("说点什么吧");
        bar.addView(messageTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String msg = messageTextView.getText().toString().trim();
            // Text made only of spaces counts as empty after trim, so nothing is sent.
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(context, "请输入文字", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mOnTextSendListener != null) mOnTextSendListener.onTextSend(msg);
            // Clearing the field before dismiss means the next time the dialog is shown it starts
            // empty.
            messageTextView.setText("");
            dismiss();
        });
        bar.addView(send);
        setContentView(bar);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Without this, the dialog window would keep the theme's size instead of spanning the
            // screen width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    /**
     * Overridden so the listener hears of every close that goes through dismiss(), not only a
     * close after sending.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mOnTextSendListener != null) mOnTextSendListener.dismiss();
    }
}
