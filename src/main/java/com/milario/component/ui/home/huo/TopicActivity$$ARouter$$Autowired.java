/*
 * Fills TopicActivity.topic from the launching intent. The string extra under "topic" is parsed
 * back into a Topic by ARouter's SerializationService; TopicHistoryActivity sends it under this
 * key with withObject. The anonymous TypeWrapper subclass keeps the generic type for parsing.
 * Without a registered service, only an error is logged and topic keeps its prior value.
 */
package com.milario.component.ui.home.huo;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.model.bean.TopicEntity;

public class TopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicActivity substitute = (TopicActivity)target;
    if (null != serializationService) {
      substitute.topic = serializationService.parseObject(substitute.getIntent().getStringExtra("topic"), new TypeWrapper<TopicEntity.Topic>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'topic' in class 'TopicActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
