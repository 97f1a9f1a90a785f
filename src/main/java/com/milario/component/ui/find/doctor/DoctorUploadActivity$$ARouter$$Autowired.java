/*
 * Fills three list fields of a DoctorUploadActivity from string extras on its launching Intent,
 * turning each string into a typed list through ARouter's SerializationService. The service is
 * looked up again on every inject call. When no service is registered, each field keeps its
 * current value and an error is logged for it. The activity's Intent must already be available
 * when this runs.
 */
package com.milario.component.ui.find.doctor;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.model.bean.PDFFileInfo;

import java.util.ArrayList;

public class DoctorUploadActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Set on each inject call and used for all three fields; stays null when no SerializationService
   * is registered.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a DoctorUploadActivity.
    DoctorUploadActivity substitute = (DoctorUploadActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type ArrayList<String> at runtime, so
      // the service knows which element type to build from the "img" string.
      substitute.uploadLocalImgPath = serializationService.parseObject(substitute.getIntent().getStringExtra("img"), new TypeWrapper<ArrayList<String>>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'uploadLocalImgPath' in class 'DoctorUploadActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.uploadLocalCompressImgPath = serializationService.parseObject(substitute.getIntent().getStringExtra("compressImg"), new TypeWrapper<ArrayList<String>>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'uploadLocalCompressImgPath' in class 'DoctorUploadActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      // The same pattern, with PDFFileInfo as the element type, for the "pdf" extra.
      substitute.uploadLocalPdfPath = serializationService.parseObject(substitute.getIntent().getStringExtra("pdf"), new TypeWrapper<ArrayList<PDFFileInfo>>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'uploadLocalPdfPath' in class 'DoctorUploadActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
