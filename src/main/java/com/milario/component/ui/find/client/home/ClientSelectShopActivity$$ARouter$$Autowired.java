/*
 * Copies the "mainType" and "car_id" int extras from the launching intent into the activity's
 * fields, and keeps each field's current value when its extra is absent.
 */
package com.milario.component.ui.find.client.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientSelectShopActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a ClientSelectShopActivity, or this cast fails.
        ClientSelectShopActivity substitute = (ClientSelectShopActivity)target;
        substitute.mainType = substitute.getIntent().getIntExtra("mainType", substitute.mainType);
        substitute.car_id = substitute.getIntent().getIntExtra("car_id", substitute.car_id);
    }
}
