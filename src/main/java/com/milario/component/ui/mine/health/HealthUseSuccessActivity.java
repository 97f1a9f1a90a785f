/*
 * Success screen reached from HealthUseActivity after a check-up is used. After inject, it shows
 * the package title and the remaining count taken from the intent extras. Its only button closes
 * the screen.
 */
package com.milario.component.ui.mine.health;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;

@Route(path = "/mine/HealthUseSuccessActivity")
public class HealthUseSuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTxtTitle;
    @BindView(R.id.count)
    TextView mTxtCount;

    @Autowired(name = "title")
    String title;
    @Autowired(name = "count")
    int count;

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_health_use_success);
        ButterKnife.bind(this);
        setTopTitle("使用套餐，获取体检报告");
        ARouter.getInstance().inject(this);
        // The count arrives already decremented by the sender, so it is shown as given.
        mTxtCount.setText("剩余"+count+"次");
        mTxtTitle.setText(title);
    }

    @Override
    protected void initData() {

    }

    /**
     * This screen declares neither a presenter class nor a view interface.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    /**
     * Closing the screen only finishes it; nothing is refreshed or sent back to the caller.
     */
    @OnClick(R.id.apply_credit_submit)
    void click(){
        finish();
    }
}
