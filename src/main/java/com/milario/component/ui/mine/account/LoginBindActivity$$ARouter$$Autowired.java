/*
 * Fills LoginBindActivity's fields from intent extras whose keys match the ones
 * LoginActivity.toBindPhone writes. Each field is assigned without a null check, so any extra
 * missing from the launching intent leaves its field null, including isNewLogin.
 */
package com.milario.component.ui.mine.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginBindActivity substitute = (LoginBindActivity) target;
    substitute.openId = substitute.getIntent().getStringExtra("openid");
    substitute.unionId = substitute.getIntent().getStringExtra("unionid");
    substitute.avatar = substitute.getIntent().getStringExtra("avatar");
    substitute.nickname = substitute.getIntent().getStringExtra("nickname");
    substitute.loginType = substitute.getIntent().getStringExtra("type");
    substitute.isNewLogin = substitute.getIntent().getStringExtra("is_new_login");
    substitute.sex = substitute.getIntent().getStringExtra("sex");
  }
}
