/*
 * Lists contract documents, showing each one's name, update time, an optional size and an icon
 * picked by file type. The two constants name the cooperation-agreement and customer-information
 * document kinds.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.mine.fix.common.PdfEntity;

public class ContractAdapter extends BaseQuickAdapter<PdfEntity, BaseViewHolder> {

    public ContractAdapter(Context context) {
        super(R.layout.item_factory_contract);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PdfEntity item) {
        // The size line is hidden when size is null or empty; otherwise an MB suffix is added, so
        // "2.5" shows as "2.5MB".
        if (TextUtils.isEmpty(item.size)) {
            holder.setGone(R.id.tv_size,false);
        } else {
            holder.setGone(R.id.tv_size,true);
            holder.setText(R.id.tv_size, item.size + "MB");
        }
        holder.setText(R.id.tv_time, item.updated_at);
        ImageView img = holder.getView(R.id.img);
        // A missing name falls back to the fixed cooperation-agreement label.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.name) ? "合作协议" : item.name);
        // Only fileType 1 gets the PDF icon; every other value, 0 included, shows the generic file
        // icon.
        if (item.fileType==1) {//pdf格式
            img.setImageResource(R.drawable.icon_pdf);
        } else {
            img.setImageResource(R.drawable.icon_file);
        }

    }
    public static final int type_contract = 1;//合作协议
    public static final int type_info = 2;//客户信息

}
