/*
 * Shows door photo paths as square thumbnails, sized so that four of them fit across the screen
 * width less 80 dp.
 */
package com.milario.component.ui.mine.fix.broker.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.utils.FixValues;

public class BrokerDoorPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int width;

    public BrokerDoorPhotoAdapter(Context context) {
        super(R.layout.item_door_photo);
        // mContext is set here because the width below needs a context before the adapter is
        // attached to a list.
        mContext = context;
        // For example, a 1080 px screen at density 3 loses 240 px, leaving 840, so each cell
        // becomes 210 px.
        width = ScreenUtil.getScreenWidthPix(mContext)  - ScreenUtil.dp2px(mContext, 80);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_shop_logo = helper.getView(R.id.iv_shop_logo);
        // Integer division rounds down, so leftover pixels are dropped. Each path is passed
        // through FixValues.fixBrokerPath before loading.
        RelativeLayout.LayoutParams relayLayoutParams = new RelativeLayout.LayoutParams(width /4, width /4);
        iv_shop_logo.setLayoutParams(relayLayoutParams);
        HImageLoader.loadImage(mContext, FixValues.fixBrokerPath(item), iv_shop_logo);
    }
}
