/*
 * Hub page that turns taps on its tiles into ARouter navigation or toasts. initPage inflates and
 * binds the layout. Clicks on the listed ids arrive at onClick, which switches on the view id.
 * Most cases open another page by route path, including the authorization and household password
 * pages in this package.
 */
package com.milario.component.ui.mine.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;

@Route(path = "/mine/IntelligentActivity")
public class IntelligentActivity extends BaseActivity {

    @BindView(R.id.ll_my_message_un_verification)
    LinearLayout llMyMessageUnVerification;
    @BindView(R.id.ll_my_message_verification)
    LinearLayout llMyMessageVerification;
    @BindView(R.id.iv_one_key)
    ImageView    ivOneKey;
    @BindView(R.id.ll_property)
    LinearLayout     llProperty;
    @BindView(R.id.ll_authorization)
    LinearLayout     llAuthorization;
    @BindView(R.id.ll_code)
    LinearLayout     llCode;
    @BindView(R.id.ll_password)
    LinearLayout     llPassword;
    @BindView(R.id.ll_face)
    LinearLayout     llFace;

    @Override
    protected void initPage() {
        setContentLayout(R.layout.activity_intelligent);
        setTitleText(R.string.intelligent_title);
        // Binding follows setContentLayout, because the views must be inflated before they can be
        // looked up.
        ButterKnife.bind(this);
        initTitleBar();

    }

    /**
     * Every id listed here must exist in the layout, since each one is bound as a required view.
     */
    @OnClick({R.id.iv_one_key,
            R.id.ll_code, R.id.ll_my_message_un_verification,
            R.id.ll_my_message_verification, R.id.ll_authorization, R.id.ll_password, R.id.ll_property, R.id.ll_face})
    public void onClick(View view) {
        switch (view.getId()) {
            // The verified and unverified rows open the same information page. The unverified row
            // also shows a toast first.
            case R.id.ll_my_message_verification:
                // 我的信息
                ARouter.getInstance().build("/mine/myInformationActivity")
                        .navigation();
                break;
            case R.id.ll_my_message_un_verification:
                // 未认证
                showToast("我的信息-未验证");
                ARouter.getInstance().build("/mine/myInformationActivity")
                        .navigation();
                break;
            case R.id.iv_one_key:
                // 一键开锁
                showToast("一键开锁");
                break;
            case R.id.ll_property:
                // 物业
                ARouter.getInstance().build("/mine/propertyActivity")
                        .navigation();
                break;
            // This path string must equal AuthorizeActivity's @Route value.
            case R.id.ll_authorization:
                // 授权管理
                ARouter.getInstance().build("/mine/authorizeActivity")
                        .navigation();
                break;
            case R.id.ll_code:
                // 访客码
                ARouter.getInstance().build("/mine/visitorCodeActivity")
                        .navigation();
                break;
            // This path string must equal HouseholdPassWordActivity's @Route value exactly,
            // including its capitalization.
            case R.id.ll_password:
                // 门禁密码
                ARouter.getInstance().build("/mine/HouseholdPassWordActivity")
                        .navigation();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getModelClass() {
        return null;
    }
}
