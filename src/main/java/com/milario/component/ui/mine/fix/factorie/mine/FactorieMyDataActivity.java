/*
 * Shows the shop's profile: name, opening hours, phone, address and a carousel of header photos,
 * plus three entries that open other screens. initViews sets the layout, binds the views and calls
 * loadBaseData, which asks the presenter for the user info. meUserInfoSuccess fills the text
 * fields and passes the photo list to initBanner. initBanner turns each photo into a banner page
 * and decides whether the carousel loops, shows a page counter or is hidden. Clicks on the three
 * entries are routed by view id to fixed router paths.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.holder.BannerFacDataViewHolder;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieHomeTopBannerEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieMyDataPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyDataView;
import com.milario.component.widget.banner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class FactorieMyDataActivity extends BaseActivity<FactorieMyDataPresenter, IFactorieMyDataView> implements IFactorieMyDataView {


    @BindView(R.id.ll_banner)
    RelativeLayout llBanner;
    @BindView(R.id.home_banner)
    MZBannerView homeBanner;
    /**
     * Page counter: mTxtPosition holds the 1-based current page and mTxtIndex the page count; the
     * whole indicator is hidden when there is a single photo.
     */
    @BindView(R.id.top_banner_indicator)
    View mIndicator;
    @BindView(R.id.top_banner_position)
    TextView mTxtPosition;
    @BindView(R.id.top_banner_index)
    TextView mTxtIndex;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_contact_information)
    TextView tvContactInformation;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_my_data);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("店铺信息");
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.meUserInfo();
    }

    //轮播
    private void initBanner(List<FactorieMeUserInfoEntity.ResBean.ShopheardphotoBean> carouselImg) {
        // Each photo becomes one banner entity holding a one-item Img list whose name is the photo
        // path, so three photos give three entities. carouselImg must be non-null; an empty list
        // hides the banner.
        List<FactorieHomeTopBannerEntity> mbanner = new ArrayList<>();
        for (int i = 0; i < carouselImg.size(); i++) {
            FactorieHomeTopBannerEntity factorieHomeTopBannerEntity = new FactorieHomeTopBannerEntity();
            List<FactorieHomeTopBannerEntity.Img> Imgs = new ArrayList();
            FactorieHomeTopBannerEntity.Img bigImg = new FactorieHomeTopBannerEntity.Img();
            bigImg.name = carouselImg.get(i).imgPath;
            Imgs.add(bigImg);
            factorieHomeTopBannerEntity.img = Imgs;
            mbanner.add(factorieHomeTopBannerEntity);
        }
        if (mbanner.size() == 0) {
            llBanner.setVisibility(View.GONE);
        } else {
            llBanner.setVisibility(View.VISIBLE);
            // With several photos the banner loops every 5000 ms and the counter starts at page 1
            // of n; for example, 4 photos show 1 and 4. A single photo neither loops nor shows the
            // counter.
            if (mbanner.size() > 1) {
                homeBanner.setCanLoop(true);
                homeBanner.setDelayedTime(5000);
                mTxtPosition.setText("1");
                mTxtIndex.setText(String.valueOf(mbanner.size()));
            } else {
                homeBanner.setCanLoop(false);
                mIndicator.setVisibility(View.GONE);
            }
            // The banner's own indicator is turned off because the counter text above stands in
            // for it.
            homeBanner.setIndicatorVisible(false);
            homeBanner.setClickable(true);
            homeBanner.setBackgroundResource(R.color.transparent);
            homeBanner.setBannerPageClickListener((view, position) -> {
                FactorieHomeTopBannerEntity bean = mbanner.get(position);
            });
            homeBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    // position is 0-based, so the third page (position 2) shows 3.
                    mTxtPosition.setText(String.valueOf(position + 1));
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            homeBanner.setPages(mbanner, BannerFacDataViewHolder::new);
            homeBanner.start();
        }
    }


    @Override
    protected Class getPresenterClass() {
        return FactorieMyDataPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieMyDataView.class;
    }

    @Override
    public void meUserInfoSuccess(FactorieMeUserInfoEntity factorieMeUserInfoEntity) {
        tvProjectName.setText(factorieMeUserInfoEntity.res.name);
        // res must be non-null. The hours read as start - end after the prefix; for example, start
        // 09:00 and end 18:00 give the prefix followed by 09:00 - 18:00.
        tvTime.setText(String.format("营业时间 %s", factorieMeUserInfoEntity.res.start + " - " + factorieMeUserInfoEntity.res.end));
        tvContactInformation.setText(String.format("联系电话 %s", factorieMeUserInfoEntity.res.phone));
        // With no area, the address is built from province, city and county, with each empty part
        // replaced by an empty string. The parts are joined without separators and followed by the
        // street address; for example, province P, an empty city, county C and address D give PCD.
        // When area is present, it is prefixed to address and the other three parts are ignored.
        if (TextUtils.isEmpty(factorieMeUserInfoEntity.res.area)) {
            StringBuilder stringBuilder = new StringBuilder();
            String province = !TextUtils.isEmpty(factorieMeUserInfoEntity.res.province)? factorieMeUserInfoEntity.res.province : "";
            String city = !TextUtils.isEmpty(factorieMeUserInfoEntity.res.city)? factorieMeUserInfoEntity.res.city : "";
            String area = !TextUtils.isEmpty(factorieMeUserInfoEntity.res.county)? factorieMeUserInfoEntity.res.county : "";
            stringBuilder.append(province).append(city).append(area).append(factorieMeUserInfoEntity.res.address);
            tvDetailedAddress.setText(String.format("详细地址 %s", stringBuilder.toString()));
        } else {
            String all = factorieMeUserInfoEntity.res.area + factorieMeUserInfoEntity.res.address;
            tvDetailedAddress.setText(String.format("详细地址 %s", all));
        }
        initBanner(factorieMeUserInfoEntity.res.shopheardphoto);

    }


    /**
     * One handler serves the three entries by switching on the clicked view's id. Each case opens
     * a fixed router path without extras, and any other id is ignored.
     */
    @OnClick({R.id.tv_business_project, R.id.tv_vehicle_maintenance, R.id.tv_business_intro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_business_intro:
                ARouter.getInstance().build("/factorie/mine/FactorieIntroActivity").navigation();
                break;
            case R.id.tv_business_project:
                ARouter.getInstance().build("/factorie/mine/FactorieBusinessProjectListActivity").navigation();
                break;
            case R.id.tv_vehicle_maintenance:
                ARouter.getInstance().build("/factorie/mine/FactorieVehicleMaintenanceListActivity").navigation();
                break;
            default:
                break;
        }
    }

}
