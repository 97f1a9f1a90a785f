/*
 * When ARouter injects the activity, this reads the int extra "parantId" from the launching Intent
 * into the field of the same name. If the Intent lacks that extra, the field keeps its current
 * value, which starts at -1.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieApplyReplenishmentActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FactorieApplyReplenishmentActivity substitute = (FactorieApplyReplenishmentActivity)target;
        substitute.parantId = substitute.getIntent().getIntExtra("parantId", substitute.parantId);
    }
}
