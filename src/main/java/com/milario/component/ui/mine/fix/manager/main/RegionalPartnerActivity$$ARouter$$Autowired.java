/*
 * Casts the target and copies the intent's "mid" string extra into its field. A missing extra
 * leaves the field null.
 */
package com.milario.component.ui.mine.fix.manager.main;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills RegionalPartnerActivity.mid from the "mid" extra.
 */
public class RegionalPartnerActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    RegionalPartnerActivity substitute = (RegionalPartnerActivity)target;
    substitute.mid = substitute.getIntent().getStringExtra("mid");
  }
}
