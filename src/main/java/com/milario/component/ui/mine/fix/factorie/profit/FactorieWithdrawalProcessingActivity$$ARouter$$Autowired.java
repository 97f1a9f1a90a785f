/*
 * Copies launch extras into a FactorieWithdrawalProcessingActivity when ARouter injects it, which
 * the activity does before it loads data.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieWithdrawalProcessingActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FactorieWithdrawalProcessingActivity substitute = (FactorieWithdrawalProcessingActivity) target;
        // The field is passed as the default, so id stays unchanged (normally 0) when the intent
        // has no id extra.
        substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    }
}
