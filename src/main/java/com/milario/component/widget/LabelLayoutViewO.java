/*
 * Shows a list of RecordLabel items as tag tiles that wrap into rows, either left-aligned or
 * filled from the right, and lets the user toggle them one at a time or freely. setStringList
 * fills modelArrayList and textViewList in the same order, so each label tile's integer tag is its
 * index into both lists, and chooseIndex tracks the single selection. When adding is enabled, a
 * trailing "+" tile turns into an EditText. On losing focus, its text becomes a new model and
 * tile, and a fresh "+" tile is appended. onMeasure counts rows to size the view and onLayout
 * places each child, both moving a child to a new row when it no longer fits in what is left of
 * the current one.
 */
package com.milario.component.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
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
 * 标签布局
 */
public class LabelLayoutViewO extends ViewGroup {

    private String TAG = LabelLayoutView.class.getSimpleName();

    /**
     * Models behind the label tiles; index i matches the tile at index i of textViewList and the
     * integer tag set on that tile.
     */
    private List<RecordLabel> modelArrayList = new ArrayList<>();

    /**
     * Tiles in display order; besides the label tiles it also holds the "+" tile while that tile
     * is shown, which is always appended last.
     */
    private List<TextView> textViewList = new ArrayList<>();


    /**
     * Both spacings are replaced in the constructor, by 14dp and 12dp when the attributes are
     * absent.
     */
    private int tVHorizontalSpace = 10;//水平间距;
    private int tVVerticalSpace = 10;//垂直间距
    private int tViewPaddingLeft = 0;
    private int tVViewPaddingRight = 0;
    private int tVViewTextSize = 0;
    private int tVViewTextHeight = 0;
    private int edTextMaxInputLength = 6;
    private int edTextWidth = 0;
    /**
     * Read once in the constructor and checked only when setStringList builds the tiles.
     */
    private boolean isNewAdd = false;//是否可以新增数据
    private int tvAddTextWidth = 0;
    private int mGravity = 0;//默认0是左对齐 非0靠右

    private int tVViewDefuBackColor;

    private int tVViewClickBackColor;

    private int tVViewDefuTextColor;

    private int tVViewClickTextColor;

    private boolean singleChoose = false;//是否只能单选
    /**
     * The click handler and getSignleChooseModel use it directly as an index into modelArrayList
     * and textViewList.
     */
    private int chooseIndex = -1;//单选下的 选中后下标 ps:只有singleChoose为true有效

    private Context mContext;
    /**
     * Current input box while one is shown; the field is not cleared when the box is removed, so
     * cleanEditFocus can still reach it.
     */
    private EditText editText = null;

    public LabelLayoutViewO(Context context) {
        this(context, null);
    }

