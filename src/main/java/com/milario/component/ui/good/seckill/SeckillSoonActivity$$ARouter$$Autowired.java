/*
 * Generated ARouter injector for SeckillSoonActivity. On inject it reads four extras from the
 * activity's launching Intent into its fields. If goodsId or seckill_id is missing, the field is
 * set to null; if is_remind or timestatus is missing, the field keeps its current value.
 */
package com.milario.component.ui.good.seckill;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SeckillSoonActivity$$ARouter$$Autowired implements ISyringe{
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		SeckillSoonActivity substitute = (SeckillSoonActivity)target;
		substitute.goodsId = substitute.getIntent().getStringExtra("goodsId");
		substitute.isRemind = substitute.getIntent().getBooleanExtra("is_remind", substitute.isRemind);
		substitute.seckillId = substitute.getIntent().getStringExtra("seckill_id");
		substitute.timeStatus = substitute.getIntent().getIntExtra("timestatus", substitute.timeStatus);
	}
}
