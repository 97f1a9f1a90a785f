/*
 * A wrapping row of tappable text labels built from a list of RecordLabel items, with an optional
 * trailing "+" tile that turns into an inline text field for adding a new label. setStringList
 * rebuilds both the children and two parallel lists, modelArrayList and textViewList, whose
 * indices match so each label's click handler can find its model and its own view through the tag
 * index. Clicks flip each model's click flag and restyle the label, in either single-choice mode
 * (tracked by chooseIndex) or multi-choice mode. onMeasure and onLayout then flow the children
 * left to right, starting a new row when the remaining width cannot hold the next child.
 */
package com.milario.component.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milario.R;
import com.milario.model.bean.RecordLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签控件
 */
public class LabelLayoutViewHome extends ViewGroup {
    private String TAG = LabelLayoutViewHome.class.getSimpleName();

    /**
     * Holds the models in display order; index i here corresponds to index i in textViewList and
     * to the integer tag set on that label.
     */
    private List<RecordLabel> modelArrayList = new ArrayList<>();
    /**
     * The label views in the same order as modelArrayList, followed by the "+" tile while it is
     * shown; the tile is removed from here before a new label is appended, so label indices stay
     * aligned with model indices.
     */
    private List<TextView> textViewList = new ArrayList<>();
    private int tVHorizontalSpace = 10;//textview水平之间间距
    private int tVVerticalSpace = 10;//textview垂直之间间距
    private int tViewPaddingLeft = 0;
    private int tVViewPaddingRight = 0;
    private int tViewPaddingTop = 0;
    private int tViewPaddingBottom = 0;
    private int tVViewTextSize = 0;
    private int tVViewClickBackColor;
    private int tVViewClickTextColor;
    private int tVViewDefuTextColor;
    private int tVViewDefuBackColor;
    private int tVViewTextHeight = 0;
    private int edTextWidth = 0;
    private int edTextMaxInputLength = 6;

    private Context mContext;

    private boolean isNewAdd = false;
    private int tvAddTextWidth = 0;
    private String divideLine = "\t|\t";
    private boolean singleChoose = false;
    /**
     * Index of the selected model in single-choice mode, or -1 when nothing is selected;
     * getSignleChooseModel returns null for -1.
     */
    private int chooseIndex = -1;

