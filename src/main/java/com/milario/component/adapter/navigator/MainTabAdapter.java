/*
 * Builds the icon-and-label title views for the main tab bar from a list of TabImageEntity, with
 * an indicator line of zero height. Each title view gets its own change listener. On selection it
 * loads the selected icon, either a GIF played once or a static image with a bounce scale, and
 * applies the selected text color. On deselection it restores the normal icon and color and clears
 * any GIF load. Empty entry fields fall back to the entry's default fields, setCarNum updates the
 * badge count of the fourth tab, and clicks go to the registered OnNavigatorAdapterClick.
 */
package com.milario.component.adapter.navigator;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.milario.R;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.milario.model.entity.TabImageEntity;

import java.util.List;

/**
 * 首页tap列表适配器
 */
public class MainTabAdapter extends CommonNavigatorAdapter {
    /**
     * Held by reference and not copied, so setCarNum's in-place change to an entry is visible to
     * the caller's list and to every later read here.
     */
    private List<TabImageEntity> tabImageEntity;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnNavigatorAdapterClick onNavigatorAdapterClick;
    private Context context;

    public MainTabAdapter(Context context, List<TabImageEntity> tabs) {
        tabImageEntity = tabs;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero tabs instead of failing.
        return tabImageEntity == null ? 0 : tabImageEntity.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_main_tap);
        ImageView imageView = commonPagerTitleView.findViewById(R.id.tab_img);
        TextView tvCartNum = commonPagerTitleView.findViewById(R.id.tv_cart_number);
        // A count of zero hides the badge; any other value, negative included, is shown as its
        // decimal text.
        if (tabImageEntity.get(position).cartNum == 0) {
            tvCartNum.setVisibility(View.GONE);
        } else {
            tvCartNum.setVisibility(View.VISIBLE);
            tvCartNum.setText(String.valueOf(tabImageEntity.get(position).cartNum));
        }
        TextView tab_name = commonPagerTitleView.findViewById(R.id.tab_name);
        // An empty or null title falls back to the entry's defaultName.
        if (TextUtils.isEmpty(tabImageEntity.get(position).title)) {
            tab_name.setText(tabImageEntity.get(position).defaultName);
        } else {
            tab_name.setText(tabImageEntity.get(position).title);
        }
        // One listener instance per title view, so selectTarget below tracks only this tab's GIF
        // load; context inside it is the getTitleView parameter, which shadows the field.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            // Remembers the GIF target started by the last selection so onDeselected can clear it;
            // clearing cancels a load still in flight, so a late GIF cannot replace the unselected
            // icon.
            private CustomTarget<Drawable> selectTarget;

