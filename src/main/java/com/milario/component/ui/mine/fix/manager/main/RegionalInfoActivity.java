/*
 * Shows one regional manager record, passed in through the router as a ManagerChildEntity, on a
 * read-only detail screen. initViews sets the layout, binds the views, hides the title bar,
 * injects the router extras, and only then calls loadBaseData, which reads entity. loadBaseData
 * fills the name, address, phone and parent name. It then chooses the status text, header colour
 * and status icon from the block and status values, and finishes with bindBaseView.
 */
package com.milario.component.ui.mine.fix.manager.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerChildEntity;
import com.squareup.picasso.Picasso;

public class RegionalInfoActivity extends BaseActivity {

    @BindView(R.id.manager_info_head)
    ImageView imageView;

    @BindView(R.id.manager_info_name)
    TextView name;

    @BindView(R.id.manager_info_address)
    TextView address;

    @BindView(R.id.manager_info_phone)
    TextView phone;

    @BindView(R.id.manager_info_top_name)
    TextView topName;

    @BindView(R.id.manager_info_status)
    TextView status;

    @BindView(R.id.tv_reasons_rejection)
    TextView reason;

    @BindView(R.id.top_bg)
    LinearLayout mTopBg;

    @BindView(R.id.manager_info_status_iv)
    ImageView ivUpStatus;



    /**
     * Set by ARouter.inject from the "entity" intent extra, and null until that call.
     */
    @Autowired(name = "entity")
    ManagerChildEntity entity;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_regional_info);
        // Binding must come before loadBaseData, because loadBaseData writes into these view
        // fields.
        ButterKnife.bind(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        // Injection sits between binding and loadBaseData. Moving it after loadBaseData would
        // leave entity unset when its fields are read.
        ARouter.getInstance().inject(this);
        loadBaseData();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(RegionalInfoActivity.this, null);
    }

    @OnClick(R.id.details_base_back)
    void back(){
        finish();
    }


    @Override
    public void loadBaseData() {
        try {
            // The avatar load is wrapped so that any exception, such as entity.wxuser being null,
            // skips only the picture and the rest of the screen still fills in.
            HImageLoader.loadShapeImageWithCorner(this,entity.wxuser.avatarUrl,imageView);
        }catch (Exception e){

        }
        name.setText(entity.nickname);
        //详细地址
        address.setText(String.format("%s%s%s", entity.province, entity.city, TextUtils.isEmpty(entity.county) ? "" : entity.county));
        phone.setText(entity.phone);
        topName.setText(entity.top_name); //返回父级的昵称/名称
        //审核状态 0 未审核 1 审核已通过 2 已拒绝
        if (entity.block == 1) {
            // A block value of 1 overrides the review status. The header turns grey, the
            // terminated label and blocked icon are shown, and status is never checked.
            status.setText("已解约");
            reason.setVisibility(View.GONE);
            mTopBg.setBackgroundResource(R.color.color_999999);
            Picasso.with(this).load(R.drawable.icon_partner_blocked).into(ivUpStatus);
        } else {
            // For a record that is not blocked, the header is blue and status picks the label and
            // icon. Only status 2 shows the rejection-reason row. Any value other than 0, 1 or 2
            // leaves the label, reason and icon as the layout had them.
            mTopBg.setBackgroundResource(R.color.color_225CF0);
            if (entity.status == 0) {
                status.setText("未审核");
                reason.setVisibility(View.GONE);
                Picasso.with(this).load(R.drawable.icon_partner_unchecked).into(ivUpStatus);
            } else if (entity.status == 1) {
                status.setText("审核已通过");
                reason.setVisibility(View.GONE);
                Picasso.with(this).load(R.drawable.icon_partner_checked).into(ivUpStatus);
            } else if (entity.status == 2) {
                reason.setVisibility(View.VISIBLE);
                status.setText("已拒绝");
                reason.setText(String.format("拒绝原因：%s", entity.audit_msg));
                Picasso.with(this).load(R.drawable.icon_partner_refused).into(ivUpStatus);
            }
        }

        // Called last, after every view has its content.
        bindBaseView();
    }


    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
