/*
 * Fills FactorieMessageCenterActivity's messageCountEntity field from the intent that launched it.
 * inject asks ARouter for a SerializationService, reads the "message" string extra and parses it
 * into a MessageCountEntity. When no such service exists, it only logs an error and leaves the
 * field unchanged.
 */
package com.milario.component.ui.mine.fix.factorie.message;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.component.ui.mine.fix.factorie.model.MessageCountEntity;

public class FactorieMessageCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FactorieMessageCenterActivity substitute = (FactorieMessageCenterActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser knows to build a
      // MessageCountEntity.
      substitute.messageCountEntity = (MessageCountEntity) serializationService.parseObject(substitute.getIntent().getStringExtra("message"), new TypeWrapper<MessageCountEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'messageCountEntity' in class 'FactorieMessageCenterActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
