/*
 * Binds each PDF file row with name, formatted size, time and a selection image that reflects the
 * item's isSelect flag. The adapter keeps no selection state of its own, so toggling means
 * changing the item's flag and rebinding.
 */
package com.milario.component.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.bean.PDFFileInfo;
import com.milario.utils.PDFUtil;

import java.util.List;

public class PdfAdapter extends BaseQuickAdapter<PDFFileInfo,BaseViewHolder> {

    public PdfAdapter(List<PDFFileInfo> data) {
        super(R.layout.item_pdf, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PDFFileInfo item) {
        // A null item returns before any view is touched, so a recycled row keeps whatever the
        // previous item set.
        if (item == null){
            return;
        }
        helper.setText(R.id.tv_name, item.getFileName());
        helper.setText(R.id.tv_size, PDFUtil.FormetFileSize(item.getFileSize()));
        helper.setText(R.id.tv_time,item.getTime());
        if (item.isSelect()){
            // Selection is shown by swapping the view's background resource between the checked
            // and unchecked images.
            helper.getView(R.id.img_select).setBackgroundResource(R.mipmap.bg_rb_add_checked);
        } else {
            helper.getView(R.id.img_select).setBackgroundResource(R.mipmap.bg_rb_add_unchecked);
        }
    }
}
