/*
 * Shows a fixed top image in a zoomable image view under a titled screen. No presenter or view
 * interface is supplied.
 */
package com.milario.component.ui.find.local;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.subscaleview.ImageSource;
import com.milario.component.widget.subscaleview.SubsamplingScaleImageView;

public class LocalLifeActivity extends BaseActivity {
    @BindView(R.id.life_one_img)
    SubsamplingScaleImageView imageView;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_local_life);
        setTitleText("本地生活");
        // Binding must come before loadBaseData, which reads imageView.
        ButterKnife.bind(this);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The drawable is handed to the subsampling view as a resource source rather than set as a
        // plain bitmap.
        imageView.setImage(ImageSource.resource(R.mipmap.bg_life_top));
        bindBaseView();
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
