/*
 * Builds a 4 × 9 keypad from the license_pre string array, each row a horizontal LinearLayout
 * inside a vertical container, and colors the cell matching selectStr. All cells share one click
 * listener that passes the cell's string, stored as its tag, to the item listener and highlights
 * that cell. setSelectStr walks cells to recolor them all for a new match. The array must hold at
 * least 36 entries, read as pres[i * 9 + j].
 */
package com.milario.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milario.R;
import com.milario.common.tools.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车牌按键布局
 */
public class LicenseView extends LinearLayout {
    private LinearLayout mLinearLayoutContent;

    private LayoutParams params;

    private LayoutParams textParams;
    private LayoutParams lastTxtParams;

    /**
     * Matched case-insensitively against each cell's string when the rows are built.
     */
    private String selectStr = "京";

    private Context context;

    /**
     * Every cell in creation order, hidden ones included.
     */
    List<TextView> cells=new ArrayList<>();
    public LicenseView(Context context) {
        this(context, null);

    }

    public LicenseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mLinearLayoutContent = new LinearLayout(context);
        mLinearLayoutContent.setOrientation(VERTICAL);
        mLinearLayoutContent.setGravity(Gravity.CENTER_HORIZONTAL);
        this.addView(mLinearLayoutContent);

        // Nine cells share the screen width less 68dp. If the screen is 1080px and 68dp comes to
        // 204px, each cell is 876 / 9 = 97px wide and 97 * 8 / 7 = 110px tall, with integer
        // truncation.
        int cellWith = (ScreenUtil.getScreenWidthPix(context) - ScreenUtil.dip2px(context, 68)) / 9;
        int cellHeight=cellWith * 8/7;
        params = new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight);
        params.gravity = Gravity.CENTER;
        params.setMargins(0, 0, 0, ScreenUtil.dip2px(context, 6));

        textParams = new LinearLayout.LayoutParams(
                cellWith,cellHeight);
        // Each cell but the last in a row gets a 6dp right gap, so a row has eight gaps.
        textParams.setMargins(0, 0, ScreenUtil.dip2px(context, 6), 0);
        textParams.gravity = Gravity.CENTER;

        lastTxtParams = new LinearLayout.LayoutParams(
                cellWith,cellHeight);
        lastTxtParams.setMargins(0, 0, 0, 0);
        lastTxtParams.gravity = Gravity.CENTER;
        initRow();
        invalidate();
    }

    public void setSelectStr(String selectStr) {
        // A null argument throws inside the loop when cells exist; the catch swallows it, and
        // selectStr keeps its old value.
        try {
            for (TextView textView : cells) {
                if(selectStr.equalsIgnoreCase(textView.getText().toString().trim())){
                    textView.setTextColor(getResources().getColor(R.color.color_225CF0));
                }else{
                    textView.setTextColor(getResources().getColor(R.color.common_color_black));
                }
            }
            this.selectStr = selectStr;
        } catch (Exception e) {
        }

    }

    private void initRow() {
        String pres[] = context.getResources()
                .getStringArray(R.array.license_pre);
        mLinearLayoutContent.removeAllViews();
        for (int i = 0; i < 4; i++) {
            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(params);
            layout.setOrientation(HORIZONTAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            for (int j = 0; j < 9; j++) {
                TextView textView = new TextView(context);
                if(j == 8){
                    textView.setLayoutParams(lastTxtParams);
                }else{
                    textView.setLayoutParams(textParams);
                }
                textView.setBackgroundResource(R.drawable.bg_dialog_key_txt);
                if (selectStr.equalsIgnoreCase(pres[i * 9 + j])) {
                    textView.setTextColor(getResources().getColor(R.color.color_225CF0));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.common_color_black));
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setText(pres[i * 9 + j]);
                // The tag holds the cell's string for the click listener.
                textView.setTag(pres[i * 9 + j]);
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(mOnCellClick);
                layout.addView(textView);
                cells.add(textView);
                // The last five cells of row four are INVISIBLE rather than GONE, so they keep
                // their space and the first four stay in line with the columns above.
                if (i == 3 && (j == 4||j == 5||j == 6||j == 7||j == 8)) {
                    textView.setVisibility(INVISIBLE);
                }else{
                    textView.setVisibility(VISIBLE);
                }

            }
            mLinearLayoutContent.addView(layout);
        }

    }

    private OnClickListener mOnCellClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            // The listener gets the cell's array string; the tapped cell is then highlighted, but
            // earlier highlights are not reset, which only setSelectStr does.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onClick(tag);
            ((TextView) v).setTextColor(getResources().getColor(R.color.color_225CF0));
        }
    };

    public void setOnItemClickListener(AbOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;

    }

    private AbOnItemClickListener mOnItemClickListener;

    public interface AbOnItemClickListener {
        void onClick(String item);
    }
}
