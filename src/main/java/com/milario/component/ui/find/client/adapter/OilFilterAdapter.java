/*
 * Binds the oil filter options given at construction into text items that show the title and
 * price. The background color marks whether an option is checked.
 */
package com.milario.component.ui.find.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientGoodDetailsEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class OilFilterAdapter extends BaseQuickAdapter<ClientGoodDetailsEntity.OilFilter, BaseViewHolder> {
    public OilFilterAdapter(List<ClientGoodDetailsEntity.OilFilter> data) {
        super(R.layout.item_oil_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientGoodDetailsEntity.OilFilter item) {
        // The price goes through formatDouble2 and follows the title and the ¥ sign.
        helper.setText(R.id.text, item.title + " ¥" + FixValues.formatDouble2(item.price));
        // Both branches set a color, so a recycled view always reflects the current item's
        // isChecked value. A change to isChecked only shows after the caller refreshes the list.
        if (item.isChecked) {
            helper.setBackgroundColor(R.id.text, mContext.getResources().getColor(R.color.color_225CF0));
        } else {
            helper.setBackgroundColor(R.id.text, mContext.getResources().getColor(R.color.common_color_grey));

        }
    }
}
