/*
 * Drives the refund form under Robolectric twice, each time with the user that setUp signs in. The
 * first test reaches RefundActivity by clicks from HomeActivity's fifth bottom tab, through the
 * orders list, an order's detail and the apply screen. It answers the photo picker through
 * receiveResult with a "selectItems" list and removes one photo with its badge. After submitting,
 * it parses the "refundid" JSON from the next intent and fetches each key in "images" under
 * NetUtils' image prefix, comparing the bytes with the files photo wrote. The second test opens
 * RefundActivity straight from its extras and deletes the picked file before submitting; it
 * expects a failure toast and no activity started.
 */
package com.milario.order;

import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.waitShows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.milario.Backend;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.order.RefundActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A refund with photos, from the Mine tab's orders: the photos reach the storage stand-in and their keys the refund;
 * a photo taken out by its 删除 is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundUploadTest {

    @Before
    public void setUp() {
        // Runs before each test, with start first and the sign-in after it, so both tests begin
        // with a signed-in user.
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void refundWithTwoPhotosSendsTheirKeys() throws Exception {
        // setup takes HomeActivity through create, start and resume, so its tabs can be clicked at
        // once.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MagicIndicator tabs = home.findViewById(R.id.main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(4)).performClick();
        // The tab's content is not shown at once after the click, so the test waits for the orders
        // entry before clicking it.
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_more_order).isShown());
        home.findViewById(R.id.fragment_more_order).performClick(); // 全部订单
        Activity orders = open(nextIntent());
        RecyclerView list = orders.findViewById(R.id.my_order_recycler_view);
        // Waiting for the first order's number makes sure the list has its data before a row is
        // touched.
        waitShows(orders, "订单编号：SH20261214001");
        list.scrollToPosition(1);
        // findViewHolderForAdapterPosition gives null until position 1, the second order, has been
        // laid out, so the scroll is followed by a wait.
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = open(nextIntent());
        // The first goods row of the order detail carries the apply button.
        Backend.row(detail.findViewById(R.id.order_detail_goods), 0).findViewById(R.id.order_detail_apply).performClick();
        Activity apply = open(nextIntent());
        apply.findViewById(R.id.apply_to_refund).performClick();
        Activity refund = open(nextIntent());
        // The amount shows once the refund screen has its order data; the form is filled only
        // after that.
        waitShows(refund, "¥69.00");

        Backend.chooseFirstRefundReason((RefundActivity) refund);
        ((EditText) refund.findViewById(R.id.refund_content_et)).setText("包装破损");
        RecyclerView photos = refund.findViewById(R.id.refund_nine);
        // A photo picked and then taken out again in the picker is neither kept nor sent.
        Backend.row(photos, 0).performClick();
        // A 4000-byte photo, larger than any picked later, so it would stand out by size if it
        // were sent.
        ArrayList<String> old = new ArrayList<>();
        old.add(photo("old.jpg", 4).getPath());
        shadowOf(refund).receiveResult(nextIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", old));
        // The grid keeps one cell after its photos, the one that opens the picker: one photo gives
        // 2 items, three give 4.
        Backend.waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        Backend.row(photos, 1).performClick();
        // Row 1 is now the picker cell; answering it with an empty list drops the count from 2 to
        // 1, so the picker's list replaces the photos rather than adding to them.
        shadowOf(refund).receiveResult(nextIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", new ArrayList<String>()));
        Backend.waitUntil(() -> photos.getAdapter().getItemCount() == 1);
        Backend.row(photos, 0).performClick();
        // The picker intent is kept, since receiveResult must be given the intent that asked for
        // the result.
        Intent picker = nextIntent();
        ArrayList<String> picked = new ArrayList<>();
        // Sizes of 1000, 2000 and 3000 bytes let the sent files be told apart by length later.
        picked.add(photo("front.jpg", 1).getPath());
        picked.add(photo("side.jpg", 2).getPath());
        picked.add(photo("blurred.jpg", 3).getPath());
        shadowOf(refund).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        Backend.waitUntil(() -> photos.getAdapter().getItemCount() == 4);
        // The third photo's badge reads 删除, white on its deep red, and a finger on it takes the photo out.
        TextView delete = Backend.row(photos, 2).findViewById(R.id.delete);
        // The badge colour is the solid colour of the background's current drawable; text and
        // badge must reach a contrast ratio of at least 4.5.
        int badge = ((GradientDrawable) delete.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue("删除".contentEquals(delete.getText()) && ColorUtils.calculateContrast(delete.getCurrentTextColor(), badge) >= 4.5);
        Backend.fingerTap(delete);
        // Four items become three: the removed photo is blurred.jpg, the third.
        Backend.waitUntil(() -> photos.getAdapter().getItemCount() == 3);
        refund.findViewById(R.id.refund_submit).performClick();

        // The submit starts an activity whose "refundid" extra holds the refund as JSON; its
        // "images" field is the uploaded keys joined by commas.
        JSONObject submitted = new JSONObject(nextIntent().getStringExtra("refundid"));
        String[] keys = submitted.getString("images").split(",");
        // Only front.jpg and side.jpg remain, so there are exactly two keys; neither old.jpg nor
        // blurred.jpg is sent.
        assertEquals(2, keys.length);
        byte[][] sent = {fetch(keys[0]), fetch(keys[1])};
        // The order of the keys is not relied on: sorting by length puts the 1000-byte front.jpg
        // before the 2000-byte side.jpg.
        Arrays.sort(sent, (a, b) -> a.length - b.length);
        assertArrayEquals(Files.readAllBytes(new File(picked.get(0)).toPath()), sent[0]);
        assertArrayEquals(Files.readAllBytes(new File(picked.get(1)).toPath()), sent[1]);
    }

    @Test
    public void refundWhosePhotoFailsToUploadIsNotSent() throws Exception {
        // Opened straight from the extras an order row would give it, without the first test's
        // navigation and without its screen size.
        Activity refund = Robolectric.buildActivity(RefundActivity.class, new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class)
                .putExtra("orderId", "502").putExtra("ordergoodsid", "9001").putExtra("title", "每日坚果 30包")).setup().get();
        waitShows(refund, "¥69.00");
        Backend.chooseFirstRefundReason((RefundActivity) refund);
        ((EditText) refund.findViewById(R.id.refund_content_et)).setText("包装破损");
        RecyclerView photos = refund.findViewById(R.id.refund_nine);
        Backend.row(photos, 0).performClick();
        File gone = photo("gone.jpg", 1);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(gone.getPath());
        shadowOf(refund).receiveResult(nextIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        // One photo plus the picker cell.
        Backend.waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        // The photo is gone from the phone before 提交: its upload fails, and the refund is not sent without it.
        assertTrue(gone.delete());
        refund.findViewById(R.id.refund_submit).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("上传失败，请稍后重试"));
        // No activity is waiting to start in the application, so the submit went no further after
        // the failed upload.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** A file of size thousand bytes standing for a picked photo: small enough that Luban keeps it as it is. */
    private static File photo(String name, int size) throws Exception {
        // The file sits in the application's cache directory under the given name and is
        // overwritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] bytes = new byte[1000 * size];
        // Each byte is i * size cut to 8 bits, so files of different sizes also differ in content:
        // with size 2, byte 200 is 400, stored as 144.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * size);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** What the storage stand-in serves under img/ for the key. */
    private static byte[] fetch(String key) throws Exception {
        // The URL is NetUtils' image prefix followed by the key; try-with-resources closes the
        // stream after readAllBytes.
        try (InputStream in = new URL(NetUtils.getBaseImgUrlPre() + key).openStream()) {
            return in.readAllBytes();
        }
    }
}
