/*
 * Copies the province extra into FactorieChooseManagerActivity when ARouter injects it, before the
 * activity loads managers for that province.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FactorieChooseManagerActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FactorieChooseManagerActivity substitute = (FactorieChooseManagerActivity) target;
        // getStringExtra yields null when the intent carries no province extra.
        substitute.province = substitute.getIntent().getStringExtra("province");
    }
}
