/*
 * Fills the coupon picker's injected fields from the Intent that opened it. inject() asks ARouter
 * for a SerializationService and uses it to parse the "choose" string extra into a list of coupon
 * entities. It then reads the "count" int extra into MAX_CHOOSE, keeping the field's current value
 * when that extra is absent.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;

import java.util.List;

public class FactorieChooseCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieChooseCouponActivity substitute = (FactorieChooseCouponActivity)target;
    // Without a registered serialization service, chooseArray is left untouched and only an error
    // is logged; MAX_CHOOSE is still read.
    if (null != serializationService) {
      substitute.chooseArray = serializationService.parseObject(substitute.getIntent().getStringExtra("choose"), new TypeWrapper<List<FactorieCouponEntity>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'chooseArray' in class 'FactorieChooseCouponActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.MAX_CHOOSE = substitute.getIntent().getIntExtra("count", substitute.MAX_CHOOSE);
  }
}
