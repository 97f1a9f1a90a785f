/*
 * Fills AddCommentActivity's opinion and topic fields from string extras of the launching Intent,
 * turning each string into a TopicEntity object through ARouter's SerializationService. The
 * service is looked up on every inject call. If none is registered, both fields keep their
 * previous values and one error is logged per field.
 */
package com.milario.component.ui.home.huo;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.model.bean.TopicEntity;

public class AddCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The lookup returns null when the app registers no SerializationService, which selects the
    // logging branches below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddCommentActivity substitute = (AddCommentActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type TopicEntity.Opinion at runtime,
      // so parseObject knows which class to build from the "opinion" string.
      substitute.opinion = serializationService.parseObject(substitute.getIntent().getStringExtra("opinion"), new TypeWrapper<TopicEntity.Opinion>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'opinion' in class 'AddCommentActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // The service is checked again for each field, so a missing service produces a separate log
    // line for topic.
    if (null != serializationService) {
      substitute.topic = serializationService.parseObject(substitute.getIntent().getStringExtra("topic"), new TypeWrapper<TopicEntity.Topic>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'topic' in class 'AddCommentActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
