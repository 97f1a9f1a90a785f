/*
 * Copies the "title", "id" and "color" string extras of the launching intent into the
 * MarketingFourActivity fields of the same names. It is reached through
 * ARouter.getInstance().inject(this), which the activity calls before reading title. A missing
 * extra leaves its field null.
 */
package com.milario.component.ui.home.market.four;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MarketingFourActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MarketingFourActivity substitute = (MarketingFourActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.color = substitute.getIntent().getStringExtra("color");
  }
}