            @Override
            public void onSelected(int index, int totalCount) {
                // Only a non-empty pic_select ending in exactly gif or GIF takes the animated
                // path; a mixed-case suffix such as Gif is loaded as a static image, and an empty
                // one uses defaultSelectImg.
                if (!TextUtils.isEmpty(tabImageEntity.get(index).pic_select) && (tabImageEntity.get(index).pic_select.endsWith("gif") || tabImageEntity.get(index).pic_select.endsWith("GIF"))) {
                    //动画类型
                    CustomTarget<Drawable> customTarget = new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // A result that is not a GifDrawable is ignored and the previous icon
                            // stays; setLoopCount(1) plays the animation once per selection
                            // instead of looping.
                            if (resource instanceof GifDrawable) {
                                GifDrawable drawable = (GifDrawable) resource;
                                drawable.setLoopCount(1);
                                imageView.setImageDrawable(resource);
                                drawable.start();
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    };
                    // RESOURCE keeps the decoded result on disk; no error drawable is set here, so
                    // a failed GIF load leaves the current icon in place and skips the bounce
                    // below.
                    Glide.with(context).asDrawable().apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).load(tabImageEntity.get(index).pic_select).into(customTarget);
                    selectTarget = customTarget;
                } else {
                    //非动画类型
                    RequestOptions options = new RequestOptions().skipMemoryCache(true).onlyRetrieveFromCache(false).error(tabImageEntity.get(index).defaultSelectImg).disallowHardwareConfig().format(DecodeFormat.PREFER_RGB_565)
                            .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
                    // In the options above, the later skipMemoryCache(false) overrides the earlier
                    // true, so both memory and disk caches are used; a failed load shows
                    // defaultSelectImg, and RGB_565 is only preferred, not forced.
                    if (TextUtils.isEmpty(tabImageEntity.get(index).pic_select)) {
                        // With no pic_select the bundled defaultSelectImg is loaded directly;
                        // main_tab_ani plays as the image arrives in imageView.
                        Glide.with(context).asDrawable().load(tabImageEntity.get(index).defaultSelectImg).apply(options).transition(GenericTransitionOptions.with(R.anim.main_tab_ani)).
                                into(imageView);
                    } else {
                        Glide.with(context).asDrawable().load(tabImageEntity.get(index).pic_select).apply(options).transition(GenericTransitionOptions.with(R.anim.main_tab_ani)).
                                into(imageView);
                    }
                    // Bounce: scale keyframes 0.7, 1, 0.8, 1 over 800 ms with acceleration, so the
                    // icon grows from 70% to full size, dips to 80% and settles at full size; X
                    // and Y are separate animators started back to back.
                    try {
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.7f, 1f, 0.8f, 1f);
                        scaleX.setDuration(800);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.7f, 1f, 0.8f, 1f);
                        scaleY.setDuration(800);
                        AccelerateInterpolator interpolator = new AccelerateInterpolator();
                        scaleX.setInterpolator(interpolator);
                        scaleY.setInterpolator(interpolator);
                        scaleX.start();
                        scaleY.start();
                    } catch (Exception e) {
                        //防止抛出异常
                    }
                }

                // A color_select that Color.parseColor rejects, or an empty one, falls back to
                // defaultSelectColor.
                if (!TextUtils.isEmpty(tabImageEntity.get(index).color_select)) {
                    try {
                        tab_name.setTextColor(Color.parseColor(tabImageEntity.get(index).color_select));
                    } catch (Exception e) {
                        e.printStackTrace();
                        tab_name.setTextColor(Color.parseColor(tabImageEntity.get(index).defaultSelectColor));
                    }
                } else {
                    tab_name.setTextColor(Color.parseColor(tabImageEntity.get(index).defaultSelectColor));
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // Same caching and decode options as the static selected path, but with defaultImg
                // as the error fallback.
                RequestOptions options = new RequestOptions().skipMemoryCache(true).onlyRetrieveFromCache(false).error(tabImageEntity.get(index).defaultImg).disallowHardwareConfig().format(DecodeFormat.PREFER_RGB_565)
                        .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
                if (TextUtils.isEmpty(tabImageEntity.get(index).pic)) {
                    Glide.with(context).asDrawable().load(tabImageEntity.get(index).defaultImg).apply(options).transition(GenericTransitionOptions.with(R.anim.main_tab_ani)).
                            into(imageView);
                } else {
                    Glide.with(context).asDrawable().load(tabImageEntity.get(index).pic).apply(options).transition(GenericTransitionOptions.with(R.anim.main_tab_ani)).
                            into(imageView);
                }
                // The GIF target is separate from imageView's own request, so clearing it releases
                // only the animated load and leaves the normal icon request started above intact.
                if (selectTarget != null) {
                    Glide.with(context).clear(selectTarget);
                    selectTarget = null;
                }
                // Same fallback rule as selection, using color and defaultColor.
                if (!TextUtils.isEmpty(tabImageEntity.get(index).color)) {
                    try {
                        tab_name.setTextColor(Color.parseColor(tabImageEntity.get(index).color));
                    } catch (Exception e) {
                        e.printStackTrace();
                        tab_name.setTextColor(Color.parseColor(tabImageEntity.get(index).defaultColor));
                    }
                } else {
                    tab_name.setTextColor(Color.parseColor(tabImageEntity.get(index).defaultColor));
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });
        // position is fixed when the view is built; needSmoothScroll is always true here, and the
        // three-argument overload is never called from this class.
        commonPagerTitleView.setOnClickListener(v -> {
            if (onNavigatorAdapterClick != null) {
                onNavigatorAdapterClick.navigatorAdapterClick(position, true);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // With a zero line height no bar is visible, so only the icon and the text color show
        // which tab is selected.
        indicator.setLineHeight(0);
        return indicator;
    }

    /**
     * Writes only into the fourth entry (index 3), and only when the list holds at least four;
     * null or shorter lists are left unchanged. notifyDataSetChanged follows so that rebuilt title
     * views read the new cartNum for the badge.
     */
    public void setCarNum(int carNum){
        if(tabImageEntity!=null&&tabImageEntity.size()>3){
            tabImageEntity.get(3).cartNum = carNum;
            notifyDataSetChanged();
        }
    }

    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }

    /**
     * Click callback; position is the index of the tapped tab.
     */
    public interface OnNavigatorAdapterClick {
        void navigatorAdapterClick(int position, boolean needSmoothScroll);
        void navigatorAdapterClick(int position, boolean needSmoothScroll, int checkPosition);
    }
}