    public LabelLayoutViewO(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayoutViewO(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;


        // Attributes are read by raw position in the R.styleable.LabelLayoutViewO array, so each
        // number must match the order of that styleable; sizes default to dp values converted by
        // dip2px.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.LabelLayoutViewO);
        tVViewDefuBackColor = typedArray.getResourceId(8, R.drawable.rectanger_co50_solid_grayf7f7f7);
        tVViewClickBackColor = typedArray.getResourceId(6, R.drawable.rectanger_co50_solid_zie9e1f6);
        tVHorizontalSpace = typedArray.getDimensionPixelOffset(4, LabelLayoutViewO.this.dip2px(14));
        tVVerticalSpace = typedArray.getDimensionPixelOffset(5, LabelLayoutViewO.this.dip2px(12));
        tVViewDefuTextColor = typedArray.getColor(9, getResources().getColor(R.color.common_color_black));
        tVViewClickTextColor = typedArray.getColor(7, getResources().getColor(R.color.common_color_white));
        tViewPaddingLeft = typedArray.getDimensionPixelOffset(13, LabelLayoutViewO.this.dip2px(12));
        tVViewPaddingRight = typedArray.getDimensionPixelOffset(10, LabelLayoutViewO.this.dip2px(12));
        // Default text size is 12sp converted to pixels and truncated to int; tiles later apply it
        // with COMPLEX_UNIT_PX so it is not scaled twice.
        tVViewTextSize = typedArray.getDimensionPixelSize(12, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        tVViewTextHeight = typedArray.getDimensionPixelOffset(11, LabelLayoutViewO.this.dip2px(25));
        edTextWidth = typedArray.getDimensionPixelOffset(1, LabelLayoutViewO.this.dip2px(87));
        edTextMaxInputLength = typedArray.getInt(0, 6);
        isNewAdd = typedArray.getBoolean(3, false);
        // Reads the same attribute index as the input width, so the "+" tile and the input box
        // that replaces it are equally wide.
        tvAddTextWidth = typedArray.getDimensionPixelOffset(1, LabelLayoutViewO.this.dip2px(87));

        singleChoose = typedArray.getBoolean(15, false);
        // 0 selects left-aligned layout in onLayout; any other value fills rows from the right.
        mGravity = typedArray.getInt(2, 0);
        typedArray.recycle();
    }


    /**
     * Only stores the index: it neither flags the model nor recolors any tile, and setStringList
     * resets it to -1.
     */
    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }

    public void setOnInputValueListener(LabelLayoutView.OnInputValueListener onInputValueListener) {
        this.onInputValueListener = onInputValueListener;
    }

    public void setOnLabelClickListener(LabelLayoutView.OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    /**
     * Collects every model whose click flag is set, in list order; both click modes keep the flag
     * in step with the tile colors.
     */
    public List<RecordLabel> getChoiceModelList() {
        List<RecordLabel> recordLabelList = new ArrayList<>();
        for (RecordLabel model : modelArrayList) {
            if (model.isClick()) {
                recordLabelList.add(model);
            }
        }
        return recordLabelList;
    }

    /**
     * Returns the live list rather than a copy, and the click handler indexes this same list.
     */
    public List<TextView> getTextViewList() {
        return textViewList;
    }

    /**
     * 设置标签数据
     */
    public void setStringList(List<RecordLabel> recordLabelList) {
        // An empty list leaves the current labels, selection and input untouched; a non-empty one
        // replaces all views and models and clears the selection.
        if(recordLabelList.size() > 0) {
            removeAllViews();
            textViewList.clear();
            modelArrayList.clear();
            chooseIndex = -1;
            modelArrayList.addAll(recordLabelList);
            for (int i = 0; i < recordLabelList.size(); i++) {
                // Index i becomes the tile's tag, and createTextView appends the tile to
                // textViewList at that same position.
                addView(createTextView(i, recordLabelList.get(i).getTextValue()));
            }
            //增加输入框
            if (isNewAdd) {
                // The "+" tile goes after all labels so label indices stay aligned with
                // textViewList.
                addView(createAddTextView());
            }
        }
    }


    /**
     * 单选模式下获取选中的标签，未选中返回null
     */
    public RecordLabel getSignleChooseModel() {
        // Returns null when nothing is chosen; otherwise the model at chooseIndex, whether chosen
        // by a tap or by setChooseIndex.
        if (chooseIndex == -1) return null;
        return modelArrayList.get(chooseIndex);
    }

    /**
     * 动态创建标签添加到视图中
     */
    private TextView createTextView(final int index, String str) {
        TextView textView = new TextView(mContext);
        // Only width and fixed height from these params matter, because measureChild reads them
        // and this group never uses margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tVViewTextHeight);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(tViewPaddingLeft, 0, tVViewPaddingRight, 0);
        textView.setText(str);
        textView.setTextColor(tVViewDefuTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tVViewTextSize);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(tVViewDefuBackColor);
        // The click handler reads this tag back to find both the model and the tile.
        textView.setTag(index);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                RecordLabel recordLabel = modelArrayList.get(position);
                if (singleChoose) {
                    // Single mode, nothing chosen yet: select this tile and notify.
                    if(chooseIndex == -1){
                        chooseIndex = position;
                        recordLabel.setClick(true);
                        textViewList.get(position).setBackgroundResource(tVViewClickBackColor);
                        textViewList.get(position).setTextColor(tVViewClickTextColor);
                        if (onLabelClickListener != null) {
                            onLabelClickListener.onLabelClick(recordLabel);
                        }
                    }else{
                        // Tapping the chosen tile again clears the selection back to -1.
                        if (chooseIndex == position) {
                            recordLabel.setClick(false);
                            chooseIndex = -1;
                            textViewList.get(position).setBackgroundResource(tVViewDefuBackColor);
                            textViewList.get(position).setTextColor(tVViewDefuTextColor);
                        } else {
                            // Moving the selection, e.g. chooseIndex 2 and tile 5 tapped: tile 2
                            // gets default colors, model 2 is unflagged, then chooseIndex becomes
                            // 5 and tile 5 is highlighted.
                            textViewList.get(chooseIndex).setBackgroundResource(tVViewDefuBackColor);
                            textViewList.get(chooseIndex).setTextColor(tVViewDefuTextColor);
                            modelArrayList.get(chooseIndex).setClick(false);
                            chooseIndex = position;
                            recordLabel.setClick(true);
                            textViewList.get(position).setBackgroundResource(tVViewClickBackColor);
                            textViewList.get(position).setTextColor(tVViewClickTextColor);
                        }
                        // Reached after both a deselect and a move, so the listener can receive a
                        // model that was just unflagged.
                        if (onLabelClickListener != null) {
                            onLabelClickListener.onLabelClick(recordLabel);
                        }
                    }
                } else {
                    // Multi mode toggles the flag and colors of this tile only and sends no
                    // callback.
                    if(recordLabel.isClick()){
                        recordLabel.setClick(false);
                        textViewList.get(position).setBackgroundResource(tVViewDefuBackColor);
                        textViewList.get(position).setTextColor(tVViewDefuTextColor);
                    }else{
                        recordLabel.setClick(true);
                        textViewList.get(position).setBackgroundResource(tVViewClickBackColor);
                        textViewList.get(position).setTextColor(tVViewClickTextColor);
                    }
                }
            }
        });
        // The tile is appended here, so callers must addView tiles in the same order to keep
        // indices aligned.
        textViewList.add(textView);
        return textView;
    }


    /**
     * @return 加号按钮，点击后显示输入框
     */
    private TextView createAddTextView() {
        TextView textView = new TextView(mContext);
        // Fixed width from tvAddTextWidth, unlike label tiles, which wrap their text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tvAddTextWidth, tVViewTextHeight);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(tViewPaddingLeft, 0, tVViewPaddingRight, 0);
        textView.setText("+");
        textView.setTextColor(tVViewDefuTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tVViewTextSize);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(tVViewDefuBackColor);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this tile with the input box.
                createEditText(textView);
            }
        });
        textViewList.add(textView);
        return textView;
    }

    /**
     * 点击加号按钮 输入框回显
     */
    private void createEditText(TextView tvAdd) {
        // The tile leaves both the view tree and textViewList, so the next label tile created
        // takes the index it held.
        removeView(tvAdd);
        textViewList.remove(tvAdd);
        editText = new EditText(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(edTextWidth, tVViewTextHeight);
        editText.setLayoutParams(layoutParams);
        editText.setHint("请输入");
        editText.setMaxLines(1);
        // Caps the typed length at edTextMaxInputLength characters, 6 by default.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(edTextMaxInputLength)});
        editText.setPadding(tViewPaddingLeft, 0, tVViewPaddingRight, 0);
        editText.setTextColor(tVViewDefuTextColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tVViewTextSize);
        editText.setGravity(Gravity.CENTER);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setSingleLine();
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setBackgroundResource(R.drawable.rectanger_co50_solid_grayf7f7f7);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus; only a loss with non-empty text commits.
                // On empty text, the box stays and no "+" tile returns.
                if (editText.getText().toString().length() > 0) {
                    if (!hasFocus) {
                        if (onInputValueListener != null) {
                            // Without an input listener, the text is discarded, yet the box is
                            // still swapped back for a "+" tile below.
                            RecordLabel recordLabel = new RecordLabel();
                            recordLabel.setTextValue(editText.getText().toString());
                            recordLabel.setClick(false);
                            // Adding the model first makes modelArrayList.size() - 1 the new
                            // label's index. The "+" tile was already taken out of textViewList,
                            // so the new tile lands at that same index.
                            modelArrayList.add(recordLabel);
                            addView(createTextView(modelArrayList.size() - 1, editText.getText().toString()));
                            onInputValueListener.onInoutItem(editText.getText().toString());
                        }
                        // Clear, remove the box, then append a fresh "+" tile so it is again the
                        // last child.
                        editText.setText("");
                        removeView(editText);
                        addView(createAddTextView());
                    }
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done clears focus, which runs the focus listener above and commits the text;
                // returning false leaves default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    cleanEditFocus();
                }
                return false;
            }
        });
        addView(editText);
    }


    /**
     * 解除editeText获得焦点的状态
     */
    public void cleanEditFocus() {
        // Does nothing until an input box has been created at least once.
        if (editText != null) {
            editText.clearFocus();
        }
    }

    /**
     * dip转像素
     */
    public int dip2px(float dip) {
        // Uses the system display density rather than this view's context and rounds to nearest:
        // 14dp at density 2.75 is 38.5, plus 0.5 gives 39.
        return (int) (Resources.getSystem().getDisplayMetrics().density * dip + 0.5f);
    }

    /**
     * Typed with LabelLayoutView's interface; receives the typed text right after a new label tile
     * is added.
     */
    private LabelLayoutView.OnInputValueListener onInputValueListener;

    public interface OnInputValueListener {
        void onInoutItem(String inputVa);
    }

    /**
     * Also LabelLayoutView's interface; called only in single-choice mode.
     */
    private LabelLayoutView.OnLabelClickListener onLabelClickListener;

    public interface OnLabelClickListener {
        void onLabelClick(RecordLabel recordLabel);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //如果子view的个数没有，则直接返回0，0
        if (getChildCount() <= 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        //获取最大的宽度
        int sugWidth = MeasureSpec.getSize(widthMeasureSpec);
        //高度
        int height = 0;
        //行数
        int row = 1;
        //初始化每行的宽度
        int rowWidht = 0;

        //遍历子View
        for (int i = 0; i < getChildCount(); i++) {
            //获取当前子view
            View childView = getChildAt(i);
            //测量子view
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            //测量子view的高度
            int childHeight = childView.getMeasuredHeight() + tVVerticalSpace;
            //选取最大高度
            height = Math.max(height, childHeight);
            //拿到当前子view的宽度
            int chieldWidth = childView.getMeasuredWidth();
            // Example with width 300, gap 10 and children 100 wide: rows hold 110, then 220; the
            // third child sees 80 left, under 100, so row 2 starts holding 110.
            int surplusWidth = sugWidth - rowWidht;
            //如果剩余的宽度小于当前控件的宽度 + 间隙的宽度
            if (surplusWidth < chieldWidth + tVHorizontalSpace) {
                //如果剩余的宽度大于等于当前控件的宽度 (正常)
                if (surplusWidth >= chieldWidth) {
                    // A child that fits only without its trailing gap is added without it.
                    rowWidht = rowWidht + chieldWidth;
                } else {
                    // The new row starts with this child plus its gap.
                    rowWidht = 0 + chieldWidth + tVHorizontalSpace;
                    row = row + 1;
                }
            } else {
                //剩余的宽度 大于等于 当前控件的宽度 + 间隙的宽度
                if (surplusWidth >= chieldWidth + tVHorizontalSpace) {
                    rowWidht = rowWidht + chieldWidth + tVHorizontalSpace;
                }
            }
        }
        //总高度
        int sugHeight = row * height;
        // Width is the spec size whatever its mode. Height is rows times the tallest child plus
        // vertical gap, so every row is sized like the tallest child.
        setMeasuredDimension(sugWidth, sugHeight);
    }

    /**
     * Places children row by row from the top: mode 0 fills left to right, and any other mode
     * fills right to left with the first child at the right edge.
     */
    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {

        //左侧对齐
        int currentLeft = 0;
        //顶部对齐
        int currentTop = 0;
        //获取控件的最大宽度 (父控件的最大宽度)
        int sugWidth = getMeasuredWidth();
        if (mGravity == 0) {//默认左对齐
            //遍历子view
            for (int j = 0; j < getChildCount(); j++) {
                //拿到当前子view
                View childView = getChildAt(j);
                //拿到当前子view的宽度和高度
                int chieldWidth = childView.getMeasuredWidth();
                int chieldHeight = childView.getMeasuredHeight();
                // Same three cases as onMeasure, except that the next left edge always adds the
                // gap, even when only the child itself fitted.
                int surplusWidth = sugWidth - currentLeft;
                if (surplusWidth < chieldWidth + tVHorizontalSpace) {
                    if (surplusWidth >= chieldWidth) {
                        //摆放
                        childView.layout(currentLeft, currentTop, currentLeft + chieldWidth, currentTop + chieldHeight);
                        currentLeft = currentLeft + chieldWidth + tVHorizontalSpace;
                    } else {
                        // The row steps down by the height of the child that starts the new row
                        // plus the vertical gap.
                        currentTop = currentTop + chieldHeight + tVVerticalSpace;
                        currentLeft = 0;
                        //摆放
                        childView.layout(currentLeft, currentTop, currentLeft + chieldWidth, currentTop + chieldHeight);
                        currentLeft = chieldWidth + tVHorizontalSpace;
                    }
                } else {
                    //摆放
                    childView.layout(currentLeft, currentTop, currentLeft + chieldWidth, currentTop + chieldHeight);
                    currentLeft = currentLeft + chieldWidth + tVHorizontalSpace;
                }
            }
        } else {//靠右
            //右侧最前面的一个
            int orginRight = sugWidth;
            // orginRight is the right edge for the next child. With width 300, gap 10 and children
            // 100 wide, the first sits at 200–300 and the next at 90–190. The third sees 80 left,
            // under 100, so it starts a new row at 200–300.
            for (int n = 0; n < getChildCount(); n++) {
                View childView = getChildAt(n);
                //拿到当前子view的宽度和高度
                int chieldWidth = childView.getMeasuredWidth();
                int chieldHeight = childView.getMeasuredHeight();
                //判断当前一行 是 orginRight大还是 chieldWidth大 来判断是否换行
                if (orginRight < chieldWidth + tVHorizontalSpace) {//当前是前一个剩余的宽度小 准备换行
                    //剩余的宽度小于当前子view的宽度 可以换行
                    if (orginRight < chieldWidth) {
                        // A wrapped child is placed flush with the right edge, and the edge then
                        // moves left by its width and the gap.
                        orginRight = sugWidth;//换新行宽度复原
                        //行高
                        currentTop = currentTop + chieldHeight + tVVerticalSpace;
                        childView.layout(sugWidth - chieldWidth, currentTop, sugWidth, currentTop + chieldHeight);
                        orginRight = orginRight - tVHorizontalSpace - chieldWidth;
                    } else {//剩余宽度足够则不需要换行
                        // Fits without its gap: placed against orginRight on the same row.
                        childView.layout(orginRight - chieldWidth, currentTop, orginRight, currentTop + chieldHeight);
                        orginRight = orginRight - tVHorizontalSpace - chieldWidth;
                    }
                } else {//不需要换行
                    childView.layout(orginRight - chieldWidth, currentTop, orginRight, currentTop + chieldHeight);
                    orginRight = orginRight - tVHorizontalSpace - chieldWidth;
                }
            }
        }
    }
}
