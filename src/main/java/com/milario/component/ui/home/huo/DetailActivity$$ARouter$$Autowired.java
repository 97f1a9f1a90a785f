/*
 * Fills DetailActivity's articleId from the launching intent's "articleId" int extra, and keeps
 * the field's current value when the extra is absent. It runs when the activity calls the router's
 * inject method.
 */
package com.milario.component.ui.home.huo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailActivity substitute = (DetailActivity)target;
    substitute.articleId = substitute.getIntent().getIntExtra("articleId", substitute.articleId);
  }
}
