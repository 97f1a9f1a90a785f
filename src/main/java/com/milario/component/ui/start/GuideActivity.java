/*
 * Runs a first-run guide that reads the list of guide images cached under "guideImage" and pages
 * through it in a banner with no looping and no indicator. The start button is shown only while
 * the last page is selected. Tapping it forwards this activity's extras to HomeActivity and
 * finishes, so the guide does not stay on the back stack.
 */
package com.milario.component.ui.start;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.banner.holder.MZViewHolder;
import com.milario.model.entity.GuideImageEntity;
import com.milario.utils.GsonUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.guide)
    MZBannerView mBanner;
    @BindView(R.id.guide_btn)
    Button start;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up guide and
        // guide_btn in it, and initBanner then uses both bound views.
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initBanner();
    }

    @OnClick(R.id.guide_btn)
    void click() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Passes the received bundle on unchanged; when StartPageActivity.jump opened this screen,
        // it holds id, code, healthId and healthKey.
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        finish();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    private void initBanner() {
        String imgData = SharedPreferencesHelper.getInstance().getString("guideImage", "");
        // An anonymous TypeToken subclass keeps the generic type List<GuideImageEntity>, which a
        // class literal cannot express because of erasure.
        Type resultType = new TypeToken<List<GuideImageEntity>>() {
        }.getType();
        // The JSON is the server's cube list, written by StartPageActivity.success.
        final List<GuideImageEntity> entity = GsonUtils.getInstance().fromJson(imgData, resultType);
        // Both branches turn off looping and the indicator; only a list of two or more pages also
        // gets a 5000 ms delay.
        if (entity.size() <= 1) {
            mBanner.setCanLoop(false);
            mBanner.setIndicatorVisible(false);
        } else {
            mBanner.setCanLoop(false);
            mBanner.setIndicatorVisible(false);
            mBanner.setDelayedTime(5000);
        }
        mBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with 3 images the button appears at position 2 and is hidden again when
                // the user pages back to 1.
                if (position == entity.size() - 1) {
                    start.setVisibility(View.VISIBLE);
                } else {
                    start.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The factory builds a new holder on each call, because every holder keeps its own iv from
        // createView.
        mBanner.setPages(entity, () -> new GuideActivity.BannerViewHolder());
        mBanner.start();
        mBanner.setVisibility(View.VISIBLE);
    }

    /**
     * createView inflates item_guide and keeps its image view in iv, which onBind then fills.
     * onBind therefore relies on createView having run first on the same holder instance.
     */
    public static class BannerViewHolder implements MZViewHolder<GuideImageEntity> {
        ImageView iv;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_guide, null);
            iv = (ImageView) view.findViewById(R.id.item_guide_iv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, GuideImageEntity data) {
            try {
                // Loads the entry's thumb URL, showing err_img_long if loading fails; any
                // exception is printed and swallowed so that one bad entry does not stop the
                // banner.
                Picasso.with(context).load(data.thumb)
                        .error(R.mipmap.err_img_long)
                        .into(iv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
