/*
 * Binds each DoctorRatingEntity, one patient review, to a row of item_doctor_detail_rate. convert
 * fills the name, date and review text, with a placeholder for empty text, and sets the rating
 * bar. It shows or hides the follow-up review block by reevaluationStatus, splits
 * patientEvaluation on commas into tag labels, and hides the divider line on the first row only.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.SimpleRatingBar;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.DoctorRatingEntity;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorDetailAdapter extends BaseQuickAdapter<DoctorRatingEntity, BaseViewHolder> {

    public DoctorDetailAdapter(Context context, List<DoctorRatingEntity> data) {
        super(R.layout.item_doctor_detail_rate, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorRatingEntity item) {

        helper.setText(R.id.item_doctor_detail_name, item.patientName)
                .setText(R.id.item_doctor_detail_time, StringUtils.longToDataStr(item.patientDate))
                .setText(R.id.item_doctor_detail_content, TextUtils.isEmpty(item.patientEvaluateMessage) ? "未填写评价内容" : item.patientEvaluateMessage);

        SimpleRatingBar ratingBar = helper.getView(R.id.item_doctor_detail_rating);
        // Float.parseFloat throws on a null or non-numeric score, and both cases fall back to five
        // stars.
        try {
            ratingBar.setRating(Float.parseFloat(item.patientScore));
        } catch (Exception e) {
            ratingBar.setRating(5);
        }

        //是否已追评
        if ("1".equalsIgnoreCase(FixValues.fixStr2(item.reevaluationStatus))) {
            // The follow-up counts as present only when fixStr2 of reevaluationStatus equals "1",
            // ignoring case. The title and text are then shown, with a placeholder when the text
            // is empty. Any other value hides both views, so a recycled row does not keep a
            // previous review's follow-up.
            helper.setGone(R.id.item_doctor_detail_add_title, true)
                    .setGone(R.id.item_doctor_detail_add_content, true)
                    .setText(R.id.item_doctor_detail_add_content,
                            TextUtils.isEmpty(item.patientReevaluation) ?
                                    "未填写追评内容" : item.patientReevaluation);
        } else {
            helper.setGone(R.id.item_doctor_detail_add_title, false)
                    .setGone(R.id.item_doctor_detail_add_content, false);
        }

        LabelLayoutView labelLayout = helper.getView(R.id.item_doctor_detail_label);

        if (TextUtils.isEmpty(item.patientEvaluation)) {
            labelLayout.setVisibility(View.GONE);
        } else {
            // split drops trailing empty strings, so "a,b," gives two tags. A value of only
            // commas, e.g. ",,", gives an empty array, and the label area is hidden.
            String[] tags = item.patientEvaluation.split(",");
            if (tags == null || tags.length == 0) {
                labelLayout.setVisibility(View.GONE);
            } else {
                labelLayout.setVisibility(View.VISIBLE);

                List<RecordLabel> labels = new ArrayList<>();
                RecordLabel rl;
                for (int i = 0; i < tags.length; i++) {
                    rl = new RecordLabel();
                    rl.setTextValue(tags[i]);
                    labels.add(rl);
                }
                labelLayout.setStringList(labels);
            }
        }

        // In this setGone the second argument means visible, so the divider is gone at adapter
        // position 0 and shown on every later row.
        helper.setGone(R.id.item_doctor_detail_line, helper.getAdapterPosition() != 0);
    }

}
