/*
 * Restricts an amount field on every change: it trims to two decimals, turns a lone "." into "0.",
 * empties text that starts with 0 then a digit, and caps values above PAY_MAX. A cap shows a toast
 * through the hosting BaseActivity and notifies the listener. Each rewrite goes through setText
 * inside onTextChanged, which runs the watcher again on the new text, and any exception empties
 * the field.
 */
package com.milario.component.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.milario.common.base.BaseActivity;

/**
 * 限制输入最大金额
 */

public class MoneyEditText extends EditText {
   /**
    * Values equal to it are kept; only larger ones are replaced.
    */
   public static  final int PAY_MAX=10000;
    MoneyInputListener listener;
    /**
     * The cap message is toast, then PAY_MAX, then unit, joined directly.
     */
    String toast="单笔最大提现金额";
    String unit="元";
    public void setListener(MoneyInputListener listener) {
        this.listener = listener;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public MoneyEditText(Context context) {
        super(context);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The watcher is registered when the view is attached to a window, not at construction.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 try {
                if (s.toString().contains(".")) {
                    // Example: "1.234" has length 5 and "." at 1, so 5 - 1 - 1 = 3 digits follow;
                    // it is cut to index 1 + 3, giving "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        MoneyEditText.this.setText(s);
                        MoneyEditText.this.setSelection(s.length());
                    }
                }
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    MoneyEditText.this.setText(s);
                    // Puts the caret after "0.".
                    MoneyEditText.this.setSelection(2);
                }

                // A 0 followed by a digit empties the field; 0 and 0. (set just above) stay.
                if (s.toString().startsWith("0") && s.length() > 1 && s.charAt(1) != '.') {
                    // s still holds the text from before the clear, so the cap check below runs on
                    // it.
                    MoneyEditText.this.setText("");
                }
                 // Example: "10000.5" parses above 10000 and becomes "10000"; text that
                 // Float.parseFloat rejects, such as "1..", throws and lands in the catch.
                 if (!TextUtils.isEmpty(s)&&Float.parseFloat(String.valueOf(s)) > PAY_MAX) {
                     s = String.valueOf(PAY_MAX);
                    MoneyEditText.this.setText(s);
                     MoneyEditText.this.setSelection(s.length());
                     ((BaseActivity) getContext()).toast(toast+PAY_MAX+unit);
                     // The listener receives the cap value itself, not the typed amount.
                     if (listener!=null)
                     listener.maxMoney(PAY_MAX);
                }
                 } catch (Exception e) {
                     // Any failure, from parsing or from casting the context to BaseActivity, ends
                     // with the field emptied.
                     MoneyEditText.this.setText("");
                 }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    public interface MoneyInputListener{
        void maxMoney(int i);
    }
}
