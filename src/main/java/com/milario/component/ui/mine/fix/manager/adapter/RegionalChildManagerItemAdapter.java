/*
 * Binds the partner rows of the nested list. Each row shows nickname, phone, sale area, the avatar
 * taken from `wxuser`, and either an order count or an amount, depending on the type fixed at
 * construction.
 */
package com.milario.component.ui.mine.fix.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalListData;
import com.milario.component.widget.CircleImageView;
import com.milario.utils.FixValues;

import java.util.List;

public class RegionalChildManagerItemAdapter extends BaseQuickAdapter<RegionalListData.PartnerEntity, BaseViewHolder> {
   String type="";
    public RegionalChildManagerItemAdapter(List<RegionalListData.PartnerEntity> data,String type) {
        super(R.layout.item_regional_child_item, data);
        // The type is set once at construction. The parent adapter creates a new instance on each
        // bind, which is how a changed type reaches these rows.
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionalListData.PartnerEntity item) {
        helper.setText(R.id.name,item.nickname);
        helper.setText(R.id.phone,item.phone);
        helper.setText(R.id.address, item.sale_area);
        CircleImageView cv_head = helper.getView(R.id.iv_head);
        // If `wxuser` is null, the dereference throws, the exception is caught, and the default
        // head image is shown.
        try {
            HImageLoader.loadImage(mContext, item.wxuser.avatarUrl, cv_head);
        } catch (Exception e) {
            HImageLoader.loadImage(mContext, R.mipmap.default_head, cv_head);
        }
        // Only "order" (case-insensitive) shows the order count. Every other type, including
        // "factory" and an empty string, shows the yuan-prefixed amount.
        if("order".equalsIgnoreCase(type)){
            helper.setText(R.id.show_type,"订单量");
            helper.setText(R.id.show_type_count,item.order_count+"");
        }else{
            helper.setText(R.id.show_type,"交易额");
            helper.setText(R.id.show_type_count,"¥"+ FixValues.formatDouble2(item.order_price_count));
        }


    }
}
