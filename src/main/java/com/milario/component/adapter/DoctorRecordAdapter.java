/*
 * Binds each DoctorRecord consultation to an item_doctor_record row: order number, symptom text,
 * preliminary diagnosis, doctor and patient names, creation time, and the doctor's avatar loaded
 * through HImageLoader. bindBtnStatus turns record.status into a status label and configures up to
 * three buttons. Each button forwards its click, with the row position and the record, to the
 * OnItemBtnClickListener given to the constructor. If that binding throws, convert hides all three
 * buttons instead.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.model.entity.DoctorRecord;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class DoctorRecordAdapter extends BaseQuickAdapter<DoctorRecord,BaseViewHolder> {

    /**
     * Click receiver; it may be null, and every handler checks it before calling.
     */
    OnItemBtnClickListener listener;

    public DoctorRecordAdapter(Context mContext, List<DoctorRecord> data, OnItemBtnClickListener listener) {
        super(R.layout.item_doctor_record,data);
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorRecord item) {

        helper.setText(R.id.item_record_no,"订单号："+item.no);
        // An empty or null symptom description or diagnosis shows placeholder text, so these
        // fields are never blank.
        helper.setText(R.id.item_doctor_record_desc, TextUtils.isEmpty(item.symptomDescription) ? "未添加" : item.symptomDescription);
        helper.setText(R.id.item_doctor_record_pd, TextUtils.isEmpty(item.preliminaryDiagnosis) ? "暂无" : item.preliminaryDiagnosis);

        helper.setText(R.id.item_doctor_record_name, "医生名称：" + item.doctorName);
        helper.setText(R.id.item_doctor_record_p_name, "问诊人姓名：" + item.patientName);
        // With no doctor name, the name line and the avatar become INVISIBLE but keep their space
        // in the layout.
        helper.setVisible(R.id.item_doctor_record_name, !TextUtils.isEmpty(item.doctorName));
        helper.setVisible(R.id.item_doctor_record_iv, !TextUtils.isEmpty(item.doctorName));



        // creationDate is a string parsed through BigDecimal, so decimal and exponent forms are
        // accepted and fractions are cut off: "12.9" becomes 12. Null or non-numeric text throws,
        // and the raw string is shown instead.
        try {
            helper.setText(R.id.item_record_time, StringUtils.longToDataStr(new BigDecimal(item.creationDate).longValue()));
        }catch (Exception e){
            helper.setText(R.id.item_record_time,item.creationDate);
        }

        CircleImageView iv = (CircleImageView)helper.getView(R.id.item_doctor_record_iv);

        // The head image path passes through FixValues.fixDoctorPath before it is loaded into the
        // circular view.
        HImageLoader.loadHeadImage(mContext, FixValues.fixDoctorPath(item.doctorHeadImg), iv);
        // Any exception from button binding, such as a null status in the switch, is swallowed.
        // The buttons are then hidden so no callback from a previous bind stays reachable.
        try {
            bindBtnStatus(helper,item);
        }catch (Exception e){
            helper.getView(R.id.item_doctor_record_btn1).setVisibility(View.GONE);
            helper.getView(R.id.item_doctor_record_btn2).setVisibility(View.GONE);
            helper.getView(R.id.item_doctor_record_btn3).setVisibility(View.GONE);
        }

    }



    private void bindBtnStatus(BaseViewHolder helper, DoctorRecord record) {

        // The position is read once at bind time and captured by every listener below, so
        // callbacks receive the row's position as of this bind.
        int position = helper.getAdapterPosition();

        TextView btn1 = helper.getView(R.id.item_doctor_record_btn1);
        TextView btn2 = helper.getView(R.id.item_doctor_record_btn2);
        TextView btn3 = helper.getView(R.id.item_doctor_record_btn3);

        // UNCONNECTED and SINGULAR both lead to toStart, DRAFT leads to toDiagnosis, FINISH leads
        // to the report and prescription buttons, and any other value hides all three buttons.
        switch (record.status){
            case "UNCONNECTED"://未接诊
                helper.setText(R.id.item_doctor_record_status,"待问诊");
                helper.setTextColor(R.id.item_doctor_record_status, mContext.getResources().getColor(R.color.common_color_light_blue));
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("发起问诊");
                btn3.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                btn3.setBackgroundResource(R.drawable.bg_btn_with_corner_blue);
                btn3.setOnClickListener(v -> {
                    if (listener!=null){
                        listener.toStart(position,record);
                    }
                });
                break;
            case "DRAFT"://草稿
                helper.setText(R.id.item_doctor_record_status,"待问诊");
                helper.setTextColor(R.id.item_doctor_record_status, mContext.getResources().getColor(R.color.common_color_light_blue));
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("发起问诊");
                btn3.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                btn3.setBackgroundResource(R.drawable.bg_btn_with_corner_blue);
                btn3.setOnClickListener(v -> {
                    if (listener!=null){
                        listener.toDiagnosis(position,record);
                    }
                });
                break;
            case "FINISH"://已完成

                helper.setText(R.id.item_doctor_record_status,"已完成");
                helper.setTextColor(R.id.item_doctor_record_status, mContext.getResources().getColor(R.color.common_color_9a));
                // btn1 is made visible here, but its final visibility is decided further down by
                // disgnosisReportId.
                btn1.setVisibility(View.VISIBLE);

                // In every FINISH path btn3 ends up GONE. Its text, colours and click target still
                // follow the evaluation state: an unrated record gets toAddEvaluation, and a rated
                // record without a follow-up gets toAddEvaluation2.
                if ("Not_Evaluation".equalsIgnoreCase(record.patientStatus)){//未评价
                    btn3.setVisibility(View.GONE);
                    btn3.setText("评价");
                    btn3.setTextColor(mContext.getResources().getColor(R.color.common_color_light_red));
                    btn3.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);
                    btn3.setOnClickListener(v -> {
                        if (listener!=null){
                            listener.toAddEvaluation(position,record);
                        }
                    });
                }else {
                    if ("1".equalsIgnoreCase(FixValues.fixStr2(record.reevaluationStatus))){//已追评
                        btn3.setVisibility(View.GONE);
                    }else {//已评价 未追评
                        btn3.setVisibility(View.GONE);
                        btn3.setText("追加评价");
                        btn3.setTextColor(mContext.getResources().getColor(R.color.common_color_orange));
                        btn3.setBackgroundResource(R.drawable.bg_btn_with_corner_orange_in_white);
                        btn3.setOnClickListener(v -> {
                            if (listener!=null){
                                listener.toAddEvaluation2(position,record);
                            }
                        });
                    }
                }

                // The report and prescription buttons appear only when their ids are non-empty,
                // and they forward to toLookReport and toLookRecipe respectively.
                if (TextUtils.isEmpty(record.disgnosisReportId)){
                    btn1.setVisibility(View.GONE);
                }else {
                    btn1.setVisibility(View.VISIBLE);
                    btn1.setText("查看问诊报告");
                    btn1.setOnClickListener(v -> {
                        if (listener!=null){
                            listener.toLookReport(position,record);
                        }
                    });
                }
                if (TextUtils.isEmpty(record.prescriptionId)){
                    btn2.setVisibility(View.GONE);
                }else {
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText("查看处方");
                    btn2.setOnClickListener(v -> {
                        if (listener!=null){
                            listener.toLookRecipe(position,record);
                        }
                    });
                }
                break;
            // An abnormal record shows the same start button and target as UNCONNECTED, but with a
            // grey status label.
            case "SINGULAR"://异常
                helper.setText(R.id.item_doctor_record_status,"异常");
                helper.setTextColor(R.id.item_doctor_record_status, mContext.getResources().getColor(R.color.common_color_9a));
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("发起问诊");
                btn3.setTextColor(mContext.getResources().getColor(R.color.common_color_white));
                btn3.setBackgroundResource(R.drawable.bg_btn_with_corner_blue);
                btn3.setOnClickListener(v -> {
                    if (listener!=null){
                        listener.toStart(position,record);
                    }
                });
                break;
            // Any unrecognised status leaves no button visible.
            default:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                break;

        }
    }


    /**
     * Callbacks the screen implements to act on a record; each receives the position captured at
     * bind time and the record.
     */
    public interface OnItemBtnClickListener{
        void toStart(int position,DoctorRecord record);
        void toAddEvaluation(int position,DoctorRecord record);
        void toAddEvaluation2(int position,DoctorRecord record);
        void toLookEvaluation(int position,DoctorRecord record);
        void toLookReport(int position,DoctorRecord record);
        void toLookRecipe(int position,DoctorRecord record);
        void toDiagnosis(int position,DoctorRecord record);
        void toDelete(int position,DoctorRecord record);
    }
}
