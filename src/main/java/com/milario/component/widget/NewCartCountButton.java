package com.milario.component.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The count button of the factory's cart rows: the cart's count button under the name the rows use.
 */
public class NewCartCountButton extends CartCountButton {

    public NewCartCountButton(Context context) {
        super(context);
    }

    public NewCartCountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewCartCountButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
