/*
 * Binds the goods inside one cart section, where each row has a selection checkbox, image, title,
 * option text, price and a quantity stepper. The rows report user actions through
 * CheckChildInterface and pass along their section index (groupPosition) and their own row
 * position; the host updates the data and rebinds. In a combination section (isGroup) the rows
 * hide their own price and counter. The last row then shows one shared quantity and price, taken
 * from the constructor's id, total and marketprice. Availability decides whether a row shows
 * sold-out or low-stock text, and it sets the stepper's range.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.widget.CartCountButtonNew;
import com.milario.model.entity.GoodsEntity;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;

import java.util.List;

public class CartItemAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    /**
     * Receiver for all row actions; every call is skipped when it is null.
     */
    CheckChildInterface mCheckInterface;
    /**
     * Index of this section in the outer cart list, passed with every callback so the host can
     * find the row.
     */
    int groupPosition;
    /**
     * True when the section is a combination bought together, which switches convert to the
     * shared-counter layout.
     */
    boolean isGroup = false;
    /**
     * id, total and marketprice describe the whole combination and feed its shared counter and
     * price on the last row.
     */
    String id,merchid,total,marketprice;
    /**
     * Number of rows in the combination; rows at position all - 1 or later show the shared
     * counter.
     */
    int all;

    public CartItemAdapter(Context mContext, List list, CheckChildInterface checkInterface, int groupPosition, boolean isGroup, String id, String merchid, String total, String marketprice, int all) {
        super(R.layout.item_home_cart_item, list);
        this.mContext = mContext;
        this.mCheckInterface = checkInterface;
        this.groupPosition = groupPosition;
        this.isGroup = isGroup;
        this.id = id;
        this.merchid = merchid;
        this.total = total;
        this.marketprice = marketprice;
        this.all = all;


    }


    @Override
    protected void convert(BaseViewHolder holder, final GoodsEntity goodsEntity) {
        // The adapter position is captured as final so the listeners created below report the row
        // they were bound for.
        final int chilePosition = holder.getAdapterPosition();
        if (chilePosition == mData.size() - 1) {
            holder.setGone(R.id.item_home_cart_line, false);
        } else {
            holder.setGone(R.id.item_home_cart_line, true);
        }
        // The last row hides its divider and shows the bottom view; every other row does the
        // opposite.
        if (chilePosition == mData.size() - 1) {
            holder.setGone(R.id.item_home_cart_bottom, true);
        } else {
            holder.setGone(R.id.item_home_cart_bottom, false);
        }

        final ImageView imageView = (ImageView) holder.getView(R.id.item_home_small_img);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.item_home_goods);

        HImageLoader.loadImage(mContext, goodsEntity.thumb, imageView, "400");
        //标题
        TextView textView = holder.getView(R.id.item_home_title);
        // Goods of type "2" get an inline icon that replaces the 6-character "[icon]" prefix of
        // the title; other types show the plain title.
        if ("2".equalsIgnoreCase(FixValues.fixStr2(goodsEntity.type))) {
            String money = new String("[icon]" + goodsEntity.title);
            SpannableString spannableString = new SpannableString(money);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.item_cart_img_over);
            if (drawable != null) {
                drawable.setBounds(0, 0, ScreenUtil.dip2px(mContext, 40), ScreenUtil.dip2px(mContext, 16));
            }
            QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, 3);
            spannableString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(goodsEntity.title);
        }
        //商品价格
        TextView tvPrice = holder.getView(R.id.item_home_money);
        String f = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(goodsEntity.marketprice));
        ColorStateList colorStateList = ColorStateList.valueOf(0xffd51f24);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(f);
        TextAppearanceSpan span = new TextAppearanceSpan(null, 0, (int) (mContext.getResources().getDimension(R.dimen.text_size_40px)), colorStateList, null);
        // The span leaves the first character and the last two at the view's own size; for a
        // 6-character string it enlarges indices 1 to 3.
        spannableBuilder.setSpan(span, 1, f.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPrice.setText(spannableBuilder);

        //选择类型
        holder.setGone(R.id.item_home_cart_type, !TextUtils.isEmpty(goodsEntity.optiontitle))
                .setText(R.id.item_home_cart_type, goodsEntity.optiontitle);
        //count
        CartCountButtonNew countButton = (CartCountButtonNew) holder.getView(R.id.item_home_cart_count);
        // Stepper changes report the new value together with the item's current total, id and
        // optionid; values below the minimum or above the maximum only produce a toast.
        countButton.setOnNumberChangerListener(new CartCountButtonNew.OnNumberChangerListener() {
            @Override
            public void OnNumberChanger(int value) {
                if (mCheckInterface != null) {
                    mCheckInterface.clickCount(groupPosition, chilePosition, value, goodsEntity.total, goodsEntity.id, goodsEntity.optionid);
                }
            }

            @Override
            public void lessThanMin(int value) {
                ((BaseActivity) mContext).toast("最少购买" + value + "个");
            }

            @Override
            public void moreThanMax(int value) {
                ((BaseActivity) mContext).toast("最多购买" + value + "个");

            }
        });
        // Tapping the option text asks the host to open the option chooser for this row.
        holder.getView(R.id.item_home_cart_type).setOnClickListener(v -> {
            if (null != mCheckInterface) {
                mCheckInterface.chooseType(groupPosition, chilePosition);
            }
        });
        if ("1".equalsIgnoreCase(FixValues.fixStr2(goodsEntity.selected))) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // The touch listener returns true for every event, so the checkbox never toggles itself.
        // On ACTION_UP it reports the opposite of its current state, and the check mark changes
        // only when the host updates selected and the row is rebound.
        checkBox.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (null != mCheckInterface) {
                    mCheckInterface.checkChild(groupPosition, chilePosition, !((CheckBox) v).isChecked());
                }
            }
            return true;
        });
        // setVisible uses INVISIBLE rather than GONE, so the checkbox keeps its space in
        // combination rows.
        holder.setVisible(R.id.item_home_goods, !isGroup);

        //组合列表
        if (isGroup) {
            // Combination rows hide their own price, counter, stock notice and divider; the
            // divider stays hidden here even on rows where it was shown above.
            holder.setGone(R.id.item_home_money, false);
            holder.setGone(R.id.item_home_cart_simple, false);
            holder.setGone(R.id.item_home_cart_count, false);
            holder.setGone(R.id.item_home_no_stock, false);
            holder.setGone(R.id.item_home_cart_line, false);
            // An item counts as unavailable when status is "0", stock is empty or 0, or minbuy is
            // set and larger than stock; for example stock 2 with minbuy 5 shows the sold-out
            // view.
            if ("0".equalsIgnoreCase(FixValues.fixStr2(goodsEntity.status)) || TextUtils.isEmpty(goodsEntity.stock) ||
                    Integer.parseInt(FixValues.fixStr2(goodsEntity.stock)) == 0 || (!TextUtils.isEmpty(goodsEntity.minbuy) &&
                    (Integer.parseInt(FixValues.fixStr2(goodsEntity.stock)) < Integer.parseInt(FixValues.fixStr2(goodsEntity.minbuy))))) {
                holder.setGone(R.id.item_home_sold_out, true);
                holder.setGone(R.id.item_home_no_stock, false);
                holder.setGone(R.id.item_home_group, false);
                holder.getView(R.id.item_home_cart_type).setEnabled(false);
                // An unavailable item's stepper is pinned to 0 for its value, minimum and maximum.
                countButton.setMaxValue(0);
                countButton.setMinValue(0);
                countButton.setValue(0);
            } else {
                holder.setGone(R.id.item_home_sold_out, false);
                checkBox.setClickable(true);
                holder.getView(R.id.item_home_cart_type).setEnabled(true);


                // Only the row at position all - 1 or later shows the shared counter; with all =
                // 3, rows 0 and 1 hide it and row 2 shows it.
                if (chilePosition < all - 1) {
                    holder.setGone(R.id.item_home_group, false);
                } else {
                    holder.setGone(R.id.item_home_group, true);

                    CartCountButtonNew countButton1 = (CartCountButtonNew) holder.getView(R.id.item_home_group_count);
                    // The shared counter starts at the combination's total (0 when empty) and
                    // ranges from 1 to 10000.
                    countButton1.setValue(TextUtils.isEmpty(total) ?0: Integer.parseInt(FixValues.fixStr2(total)));
                    countButton1.setMinValue(1);
                    countButton1.setMaxValue(10000);
                    TextView tvPrice1 = holder.getView(R.id.item_home_group_price);
                    String f1 = mContext.getResources().getString(R.string.money_head2, FixValues.formatDouble2(marketprice));
                    ColorStateList colorStateList1 = ColorStateList.valueOf(0xffd51f24);
                    SpannableStringBuilder spannableBuilder1 = new SpannableStringBuilder(f1);
                    TextAppearanceSpan span1 = new TextAppearanceSpan(null, 0, (int) (mContext.getResources().getDimension(R.dimen.text_size_40px)), colorStateList1, null);
                    spannableBuilder1.setSpan(span1, 1, f1.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvPrice1.setText(spannableBuilder1);

                    // Changes to the shared counter report the combination's total and id, not
                    // those of the row's own item.
                    countButton1.setOnNumberChangerListener(new CartCountButtonNew.OnNumberChangerListener() {
                        @Override
                        public void OnNumberChanger(int value) {
                            if (mCheckInterface != null) {
                                mCheckInterface.clickGroupCount(groupPosition, chilePosition, value, total, id);
                            }
                        }

                        @Override
                        public void lessThanMin(int value) {
                            ((BaseActivity) mContext).toast("最少购买" + value + "个");
                        }

                        @Override
                        public void moreThanMax(int value) {
                            ((BaseActivity) mContext).toast("最多购买" + value + "个");
                        }
                    });


                }
            }
        } else {
            holder.setGone(R.id.item_home_money, true);
            holder.setGone(R.id.item_home_group, false);
            // Outside combinations the same availability rule applies, and an unavailable item
            // also has its stepper hidden.
            if ("0".equalsIgnoreCase(FixValues.fixStr2(goodsEntity.status)) || TextUtils.isEmpty(goodsEntity.stock) ||
                    Integer.parseInt(FixValues.fixStr2(goodsEntity.stock)) == 0 || (!TextUtils.isEmpty(goodsEntity.minbuy) &&
                    (Integer.parseInt(FixValues.fixStr2(goodsEntity.stock)) < Integer.parseInt(FixValues.fixStr2(goodsEntity.minbuy))))) {
                holder.setGone(R.id.item_home_sold_out, true);
                holder.setGone(R.id.item_home_no_stock, false);
                holder.getView(R.id.item_home_cart_type).setEnabled(false);
                countButton.setVisibility(View.GONE);
                countButton.setMaxValue(0);
                countButton.setMinValue(0);
                countButton.setValue(0);
            } else {
                holder.setGone(R.id.item_home_sold_out, false);

                holder.getView(R.id.item_home_cart_type).setEnabled(true);
                countButton.setVisibility(View.VISIBLE);
                checkBox.setClickable(true);
                // Value is the item's total (0 if empty), and the minimum is minbuy raised to at
                // least 1.
                countButton.setValue(TextUtils.isEmpty(goodsEntity.total) ? 0 : Integer.parseInt(goodsEntity.total));
                countButton.setMinValue(TextUtils.isEmpty(goodsEntity.minbuy) ? 1 : Math.max(Integer.parseInt(goodsEntity.minbuy), 1));
                // The maximum is the smaller of totalmaxbuy and stock: totalmaxbuy 10 with stock 4
                // allows at most 4.
                countButton.setMaxValue(Math.min(Integer.parseInt(FixValues.fixStr3(goodsEntity.totalmaxbuy)), Integer.parseInt(FixValues.fixStr2(goodsEntity.stock))));
                // When stock is below the quantity in the cart, a notice shows the remaining stock
                // and unit; stock 3 with total 5 shows "当前库存数量仅剩3" followed by the unit.
                if (!TextUtils.isEmpty(goodsEntity.stock) && !TextUtils.isEmpty(goodsEntity.total) && Integer.parseInt(goodsEntity.stock) < Integer.parseInt(goodsEntity.total)) {
                    holder.setGone(R.id.item_home_no_stock, true);
                    holder.setText(R.id.item_home_no_stock, "当前库存数量仅剩" + goodsEntity.stock + goodsEntity.unit);
                } else {
                    holder.setGone(R.id.item_home_no_stock, false);

                }
            }
        }

        // Image and title taps open the goods detail route with goodsid only when status is "1";
        // any other status shows the "此商品已下架" toast.
        imageView.setOnClickListener(v -> {
            if ("1".equalsIgnoreCase(FixValues.fixStr(goodsEntity.status))) {
                ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", goodsEntity.goodsid).navigation();
            } else {
                ((BaseActivity) mContext).toast("此商品已下架");
            }

        });
        holder.getView(R.id.item_home_title).setOnClickListener(v -> {
            if ("1".equalsIgnoreCase(FixValues.fixStr(goodsEntity.status))) {
                ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", goodsEntity.goodsid).navigation();
            } else {
                ((BaseActivity) mContext).toast("此商品已下架");
            }

        });
    }

    /**
     * Callbacks carry the section index and row position so the host can find the entity in its
     * nested data.
     */
    public interface CheckChildInterface {
        void toSimilar(int groupPosition, int childPosition);

        void clickCount(int groupPosition, int childPosition, int value, String total, String id,String optionId);

        void clickGroupCount(int groupPosition, int childPosition, int value, String total, String id);

        void checkChild(int groupPosition, int childPosition, boolean isChecked);

        void chooseType(int groupPosition, int childPosition);
    }
}
