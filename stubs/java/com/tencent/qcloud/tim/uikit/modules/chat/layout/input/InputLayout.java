// Stand-in for TUIKit's input bar: a text box and a send button; there are no camera, file, photo or video pickers here.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

public class InputLayout extends LinearLayout {
    private final EditText input;

    public InputLayout(Context context, MessageLayout messageLayout) {
        super(context);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        // In this stub the text is only added as a local row and nothing is sent, unlike TUIKit,
        // which sends it as an IM message.
        send.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(input.getText())) {
                messageLayout.addText(input.getText().toString());
                input.setText("");
            }
        });
        addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(send, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Empty here, as are the three below, so nothing is disabled; in TUIKit each call hides that
     * action from the input bar.
     */
    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }
}
