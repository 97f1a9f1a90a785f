/*
 * Shows a bottom-anchored dialog-style screen about a group reward, sized to three quarters of the
 * screen height, with a tip text, a formatted reward amount and a thumbnail. initViews sets the
 * content view, binds views through ButterKnife, fills the extras through ARouter and sizes the
 * window. It then wires the two navigation buttons and calls loadBaseData, which passes id to the
 * presenter and lays out the content. Each child block is positioned with margins computed from
 * the screen width, so the layout keeps the same proportions on any screen. Every exit path
 * finishes the activity.
 */
package com.milario.component.ui.home.group;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.widget.GradientColorTextViewV;
import com.milario.presenter.home.group.HostDialogPresenter;
import com.milario.utils.FixValues;
import com.milario.view.home.group.IHostDialogView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class HostDialogActivity extends BaseActivity<HostDialogPresenter, IHostDialogView> implements IHostDialogView {
    @BindView(R.id.dialog_join_money)
    GradientColorTextViewV tvPrice;
    @BindView(R.id.goods_parent)
    LinearLayout goodsParent;
    @BindView(R.id.image)
    ImageView ivImage;
    @BindView(R.id.tips)
    TextView tvTips;
    @BindView(R.id.to_group)
    TextView toGroup;
    @BindView(R.id.to_red)
    TextView toProfit;
    @BindView(R.id.dialog_join_money_parent)
    RelativeLayout linParent;
    @BindView(R.id.btn_parent)
    LinearLayout btnParent;
    /**
     * These five fields are filled from Intent extras by ARouter's inject call; they stay null
     * until then.
     */
    @Autowired
    String id;
    @Autowired
    String content;
    @Autowired
    String reward_money;
    @Autowired
    String thumb;
    @Autowired
    String success;

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.bind, because binding looks the ids up
        // in it and fails on any view it cannot find.
        setContentView(R.layout.activity_host_dialog);
        ButterKnife.bind(this);
        // Injection has to come before loadBaseData, which reads id, content, reward_money and
        // thumb.
        ARouter.getInstance().inject(this);
        windowColor();
        initStatusBar();
        addListener();
        loadBaseData();
    }

    private void addListener() {
        // throttleFirst passes the first tap and drops further taps for two seconds, so a double
        // tap cannot open the order screen twice.
        addDisposable(RxView.clicks(toGroup).throttleFirst(2, TimeUnit.SECONDS).subscribe(obj -> {
            // A success value that FixValues.fixStr2 turns into "1" (ignoring case) opens the
            // group order list with group_type 1; any other result opens it with group_type 0.
            if ("1".equalsIgnoreCase(FixValues.fixStr2(success))) {
                ARouter.getInstance().build("/mine/MyGroupOrderActivity")
                        .withInt("group_type", 1)
                        .navigation();
            } else {
                ARouter.getInstance().build("/mine/MyGroupOrderActivity")
                        .withInt("group_type", 0)
                        .navigation();
            }
            // The dialog closes after the navigation call, so going back from the opened screen
            // skips this dialog.
            finish();
        }));
        // The profit button uses the same two-second throttle, opens the profit record screen and
        // then closes this dialog.
        addDisposable(RxView.clicks(toProfit).throttleFirst(2, TimeUnit.SECONDS).subscribe(obj -> {
            ARouter.getInstance().build("/mine/ProfitRecordActivity").navigation();
            finish();
        }));
    }

    /**
     * The close button only finishes the activity; the generated binding attaches this through a
     * debouncing click listener.
     */
    @OnClick(R.id.dialog_join_group_close)
    void clickBack() {
        finish();
    }

    /**
     * Returns the presenter type that matches the first generic argument of BaseActivity.
     */
    @Override
    protected Class getPresenterClass() {
        return HostDialogPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IHostDialogView.class;
    }

    @Override
    protected void initStatusBar() {
        // Makes the status bar transparent and switches it to light mode.
        StatusBarUtil.setTransparentNoFoot(this);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    /**
     * Turns the activity window into a full-width sheet pinned to the bottom of the screen.
     */
    public void windowColor() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer math multiplies before dividing, so a 1920 px tall screen gives 1920 * 3 / 4 =
        // 1440 px of height.
        lp.height = ScreenUtil.getScreenHeightPix(this) * 3 / 4;
        window.setAttributes(lp);
        // Touching outside the window area finishes the activity, just like the close button.
        setFinishOnTouchOutside(true);
    }

    @Override
    public void loadBaseData() {
        // The id goes to the presenter before the views are laid out; the layout step does not
        // depend on the presenter's result.
        mPresenter.remindMessage(id);
        initView();
    }

    private void initView() {
        // The reference width is the screen width scaled by 376.5/384; for a 1080 px screen, 1080
        // * 376.5 / 384 = 1058.9, cast to 1058.
        int imgWidth = (int) (ScreenUtil.getScreenWidthPix(this) * 376.5 / 384.0);
        RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) btnParent.getLayoutParams();
        btnParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        btnParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        btnParams.rightMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_100px);
        btnParams.leftMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_100px);
        btnParams.topMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_32px);
        // The button row is aligned to the bottom of dialog_img and lifted by 51/384 of the
        // reference width; with 1058 that is 53958 / 384 = 140.5, so 140 px.
        btnParams.bottomMargin = (int) (imgWidth * 51 / 384.0);
        btnParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.dialog_img);
        btnParent.setLayoutParams(btnParams);

        RelativeLayout.LayoutParams goodsParams = (RelativeLayout.LayoutParams) goodsParent.getLayoutParams();
        goodsParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        goodsParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        goodsParams.rightMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_100px);
        goodsParams.leftMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_100px);
        goodsParams.topMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_32px);
        // The goods row sits higher on the same image bottom: 1058 * 118 / 384 = 325.1, so 325 px,
        // which places it above the button row.
        goodsParams.bottomMargin = (int) (imgWidth * 118 / 384.0);
        goodsParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.dialog_img);
        goodsParent.setLayoutParams(goodsParams);

        RelativeLayout.LayoutParams linparams = (RelativeLayout.LayoutParams) linParent.getLayoutParams();
        // imgWidth * 87 is an int product divided by a double; with 1058 that is 92046 / 376.5 =
        // 244.5, cast to 244 px from the top of dialog_img.
        int topMar = (int) (imgWidth * 87 / 376.5);
        linparams.topMargin = topMar;
        linparams.addRule(RelativeLayout.ALIGN_TOP, R.id.dialog_img);
        linParent.setLayoutParams(linparams);

        // Any exception from setting the text, formatting reward_money or loading the thumbnail is
        // caught and dropped, so the dialog still shows with whatever was set before the failure.
        try {
            tvTips.setText(content);
            tvPrice.setText(FixValues.formatDouble2(reward_money));
            HImageLoader.loadImageWithCorner(this, FixValues.fixPath(thumb), ivImage);
        } catch (Exception e) {
        }
    }
}
