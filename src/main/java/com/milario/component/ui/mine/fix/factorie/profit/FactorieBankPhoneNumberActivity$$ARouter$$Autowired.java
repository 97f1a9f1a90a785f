/*
 * Fills FactorieBankPhoneNumberActivity's userName, cardnum and bank fields from the launching
 * Intent's string extras, using the keys the add-card screen sends. A missing extra leaves its
 * field null.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieBankPhoneNumberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieBankPhoneNumberActivity substitute = (FactorieBankPhoneNumberActivity)target;
    substitute.userName = substitute.getIntent().getStringExtra("userName");
    substitute.cardnum = substitute.getIntent().getStringExtra("cardnum");
    substitute.bank = substitute.getIntent().getStringExtra("bank");
  }
}
