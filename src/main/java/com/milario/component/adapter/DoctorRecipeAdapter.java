/*
 * Binds each DoctorRecipeEntity to an item_doctor_recipe row, using the fields of its nested
 * diagnosis plus the entity's own creation date and description, then styles the detail button by
 * validity type. The button tap is registered as a child click on the adapter rather than handled
 * here, so the screen that owns this adapter receives it.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.DoctorRecipeEntity;
import com.milario.utils.StringUtils;

import java.util.List;

public class DoctorRecipeAdapter extends BaseQuickAdapter<DoctorRecipeEntity,BaseViewHolder> {

    public DoctorRecipeAdapter(Context mContext,List<DoctorRecipeEntity> data) {
        super(R.layout.item_doctor_recipe,data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorRecipeEntity item) {

        // item.diagnosis is dereferenced for five fields, so each entity needs one; an empty
        // description shows a placeholder instead.
        helper.setText(R.id.item_doctor_recipe_no,"问诊单号："+item.diagnosis.no)
            .setText(R.id.item_doctor_recipe_time,StringUtils.longToDataStr(item.creationDate))
            .setText(R.id.item_doctor_recipe_p_name,item.diagnosis.patientName)
            .setText(R.id.item_doctor_recipe_name,item.diagnosis.doctorName)
            .setText(R.id.item_doctor_recipe_num,item.diagnosis.medicalRecord)
            .setText(R.id.item_doctor_recipe_room,item.diagnosis.sectionOfficeName)
            .setText(R.id.item_doctor_recipe_pd,TextUtils.isEmpty(item.description)? "未出诊断结果" : item.description);
        bindRecipeBtnStatus(helper,item);
    }

    private void bindRecipeBtnStatus(BaseViewHolder helper, DoctorRecipeEntity item) {
        TextView btn = helper.getView(R.id.item_doctor_recipe_btn1);
        // NORMAL and ISORDER share the blue active styling, while INVALID shows the lost marker
        // and a grey button; the label text is the same in both.
        switch (item.vaildType){
            case "NORMAL"://未过期
            case "ISORDER":
                helper.setGone(R.id.item_doctor_recipe_lost,false);
                btn.setText("查看详情");
                btn.setTextColor(mContext.getResources().getColor(R.color.common_color_light_blue));
                btn.setBackgroundResource(R.drawable.bg_btn_with_corner_blue_white);
                break;
            case "INVALID"://已过期
                helper.setGone(R.id.item_doctor_recipe_lost,true);
                btn.setText("查看详情");
                btn.setTextColor(mContext.getResources().getColor(R.color.common_color_9a));
                btn.setBackgroundResource(R.drawable.bg_btn_with_corner_9a);
                break;
        }
        // Registering this child id lets the adapter's item-child-click listener receive taps on
        // the button.
        helper.addOnClickListener(R.id.item_doctor_recipe_btn1);
    }
}
