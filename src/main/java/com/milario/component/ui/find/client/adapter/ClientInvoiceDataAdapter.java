/*
 * Shows label-and-value rows, where a row whose title contains the fixed text checked below shows
 * an image loaded from its content and every other row renders its content as HTML.
 */
package com.milario.component.ui.find.client.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientCarDataEntity;

public class ClientInvoiceDataAdapter extends BaseQuickAdapter<ClientCarDataEntity, BaseViewHolder> {

    public ClientInvoiceDataAdapter() {
        super(R.layout.item_client_invoice_data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ClientCarDataEntity item) {
        helper.setText(R.id.tv_title, item.title);
        ImageView imageView=helper.getView(R.id.item_invoice_image);
        if (item.title.contains("营业执照")) {
            helper.setGone(R.id.item_invoice_image,true);
            HImageLoader.loadImageWithCorner(mContext,item.content,imageView);
            // The text is cleared in the image case so a recycled row does not keep earlier
            // content; title must be non-null for the check above.
            helper.setText(R.id.tv_content, "");
        }else {
            helper.setGone(R.id.item_invoice_image,false);
            helper.setText(R.id.tv_content, Html.fromHtml(item.content));
        }
    }
}
