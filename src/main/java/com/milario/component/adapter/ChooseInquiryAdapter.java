/*
 * Binds each DoctorPerson to a row that shows the name and a second line, and reports taps on the
 * edit view as child clicks.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.DoctorPerson;

import java.util.List;

public class ChooseInquiryAdapter extends BaseQuickAdapter<DoctorPerson, BaseViewHolder> {

    public ChooseInquiryAdapter(final Context mContext, List<DoctorPerson> list) {
        super(R.layout.item_choose_inquiry_person, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DoctorPerson item) {
        //0为未认证
        if (item.hasIdentityNumber == 0) {
            // A hasIdentityNumber of 0 replaces the gender line with a fixed prompt asking the
            // user to complete the person's details.
            helper.setText(R.id.item_choose_inquiry_name, item.name)
                    .setText(R.id.item_choose_inquiry_gender, "请先完善本人信息")
                    .addOnClickListener(R.id.item_choose_inquiry_edit);
        } else {
            // Gender must equal "FEMALE" exactly to get the female label, and any other value,
            // null included, gets the male label. An empty age leaves only the label and two
            // spaces.
            helper.setText(R.id.item_choose_inquiry_name, item.name)
                    .setText(R.id.item_choose_inquiry_gender, (TextUtils.equals("FEMALE", item.gender) ? "女" : "男") + "  " + (TextUtils.isEmpty(item.age) ? "" : item.age))
                    .addOnClickListener(R.id.item_choose_inquiry_edit);
        }
    }
}
