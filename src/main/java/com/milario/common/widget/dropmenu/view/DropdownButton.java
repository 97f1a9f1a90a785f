package com.milario.common.widget.dropmenu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The button that opens and closes a dropdown column; shows the chosen text.
 */
public class DropdownButton extends LinearLayout {

    private final TextView textView;
    private boolean checked;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        // Until a choice is shown, the button reads its description (全部分类), in the text's colour:
        // black, which reads on the white and the green placeholders behind it.
        textView.setTextColor(Color.BLACK);
        textView.setHint(getContentDescription());
        textView.setHintTextColor(textView.getTextColors());
        addView(textView);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    public boolean isChecked() {
        return checked;
    }
}
