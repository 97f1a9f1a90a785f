/*
 * Re-spaces the whole text after every edit. It strips all spaces, reinserts one after each mGroup
 * characters, and writes the result back only if it differs. The mFormatting flag stops that write
 * from formatting the text again.
 */
package com.milario.component.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the digits typed into an EditText with a space after every {@code group} characters
 * (for example a bank card number "6222 0212 3456").
 */
public class NumSpaceTextWatcher implements TextWatcher {

    private final EditText mEditText;
    private final int mGroup;
    private boolean mFormatting;

    public NumSpaceTextWatcher(EditText editText, int group) {
        mEditText = editText;
        mGroup = group;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // setText below fires afterTextChanged again, and this flag makes that nested call return
        // at once.
        if (mFormatting) {
            return;
        }
        String plain = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            // With group 4, "622202" becomes "6222 02"; the space is added before the characters
            // at indices 4, 8 and so on.
            if (i > 0 && i % mGroup == 0) {
                sb.append(' ');
            }
            sb.append(plain.charAt(i));
        }
        // Writing only when the text differs avoids a setText, and the caret jump, on input that
        // is already grouped.
        if (!sb.toString().equals(s.toString())) {
            mFormatting = true;
            mEditText.setText(sb.toString());
            // The caret always moves to the end, even when the edit was in the middle.
            mEditText.setSelection(sb.length());
            mFormatting = false;
        }
    }
}
