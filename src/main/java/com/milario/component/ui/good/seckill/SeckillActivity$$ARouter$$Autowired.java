/*
 * Fills SeckillActivity.seckillId from the launching intent's "seckillId" string extra; inject
 * casts its target to SeckillActivity, so any other target causes a ClassCastException.
 */
package com.milario.component.ui.good.seckill;

import com.alibaba.android.arouter.d.a;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SeckillActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = a.a().a(SerializationService.class);
        SeckillActivity substitute = (SeckillActivity)target;
        substitute.seckillId = substitute.getIntent().getStringExtra("seckillId");
    }
}
