/*
 * Shows one ordered item for an after-sale request and lets the user go on to a refund screen or
 * an exchange screen. The fields arrive through ARouter injection in initViews, and bindView then
 * paints them into the views, prefixing the title with an icon for some order types. The two
 * buttons open a route that carries the same values onward. The screen declares no presenter and
 * no view interface.
 */
package com.milario.component.ui.mine.order;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;

public class ApplyRefundActivity extends BaseActivity{

    String orderId;

    String title;

    String logo;

    String spec;

    String price;

    String total;

    String ordergoodsid;

    // 1 海外  2 礼包  3、4 促销，其余不加标识
    String ordertype;

    @BindView(R.id.refund_image)
    ImageView mIvLogo;

    @BindView(R.id.refund_title)
    TextView mTxtTitle;

    @BindView(R.id.refund_type)
    TextView mTxtType;

    @BindView(R.id.refund_price)
    TextView mTxtPrice;

    @BindView(R.id.refund_count)
    TextView mTxtCount;

    /**
     * Both buttons share this handler, and the view id picks the route. Any other id does nothing.
     */
    @OnClick({R.id.apply_to_refund, R.id.apply_to_exchange})
    void click(View view) {
        switch (view.getId()) {
            case R.id.apply_to_refund:
                jumpToDetail("/mine/RefundActivity");
                break;
            case R.id.apply_to_exchange:
                jumpToDetail("/mine/ExchangeActivity");
                break;
        }
    }

    /**
     * Forwards all eight received values under the keys they arrived with, so the next screen can
     * inject them the same way.
     */
    void jumpToDetail(String targetRoute) {
        ARouter.getInstance()
                .build(targetRoute)
                .withString("orderId", orderId)
                .withString("logo", logo)
                .withString("title", title)
                .withString("spec", spec)
                .withString("price", price)
                .withString("total", total)
                .withString("order_type", ordertype)
                .withString("ordergoodsid", ordergoodsid)
                .navigation();
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_apply_refund);
        ButterKnife.bind(this);
        setTitleText("申请售后");
        // Injection must run before bindView, which reads the injected fields.
        ARouter.getInstance().inject(this);
        bindView();
    }

    @Override
    protected void initUiStatus() {

    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    private void bindView() {
        try {
            // With no order type the title is shown bare. Types "0" and "6", after fixStr2, are
            // also shown bare.
            if(TextUtils.isEmpty(ordertype)) {
                mTxtTitle.setText(title);
            } else if(!TextUtils.isEmpty(ordertype) &&
                    !"0".equalsIgnoreCase(FixValues.fixStr2(ordertype)) &&
                    !"6".equalsIgnoreCase(FixValues.fixStr2(ordertype))){
                // "[img]" 占位，由图标替换
                String pic = "[img]" + title;
                SpannableString spannableString = new SpannableString(pic);
                if("1".equalsIgnoreCase(ordertype)) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_order_oversea);
                    // The bounds come from dip2px(1) and dip2px(12.5f) vertically and dip2px(30)
                    // wide. Every icon type uses the same bounds and span settings.
                    if(drawable != null) drawable.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                    QMUIAlignMiddleImageSpan image = new QMUIAlignMiddleImageSpan(drawable, -100, 2.4F);
                    // The span covers indices 0 to 5, which are the five characters of "[img]".
                    // For example, type "2" with the title "Tea" gives "[img]Tea", displayed as
                    // the type-2 icon followed by "Tea".
                    spannableString.setSpan(image, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mTxtTitle.setText(spannableString);
                } else if("2".equalsIgnoreCase(ordertype)) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_order_libao);
                    if(drawable != null) drawable.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                    QMUIAlignMiddleImageSpan image = new QMUIAlignMiddleImageSpan(drawable, -100, 2.4F);
                    spannableString.setSpan(image, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mTxtTitle.setText(spannableString);
                } else if("3".equalsIgnoreCase(ordertype) || "4".equalsIgnoreCase(ordertype)) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_order_cuxiao);
                    if(drawable != null) drawable.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                    QMUIAlignMiddleImageSpan image = new QMUIAlignMiddleImageSpan(drawable, -100, 2.4F);
                    spannableString.setSpan(image, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mTxtTitle.setText(spannableString);
                } else {
                    // A type that passes the outer check but matches no icon case, such as "5",
                    // still gets the plain title.
                    mTxtTitle.setText(title);
                }
            } else {
                mTxtTitle.setText(title);
            }
        } catch (Exception e) {
            // Any exception while building the styled title, such as a missing drawable resource,
            // falls back to the plain title.
            mTxtTitle.setText(title);
        }
        mTxtType.setText(spec);
        mTxtPrice.setText(String.format("¥%s", price));
        // The count is shown as "X" followed by fixStr2 of total, and the price as "¥" followed by
        // the raw price string.
        mTxtCount.setText(String.format("X%s", FixValues.fixStr2(total)));
        HImageLoader.loadImage(this, logo, mIvLogo);
    }
}
