/*
 * When ARouter injects a MarketingThreeActivity, copies the "title", "id" and "color" string
 * extras from its launching Intent into the matching fields. An absent extra leaves its field
 * null.
 */
package com.milario.component.ui.home.market;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MarketingThreeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Passing any object other than a MarketingThreeActivity makes this cast throw
    // ClassCastException.
    MarketingThreeActivity substitute = (MarketingThreeActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.color = substitute.getIntent().getStringExtra("color");
  }
}
