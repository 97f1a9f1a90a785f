/*
 * Shows the complaint form screen: it inflates the layout, binds views, runs ARouter injection and
 * sets the title. It has no presenter or view interface, so both class hooks return null.
 */
package com.milario.component.ui.find.client.myorder;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.uistatus.UiStatusController;

/**
 * 意见投诉页面
 */
public class ClientOpinionsComplaintsActivity extends BaseActivity {
  @Override
  protected void initViews() {
    setAbContentView(R.layout.activity_client_opinions_complaints);
    ButterKnife.bind(this);
    //路由注入
    ARouter.getInstance().inject(this);
    // Switches straight to the content state, because this screen makes no request that would need
    // a loading state.
    bindUiStatus(UiStatusController.CONTENT);
    setTitleText("添加问题");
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
