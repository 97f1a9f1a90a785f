/*
 * Binds each tracking step of a LogisticsEntity to a timeline row. Row 0 is shown as the newest
 * step: it gets the new marker, no short line above it, a highlight colour and plain status text.
 * Later rows get the old marker, the default text colour saved in the view's tag, and status text
 * in which number runs found by getPhoneNum are coloured and made clickable through setNote and
 * setClick. The long line is hidden on the last row, so the timeline ends there.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.entity.LogisticsEntity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DoctorLogisticsAdapter extends BaseQuickAdapter<LogisticsEntity.LogisticsItem, BaseViewHolder> {
    public DoctorLogisticsAdapter(Context context, List<LogisticsEntity.LogisticsItem> data) {
        super(R.layout.item_doctor_logistics, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LogisticsEntity.LogisticsItem item) {

        // The second argument of setGone means visible: iv_new shows only at position 0, and
        // iv_old shows only at later positions when the list has more than one step.
        holder.setGone(R.id.iv_new, holder.getLayoutPosition() == 0 && mData.size() >= 1)
                .setGone(R.id.iv_old, holder.getLayoutPosition() != 0 && mData.size() > 1)
                .setVisible(R.id.logistics_short_line, holder.getLayoutPosition() != 0)
                .setVisible(R.id.logistics_long_line, holder.getLayoutPosition() != mData.size() - 1)
                .setText(R.id.logistics_tv_date, item.time);

        TextView tvInfo = holder.getView(R.id.logistics_tv_info);
        // The view's original colours are saved under its own id as a tag the first time it is
        // bound. Row 0 overwrites the colour, so a recycled view restores it from this tag rather
        // than keeping the highlight.
        if (tvInfo.getTag(R.id.logistics_tv_info) == null) {
            tvInfo.setTag(R.id.logistics_tv_info, tvInfo.getTextColors());
        }
        if (holder.getAdapterPosition() == 0) {
            holder.setTextColor(R.id.logistics_tv_info, mContext.getResources().getColor(R.color.common_color_light_blue))
                    .setText(R.id.logistics_tv_info, item.status);
        } else {
            TextView tvNote = holder.getView(R.id.logistics_tv_info);
            tvNote.setTextColor((ColorStateList) tvNote.getTag(R.id.logistics_tv_info));
            setNote(item.status, tvNote);
        }

    }
     //处理字符串中的号码
    private void setNote(String num, TextView tv) {
        // Empty or null text is set unchanged and gets no spans.
        if (TextUtils.isEmpty(num)) {
            tv.setText(num);
            return;
        }
        SpannableString spannableString = new SpannableString(num);
        // 每次只取第一个号码，剩余号码在截取后的字符串中继续查找
        String phone = getPhoneNum(num).split(",")[0];
        String initStr = num;

        // Each pass marks the first number left in initStr, cuts initStr 11 characters past where
        // that number starts, and searches again. The loop ends when getPhoneNum returns an empty
        // string. E.g. for "call 13800000000 or 13900000000", pass one marks 13800000000 and
        // leaves " or 13900000000", pass two marks 13900000000, and pass three finds nothing.
        while (!TextUtils.isEmpty(phone)) {
            setClick(spannableString, phone, tv, num);

            initStr = initStr.substring(initStr.indexOf(phone) + 11);
            phone = getPhoneNum(initStr).split(",")[0];
        }

        tv.setText(spannableString);
    //设置textview的ClickSpan必须要通过设置movementMethod才能起作用
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
    //设置富文本点击事件
    private void setClick(SpannableString spannableString, String phone, TextView tv, String num) {
        // The range starts at the first occurrence of phone in the full text and covers the
        // length of phone.
        spannableString.setSpan(new ClickableSpan() {
            //清空下划线、字体颜色和span颜色保持一致
            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link style first, then the colour and underline are
                // overridden.
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.common_color_light_blue));
                ds.setUnderlineText(false);
            }

            // A click on the number runs no action.
            @Override
            public void onClick(View widget) {

            }
        }, num.indexOf(phone), num.indexOf(phone) + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A second span sets the same foreground colour on the same range.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_color_light_blue)), num.indexOf(phone), num.indexOf(phone) + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * 获取字符串中的手机号码，多个号码以逗号分隔
     */
    public String getPhoneNum(String str) {
        // Returns every match in order, joined by commas, or an empty string when the input is
        // empty or nothing matches. A null input throws NullPointerException, and setNote screens
        // that case out before calling.
        if (str.length() > 0) {
            // 正则表达式
            Pattern pPhone = Pattern.compile("(1|861)(3|4|5|6|7|8|9)\\d{9}$*");
            Matcher mPhone = pPhone.matcher(str);

            // 如果查找到号码
            StringBuffer buffer = new StringBuffer();
            // find resumes after the previous match, so each run of digits is reported once.
            while (mPhone.find()) {
                // 获取号码
                buffer.append(mPhone.group());
                buffer.append(",");
            }
            int length = buffer.length();
            //去除尾部逗号
            if (length > 0) {
                // Drops the comma appended after the last match, e.g. "13800000000," becomes
                // "13800000000".
                buffer.deleteCharAt(length - 1);
            }
            return buffer.toString();
        }

        return "";
    }
}
