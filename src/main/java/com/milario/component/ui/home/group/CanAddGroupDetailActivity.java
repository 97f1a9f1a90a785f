/*
 * Shows one group-purchase team: the goods, its prices, a countdown to the team's end time, filled
 * and empty member slots, and a button that either joins the team or shares an invitation. The
 * group id comes from the intent extras or, when the intent carries a URI with a teamid query
 * parameter, from that parameter, which also sets from to 1. loadBaseData asks the presenter for
 * the detail. bindCanGroupDetail fills the views, stores the detail on the presenter and picks the
 * button label from checkInGroup. The button's handler reads that stored detail back. The help
 * icon either shows the passed title and content or asks the presenter for the rule, which comes
 * back in loadGroupRuleSuccess.
 */
package com.milario.component.ui.home.group;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.CanAddGroupDetailImgAdapter;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.GoodsDetailTimerView;
import com.milario.model.entity.GroupGoodsEntity;
import com.milario.model.entity.GroupInfoDetail;
import com.milario.model.entity.GroupPersonEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.mine.group.CanAddGroupDetailPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.view.mine.group.ICanAddGroupDetailView;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class CanAddGroupDetailActivity extends BaseActivity<CanAddGroupDetailPresenter,ICanAddGroupDetailView> implements ICanAddGroupDetailView {

    String groupId;
    String title;
    String content;
    @BindView(R.id.can_add_group_detail_time)
    GoodsDetailTimerView tvTime;
    @BindView(R.id.can_add_group_detail_mtime)
    CountDownTextView tvMTime;
    @BindView(R.id.can_add_group_detail_img)
    RecyclerView mRecyclerView;
    @BindView(R.id.group_goods_image)
    ImageView imageView;
    @BindView(R.id.group_goods_title)
    TextView tvTitle;
    @BindView(R.id.group_goods_type)
    TextView tvType;
    @BindView(R.id.group_goods_price)
    TextView tvGroupPrice;
    @BindView(R.id.group_goods_line_price)
    TextView tvGroupLinePrice;
    @BindView(R.id.can_add_group_detail_count)
    TextView tvGroupCount;
    @BindView(R.id.to_add_group)
    TextView tvToAddGroup;

    /**
     * from is 0 by default and set to 1 by initShareJump. Values 1 and 2 make leaving this screen
     * open HomeActivity, and 1 also sends joining to GroupGoodsActivity instead of returning a
     * result. teamId is filled from teams.groupid in bindCanGroupDetail and stays empty until
     * then.
     */
    int from = 0;
    String teamId = "";

    CanAddGroupDetailImgAdapter addGroupItemAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_can_add_group_detail);
        ButterKnife.bind(this);
        // Injection runs before initShareJump so that a teamid from the URI overrides the groupId
        // extra, and both run before loadBaseData reads groupId.
        ARouter.getInstance().inject(this);
        setTitleText("参与拼团");
        initShareJump();
        initRight();
        setNextClick();
        loadBaseData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is handled and consumed; repeat events from holding
        // the key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showTouchBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showTouchBack(){
        // For from 1 or 2, HomeActivity is started with the home fragment tag before this screen
        // finishes; for any other value the screen just finishes.
        if(from == 1 || from== 2){
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("fragment_tag_key", "home_fragment_tag");
            startActivity(intent);
        }
        finish();
    }

    private void initShareJump(){
        Intent intent = getIntent();
        if (null!= intent){
            // getData is the URI the activity was opened with. A missing or empty teamid leaves
            // groupId and from unchanged.
            Uri uri=intent.getData();
            if(null!=uri){
                String teamid=uri.getQueryParameter("teamid");
                if (!TextUtils.isEmpty(teamid)){
                    groupId =  teamid;
                    from = 1;
                }
            }
        }
    }

    /**
     * throttleFirst lets the first click in each two-second window through and drops the rest, and
     * the subscription is handed to addDisposable.
     */
    private void setNextClick() {
        //防连击重复下单
        addDisposable(RxView.clicks(tvToAddGroup)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe((aVoid)->{
                    KLog.i("下单拼团-submit");
                    toAddGroup(teamId);
                }));
        // The title-bar logo takes the same path as the back key.
        logoView.setOnClickListener((view)-> showTouchBack());
    }

    /**
     * Does nothing unless ActivityStartUtils.isLoginActivity returns true. A user not yet in the
     * team is sent on to order. Opened from a URI, the user goes through ARouter to the goods
     * screen with from set to 2. Otherwise teamId is returned as this screen's result, which
     * CanAddGroupActivity forwards to its own caller. In both cases this screen then finishes.
     */
    private void toAddGroup(String teamId) {
        if(!ActivityStartUtils.isLoginActivity(this)){
            return;
        }
        if(!mPresenter.checkInGroup()){
            if(from == 1){
                ARouter.getInstance()
                        .build("/home/GroupGoodsActivity")
                        .withString("goodsId", FixValues.fixStr2(mPresenter.getGroupInfoDetail().good.gid))
                        .withString("teamId", teamId)
                        .withInt("from", 2)
                        .navigation();
            }else {
                Intent intent = new Intent(this, GroupGoodsActivity.class);
                intent.putExtra("teamId", teamId);
                setResult(RESULT_OK,intent);
            }
            finish();
        }else {
            // A member shares an invitation instead. The share call that includes the goods
            // thumbnail runs on a new thread. If creating or starting that thread throws, the
            // five-argument call without the thumbnail runs on this thread.
            try {
                new Thread(){
                    @Override
                    public void run() {
                        Wxpay.getInstance().shareWebToWx(CanAddGroupDetailActivity.this,
                                0,"示例商城—为您精挑细选",
                                "[来自示例商城会员—"+UserInfoManager.getUser().nickname
                                        +"]邀请您一起拼团购好物。",
                                FixValues.fixPath(mPresenter.getGroupInfoDetail().good.thumb), "http://wxuser.shop.example/home/index/index?type=5&id="
                                        + mPresenter.getGroupInfoDetail().good.gid+"&teamid="+mPresenter.getGroupInfoDetail().teams.teamid);
                    }
                }.start();

            }catch (Exception e){
                Wxpay.getInstance().shareWebToWx(this,
                        0,"示例商城—为您精挑细选",
                        "[来自示例商城会员—"+UserInfoManager.getUser().nickname
                                +"]邀请您一起拼团购好物。",
                        "http://wxuser.shop.example/home/index/index?type=5&id="
                                + mPresenter.getGroupInfoDetail().good.gid+"&teamid="+mPresenter.getGroupInfoDetail().teams.teamid);
            }finally {
                // countShare runs in both cases, with the team's teamid, as soon as the thread has
                // started rather than after the share completes.
                mPresenter.countShare(mPresenter.getGroupInfoDetail().teams.teamid);
            }
        }
    }

    /**
     * Builds a fresh grid and adapter on every call, so each bindCanGroupDetail replaces the
     * previous adapter. GridLayoutManager requires a spanCount of at least 1.
     */
    private void initRecyclerView(int spanCount){
        GridLayoutManager layoutManager = new GridLayoutManager(this,spanCount);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        addGroupItemAdapter = new CanAddGroupDetailImgAdapter(this,null);
        mRecyclerView.setAdapter(addGroupItemAdapter);
    }


    private void initRight() {
        clearRightView();
        ImageView imageView = new ImageView(this);
        imageView.setPadding(dip2px(10), dip2px(11), dip2px(12), dip2px(11));
        Picasso.with(this)
                .load(R.mipmap.yiwen_new)
                .into(imageView);
        imageView.setOnClickListener((view)->{
            // When either title or content is null or empty, the rule is fetched through the
            // presenter and shown by loadGroupRuleSuccess. It is not stored, so every such click
            // fetches it again.
            if(TextUtils.isEmpty(title) || TextUtils.isEmpty(content)){
                mPresenter.loadGroupRule();
                return;
            }
            CommonDialogs.showDetailDialog(this, title, content);
        });
        addRightView(imageView);
    }

    @Override
    protected Class getPresenterClass() {
        return CanAddGroupDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICanAddGroupDetailView.class;
    }

    @Override
    public void loadBaseData() {
        // groupId is null if neither the extra nor the URI supplied it; the presenter's answer
        // arrives in bindCanGroupDetail.
        mPresenter.loadGroupDetail(groupId);
    }

    @Override
    public void bindCanGroupDetail(GroupInfoDetail groupInfoDetail) {
        // The join path uses teams.groupid, while the share link and countShare use teams.teamid.
        teamId = groupInfoDetail.teams.groupid;
        HImageLoader.loadImage(this,groupInfoDetail.good.thumb,imageView);
        tvTitle.setText(groupInfoDetail.good.title);
        tvGroupPrice.setText(FixValues.formatDouble2(groupInfoDetail.good.groupsprice));
        // The list price is hidden when the fixed price string is exactly "0". Otherwise the
        // strike-through flag is OR-ed into the paint's flags, so flags already set stay in place.
        if (TextUtils.equals("0", FixValues.fixStr2(groupInfoDetail.good.price))) {
            tvGroupLinePrice.setVisibility(View.GONE);
        } else {
            tvGroupLinePrice.setVisibility(View.VISIBLE);
            tvGroupLinePrice.getPaint().setFlags(tvGroupLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            tvGroupLinePrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(groupInfoDetail.good.price))));
        }

        String format = getResources().getString(R.string.group_order_detail_tips);
        // The tip format takes groupnum and then groups_team, and the result is rendered as HTML.
        String display = String.format(format, FixValues.fixStr2(groupInfoDetail.teams.groupnum), FixValues.fixStr2(groupInfoDetail.teams.groups_team));
        tvGroupCount.setText(Html.fromHtml(display));

        // endtime is read as epoch seconds and compared with the current time in seconds. An empty
        // or "0" end time, or one already past, shows zeros and disables the button, and a
        // non-numeric endtime makes BigDecimal throw.
        if(!TextUtils.isEmpty(groupInfoDetail.teams.endtime)
                && !"0".equalsIgnoreCase(FixValues.fixStr2(groupInfoDetail.teams.endtime))){
            long currentTime = System.currentTimeMillis()/1000;
            long countDown = (new BigDecimal(groupInfoDetail.teams.endtime)).longValue();

            countDown = countDown - currentTime;
            if (countDown>0) {
                // Splits the remaining seconds: with 3725 left, 3725/3600 gives 1 hour,
                // 3725%3600/60 gives 2 minutes and 3725%60 gives 5 seconds.
                int hour = (int) (countDown / 3600);
                int min = (int) (countDown % 3600 / 60);
                int sec = (int) (countDown % 60);
                tvTime.setTime(hour, min, sec);
                // tvMTime runs a 500 ms countdown that shows each tick value divided by 100 and
                // restarts itself when it finishes. It keeps cycling until tvTime's timeout sets
                // it to "0" and recycles it.
                tvMTime.setNormalText("")
                        .setBeforeIndex(12)
                        .setCountDownClickable(false)
                        .setIsShowComplete(false)
                        .setShowFormatTime(false)
                        .setOnCountDownTickListener((l1, s, countDownView)->countDownView.setText(String.format("%d", (Integer.parseInt(s) / 100))))
                        .setOnCountDownFinishListener(()->tvMTime.startCountDown(500, TimeUnit.MILLISECONDS));
                tvTime.setOnTimeOutCallBack(()->{
                    tvTime.setTime(0,0,0);
                    tvMTime.setText("0");
                    tvMTime.recycler();
                });
                tvTime.start();
                tvMTime.startCountDown(500, TimeUnit.MILLISECONDS);
            }else {
                tvTime.setTime(0,0,0);
                tvMTime.setText("0");
                tvToAddGroup.setEnabled(false);
            }
        }else {
            tvTime.setTime(0,0,0);
            tvMTime.setText("0");
            tvToAddGroup.setEnabled(false);
        }
        // Stored before the member list is padded; toAddGroup reads the goods and team fields back
        // from the presenter.
        mPresenter.setGroupInfoDetail( groupInfoDetail);

        // Pads user_list up to groupnum with placeholder users marked as not in the group; for
        // example, groupnum 3 with 1 member adds 2 placeholders. groupnum must parse as an
        // integer, and a list already at or above groupnum is left as it is.
        if(Integer.parseInt(FixValues.fixStr2(groupInfoDetail.teams.groupnum))-groupInfoDetail.teams.user_list.size()>0){
            int teamNum = groupInfoDetail.teams.user_list.size();
            for(int i = 0 ; i<Integer.parseInt(FixValues.fixStr2(groupInfoDetail.teams.groupnum))-teamNum ; i++){
                GroupPersonEntity.GroupUser user = new GroupPersonEntity.GroupUser();
                user.isInGroup = false;
                groupInfoDetail.teams.user_list.add(user);
            }
        }
        // The grid gets one column per slot, capped at 5: 3 slots give 3 columns, and 8 slots wrap
        // into rows of 5.
        if(groupInfoDetail.teams.user_list.size()<=5){
            initRecyclerView(groupInfoDetail.teams.user_list.size());
        }else {
            initRecyclerView(5);
        }
        addGroupItemAdapter.setNewData(groupInfoDetail.teams.user_list);
        // checkInGroup picks the label, join for users outside the team and invite for members,
        // and so matches the two branches of toAddGroup.
        if(!mPresenter.checkInGroup()){
            tvToAddGroup.setText("我要参团");
        }else {
            tvToAddGroup.setText("邀请好友");
        }
    }



    @Override
    public void loadGroupRuleSuccess(GroupGoodsEntity.GroupContent content) {
        // A null rule falls back to a fixed rules title and a message pointing to customer
        // service.
        if(content != null){
            CommonDialogs.showDetailDialog(this, content.title, content.content);
        }else {
            CommonDialogs.showDetailDialog(this, "拼团规则", "详情请咨询客服");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the hour-minute-second countdown started in bindCanGroupDetail.
        tvTime.stop();
    }
}
