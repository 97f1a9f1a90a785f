/*
 * Fills the ApplyCreditActivity card field from the launching intent when the activity calls
 * ARouter inject. ARouter supplies the SerializationService. The service turns the string extra
 * stored under "entity" back into a CreditEntity, and CreditActivity fills that extra with
 * withObject.
 */
package com.milario.component.ui.mine.credit;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.model.entity.CreditEntity;

public class ApplyCreditActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up on every inject call. If no implementation is registered, the
        // result is null and the else branch runs.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ApplyCreditActivity substitute = (ApplyCreditActivity) target;
        if (null != serializationService) {
             // The anonymous TypeWrapper subclass keeps the CreditEntity type at runtime for
             // parseObject. The key "entity" must match the name used by the sender.
             substitute.creditEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("entity"), new TypeWrapper<CreditEntity>(){}.getType());
        } else {
            // Without a service, only a log line is written and creditEntity keeps its previous
            // value, which is null on first injection.
            Log.e("ARouter::", "You want automatic inject the field 'entity' in class 'ApplyCreditActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
