package com.milario.broker;

import static com.milario.Backend.go;
import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The broker's contract documents and a shop's audit, from the broker's home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class BrokerRoutesTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void myContractsListTheContractAndTheManual() {
        Activity home = brokerHome();
        home.findViewById(R.id.ll_tab_my).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.broker_my_contract) != null);
        home.findViewById(R.id.broker_my_contract).performClick();
        Activity contracts = open(nextIntent());
        waitShows(contracts, "经纪人合作协议");
        waitShows(contracts, "经纪人工作手册");
        waitShows(contracts, "1.0MB"); // its size in MB, as the row writes it
        View contract = Backend.row(contracts.findViewById(R.id.contract_recycler_view), 0);
        assertTrue(BrokerJobsTest.below(contract, contracts.findViewById(R.id.broker_reigster_back_logo))
                && BrokerJobsTest.beside(contract.findViewById(R.id.img), contract.findViewById(R.id.tv_name)));
    }

    @Test
    public void refusedShopAuditIsSentWithItsReason() {
        Activity home = brokerHome();
        Backend.row(home.findViewById(R.id.broker_rv_data), 1).performClick(); // 快修驿站, awaiting its audit
        Intent detail = nextIntent();
        assertEquals(22, detail.getIntExtra("id", 0));
        Activity shop = open(detail);
        waitShows(shop, "快修驿站");
        Backend.waitUntil(() -> shop.findViewById(R.id.tv_refuse).isShown());
        shop.findViewById(R.id.tv_refuse).performClick();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).getWidth() > 0); // laid out
        assertTrue(BrokerJobsTest.beside(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel), ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit)));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_reasons_refusal)).setText("门头照片不清晰");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("提交成功") && shop.isFinishing());

        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Backend.waitUntil(() -> Backend.shownTexts(Backend.row(home.findViewById(R.id.broker_rv_data), 1)).stream()
                .anyMatch(t -> t.startsWith("拒绝时间：" + today))); // the list shows the refusal with its time
        Backend.row(home.findViewById(R.id.broker_rv_data), 1).performClick();
        Activity refused = open(nextIntent());
        waitShows(refused, "拒绝原因：门头照片不清晰");
        assertFalse(refused.findViewById(R.id.tv_refuse).isShown());
    }

    private static Activity brokerHome() {
        Activity home = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerHomeActivity").withInt("userType", 2));
        waitShows(home, "李老板 13800000022");
        return home;
    }
}
