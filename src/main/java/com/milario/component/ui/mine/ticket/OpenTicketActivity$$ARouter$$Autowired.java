/*
 * Fills OpenTicketActivity's orderid and orderPrice fields from the same-named string extras of
 * its launching Intent when ARouter injects it, after fetching SerializationService through
 * ARouter.
 */
package com.milario.component.ui.mine.ticket;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpenTicketActivity$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OpenTicketActivity substitute = (OpenTicketActivity) target;
        // An absent extra leaves the field null, since getStringExtra returns null for a missing
        // key.
        substitute.orderid = substitute.getIntent().getStringExtra("orderid");
        substitute.orderPrice = substitute.getIntent().getStringExtra("orderPrice");
    }
}
