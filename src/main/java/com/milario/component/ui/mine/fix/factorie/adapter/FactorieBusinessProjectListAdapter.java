/*
 * Binds business project rows with a name, a red price, a rounded image and two action buttons.
 * Taps on the buttons reach the host as child clicks.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBusinessProjectListEntity;
import com.milario.utils.NewSpannableStringUtils;

public class FactorieBusinessProjectListAdapter extends BaseQuickAdapter<FactorieBusinessProjectListEntity, BaseViewHolder> {
    public FactorieBusinessProjectListAdapter( ) {
        super(R.layout.item_factorie_business_project_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieBusinessProjectListEntity item) {
        // Any exception while binding is printed, and the remaining steps for that row are
        // skipped.
        try {
            helper.setText(R.id.tv_title,String.format("%s",item.name));
            helper.setText(R.id.tv_price, NewSpannableStringUtils.getBuilder("¥").setForegroundColor(ContextCompat.getColor(mContext,R.color.color_D51F24)).setProportion(1f).append(String.valueOf(item.price)).setForegroundColor(ContextCompat.getColor(mContext,R.color.color_D51F24)).setProportion(1.7f).create());
            ImageView img = helper.getView(R.id.iv_img);
            // When the item has no images, the image load is skipped and the image view is cleared.
            try {
                //加载照片
                String path=item.img.get(0).name;
                HImageLoader.loadShapeImageWithCorner(mContext, path, img);
            }catch (Exception e){
                img.setImageDrawable(null);
            }
            // Registering both ids sends taps on either button to this adapter's item-child click
            // listener, so the host can tell the two apart by view id.
            helper.addOnClickListener(R.id.tv_btn01,R.id.tv_btn02);//两个按钮点击
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
