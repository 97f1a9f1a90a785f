/*
 * Copies routing extras from the launching Intent into RefundDetailActivity's package-visible
 * fields when ARouter injects that activity. Twelve string fields are read directly by key. The
 * image-path list arrives as a serialized string and is parsed back into an ArrayList through a
 * SerializationService looked up from ARouter on each call. Without that service the list keeps
 * its current value and only an error is logged.
 */
package com.milario.component.ui.mine.order;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class RefundDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject and not kept across calls; the null check below handles the
    // case where no service is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefundDetailActivity substitute = (RefundDetailActivity)target;
    // Each key must match the extra name used when the route was built; a missing key leaves the
    // field null.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.logo = substitute.getIntent().getStringExtra("logo");
    substitute.spec = substitute.getIntent().getStringExtra("spec");
    substitute.price = substitute.getIntent().getStringExtra("price");
    substitute.total = substitute.getIntent().getStringExtra("total");
    substitute.ordergoodsid = substitute.getIntent().getStringExtra("ordergoodsid");
    substitute.refundid = substitute.getIntent().getStringExtra("refundid");
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.reason = substitute.getIntent().getStringExtra("reason");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.rtype = substitute.getIntent().getStringExtra("rtype");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type ArrayList<String> to the
      // parser, which erasure would otherwise lose.
      substitute.compressImgPaths = (ArrayList<String>)serializationService.parseObject(substitute.getIntent().getStringExtra("compressImgPaths"), new TypeWrapper<ArrayList<String>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'compressImgPaths' in class 'RefundDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
