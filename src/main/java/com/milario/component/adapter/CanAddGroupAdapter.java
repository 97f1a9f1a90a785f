/*
 * Shows open group-buy teams, each with a 3-column grid of member avatars, a countdown to the
 * team's end time, a looping sub-second counter next to it, and a join button enabled only while
 * time remains. Both timers are configured on every bind, then either started or reset to a zeroed
 * display when the end time is missing, zero or already past.
 */
package com.milario.component.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.widget.CountDownTextView;
import com.milario.model.entity.GroupPersonEntity;
import com.milario.utils.FixValues;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class CanAddGroupAdapter extends BaseQuickAdapter<GroupPersonEntity, BaseViewHolder> {
    public CanAddGroupAdapter(Context mContext) {
        super(R.layout.item_can_add_group, null);
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GroupPersonEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.group_item_img);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new grid adapter is built from item.user_list on each bind, so the inner grid always
        // matches the bound team.
        recyclerView.setAdapter(new CanAddGroupItemAdapter(mContext, item.user_list));
        TextView btn = helper.getView(R.id.item_can_add_btn);
        CountDownTextView time = helper.getView(R.id.item_group_list_time);

        CountDownTextView mtime = helper.getView(R.id.item_group_list_mtime);
        // The fractional counter runs for 500 ms, shows the tick value divided by 100 (a tick of
        // "300" shows ".3"), and restarts itself on finish, looping until it is recycled.
        mtime.setNormalText("")
                .setBeforeIndex(12)
                .setCountDownClickable(false)
                .setIsShowComplete(false)
                .setShowFormatTime(false)
                .setOnCountDownTickListener((v, m, timeView) -> timeView.setText(String.format(".%d", Integer.parseInt(m) / 100)))
                .setOnCountDownFinishListener(() -> mtime.startCountDown(500, TimeUnit.MILLISECONDS));

        time.setNormalText("")
                .setBeforeIndex(12)
                .setCountDownClickable(false)
                .setIsShowComplete(false)
                .setIsShowLastTime(true)
                .setShowFormatTime(true)
                .setOnCountDownTickListener((v, m, timeView) -> timeView.setText("剩余：" + m))
                .setOnCountDownFinishListener(() -> {
                    time.setText("剩余：" + "00:00:00:00");
                    btn.setEnabled(false);
                    mtime.setText(".0");
                    mtime.recycler();
                });
        // endtime is read as seconds since the epoch: an end time 90 seconds ahead of the current
        // clock gives expiredTime 90, and the main timer counts down 90 seconds.
        if (!TextUtils.isEmpty(item.endtime) && !("0".equalsIgnoreCase(FixValues.fixStr2(item.endtime)))) {
            BigDecimal bigDecimal = new BigDecimal(item.endtime);
            long expiredTime = bigDecimal.longValue() - System.currentTimeMillis() / 1000;
            if (expiredTime > 0) {
                mtime.startCountDown(500, TimeUnit.MILLISECONDS);
                time.startCountDown(expiredTime, TimeUnit.SECONDS);
                btn.setEnabled(true);
            } else {
                time.recycler();
                mtime.recycler();
                time.setText("剩余：" + "00:00:00:00");
                btn.setEnabled(false);
                mtime.setText(".0");
            }
        } else {
            time.recycler();
            mtime.recycler();
            time.setText("剩余：" + "00:00:00:00");
            btn.setEnabled(false);
            mtime.setText(".0");
        }
        helper.setText(R.id.item_can_add_group_txt, FixValues.fixStr2(item.groupnum) + "人团，还差" + FixValues.fixStr2(item.groups_team) + "人可拼成");
        helper.addOnClickListener(R.id.item_can_add_btn);
    }
}
