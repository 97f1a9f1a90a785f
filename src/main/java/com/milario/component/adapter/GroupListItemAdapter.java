/*
 * Binds one group row from a GroupPersonEntity: a host marker, a countdown to the group's end
 * time, up to three member avatars, the number of people still needed, and a button whose clicks
 * go to the adapter's child-click listener. Two CountDownTextViews work together. timeTv counts
 * the remaining seconds, and when it finishes it zeroes the display, disables the button and
 * recycles mtimeTv. mtimeTv restarts its own half-second countdown each time it finishes, so it
 * shows a ticking fraction. Both sets of listeners are attached on every bind, before any
 * countdown starts, so they act on the views of the row being bound.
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
import com.milario.component.widget.CountDownTextView;
import com.milario.model.entity.GroupPersonEntity;
import com.milario.utils.FixValues;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class GroupListItemAdapter extends BaseQuickAdapter<GroupPersonEntity, BaseViewHolder> {
    public GroupListItemAdapter(Context mContext) {
        super(R.layout.item_group_list, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPersonEntity item) {
        TextView btn_single = helper.getView(R.id.item_group_list_btn);
        // A null or empty user_list throws here and is caught, and the host marker is then
        // hidden.
        try {
            helper.setGone(R.id.item_group_host, "1".equalsIgnoreCase(FixValues.fixStr2(item.user_list.get(0).initiator)));
        } catch (Exception e) {
            helper.setGone(R.id.item_group_host, false);
        }
        final CountDownTextView timeTv = helper.getView(R.id.item_group_list_time);
        final CountDownTextView mtimeTv = helper.getView(R.id.item_group_list_mtime);
        // On each tick, the time string is parsed as an int and divided by 100, so a time of 400
        // shows ".4"; a non-integer time makes parseInt throw.
        mtimeTv.setNormalText("").setBeforeIndex(12)
                .setCountDownClickable(false)
                .setIsShowComplete(false)
                .setShowFormatTime(false)
                .setOnCountDownTickListener((millisUntilFinished, time, countDownTextView) -> countDownTextView.setText(String.format(".%d", Integer.parseInt(time) / 100)))
                .setOnCountDownFinishListener(() -> mtimeTv.startCountDown(500, TimeUnit.MILLISECONDS));
        // The tick shows the formatted remaining time after the 剩余： prefix. On finish, the row is
        // put into the same expired state as the branches below.
        timeTv.setNormalText("")
                .setBeforeIndex(12)
                .setCountDownClickable(false)
                .setIsShowComplete(false)
                .setIsShowLastTime(true)
                .setShowFormatTime(true)
                .setOnCountDownTickListener((millisUntilFinished, time, countDownTextView) -> countDownTextView.setText(String.format("剩余：%s", time)))
                .setOnCountDownFinishListener(() -> {
                    timeTv.setText("剩余：00:00:00:00");
                    btn_single.setEnabled(false);
                    mtimeTv.setText(".0");
                    mtimeTv.recycler();
                });


        // A missing endtime or one equal to "0" is treated as already ended: both timers are
        // recycled, the zeroed text is written and the button is disabled.
        if (TextUtils.isEmpty(item.endtime) || "0".equalsIgnoreCase(FixValues.fixStr2(item.endtime))) {
            timeTv.recycler();
            mtimeTv.recycler();
            timeTv.setText("剩余：00:00:00:00");
            btn_single.setEnabled(false);
            mtimeTv.setText(".0");
        } else {
            // endtime is read as epoch seconds, and longValue drops any fraction; a non-numeric
            // value makes the BigDecimal constructor throw. For example, endtime "1700" with a
            // current time of 1640 gives left = 60, a 60-second countdown with the button enabled.
            BigDecimal endDecimal = new BigDecimal(item.endtime);
            long endSeconds = endDecimal.longValue();
            long timeNow = System.currentTimeMillis() / 1000;
            long left = endSeconds - timeNow;
            if (left > 0) {
                // The fraction timer starts together with the main one and keeps restarting
                // through its finish listener until timeTv's finish recycles it.
                mtimeTv.startCountDown(500, TimeUnit.MILLISECONDS);
                timeTv.startCountDown(left, TimeUnit.SECONDS);
                btn_single.setEnabled(true);
            } else {
                timeTv.recycler();
                mtimeTv.recycler();
                timeTv.setText("剩余：00:00:00:00");
                btn_single.setEnabled(false);
                mtimeTv.setText(".0");
            }
        }
        CircleImageView firstAvatar = helper.getView(R.id.item_group_one);
        CircleImageView secondAvatar = helper.getView(R.id.item_group_two);
        CircleImageView thirdAvatar = helper.getView(R.id.item_group_three);
        // Visible slots equal the list size capped at 3. The first slot stays visible even for an
        // empty or null list, though no image is loaded into it then.
        if (item.user_list == null || item.user_list.size() == 0) {
            firstAvatar.setVisibility(View.VISIBLE);
            secondAvatar.setVisibility(View.GONE);
            thirdAvatar.setVisibility(View.GONE);
        } else if (item.user_list.size() == 1) {
            firstAvatar.setVisibility(View.VISIBLE);
            secondAvatar.setVisibility(View.GONE);
            thirdAvatar.setVisibility(View.GONE);
            HImageLoader.loadHeadImage(mContext, item.user_list.get(0).avatar, firstAvatar);
        } else if (item.user_list.size() == 2) {
            firstAvatar.setVisibility(View.VISIBLE);
            secondAvatar.setVisibility(View.VISIBLE);
            thirdAvatar.setVisibility(View.GONE);
            HImageLoader.loadHeadImage(mContext, item.user_list.get(0).avatar, firstAvatar);
            HImageLoader.loadHeadImage(mContext, item.user_list.get(1).avatar, secondAvatar);
        } else if (item.user_list.size() >= 3) {
            firstAvatar.setVisibility(View.VISIBLE);
            secondAvatar.setVisibility(View.VISIBLE);
            thirdAvatar.setVisibility(View.VISIBLE);
            HImageLoader.loadHeadImage(mContext, item.user_list.get(0).avatar, firstAvatar);
            HImageLoader.loadHeadImage(mContext, item.user_list.get(1).avatar, secondAvatar);
            HImageLoader.loadHeadImage(mContext, item.user_list.get(2).avatar, thirdAvatar);
        }
        // groups_team passes through fixStr2 and is placed into the 还差 N 人可拼成 sentence.
        helper.setText(R.id.item_group_list_last, "还差" + FixValues.fixStr2(item.groups_team) + "人可拼成");

        // Registers the button so its clicks reach the adapter's child-click listener with this
        // row's position.
        helper.addOnClickListener(R.id.item_group_list_btn);
    }
}
