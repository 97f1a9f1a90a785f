/*
 * Robolectric tests drive the address screens through their views against Backend, which is
 * started and signed in as the seeded member before each test. Each flow opens the list through a
 * router path, clicks add or a row's edit button, and opens the next started intent as an
 * Activity. It fills the fields, confirms the region dialog, then saves or deletes and waits until
 * that Activity is finishing. The list is then reopened and its text checked, and reading it only
 * after reopening is what shows the change.
 */
package com.milario.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An address the user adds shows in their address list, and is gone once deleted; one made the default is the only one. */
@RunWith(RobolectricTestRunner.class)
public class AddressFollowsInputTest {

    /**
     * Runs before every test, so each one starts from a fresh Backend signed in as the member
     * whose book holds 张三 and 李四.
     */
    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /** The address list, as the settings screen opens it. */
    private static Activity addresses() {
        // Each call builds a new route and opens a new Activity, which is why tests call it again
        // after a save or delete instead of reusing the earlier list.
        return Backend.go(ARouter.getInstance().build("/mine/ManagerAddressActivity"));
    }

    /** The region picker's columns (province, city, district) in the shown dialog. */
    private static List<NumberPicker> columns(View root) {
        // Walks the view tree depth first, so the pickers come back in layout order; the tests
        // rely on index 0, 1 and 2 being province, city and district.
        List<NumberPicker> found = new ArrayList<>();
        if (root instanceof NumberPicker) {
            found.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(columns(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /** Turns the column to the region it shows by that name. */
    private static void turn(NumberPicker column, String region) {
        // The value is taken as an index into the displayed values, which assumes the picker's
        // minimum is 0; if the name is absent, indexOf gives -1 and the assertion that follows
        // fails unless the picker landed on that name anyway.
        column.setValue(Arrays.asList(column.getDisplayedValues()).indexOf(region));
        assertEquals(region, column.getDisplayedValues()[column.getValue()]);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anAddressInBeijingIsPickedAndListed() {
        Activity list = addresses();
        Backend.waitShows(list, "张三");
        list.findViewById(R.id.address_add).performClick();
        Activity add = Backend.open(Backend.nextIntent());
        ((TextView) add.findViewById(R.id.add_address_name)).setText("钱七");
        ((TextView) add.findViewById(R.id.address_link_phone)).setText("13700000009");
        ((TextView) add.findViewById(R.id.address_detail_place)).setText("建国路9号");
        // The click sits inside the wait, so it is repeated until an alert dialog is showing
        // rather than made once.
        Backend.waitUntil(() -> {
            add.findViewById(R.id.address_place).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        List<NumberPicker> region = columns(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        turn(region.get(0), "北京市");
        turn(region.get(1), "北京市");
        turn(region.get(2), "朝阳区");
        // Confirming joins the three columns into the place text, so 北京市, 北京市 and 朝阳区 are expected
        // to read 北京市北京市朝阳区.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView place = add.findViewById(R.id.address_place);
        Backend.waitUntil(() -> "北京市北京市朝阳区".contentEquals(place.getText()));
        add.findViewById(R.id.address_save).performClick();
        Backend.waitUntil(add::isFinishing);
        // The new list row is expected to carry 北京市朝阳区 followed by the street.
        Backend.waitShows(addresses(), "北京市朝阳区建国路9号");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anAddressMadeTheDefaultIsTheOnlyDefault() {
        RecyclerView rows = addresses().findViewById(R.id.address_recycler_view);
        // Row 1 is the second row; row 0 holds the default 张三.
        Backend.row(rows, 1).findViewById(R.id.item_address_edit).performClick(); // 李四, not the default
        Activity edit = Backend.open(Backend.nextIntent());
        Backend.touch(edit.findViewById(R.id.address_default));
        edit.findViewById(R.id.address_save).performClick();
        Backend.waitUntil(edit::isFinishing);
        RecyclerView again = addresses().findViewById(R.id.address_recycler_view);
        // Called for its wait until row 1 exists; the result is dropped and getChildAt reads the
        // laid-out children directly.
        Backend.row(again, 1);
        assertEquals(View.VISIBLE, again.getChildAt(1).findViewById(R.id.item_address_def).getVisibility());
        // Only one default marker may be VISIBLE; the former default's marker is INVISIBLE, not
        // GONE.
        assertEquals("张三 is no longer the default", View.INVISIBLE, again.getChildAt(0).findViewById(R.id.item_address_def).getVisibility());
    }

    @Test
    public void anotherMembersAddressBookHoldsOnlyWhatItAdds() {
        // Another member, signed in next, starts with no address: the one it adds is its only one.
        Backend.signIn("o-other", null);
        // The other member's book starts empty, so no wait for a row comes before adding.
        Activity list = addresses();
        addAddress(list, "赵六", "13700000006", "解放路6号");
        Activity own = addresses();
        Backend.waitShows(own, "赵六");
        // Counts the adapter's data rather than the visible rows, so a duplicated save would show
        // up as 2 even if it were off screen.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) own.findViewById(R.id.address_recycler_view)).getAdapter()).getData().size());

        // The seeded member's book holds 张三 and 李四, not 赵六.
        Backend.signIn("wx-open-code-13911112222", null);
        Activity seeded = addresses();
        Backend.waitShows(seeded, "李四");
        assertTrue(Backend.shows(seeded.getWindow().getDecorView(), "张三"));
        assertFalse(Backend.shows(seeded.getWindow().getDecorView(), "赵六"));
    }

    @Test
    public void addedAddressIsListedAndDeletedOneIsGone() {
        Activity list = addresses();
        Backend.waitShows(list, "张三");
        addAddress(list, "王五", "13700000007", "人民路8号");

        Activity again = addresses();
        Backend.waitShows(again, "王五");
        Backend.waitShows(again, "13700000007");
        RecyclerView rows = again.findViewById(R.id.address_recycler_view);
        // Row 2 is the third row, after 张三 and 李四, where the just-added 王五 lands.
        Backend.row(rows, 2).findViewById(R.id.item_address_edit).performClick();
        Activity edit = Backend.open(Backend.nextIntent());
        edit.findViewById(R.id.address_delete).performClick();
        // Delete asks for confirmation in a dialog with an ok view, which is clicked only once it
        // exists.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Backend.waitUntil(edit::isFinishing);

        Activity after = addresses();
        // Waiting for 李四 first proves the list has loaded, so the absence check on 王五 cannot pass
        // merely because the rows are still empty.
        Backend.waitShows(after, "李四");
        assertFalse(Backend.shows(after.getWindow().getDecorView(), "王五"));
    }

    /** From 地址管理, 新增 an address of the name, phone and street, with the picker's first region, and saves it. */
    private static void addAddress(Activity list, String name, String phone, String place) {
        list.findViewById(R.id.address_add).performClick();
        Activity add = Backend.open(Backend.nextIntent());
        ((TextView) add.findViewById(R.id.add_address_name)).setText(name);
        ((TextView) add.findViewById(R.id.address_link_phone)).setText(phone);
        ((TextView) add.findViewById(R.id.address_detail_place)).setText(place);
        Backend.waitUntil(() -> {
            add.findViewById(R.id.address_place).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        // Confirms whatever the picker opened on, so the saved region is its first entry.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Any non-empty place text counts, since the region chosen here is not checked.
        Backend.waitUntil(() -> ((TextView) add.findViewById(R.id.address_place)).length() > 0);
        add.findViewById(R.id.address_save).performClick();
        Backend.waitUntil(add::isFinishing);
    }
}
