/*
 * Binds each coupon entry to an item_get_coupons row, which the quick-adapter base does once for
 * every row it shows or reuses. The row shows the deduction amount with a fixed currency unit, a
 * type line and a name. The held state switches the status icon and the button text, and taps on
 * the button reach the adapter's child-click listener.
 */
package com.milario.component.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.CouponEntity;

public class GetCouponAdapter extends BaseQuickAdapter<CouponEntity.ListBean, BaseViewHolder> {

	public GetCouponAdapter() {
		super(R.layout.item_get_coupons);
	}

	@Override
	protected void convert(BaseViewHolder helper, CouponEntity.ListBean listBean) {
		// An empty amount is cleared; other empty fields are skipped, not cleared, so a reused row
		// keeps its previous text or the layout default.
		if (!TextUtils.isEmpty(listBean.getDeduct())) {
			helper.setText(R.id.item_coupons_money, listBean.getDeduct());
		} else {
			helper.setText(R.id.item_coupons_money, "");
		}

		helper.setText(R.id.item_coupons_unit, "元");

		if (!TextUtils.isEmpty(listBean.getTitle2())) {
			helper.setText(R.id.tv_coupons_type, listBean.getTitle2());
		}

		if (!TextUtils.isEmpty(listBean.getCouponname())) {
			helper.setText(R.id.tv_coupons_marks, listBean.getCouponname());
		}

		// Only an is_have of exactly 1 shows the status icon with the first label. Any other
		// value, including 0, hides the icon and shows the other label.
		if (1 == listBean.getIs_have()) {
			helper.setGone(R.id.iv_coupons_status,true);
			helper.setText(R.id.item_credit_apply,"去使用");
		} else {
			helper.setGone(R.id.iv_coupons_status,false);
			helper.setText(R.id.item_credit_apply,"立即领取");
		}
		// This registration is repeated on every bind.
		helper.addOnClickListener(R.id.item_credit_apply);
	}
}
