/*
 * Wraps one single-line EditText whose keyboard action is search, and starts hidden. display()
 * shows the bar and focuses the field. The editor-action listener passes the trimmed text to the
 * search listener. hide() drops the soft keyboard, hides the bar, then calls hideEnd().
 */
package com.milario.component.widget.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A search bar shown over a title: display() opens it, the keyboard's search key hands the text to
 * OnSearchListener.onSearchKey, hide() closes it and tells hideEnd().
 */
public class MaterialSearchView extends FrameLayout {

    private final EditText editText;
    private OnSearchListener onSearchListener;

    public interface OnSearchListener {
        void onSearchKey(String key);

        void hideEnd();
    }

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Accepts the search action or a hardware Enter key. Returning true consumes the event;
        // other actions fall back to default handling.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (onSearchListener != null) {
                    // Text is trimmed, so blank input is reported as an empty string.
                    onSearchListener.onSearchKey(editText.getText().toString().trim());
                }
                return true;
            }
            return false;
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Stays hidden until display() is called.
        setVisibility(GONE);
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void setSearchQuery(String query) {
        editText.setText(query);
    }

    public boolean isSearchViewVisible() {
        return getVisibility() == VISIBLE;
    }

    public void display() {
        setVisibility(VISIBLE);
        // Only focuses the field. The keyboard is not requested here.
        editText.requestFocus();
    }

    public void hide() {
        // The keyboard is closed through the field's window token before the bar goes away and
        // hideEnd runs.
        hideKeyboard();
        setVisibility(GONE);
        if (onSearchListener != null) {
            onSearchListener.hideEnd();
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null. In that case the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
