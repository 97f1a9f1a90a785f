/*
 * Fills GoodsTypeListActivity's three string fields from the launching Intent's extras, keyed
 * searchKey, cateId and merchid. A missing extra leaves its field null, since getStringExtra
 * returns null when the key is absent.
 */
package com.milario.component.ui.good;

import com.alibaba.android.arouter.d.a;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class GoodsTypeListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.a().a(SerializationService.class);
    GoodsTypeListActivity substitute = (GoodsTypeListActivity)target;
    substitute.searchKey = substitute.getIntent().getStringExtra("searchKey");
    substitute.cateId = substitute.getIntent().getStringExtra("cateId");
    substitute.merchId = substitute.getIntent().getStringExtra("merchid");
  }
}
