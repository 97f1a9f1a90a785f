/*
 * Binds each DoctorsEntity to one row of the collected-doctors list, laid out by
 * item_doctor_collection. The base adapter calls convert for each row it shows. convert loads the
 * head image, fills the text fields, sets the score text and rating bar, and builds a one-entry
 * label list for years of practice. handleJob maps the jobTitle code to a display title and is
 * called only from convert, after a null title has been turned into an empty string.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.SimpleRatingBar;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.DoctorsEntity;
import com.milario.utils.FixValues;

import java.util.ArrayList;
import java.util.List;

public class DoctorCollectionAdapter extends BaseQuickAdapter<DoctorsEntity, BaseViewHolder> {

    public DoctorCollectionAdapter(Context context, List<DoctorsEntity> data) {
        super(R.layout.item_doctor_collection, data);
        // mContext is the base adapter's field; it is set here so convert can pass a Context to
        // HImageLoader.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorsEntity item) {
        CircleImageView head = helper.getView(R.id.item_doctor_collection_head);
        HImageLoader.loadHeadImage(mContext, FixValues.fixDoctorPath(item.headImg), head);

        // A null jobTitle becomes an empty string before handleJob, because a switch on a null
        // String throws NullPointerException. The description has its line breaks removed so it
        // reads as one line after its fixed prefix.
        helper.setText(R.id.item_doctor_collection_name, item.doctorName)
                .setText(R.id.item_doctor_collection_type, handleJob(item.jobTitle == null ? "" : item.jobTitle))
                .setText(R.id.item_doctor_collection_position, item.sectionOfficeName)
                .setText(R.id.item_doctor_collection_palce, item.hospital)
                .setText(R.id.item_doctor_collection_introduce, "个人介绍：" + (item.description == null ? "" : item.description.replace("\n", "")));

        // An empty or null score shows as 5.0 with five stars filled.
        if (TextUtils.isEmpty(item.patientScore)) {
            helper.setText(R.id.item_doctor_collection_rate, "5.0分");
            SimpleRatingBar ratingBar = helper.getView(R.id.item_doctor_collection_rating);
            ratingBar.setRating(5);

        } else {
            helper.setText(R.id.item_doctor_collection_rate, item.patientScore + "分");
            SimpleRatingBar ratingBar = helper.getView(R.id.item_doctor_collection_rating);
            // A score that isn't a number, e.g. "abc", keeps the raw text in the label while the
            // bar falls back to 5. "4.5" shows as 4.5 in both.
            try {
                ratingBar.setRating(Float.parseFloat(item.patientScore));
            } catch (Exception e) {
                ratingBar.setRating(5);
            }
        }

        LabelLayoutView labelLayout = helper.getView(R.id.item_doctor_collection_label);
        // A fresh list is handed to the label view on each bind, holding only the practice-year
        // entry built from fixStr2(practiceYear).
        List<RecordLabel> labels = new ArrayList<>();
        RecordLabel rl = new RecordLabel();
        rl.setTextValue("从业" + FixValues.fixStr2(item.practiceYear) + "年");
        labels.add(rl);
        labelLayout.setStringList(labels);
    }

    private String handleJob(String param) {
        String jobStr = "";
        // Any code not listed, including the empty string passed for a null title, falls to the
        // default title.
        switch (param) {
            case "RESIDENTSRESIDENTS":
                jobStr = "住院医师";
                break;
            case "ATTENDING":
                jobStr = "主治医师";
                break;
            case "DEPUTYCHIEFPHYSICIAN":
                jobStr = "副主任医师";
                break;
            case "CHIEFPHYSICIAN":
                jobStr = "主任医师";
                break;
            default:
                jobStr = "医师";
                break;
        }
        return jobStr;
    }
}
