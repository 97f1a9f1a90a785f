/*
 * Follows the repair factory's registration, shipping-address and shop-description jobs as the app
 * routes to them, asserting what each next screen receives and shows. One test covers the region
 * checks of the broker and regional-manager registrations. Another checks at phone size that
 * registration screens keep labels beside their values and buttons below their content. Because
 * screens load asynchronously, each test polls Backend.waitUntil rather than asserting at once.
 * Presenter lists that throw until loaded are waited out by waitProvinces, and region pickers are
 * answered by choose. setUp only starts Backend, so the shop-description test stores its own token
 * first.
 */
package com.milario.factorie;

import static com.milario.Backend.go;
import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.waitShows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.mine.fix.broker.BrokerRegisterActivity;
import com.milario.component.ui.mine.fix.manager.RegionalRegisterActivity;
import com.milario.component.ui.mine.fix.factorie.goods.FactorieAddShippingAddressActivity;
import com.milario.component.ui.mine.fix.factorie.register.FactorieRegisterActivity;
import com.milario.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The repair factory's register, shipping address and shop description jobs, as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class FactorieRoutesTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void registerUnderARegionalManagerGoesOnToTheDetails() {
        // The phone passed here is the registrant's; the token later issued and the details form
        // both follow from it.
        Activity choose = go(ARouter.getInstance().build("/mine/fix/FixChooseIdentityActivity").withString("phone", "13800000099"));
        choose.findViewById(R.id.fix_choose_factory).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fix_choose1).performClick();
        FactorieRegisterActivity register = (FactorieRegisterActivity) open(nextIntent());
        // The manager picker needs the presenter's regional agents, so they must be loaded before
        // it is opened.
        Backend.waitUntil(() -> register.mPresenter.getRegionalAgents() != null && !register.mPresenter.getRegionalAgents().isEmpty());
        register.findViewById(R.id.tv_factory_regional).performClick();
        Backend.waitUntil(() -> true); // ButterKnife takes the next click after the main looper ran
        register.findViewById(R.id.tv_regional_manager).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitShows(register, "陈大区"); // the regional manager of 浙江省, as the regional data names him
        register.findViewById(R.id.tv_submit).performClick();
        Intent details = nextIntent();
        assertEquals("com.milario.component.ui.mine.fix.factorie.register.FactorieRegisterDetialActivity", details.getComponent().getClassName());
        // The token is both handed to the details screen and stored in preferences, in the
        // "factorie-token-" plus phone form.
        assertEquals("factorie-token-13800000099", details.getStringExtra("token"));
        assertEquals("factorie-token-13800000099", SharedPreferencesHelper.getInstance().getString("car_token"));
        // The details go out under the registrant's own phone, with no area yet.
        Activity form = open(details);
        TextView phone = form.findViewById(R.id.tv_phone_number);
        Backend.waitUntil(() -> Backend.shows(form.getWindow().getDecorView(), "13800000099"));
        assertEquals("13800000099", phone.getText().toString());
        // The details form starts with no location chosen.
        assertEquals("", ((TextView) form.findViewById(R.id.tv_location_text)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void shippingAddressIsAdded() {
        Activity addresses = go(ARouter.getInstance().build("/factorie/FactorieShippingAddressActivity"));
        addresses.findViewById(R.id.ll_add_address).performClick();
        FactorieAddShippingAddressActivity add = (FactorieAddShippingAddressActivity) open(nextIntent());
        Backend.waitUntil(() -> {
            try {
                // The province list throws until loaded, so a NullPointerException means not yet
                // loaded.
                return !add.mPresenter.getProvinceList().isEmpty();
            } catch (NullPointerException notLoadedYet) {
                return false;
            }
        });
        ((EditText) add.findViewById(R.id.et_user_name)).setText("王店长");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) add.findViewById(R.id.et_detailed_address)).setText("滨江路9号");
        add.findViewById(R.id.tv_province_city).performClick();
        // The picker opens asynchronously, so the test waits for a showing AlertDialog before
        // pressing its positive button.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving is attempted only once the chosen region shows in the field.
        Backend.waitUntil(() -> ((TextView) add.findViewById(R.id.tv_province_city)).length() > 0);
        // On the add screen this id is the save control, and a successful save closes the screen
        // with a toast.
        add.findViewById(R.id.ll_add_address).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("添加成功") && add.isFinishing());
        Activity reopened = go(ARouter.getInstance().build("/factorie/FactorieShippingAddressActivity"));
        // The address is matched by substring, since its row shows it together with the region.
        Backend.waitUntil(() -> Backend.shownTexts(reopened.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("滨江路9号")));
        waitShows(reopened, "王店长");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void areaChecksFollowTheAreaAsked() {
        BrokerRegisterActivity broker = (BrokerRegisterActivity) go(ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerRegisterActivity").withString("phone", "13800000099"));
        waitProvinces(() -> broker.mPresenter.getProvinceList());
        TextView area = broker.findViewById(R.id.tv_esponsible_area);
        Backend.tap(area);
        // A province not open to brokers is refused with a toast and leaves the area field empty.
        choose("上海市");
        Backend.waitUntil(() -> ShadowToast.showedToast("该地区暂未开放入驻"));
        assertEquals("", area.getText().toString());
        Backend.tap(area);
        choose("浙江省");
        // Only the province and city parts are checked, since the district comes from the reset
        // wheels.
        Backend.waitUntil(() -> area.getText().toString().startsWith("浙江省-杭州市-"));
        // A partner's area manager is one of the province's brokers.
        Backend.tap(broker.findViewById(R.id.broker_register_coo_tv));
        TextView managers = broker.findViewById(R.id.broker_register_coo_manager_choose_city);
        // The manager field becomes visible only after the cooperation option is tapped.
        Backend.waitUntil(() -> Backend.onScreen(managers));
        Backend.tap(managers);
        choose("上海市");
        Backend.waitUntil(() -> ShadowToast.showedToast("该区域内暂无可选区域经理，请选择其他区域"));
        Backend.tap(managers);
        choose("浙江省");
        // When the province has a manager, the field shows the province name itself.
        Backend.waitUntil(() -> "浙江省".contentEquals(managers.getText()));

        RegionalRegisterActivity regional = (RegionalRegisterActivity) go(ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalRegisterActivity").withString("phone", "13800000050"));
        waitProvinces(() -> regional.mPresenter.getProvinceList());
        // The regional screen's loading dialog must be gone before its area field can be tapped.
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        TextView province = regional.findViewById(R.id.tv_esponsible_area);
        Backend.tap(province);
        choose("上海市");
        Backend.waitUntil(() -> ShadowToast.showedToast("该省暂未开放入驻"));
        assertEquals("", province.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void registrationScreensReadAtPhoneSize() {
        Activity detail = go(ARouter.getInstance().build("/factorie/FactorieRegisterDetialActivity")
                .withString("phone", "13800000077").withString("token", "factorie-token-13800000077"));
        waitShows(detail, "13800000077");
        View phone = detail.findViewById(R.id.tv_phone_number);
        Rows.beside(((ViewGroup) phone.getParent()).getChildAt(0), phone);
        // The pending screen must show the rejection reason passed in errInfo.
        Activity pending = go(ARouter.getInstance().build("/factorie/FactorieRegisterSuccessActivity").withInt("type", 3).withString("errInfo", "门脸照不清晰"));
        waitShows(pending, "门脸照不清晰");
        Rows.below(pending.findViewById(R.id.tv_success_tips), pending.findViewById(R.id.tv_submit));
        // An empty map is enough for the contract screen to lay out its form.
        Activity terms = go(ARouter.getInstance().build("/factorie/FactorieSignContractActivity").withObject("data", new java.util.HashMap<String, Object>()));
        View start = terms.findViewById(R.id.sign_contract_start_tv);
        Rows.inside(start, terms.findViewById(R.id.sign_contract_start));
        Rows.beside(((ViewGroup) start.getParent()).getChildAt(0), start);
        Rows.below(terms.findViewById(R.id.sign_contract_limit_et), terms.findViewById(R.id.tv_submit));
    }

    /** Waits until the screen's provinces have loaded (its presenter's list throws until then). */
    private static void waitProvinces(java.util.function.Supplier<java.util.List<String>> provinces) {
        // A NullPointerException from the supplier counts as not yet loaded, so only a non-empty
        // list ends the wait.
        Backend.waitUntil(() -> {
            try {
                return !provinces.get().isEmpty();
            } catch (NullPointerException notLoadedYet) {
                return false;
            }
        });
    }

    /** Turns the shown picker's first wheel to the value (the others go back to their first values, as they do) and confirms. */
    private static void choose(String value) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // All wheels share the first NumberPicker's parent, so that parent is walked to set each
        // one.
        ViewGroup wheels = (ViewGroup) Backend.first(picker.getWindow().getDecorView(), NumberPicker.class).getParent();
        for (int i = 0; i < wheels.getChildCount(); i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            // The first wheel gets the value's index among its displayed values, which stands for
            // the value only when the wheel's minimum is 0; a value not listed gives -1. The other
            // wheels go to 0.
            wheel.setValue(i == 0 ? java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(value) : 0);
        }
        // Confirming the picker is what hands the chosen region to the screen's handler.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void shopDescriptionShowsAndIsSaved() {
        // This class's setUp stores no token, so this test signs in here before the factory home
        // loads its profile.
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13800000000");
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0));
        home.findViewById(R.id.ll_tab_my).performClick();
        // The my tab is built only after the tab click, so its income entry is waited for before
        // being clicked.
        Backend.waitUntil(() -> home.findViewById(R.id.rl_cumulative_income) != null);
        home.findViewById(R.id.rl_cumulative_income).performClick();
        Activity data = open(nextIntent());
        data.findViewById(R.id.tv_business_intro).performClick();
        Activity intro = open(nextIntent());
        EditText text = intro.findViewById(R.id.add_eva_et);
        // The editor is filled with the saved description asynchronously, so the text is polled
        // before being changed.
        Backend.waitUntil(() -> "专业保养维修，原厂配件。".contentEquals(text.getText()));
        text.setText("专业保养维修，原厂配件，周末营业。");
        intro.findViewById(R.id.base_right_word).performClick();
        // Saving shows a toast and closes the editor; reopening it from the same data screen must
        // load the new text.
        Backend.waitUntil(() -> ShadowToast.showedToast("添加门店说明成功") && intro.isFinishing());
        data.findViewById(R.id.tv_business_intro).performClick();
        EditText reopened = open(nextIntent()).findViewById(R.id.add_eva_et);
        Backend.waitUntil(() -> "专业保养维修，原厂配件，周末营业。".contentEquals(reopened.getText()));
    }
}
