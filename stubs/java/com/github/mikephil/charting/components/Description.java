// Stand-in for MPAndroidChart 3.1 (pie subset): Description, the text in the chart's lower right corner.
package com.github.mikephil.charting.components;

public class Description {
    private String mText = "Description Label";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
