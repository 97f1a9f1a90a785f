package com.milario.mine;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** An address the user adds shows in their address list, and is gone once deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddressFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("test-openid", null);
    }

    /** The address list, as the settings screen opens it. */
    private static Activity addresses() {
        return Backend.go(ARouter.getInstance().build("/mine/ManagerAddressActivity"));
    }

    @Test
    public void addedAddressIsListedAndDeletedOneIsGone() {
        Activity list = addresses();
        Backend.waitShows(list, "张三");
        list.findViewById(R.id.address_add).performClick();
        Activity add = Backend.open(Backend.nextIntent());
        ((TextView) add.findViewById(R.id.add_address_name)).setText("王五");
        ((TextView) add.findViewById(R.id.address_link_phone)).setText("13700000007");
        ((TextView) add.findViewById(R.id.address_detail_place)).setText("人民路8号");
        Backend.waitUntil(() -> {
            add.findViewById(R.id.address_place).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(() -> ((TextView) add.findViewById(R.id.address_place)).length() > 0);
        add.findViewById(R.id.address_save).performClick();
        Backend.waitUntil(add::isFinishing);

        Activity again = addresses();
        Backend.waitShows(again, "王五");
        Backend.waitShows(again, "13700000007");
        RecyclerView rows = again.findViewById(R.id.address_recycler_view);
        Backend.row(rows, 2).findViewById(R.id.item_address_edit).performClick();
        Activity edit = Backend.open(Backend.nextIntent());
        edit.findViewById(R.id.address_delete).performClick();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Backend.waitUntil(edit::isFinishing);

        Activity after = addresses();
        Backend.waitShows(after, "李四");
        assertFalse(Backend.shows(after.getWindow().getDecorView(), "王五"));
    }
}
