package com.milario.client;

import static com.milario.Backend.clickText;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A car the owner adds, by brand, model and year, shows in their car list; its car lines follow the brand, the years the model, the oil volume the year, the goods recommended for it its model. */
@RunWith(RobolectricTestRunner.class)
public class CarFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", "13800000000"); // the owner of the stand-in's seeded cars and bookings
    }

    /** The car owner's car tab, from the shop's service tab. */
    private static Activity carTab() {
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) shop.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(2)).performClick();
        Backend.waitShows(shop, "车主服务");
        clickText(shop.getWindow().getDecorView(), "车主服务");
        Activity home = Backend.open(Backend.nextScreen());
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.client_main_tab)).getNavigator()).getPagerTitleView(2)).performClick();
        Backend.waitShows(home, "2.0T 2019年款");
        return home;
    }

    /** The list that shows the cars. */
    private static RecyclerView carList(View root) {
        if (root instanceof RecyclerView && Backend.shows(root, "2.0T 2019年款")) return (RecyclerView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = carList(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void addedCarIsListedWithTheYearOfItsModel() {
        carTab().findViewById(R.id.ll_add_my_car).performClick();
        Activity addCar = Backend.open(Backend.nextScreen());
        Backend.waitShows(addCar, "本田");
        RecyclerView brands = addCar.findViewById(R.id.rv_brands);
        for (int i = 0; i < brands.getChildCount(); i++) {
            if (Backend.shows(brands.getChildAt(i), "本田")) brands.getChildAt(i).performClick();
        }
        Backend.waitUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && Backend.shows(popup.getContentView(), "广汽-本田");
        });
        assertFalse(Backend.shows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "奥迪 A4L"));
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "本田 雅阁");
        Activity models = Backend.open(Backend.nextScreen());
        Backend.waitShows(models, "1.5T 自动");
        clickText(models.getWindow().getDecorView(), "1.5T 自动");
        Activity years = Backend.open(Backend.nextScreen());
        Backend.waitShows(years, "2022 1.5T");
        assertFalse(Backend.shows(years.getWindow().getDecorView(), "2019 2.0T"));
        clickText(years.getWindow().getDecorView(), "2022 1.5T");
        Activity info = Backend.open(Backend.nextScreen()); // each screen past the client home's location permission request, whenever it falls
        Backend.waitShows(info, "3.9L"); // the oil volume of the 2022 model, not of the 2020 one
        ((EditText) info.findViewById(R.id.car_info_year)).setText("2");
        ((EditText) info.findViewById(R.id.car_info_price)).setText("20");
        info.findViewById(R.id.iv_submit).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("添加成功"));

        RecyclerView cars = carList(carTab().getWindow().getDecorView());
        Backend.waitUntil(() -> cars.getAdapter().getItemCount() > 2);
        cars.scrollToPosition(2);
        Backend.waitUntil(() -> Backend.shows(cars, "1.5T 2022年款"));
        clickText(cars, "1.5T 2022年款");
        Activity car = Backend.open(Backend.nextScreen());
        Backend.waitUntil(() -> "2".contentEquals(((TextView) car.findViewById(R.id.car_info_year)).getText())
                && "20".contentEquals(((TextView) car.findViewById(R.id.car_info_price)).getText()));
        // The car's data, below the recommendations, shows its maker.
        Backend.waitUntil(() -> Backend.shows(car.findViewById(R.id.rv_car_data), "广汽-本田"));
        // Its recommendations fit its model: the 本田 雅阁's oil, not the 奥迪 A4L's.
        Backend.waitUntil(() -> Backend.shows(car.findViewById(R.id.rv_service_recommend), "半合成机油 4L"));
        assertFalse(Backend.shows(car.findViewById(R.id.rv_service_recommend), "全合成机油 4L"));
    }
}
