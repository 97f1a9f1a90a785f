package com.milario.model.helper;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

/**
 * Html tag handler for the size tags of the app's strings: text inside &lt;sizeNN&gt;...&lt;/sizeNN&gt;
 * is shown at NN dp (for example the whole-yuan part of a price).
 */
public class HsTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!tag.toLowerCase().matches("size\\d+")) {
            return;
        }
        int size = Integer.parseInt(tag.substring(4));
        if (opening) {
            output.setSpan(new SizeMark(), output.length(), output.length(), Spanned.SPAN_MARK_MARK);
        } else {
            SizeMark[] marks = output.getSpans(0, output.length(), SizeMark.class);
            if (marks.length == 0) {
                return;
            }
            SizeMark mark = marks[marks.length - 1];
            int start = output.getSpanStart(mark);
            output.removeSpan(mark);
            if (start < output.length()) {
                output.setSpan(new AbsoluteSizeSpan(size, true), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static class SizeMark {
    }
}
