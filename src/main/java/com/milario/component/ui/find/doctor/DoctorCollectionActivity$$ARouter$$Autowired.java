/*
 * Copies the int extra "jump" from the launching intent into DoctorCollectionActivity.from during
 * ARouter injection. When the extra is absent, the field keeps its current value.
 */
package com.milario.component.ui.find.doctor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DoctorCollectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoctorCollectionActivity substitute = (DoctorCollectionActivity)target;
    substitute.from = substitute.getIntent().getIntExtra("jump", substitute.from);
  }
}
