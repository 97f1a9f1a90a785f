/*
 * Shows the result of using a health package. After the layout is set and bound, the router
 * injects the title and remaining count passed by HealthUseActivity, and these are written into
 * two text views. Its only action closes the screen.
 */
package com.milario.component.ui.find.health;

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
    protected void initViews() {
        setAbContentView(R.layout.activity_health_use_success);
        ButterKnife.bind(this);
        setTitleText("使用套餐，获取体检报告");
        ARouter.getInstance().inject(this);
        // Injection must come before these lines, or count still shows its default of 0.
        mTxtCount.setText("剩余"+count+"次");
        mTxtTitle.setText(title);
    }

    @OnClick(R.id.apply_credit_submit)
    void click(){
        finish();
    }

    @Override
    protected Class getPresenterClass() {
        // This screen uses no presenter or view interface, so both class hooks return null.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initUiStatus() {

    }
}
