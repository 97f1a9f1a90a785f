/*
 * ARouter degradation hook: when a route cannot be found, onLost navigates to the
 * "/common/TestActivity" route instead, and init does nothing.
 */
package com.milario.component.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.launcher.ARouter;

public class DegradeServiceImpl implements DegradeService {
    @Override
    public void onLost(Context context, Postcard postcard) {
        ARouter.getInstance().build("/common/TestActivity").navigation();
    }

    @Override
    public void init(Context context) {

    }
}
