/*
 * Fills ClientPaySuccessActivity's orderNum from its launching Intent when
 * ARouter.getInstance().inject runs on the activity; ARouter finds this class by its name.
 */
package com.milario.component.ui.find.client.maintain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClientPaySuccessActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService =  ARouter.getInstance().navigation(SerializationService.class);
        // ClientPaySuccessActivity 要注入的字段名称
        ClientPaySuccessActivity substitute = (ClientPaySuccessActivity) target;
        // The extra key must be exactly "orderNum"; when the Intent lacks it, getStringExtra
        // returns null and the field stays null.
        substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
    }
}
