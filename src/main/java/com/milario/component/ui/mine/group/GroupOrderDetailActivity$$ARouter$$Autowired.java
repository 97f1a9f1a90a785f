/*
 * Copies the launch intent's "groupid" string and "order_type" int into the activity's fields when
 * ARouter injection runs for it.
 */
package com.milario.component.ui.mine.group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupOrderDetailActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GroupOrderDetailActivity substitute = (GroupOrderDetailActivity) target;
        substitute.groupid = substitute.getIntent().getStringExtra("groupid");
        // When the extra is absent, the field keeps its current value, so order_type stays 0
        // unless it was set before injection.
        substitute.order_type = substitute.getIntent().getIntExtra("order_type", substitute.order_type);
    }
}
