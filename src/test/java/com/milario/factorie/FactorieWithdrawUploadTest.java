package com.milario.factorie;

import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.waitShows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * The repair factory's withdrawal from the shop home: its invoice photo goes to the storage stand-in,
 * the payment password set on the way is accepted, the withdrawal shows as being processed, and what
 * can be withdrawn falls by the amount, which the withdrawal's record shows as the balance after it.
 */
@RunWith(RobolectricTestRunner.class)
public class FactorieWithdrawUploadTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("o1001", "13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void withdrawalUploadsItsInvoiceAndLowersWhatCanBeWithdrawn() throws Exception {
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick();
        Activity home = open(next("FactorieHomeActivity"));
        home.findViewById(R.id.ll_tab_profit).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.tv_immediate_withdrawal) != null);
        home.findViewById(R.id.tv_immediate_withdrawal).performClick();
        Activity withdraw = open(next("FactorieWithdrawalActivity"));
        waitShows(withdraw, "可提现余额¥1200.00");
        // The card list loads beside the balance: the dialog lists the cards loaded when it opens.
        Backend.waitUntil(() -> {
            withdraw.findViewById(R.id.tv_select_bank_card).performClick();
            Dialog cards = ShadowDialog.getLatestDialog();
            if (((RecyclerView) cards.findViewById(R.id.rv_card_list)).getAdapter().getItemCount() > 0) {
                return true;
            }
            cards.dismiss();
            return false;
        });
        Backend.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_card_list), 1).performClick();
        ((TextView) withdraw.findViewById(R.id.et_money)).setText("500");
        waitShows(withdraw, "发票金额：¥500");

        withdraw.findViewById(R.id.rl_add_invoice_picture).performClick();
        String album = withdraw.getResources().getStringArray(R.array.choose_picture)[1];
        ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialogLayout);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (album.contentEquals(((TextView) choices.getChildAt(i)).getText())) {
                choices.getChildAt(i).performClick();
            }
        }
        File invoice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invoice.jpg");
        Files.write(invoice.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        // The upload token loads beside the screen and nothing shows it: wait for it as a user's pace would.
        Backend.waitUntil(() -> uploadTokenLoaded(withdraw));
        shadowOf(withdraw).receiveResult(nextIntent(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(invoice)));
        Backend.waitUntil(() -> withdraw.findViewById(R.id.rl_add_invoice_picture).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.rl_invoice_picture).getVisibility());

        withdraw.findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(() -> Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先设置支付密码"));
        Backend.setPayPassword("135790");

        // The submit button takes one tap in two seconds: tap until the password pad shows.
        Backend.waitUntil(() -> {
            withdraw.findViewById(R.id.tv_submit).performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_life_confirm) != null;
        });
        Backend.payWith("135790");
        Activity result = open(next("FactorieWithdrawalProcessingActivity"));
        waitShows(result, "申请提现成功，等待银行处理");
        assertEquals("￥500", ((TextView) result.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("建设银行(4321)", ((TextView) result.findViewById(R.id.tv_bank_info)).getText().toString());

        Backend.row(Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.rv_vajra_position), 4).performClick();
        Activity again = open(next("FactorieHomeActivity"));
        again.findViewById(R.id.ll_tab_profit).performClick();
        Backend.waitUntil(() -> again.findViewById(R.id.tv_can_carry) != null
                && "700.00".contentEquals(((TextView) again.findViewById(R.id.tv_can_carry)).getText()));
        assertEquals("34540.00", ((TextView) again.findViewById(R.id.tv_spending)).getText().toString());
        again.findViewById(R.id.tv_total_price).performClick();
        Activity records = open(next("FactorieIncomeDetailsActivity"));
        waitShows(records, "余额：700.00");
        waitShows(records, "收入：+199.00\n支出：900.00"); // the month's order income, and its withdrawals and exchange with this one
    }

    /** The next screen the app starts whose class is named name, passing over the others. */
    private static Intent next(String name) {
        while (true) {
            Intent intent = nextIntent();
            if (intent.getComponent() != null && intent.getComponent().getClassName().endsWith("." + name)) {
                return intent;
            }
        }
    }

    private static boolean uploadTokenLoaded(Activity withdraw) {
        try {
            Object presenter = withdraw.getClass().getField("mPresenter").get(withdraw);
            Field token = presenter.getClass().getDeclaredField("upToQiNiuToken");
            token.setAccessible(true);
            return token.get(presenter) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
