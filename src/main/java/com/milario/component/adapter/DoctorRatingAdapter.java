/*
 * Binds each DoctorRatingEntity to an item_doctor_rating row, showing order number, patient,
 * doctor and visit time, then switches the row between an unrated layout and a rated layout
 * according to patientStatus. In the rated layout it fills the score text, star bar, comment,
 * comma-separated tags and, when reevaluationStatus is "1", the follow-up comment. bindBtnStatus
 * then sets the status label and the single action button, whose click goes to the
 * OnDoctorRatingBtnClickListener passed to the constructor.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.widget.LabelLayoutViewO;
import com.milario.component.widget.SimpleRatingBar;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.DoctorRatingEntity;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorRatingAdapter extends BaseQuickAdapter<DoctorRatingEntity,BaseViewHolder> {

    /**
     * Receiver of button clicks; it may be null, and every click handler checks it before calling.
     */
    OnDoctorRatingBtnClickListener listener;

    public DoctorRatingAdapter(Context mContext, List<DoctorRatingEntity> data, OnDoctorRatingBtnClickListener listener) {
        super(R.layout.item_doctor_rating,data);
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorRatingEntity item) {

        helper.setText(R.id.item_doctor_rating_no,"订单号："+item.no);
        helper.setText(R.id.item_doctor_rating_p_name,item.patientName);
        helper.setText(R.id.item_doctor_rating_doctor_name,item.doctorName);

        helper.setText(R.id.item_doctor_rating_time, StringUtils.longToDataStr(item.diagnosisStartTime));

        // Only these two statuses, compared ignoring case, change the layout. In the unrated case
        // every rating, tag and follow-up section is collapsed and the button becomes the
        // first-rating action.
        if ("Not_Evaluation".equalsIgnoreCase(item.patientStatus)){//未评价

            helper.setGone(R.id.item_doctor_rating_rate_view,false);
            helper.setGone(R.id.item_doctor_rating_label_view,false);
            helper.setGone(R.id.item_doctor_rating_add_view,false);
            helper.setGone(R.id.item_doctor_rating_add_content_view,false);
            // setVisible hides with INVISIBLE, so the time prefix and rating time keep their space
            // in the layout, while setGone removes the other sections entirely.
            helper.setVisible(R.id.item_doctor_rating_time_pre,false);
            helper.setVisible(R.id.item_doctor_rating_rate_time,false);
            helper.setGone(R.id.item_doctor_rating_first_view,false);
            helper.setGone(R.id.item_doctor_rating_first_view_content,false);
            bindBtnStatus(helper,item,0);
        }else if ("Evaluation".equalsIgnoreCase(item.patientStatus)){//已评价
            helper.setGone(R.id.item_doctor_rating_rate_view,true);
            helper.setGone(R.id.item_doctor_rating_label_view,true);
            helper.setVisible(R.id.item_doctor_rating_time_pre,true);
            helper.setVisible(R.id.item_doctor_rating_rate_time,true);
            helper.setGone(R.id.item_doctor_rating_first_view,true);
            helper.setGone(R.id.item_doctor_rating_first_view_content,true);
            // An empty or null score is shown as 5.0; otherwise the raw string gets the suffix, so
            // "4.5" shows as 4.5分.
            helper.setText(R.id.item_doctor_rating_rate,TextUtils.isEmpty(item.patientScore)? "5.0分" : item.patientScore+"分");
            helper.setText(R.id.item_doctor_rating_content,TextUtils.isEmpty(item.patientEvaluateMessage)? "未填写评价内容" : item.patientEvaluateMessage);
            SimpleRatingBar ratingBar = (SimpleRatingBar)helper.getView(R.id.item_doctor_rating_sb);
            // The star bar uses the same default: parseFloat("4.5") gives 4.5, while null, an
            // empty string or non-numeric text throws and the bar falls back to 5.
            try {
                float score = Float.parseFloat(item.patientScore);
                ratingBar.setRating(score);
            }catch (Exception e){
                ratingBar.setRating(5);
            }

            LabelLayoutViewO labelView = (LabelLayoutViewO) helper.getView(R.id.item_doctor_rating_label);
            if (TextUtils.isEmpty(item.patientEvaluation)){
                labelView.setVisibility(View.GONE);
            }else {
                // Each comma-separated piece becomes one RecordLabel, so "a,b" gives two tags. A
                // value made only of commas, such as ",", splits to an empty array and takes the
                // else branch that hides the view.
                String []labels = item.patientEvaluation.split(",");
                List<RecordLabel> typelist = new ArrayList<>();
                if (labels!=null&&labels.length!=0){
                    labelView.setVisibility(View.VISIBLE);
                    RecordLabel type = null;
                    for (String  label : labels) {
                        type = new RecordLabel();
                        type.setTextValue(label);
                        typelist.add(type);
                    }
                    labelView.setStringList(typelist);
                }else {
                    labelView.setVisibility(View.GONE);
                }

            }

            helper.setText(R.id.item_doctor_rating_rate_time,StringUtils.longToDataStr(item.patientDate));
            // reevaluationStatus passes through FixValues.fixStr2 before it is compared with "1".
            // A match shows the follow-up section and uses button state 2; anything else collapses
            // that section and uses state 1, which offers the follow-up button.
            if ("1".equalsIgnoreCase(FixValues.fixStr2(item.reevaluationStatus))){//已追加
                bindBtnStatus(helper,item,2);
                helper.setGone(R.id.item_doctor_rating_add_view,true);
                helper.setGone(R.id.item_doctor_rating_add_content_view,true);
                helper.setText(R.id.item_doctor_rating_add_content,TextUtils.isEmpty(item.patientReevaluation)? "未填写追评内容" : item.patientReevaluation);
            }else {//未追加
                bindBtnStatus(helper,item,1);
                helper.setGone(R.id.item_doctor_rating_add_view,false);
                helper.setGone(R.id.item_doctor_rating_add_content_view,false);
            }

        }

    }


    /**
     * Maps status 0 (unrated), 1 (rated, no follow-up) and 2 (follow-up done) to the status label
     * and btn1; state 2 hides the button.
     */
    private void bindBtnStatus(BaseViewHolder helper, DoctorRatingEntity entity, int status) {

        TextView btn1 = helper.getView(R.id.item_doctor_rating_btn1);

        switch (status){
            case 0://未评价
                helper.setText(R.id.item_doctor_rating_status,"待评价");
                btn1.setVisibility(View.VISIBLE);
                btn1.setText("评价");
                btn1.setOnClickListener(v -> {
                    if (listener!=null){
                        // The position is read when the button is clicked, not when the row is
                        // bound, so it reflects the row's current place in the adapter.
                        listener.toEvaluation(helper.getAdapterPosition(),entity);
                    }
                });
                break;
            case 1://未追评
                helper.setText(R.id.item_doctor_rating_status,"已评价");
                btn1.setVisibility(View.VISIBLE);
                btn1.setText("追评");
                btn1.setOnClickListener(v -> {
                    if (listener!=null){
                        listener.toEvaluation1(helper.getAdapterPosition(),entity);
                    }
                });
                break;
            case 2://已追评
                helper.setText(R.id.item_doctor_rating_status,"已评价");
                btn1.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * toEvaluation is fired from the unrated state, and toEvaluation1 is fired from the rated
     * state that has no follow-up yet.
     */
    public interface OnDoctorRatingBtnClickListener{
        void toEvaluation(int position,DoctorRatingEntity entity);
        void toEvaluation1(int position,DoctorRatingEntity entity);
    }
}
