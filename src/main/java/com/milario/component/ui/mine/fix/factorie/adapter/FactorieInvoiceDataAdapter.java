/*
 * Shows invoice data as title and content rows: a business license entry is shown as an image and
 * every other entry as HTML text.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarDataEntity;

public class FactorieInvoiceDataAdapter extends BaseQuickAdapter<FactorieCarDataEntity, BaseViewHolder> {
    public FactorieInvoiceDataAdapter() {
        super(R.layout.item_factorie_invoice_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieCarDataEntity item) {
        helper.setText(R.id.tv_title, item.title);

        ImageView imageView = helper.getView(R.id.item_invoice_image);
        // A title containing 营业执照 makes content go to the image loader with rounded corners; the
        // text view is cleared and hidden so a recycled row shows only the image.
        if (item.title.contains("营业执照")){
            helper.setGone(R.id.item_invoice_image,true);
            HImageLoader.loadImageWithCorner(mContext, item.content, imageView);
            helper.setText(R.id.tv_content, "");
            helper.setGone(R.id.tv_content, false);
        }else {
            helper.setGone(R.id.item_invoice_image,false);
            // Otherwise content is parsed as HTML, so tags in it are rendered rather than shown
            // literally, and the image view is hidden.
            helper.setText(R.id.tv_content, Html.fromHtml(item.content));
            helper.setGone(R.id.tv_content, true);
        }
    }
}