    /**
     * Only the index is stored; no model flag or label style is changed here.
     */
    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }

    private EditText editText = null;

    private OnInputValueListener onInputValueListener;

    public void setOnInputValueListener(OnInputValueListener onInputValueListener) {
        this.onInputValueListener = onInputValueListener;
    }

    private OnLabelClickListener onLabelClickListener;

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    /**
     * Collects models whose click flag is set, in display order; returns an empty list when none
     * are selected.
     */
    public List<RecordLabel> getChoiceModelList() {
        List<RecordLabel> choiceModelList = new ArrayList<RecordLabel>();
        for (RecordLabel model : modelArrayList) {
            if (model.isClick()) {
                choiceModelList.add(model);
            }
        }
        return choiceModelList;
    }

    public List<TextView> getTextViewList() {
        return textViewList;
    }

    public LabelLayoutViewHome(Context context) {
        this(context, null);
    }

    public LabelLayoutViewHome(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads every styling value from the LabelLayoutViewHome styleable by index, each with a
     * fallback, then recycles the array; dp fallbacks go through dip2px, and the text size
     * fallback of 12 is in sp.
     */
    public LabelLayoutViewHome(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelLayoutViewHome);
        tVViewDefuBackColor = typedArray.getResourceId(7, R.drawable.rectanger_co50_solid_grayf7f7f7);
        tVViewClickBackColor = typedArray.getResourceId(5, R.drawable.rectanger_co50_solid_zie9e1f6);
        tVHorizontalSpace = typedArray.getDimensionPixelOffset(3, dip2px(14));
        tVVerticalSpace = typedArray.getDimensionPixelOffset(4, dip2px(12));
        tVViewDefuTextColor = typedArray.getColor(8, getResources().getColor(R.color.common_color_black));
        tVViewClickTextColor = typedArray.getColor(6, getResources().getColor(R.color.common_color_white));
        tViewPaddingLeft = typedArray.getDimensionPixelOffset(13, dip2px(8));
        tVViewPaddingRight = typedArray.getDimensionPixelOffset(10, dip2px(8));
        tViewPaddingTop = typedArray.getDimensionPixelOffset(14, dip2px(1));
        tViewPaddingBottom = typedArray.getDimensionPixelOffset(9, dip2px(1));
        tVViewTextSize = typedArray.getDimensionPixelSize(12, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        tVViewTextHeight = typedArray.getDimensionPixelOffset(11, dip2px(25));
        edTextWidth = typedArray.getDimensionPixelOffset(1, dip2px(87));
        edTextMaxInputLength = typedArray.getInt(0, 6);
        isNewAdd = typedArray.getBoolean(2, false);
        tvAddTextWidth = typedArray.getDimensionPixelOffset(1, dip2px(87));
        singleChoose = typedArray.getBoolean(17, false);
        // May be null when the attribute is absent; setStringList checks it with
        // TextUtils.isEmpty, so null and "" both mean no separator.
        divideLine = typedArray.getString(16);
        typedArray.recycle();
    }

    /**
     * An empty list leaves the current children and selection untouched; otherwise it clears
     * views, both lists and the selection before rebuilding, so selection state from a previous
     * list never carries over.
     */
    public void setStringList(List<RecordLabel> stringList) {
        if (stringList.size() > 0) {
            removeAllViews();
            textViewList.clear();
            modelArrayList.clear();
            chooseIndex = -1;
            modelArrayList.addAll(stringList);
            for (int i = 0; i < stringList.size(); i++) {
                RecordLabel stringModel = stringList.get(i);
                TextView textView = null;
                // The last label never gets the separator; longer texts are cut to four characters
                // plus "...", so "Summer Hits" shows as "Summ..." and, when not last and a
                // separator is set, as "Summ..." followed by divideLine.
                if (i == stringList.size() - 1) {
                    textView = stringModel.getTextValue().length() > 4 ? createTextView(i, stringModel.getTextValue().substring(0, 4) + "...") : createTextView(i, stringModel.getTextValue());
                } else {
                    if (TextUtils.isEmpty(divideLine)) {
                        textView = stringModel.getTextValue().length() > 4 ? createTextView(i, stringModel.getTextValue().substring(0, 4) + "...") : createTextView(i, stringModel.getTextValue());
                    } else {
                        textView = stringModel.getTextValue().length() > 4 ? createTextView(i, stringModel.getTextValue().substring(0, 4) + "..." + divideLine) : createTextView(i, stringModel.getTextValue() + divideLine);
                    }
                }
                addView(textView);
            }

            // The "+" tile is appended after all labels so it always sits at the end of the flow.
            if (isNewAdd) {
                addView(createAddTextView());
            }

        }
    }

    public RecordLabel getSignleChooseModel() {
        if (chooseIndex == -1) {
            return null;
        }
        return modelArrayList.get(chooseIndex);
    }

    /**
     * The label's position is stored as its tag, which the click handler uses to index both
     * modelArrayList and textViewList; the view is also appended to textViewList here, so callers
     * must create labels in model order.
     */
    private TextView createTextView(int itemIndex, String str) {
        Context context = mContext;
        TextView tv = new TextView(context);
        LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setPadding(tViewPaddingLeft, tViewPaddingTop, tVViewPaddingRight, tViewPaddingBottom);
        tv.setText(str);
        // Font padding is only dropped when no vertical padding is configured, letting the text
        // hug a tight background.
        if (tViewPaddingTop == 0 && tViewPaddingBottom == 0) {
            tv.setIncludeFontPadding(false);
        }
        tv.setLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(tVViewDefuTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tVViewTextSize);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(tVViewDefuBackColor);
        tv.setTag(itemIndex);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                RecordLabel model = modelArrayList.get(index);
                // Single-choice mode: tapping the selected label deselects it, tapping another
                // moves the selection, first restoring the old label's style and flag through
                // chooseIndex. For example with label 2 selected, tapping 5 resets 2, then marks 5
                // and sets chooseIndex to 5.
                if (singleChoose) {
                    if (chooseIndex == -1) {
                        chooseIndex = index;
                        model.setClick(true);
                        textViewList.get(index).setBackgroundResource(tVViewClickBackColor);
                        textViewList.get(index).setTextColor(tVViewClickTextColor);
                        if (onLabelClickListener != null) {
                            onLabelClickListener.onLabelClick(model);
                        }
                    } else {
                        if (chooseIndex == index) {
                            model.setClick(false);
                            chooseIndex = -1;
                            textViewList.get(index).setBackgroundResource(tVViewDefuBackColor);
                            textViewList.get(index).setTextColor(tVViewDefuTextColor);
                        } else {
                            textViewList.get(chooseIndex).setBackgroundResource(tVViewDefuBackColor);
                            textViewList.get(chooseIndex).setTextColor(tVViewDefuTextColor);
                            modelArrayList.get(chooseIndex).setClick(false);
                            chooseIndex = index;
                            model.setClick(true);
                            textViewList.get(index).setBackgroundResource(tVViewClickBackColor);
                            textViewList.get(index).setTextColor(tVViewClickTextColor);
                        }
                        // Fires after either a deselect or a switch, so the listener also receives
                        // a model whose click flag is now false.
                        if (onLabelClickListener != null) {
                            onLabelClickListener.onLabelClick(model);
                        }
                    }
                } else {
                    // Multi-choice mode just toggles this label's flag and style and does not
                    // notify onLabelClickListener.
                    if (model.isClick()) {
                        model.setClick(false);
                        textViewList.get(index).setBackgroundResource(tVViewDefuBackColor);
                        textViewList.get(index).setTextColor(tVViewDefuTextColor);
                    } else {
                        model.setClick(true);
                        textViewList.get(index).setBackgroundResource(tVViewClickBackColor);
                        textViewList.get(index).setTextColor(tVViewClickTextColor);
                    }

                }


            }
        });
        textViewList.add(tv);
        return tv;
    }

    /**
     * The "+" tile uses a fixed width and height rather than wrap content, and tapping it replaces
     * itself with the input field.
     */
    private TextView createAddTextView() {
        Context context = mContext;
        TextView tv = new TextView(context);
        LayoutParams layoutParams = new LinearLayout.LayoutParams(tvAddTextWidth, tVViewTextHeight);
        tv.setLayoutParams(layoutParams);
        tv.setPadding(tViewPaddingLeft, 0, tVViewPaddingRight, 0);
        tv.setText("+");
        tv.setTextColor(tVViewDefuTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tVViewTextSize);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(tVViewDefuBackColor);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                createEditText(tv);
            }
        });
        textViewList.add(tv);
        return tv;
    }

    /**
     * Removes the "+" tile from both the children and textViewList before adding the EditText,
     * which restores index alignment between textViewList and modelArrayList for the label added
     * later.
     */
    private void createEditText(TextView textView) {
        removeView(textView);
        textViewList.remove(textView);
        Context context = mContext;
        editText = new EditText(context);
        LayoutParams layoutParams = new LinearLayout.LayoutParams(edTextWidth, tVViewTextHeight);
        editText.setLayoutParams(layoutParams);
        editText.setHint("请输入");
        editText.setMaxLines(1);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(edTextMaxInputLength)});
        editText.setPadding(tViewPaddingLeft, 0, tVViewPaddingRight, 0);
        editText.setTextColor(tVViewDefuTextColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tVViewTextSize);
        editText.setGravity(Gravity.CENTER);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setSingleLine();
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setBackgroundResource(R.drawable.rectanger_co50_solid_grayf7f7f7);
        // The field is committed when it loses focus; empty text returns early, so the field then
        // stays in place instead of turning back into the "+" tile.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (editText.getText().toString().length() <= 0) {
                    return;
                }
                if (!hasFocus) {
                    // A new label is only created and reported when an input listener is set;
                    // without one the typed text is discarded but the field is still swapped back
                    // for a fresh "+" tile.
                    if(onInputValueListener!=null) {
                        RecordLabel model = new RecordLabel();
                        model.setTextValue(editText.getText().toString());
                        model.setClick(false);
                        modelArrayList.add(model);
                        // The new model was just appended, so size minus one is its index,
                        // matching the position createTextView will give it in textViewList; the
                        // full text is used with no truncation or separator.
                        addView(createTextView(modelArrayList.size() - 1, editText.getText().toString()));
                        onInputValueListener.onInoutItem(editText.getText().toString());

                    }
                    editText.setText("");
                    removeView(editText);
                    // Adding a new tile re-appends it to textViewList after the new label, keeping
                    // it last.
                    addView(createAddTextView());

                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard commits by clearing focus, which triggers the focus
                // listener; false is returned in both branches so the event is not consumed here.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    cleanEditFocus();
                } else {
                    return false;
                }
                return false;
            }
        });
        addView(editText);
    }

    /**
     * Safe to call before any field has been created, since editText stays null until the "+" tile
     * is tapped.
     */
    public void cleanEditFocus() {
        if (editText != null) {
            editText.clearFocus();
        }
    }


    /**
     * 根据手机分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dpValue) {
        // Uses the system display density rather than this view's context; for density 2.0, 14dp
        // gives 14 * 2 + 0.5 = 28.5, truncated to 28 px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every row is given the height of the tallest child plus the vertical gap, so total
        // height is rows times that value.
        int maxHeight = 0; // 单行最大高度（含垂直间距）
        if (getChildCount() <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int width = 0; // 已经占了的宽度
        int line = 1; // 行数
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + tVVerticalSpace);
            int childMeasureWidth = child.getMeasuredWidth();
            //剩余宽度放不下child加间距时：够放child就不换行，否则换行
            if (selfWidth - width < (tVHorizontalSpace + childMeasureWidth)) {
                if (selfWidth - width >= childMeasureWidth) {
                    width += childMeasureWidth;
                } else {
                    width = 0 + childMeasureWidth + tVHorizontalSpace;
                    line++;
                }
            } else if (selfWidth - width >= childMeasureWidth
                    + tVHorizontalSpace) {
                width += childMeasureWidth + tVHorizontalSpace;
            }
        }

        // Measured width is always the size from the spec, whatever its mode.
        setMeasuredDimension(selfWidth, line * maxHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats the row-breaking rule from onMeasure using the measured width and each child's
        // measured size, placing rows from the top-left corner.
        int tempTop = 0; // 已经占的高度
        int tempLeft = 0; // 已经占的宽度
        int childWidth;
        int childHeight;
        int rr = getMeasuredWidth(); // 自己的宽度
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            if (rr - tempLeft < childWidth + tVHorizontalSpace) {
                if (rr - tempLeft >= childWidth) {
                    child.layout(tempLeft, tempTop, tempLeft + childWidth, tempTop + childHeight);
                    tempLeft += (childWidth + tVHorizontalSpace);
                } else { // 放不下，换行
                    // A new row starts below the previous row by this child's height plus the
                    // vertical gap, and the child is placed at the left edge.
                    tempTop += childHeight + tVVerticalSpace;
                    child.layout(0, tempTop, 0 + childWidth, tempTop + childHeight);
                    tempLeft = 0 + childWidth + tVHorizontalSpace;
                }

            } else {
                child.layout(tempLeft, tempTop, tempLeft + childWidth, tempTop + childHeight);
                tempLeft += (childWidth + tVHorizontalSpace);
            }
        }
    }

    /**
     * Called with the raw typed text after a label has been added from the input field.
     */
    public interface OnInputValueListener {
        void onInoutItem(String value);
    }

    /**
     * Called in single-choice mode after each tap, with the tapped model whose flag reflects the
     * new state.
     */
    public interface OnLabelClickListener {
        void onLabelClick(RecordLabel stringModel);
    }
}
