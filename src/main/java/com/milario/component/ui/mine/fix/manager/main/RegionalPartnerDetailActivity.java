/*
 * Shows the partner handed over by the router, then asks the presenter for fresh detail, which
 * comes back through bindUserData and replaces entity. bindUserData maps block and status to the
 * status label and to either the approve/refuse bar or the refusal reason. Approving or refusing
 * goes through checkPartner. On checkSuccess the new status and message are written into entity,
 * the screen is redrawn, and a PartnerCheck event is posted for subscribers such as the partner
 * list.
 */
package com.milario.component.ui.mine.fix.manager.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerChildEntity;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalPartnerDetailPresenter;
import com.milario.component.ui.mine.fix.manager.view.IRegionalPartnerDetailView;

import org.greenrobot.eventbus.EventBus;

/**
 * One partner, passed in as "entity": reloads its detail and lets the manager approve (status 1)
 * or refuse (status 2, with the typed reason) a partner that is still unchecked.
 */
public class RegionalPartnerDetailActivity extends BaseActivity<RegionalPartnerDetailPresenter, IRegionalPartnerDetailView> implements IRegionalPartnerDetailView {

    @Autowired(name = "entity")
    ManagerChildEntity entity;

    ImageView head;
    TextView name, address, phone, topName, status, reason;
    EditText etReason;
    View llCheck;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_regional_partner_detail);
        setTitleText("合伙人详情");
        // Fills entity before the first bind and load; if it stays null, bindUserData returns
        // early and loadBaseData sends nothing.
        ARouter.getInstance().inject(this);
        head = findViewById(R.id.manager_info_head);
        name = findViewById(R.id.manager_info_name);
        address = findViewById(R.id.manager_info_address);
        phone = findViewById(R.id.manager_info_phone);
        topName = findViewById(R.id.manager_info_top_name);
        status = findViewById(R.id.manager_info_status);
        reason = findViewById(R.id.tv_reasons_rejection);
        etReason = findViewById(R.id.et_reason);
        llCheck = findViewById(R.id.ll_check);
        // Approval sends an empty reason with status 1. Refusal sends the reason text exactly as
        // typed with status 2.
        findViewById(R.id.tv_pass).setOnClickListener(v -> mPresenter.checkPartner(entity.id, "", 1));
        findViewById(R.id.tv_refuse).setOnClickListener(v -> mPresenter.checkPartner(entity.id, etReason.getText().toString(), 2));
        bindUserData(entity);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        if (entity != null) {
            mPresenter.loadPartnerDetailInfo(entity.id);
        }
    }

    @Override
    public void bindUserData(ManagerChildEntity manager) {
        if (manager == null) {
            return;
        }
        // Later decisions and reloads use the freshest copy, including its id.
        entity = manager;
        // Any exception while loading the avatar, such as a missing wxuser, is swallowed so the
        // text fields below still fill.
        try {
            HImageLoader.loadShapeImageWithCorner(this, manager.wxuser.avatarUrl, head);
        } catch (Exception ignored) {
        }
        name.setText(manager.nickname);
        // Example: province 广东, city 深圳 and an empty county give 广东深圳.
        address.setText(String.format("%s%s%s", manager.province, manager.city, TextUtils.isEmpty(manager.county) ? "" : manager.county));
        phone.setText(manager.phone);
        topName.setText(manager.top_name);
        // Both are reset first so a redraw after a decision hides the check bar that was visible
        // before.
        reason.setVisibility(View.GONE);
        llCheck.setVisibility(View.GONE);
        //审核状态 0 未审核 1 审核已通过 2 已拒绝; block 1 已解约
        if (manager.block == 1) {
            // Block is checked first, so a terminated partner shows 已解约 whatever its status, with
            // neither bar nor reason. A status other than 0, 1 or 2 leaves the label text
            // unchanged.
            status.setText("已解约");
        } else if (manager.status == 0) {
            status.setText("未审核");
            llCheck.setVisibility(View.VISIBLE);
        } else if (manager.status == 1) {
            status.setText("审核已通过");
        } else if (manager.status == 2) {
            status.setText("已拒绝");
            reason.setVisibility(View.VISIBLE);
            reason.setText(String.format("拒绝原因：%s", manager.audit_msg));
        }
    }

    /**
     * The server accepted the decision: show it here and let the lists reload.
     */
    @Override
    public void checkSuccess(String url, int position) {
        // position is stored as the new status and url as the audit message, so a refusal shows
        // its reason at once after the redraw.
        entity.status = position;
        entity.audit_msg = url;
        bindUserData(entity);
        EventBus.getDefault().post(new BaseEvent.PartnerCheck());
    }

    @Override
    protected Class getPresenterClass() {
        return RegionalPartnerDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalPartnerDetailView.class;
    }
}
