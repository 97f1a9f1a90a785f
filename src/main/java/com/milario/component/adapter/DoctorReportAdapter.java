/*
 * Binds each consultation report entity into an item_doctor_report row showing the doctor avatar,
 * order number, symptom and preliminary diagnosis text, patient details and creation time. convert
 * fills the text first and then calls bindBtnStatus, which decides which action buttons show and
 * routes their clicks to the OnItemBtnClickListener given at construction. That listener may be
 * null; every click handler checks it before calling.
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
import com.milario.model.entity.DoctorReportEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class DoctorReportAdapter extends BaseQuickAdapter<DoctorReportEntity, BaseViewHolder> {

    /**
     * Receives the row button clicks; when it is null, the buttons still get handlers but those
     * handlers do nothing.
     */
    OnItemBtnClickListener listener;

    public DoctorReportAdapter(Context mContext, List<DoctorReportEntity> data, OnItemBtnClickListener listener) {
        super(R.layout.item_doctor_report, data);
        // mContext is the BaseQuickAdapter field; it must be set here because the avatar loader
        // and the color lookups in bindBtnStatus read it.
        this.mContext=mContext;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DoctorReportEntity item) {
        CircleImageView headerImg = helper.getView(R.id.item_doctor_report_iv);
        HImageLoader.loadHeadImage(mContext, FixValues.fixDoctorPath(item.doctorHeadImg),headerImg);
        // item.diagnosis is read without a null check, so each entity must carry one. Gender shows
        // as female only when patientGender equals FEMALE exactly (case-sensitive); any other
        // value, null included, shows as male. Empty symptom or diagnosis text falls back to the
        // placeholder string.
        helper.setText(R.id.item_doctor_report_name,item.diagnosis.doctorName).setText(R.id.item_doctor_report_no,"订单号："+item.diagnosis.no)
                .setText(R.id.item_doctor_report_desc, TextUtils.isEmpty(item.diagnosis.symptomDescription)?"暂无":item.diagnosis.symptomDescription)
                .setText(R.id.item_doctor_report_pd, !TextUtils.isEmpty(item.diagnosis.preliminaryDiagnosis)?item.diagnosis.preliminaryDiagnosis:"暂无")
                .setText(R.id.item_doctor_report_p_name, "问诊人姓名："+item.diagnosis.patientName+(TextUtils.equals("FEMALE",item.diagnosis.patientGender)?" 女 ":" 男 ")+item.diagnosis.patientAge)
                .setText(R.id.item_doctor_report_time,item.diagnosis.creationDate);
        bindBtnStatus(helper,item);
    }

    private void bindBtnStatus(BaseViewHolder helper, final DoctorReportEntity item) {
        // The position is read once at bind time and captured by every click lambda, so a handler
        // reports the index the row had when it was last bound.
        final int position =helper.getAdapterPosition();
        TextView btn1 =helper.getView(R.id.item_doctor_report_btn1);
        TextView btn2 =helper.getView(R.id.item_doctor_report_btn2);
        TextView btn3 =helper.getView(R.id.item_doctor_report_btn3);

        // 查看报告直接显示
        btn1.setOnClickListener(v -> {
            if(null!=listener){
                listener.toLookReport(position,item);
            }
        });
        // The prescription button shows only when needPrescription, after FixValues.fixStr2,
        // equals 1 ignoring case. Recycled rows are why both branches set visibility.
        if("1".equalsIgnoreCase(FixValues.fixStr2(item.needPrescription))){
            btn2.setVisibility(View.VISIBLE);
            btn2.setOnClickListener(v -> {
                if(null!=listener){
                    listener.toLookRecipe(position,item);
                }
            });
        }else {
            btn2.setVisibility(View.GONE);
        }

        // Not_Evaluation prepares the red first-evaluation style wired to toAddEvaluation. A
        // reevaluationStatus of 1 only hides the button, and any other status prepares the orange
        // appended-evaluation style wired to toAddEvaluation2. Each branch sets visibility to
        // GONE.
        if("Not_Evaluation".equalsIgnoreCase(item.diagnosis.patientStatus)){
            btn3.setVisibility(View.GONE);
            btn3.setText("评价");
            btn3.setTextColor(mContext.getResources().getColor(R.color.common_color_light_red));
            btn3.setBackgroundResource(R.drawable.bg_btn_with_corner_red_in_white);
            btn3.setOnClickListener(v -> {
                if(null!=listener){
                    listener.toAddEvaluation(position,item);
                }
            });
        } else if ("1".equalsIgnoreCase(FixValues.fixStr2(item.diagnosis.reevaluationStatus))) { //"是否追加评价状态 0未追加 1已经追加"
            btn3.setVisibility(View.GONE);
        } else {//追加评价
            btn3.setVisibility(View.GONE);
            btn3.setText("追加评价");
            btn3.setTextColor(mContext.getResources().getColor(R.color.common_color_orange));
            btn3.setBackgroundResource(R.drawable.bg_btn_with_corner_orange_in_white);
            btn3.setOnClickListener(v -> {
                if(null!=listener){
                    listener.toAddEvaluation2(position,item);
                }
            });
        }
    }


    /**
     * Callbacks for the row buttons: report, prescription, first evaluation and appended
     * evaluation. Each receives the bound position and the entity.
     */
    public interface OnItemBtnClickListener {
        void toLookReport(int pos, DoctorReportEntity item);

        void toLookRecipe(int pos, DoctorReportEntity item);

        void toAddEvaluation(int pos, DoctorReportEntity item);

        void toAddEvaluation2(int pos, DoctorReportEntity item);
    }
}
