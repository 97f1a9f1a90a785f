/*
 * Robolectric tests that drive the broker's home screen through the shared Backend helpers: setUp
 * calls Backend.start, brokerHome opens the home and waits for its shop list, and each test clicks
 * a tab or row, takes the launched Intent with nextIntent, starts it with open and polls for texts
 * with waitShows. Layout is checked with BrokerJobsTest's below and beside helpers. The
 * class-level h3000dp qualifier gives a 3000dp-tall screen, so rows far down a list are laid out
 * too; some tests narrow it to a phone-sized w411dp-h891dp window. Each nextIntent must follow the
 * click that launched that activity.
 */
package com.milario.broker;

import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.milario.Backend;
import com.milario.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The broker's contract documents and a shop's audit, from the broker's home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class BrokerRoutesTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test begins from what Backend.start sets up; the refusal
        // test changes a shop's audit state and reads it back within the same test.
        Backend.start();
    }

    @Test
    public void myContractsListTheContractAndTheManual() {
        Activity home = brokerHome();
        home.findViewById(R.id.ll_tab_my).performClick();
        // The 我的 tab's content is built after the click, so this polls until the contract entry
        // exists; clicking at once would call performClick on null.
        Backend.waitUntil(() -> home.findViewById(R.id.broker_my_contract) != null);
        home.findViewById(R.id.broker_my_contract).performClick();
        Activity contracts = open(nextIntent());
        waitShows(contracts, "经纪人合作协议");
        waitShows(contracts, "经纪人工作手册");
        waitShows(contracts, "1.0MB"); // its size in MB, as the row writes it
        // Row 0 of the contract list must sit below the back logo, with its icon beside its name.
        View contract = Backend.row(contracts.findViewById(R.id.contract_recycler_view), 0);
        assertTrue(BrokerJobsTest.below(contract, contracts.findViewById(R.id.broker_reigster_back_logo))
                && BrokerJobsTest.beside(contract.findViewById(R.id.img), contract.findViewById(R.id.tv_name)));
    }

    @Test
    public void refusedShopAuditIsSentWithItsReason() {
        Activity home = brokerHome();
        Backend.row(home.findViewById(R.id.broker_rv_data), 1).performClick(); // 快修驿站, awaiting its audit
        Intent detail = nextIntent();
        // The detail intent carries the shop id as the int extra "id"; a missing extra reads as
        // the default 0 and fails the check.
        assertEquals(22, detail.getIntExtra("id", 0));
        Activity shop = open(detail);
        waitShows(shop, "快修驿站");
        // The refuse button appears only once the shop's detail has loaded, so the click waits for
        // it.
        Backend.waitUntil(() -> shop.findViewById(R.id.tv_refuse).isShown());
        shop.findViewById(R.id.tv_refuse).performClick();
        // beside compares view positions, which are not meaningful until the dialog's views have
        // been measured.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).getWidth() > 0); // laid out
        assertTrue(BrokerJobsTest.beside(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel), ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit)));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_reasons_refusal)).setText("门头照片不清晰");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // Both the success toast and the closing of the detail screen must happen before the list
        // is checked.
        Backend.waitUntil(() -> ShadowToast.showedToast("提交成功") && shop.isFinishing());

        // Taken after the submit, in the device's default time zone, so it matches the day on
        // which the refusal was recorded.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Backend.waitUntil(() -> Backend.shownTexts(Backend.row(home.findViewById(R.id.broker_rv_data), 1)).stream()
                .anyMatch(t -> t.startsWith("拒绝时间：" + today))); // the list shows the refusal with its time
        // Opening the same row again shows the stored reason, and the refuse button stays hidden
        // because the shop is no longer awaiting its audit.
        Backend.row(home.findViewById(R.id.broker_rv_data), 1).performClick();
        Activity refused = open(nextIntent());
        waitShows(refused, "拒绝原因：门头照片不清晰");
        assertFalse(refused.findViewById(R.id.tv_refuse).isShown());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aChosenCategoryClosesTheDropdownAndItsListTakesTheNextTap() {
        Activity home = brokerHome();
        Backend.touch(home.findViewById(R.id.ll_tab_goods));
        waitShows(home, "全合成机油 5W-30");
        Backend.tap(home.findViewById(R.id.btn_choose_type));
        // The dropdown's first child is the category list.
        RecyclerView categories = (RecyclerView) ((ViewGroup) home.findViewById(R.id.dcv_down)).getChildAt(0);
        Backend.fingerTap(Backend.row(categories, 1)); // 滤芯
        // Choosing a category must hide both the dropdown and the mask behind it.
        assertFalse(home.findViewById(R.id.dcv_down).isShown() || home.findViewById(R.id.mask).isShown());
        waitShows(home, "机油滤芯");
        // A finger tap on row 0 must reach the list; a mask still over it would take the tap, and
        // no goods detail would be launched.
        Backend.fingerTap(Backend.row(home.findViewById(R.id.fragment_broker_recycler_view), 0));
        assertEquals(6, nextIntent().getIntExtra("goodsId", 0)); // the filter's detail, not a closed mask
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void bottomTabTitlesStandInOneLine() {
        Activity home = brokerHome();
        // The five bottom tab containers of the broker home.
        int[] tabs = {R.id.ll_home_tab, R.id.ll_tab_goods, R.id.ll_tab_sign_up, R.id.ll_tab_oil_assistant, R.id.ll_tab_my};
        for (int tab : tabs) { // the last child of each tab is its title, under an icon or not
            ViewGroup one = home.findViewById(tab);
            // Each tab's title must match tv_tab_home's title on element 1 of Backend.at, whether
            // or not the tab has an icon.
            assertEquals(Backend.at(home.findViewById(R.id.tv_tab_home))[1], Backend.at(one.getChildAt(one.getChildCount() - 1))[1]);
        }
        Backend.touch(home.findViewById(R.id.ll_tab_sign_up));
        waitShows(open(nextIntent()), "合同照片"); // 维修厂入驻 still opens the settling form
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnauditedShopsContractTileReadsItsWordAndOffersAPhoto() {
        Activity home = brokerHome();
        Backend.row(home.findViewById(R.id.broker_rv_data), 1).performClick(); // 快修驿站, awaiting its audit, with no contract photo
        Activity shop = open(nextIntent());
        waitShows(shop, "快修驿站");
        View tile = shop.findViewById(R.id.add_contract_photo);
        Backend.waitUntil(tile::isShown);
        // The label is the first child of the tile's parent.
        TextView word = (TextView) ((ViewGroup) tile.getParent()).getChildAt(0); // under the transparent control
        assertEquals("合同照片", word.getText().toString());
        // 4.5 is the WCAG minimum contrast ratio for normal text; NATIVE graphics mode renders
        // real bitmap pixels, and the label's background must be a BitmapDrawable, whose pixel at
        // (0, 0) is sampled.
        assertTrue(ColorUtils.calculateContrast(word.getCurrentTextColor(), ((BitmapDrawable) word.getBackground()).getBitmap().getPixel(0, 0)) >= 4.5);
        Backend.touch(tile);
        // Touching the tile opens a dialog offering the album choice.
        assertTrue(Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
    }

    /** The broker 王经纪 (13600000002), signed in, opens its home from the shop home's 汽车服务. */
    private static Activity brokerHome() {
        // Delegates to BrokerJobsTest, then waits for a row of the shop list, so callers find the
        // list filled before clicking its rows.
        Activity home = BrokerJobsTest.brokerHome();
        waitShows(home, "李老板 13800000022");
        return home;
    }
}
