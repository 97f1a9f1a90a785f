/*
 * Shows the bundled bg_mine_top image in a PhotoView under the invoice-information title. It uses
 * no presenter and loads nothing from the network.
 */
package com.milario.component.ui.mine.ticket;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.photoview.PhotoView;

/**
 * 发票信息展示
 **/
public class TicketInfoActivity extends BaseActivity {
    @BindView(R.id.ticket_info_photo)
    PhotoView imageView;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_ticket_info);
        ButterKnife.bind(this);
        setTitleText("发票信息");
        HImageLoader.loadImage(this, R.mipmap.bg_mine_top, imageView);
        // Here loadBaseData only calls bindBaseView, so this call runs that base-view binding
        // right after the image is set.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        bindBaseView();
    }

    /**
     * Both class hooks return null, so BaseActivity is given no presenter class and no view class
     * for this screen.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
