package com.milario.component.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The plus and minus counter of the local-life dialogs: a CountButton reporting changes through
 * an OnNumberChangeListener.
 */
public class CountLifeButton extends CountButton {

    public CountLifeButton(Context context) {
        super(context);
    }

    public CountLifeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        setOnNumberChangerListener(listener == null ? null : listener::onNumberChange);
    }

    public interface OnNumberChangeListener {
        void onNumberChange(int number);
    }
}
