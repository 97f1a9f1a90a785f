package com.milario.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.receiver.MyReceiver;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.BadgeView;
import com.milario.model.bean.MessageEntity;
import com.milario.model.helper.UserInfoManager;
import com.tencent.mmkv.MMKV;

import cn.jpush.android.api.NotificationMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each message type of the message centre opens the messages of that type, and shows a red mark while one is unread. */
@RunWith(RobolectricTestRunner.class)
public class MessageFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /** Opens the message centre's row of the type and waits for its list to hold count messages. */
    private static void typeHolds(String typeid, int list, int count) {
        Activity centre = Backend.go(ARouter.getInstance().build("/mine/MessageActivity"));
        RecyclerView types = centre.findViewById(R.id.message_recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) types.getAdapter();
        // One row a type that has a screen: 订阅消息 and 系统消息.
        Backend.waitUntil(() -> adapter.getData().size() == 2);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (typeid.equals(((MessageEntity) adapter.getData().get(i)).typeid)) {
                Backend.row(types, i).performClick();
            }
        }
        RecyclerView messages = Backend.open(Backend.nextIntent()).findViewById(list);
        Backend.waitUntil(() -> messages.getAdapter() != null && ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData().size() == count);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void readingAllOfATypeClearsOnlyItsRedMark() {
        Activity centre = Backend.go(ARouter.getInstance().build("/mine/MessageActivity"));
        RecyclerView types = centre.findViewById(R.id.message_recycler_view);
        Backend.row(types, 1).performClick(); // 系统消息, with an unread message
        Activity system = Backend.open(Backend.nextIntent());
        Backend.waitShows(system, "系统维护通知");
        system.findViewById(R.id.base_right_word).performClick(); // 全部已读
        RecyclerView messages = system.findViewById(R.id.system_recycler_view);
        Backend.waitUntil(() -> ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData().stream().allMatch(m -> "1".equals(((MessageEntity) m).is_read)));
        RecyclerView again = Backend.go(ARouter.getInstance().build("/mine/MessageActivity")).findViewById(R.id.message_recycler_view);
        Backend.waitUntil(() -> !Backend.row(again, 1).findViewById(R.id.item_message_red).isShown());
        assertTrue(Backend.row(again, 0).findViewById(R.id.item_message_red).isShown()); // 订阅消息 still unread
    }

    /** The count on the home tab's message icon, "" when none shows. */
    private static String unread(HomeActivity home) {
        BadgeView badge = Backend.first((View) home.findViewById(R.id.iv_message).getParent(), BadgeView.class);
        return badge != null && badge.isShown() ? badge.getText().toString() : "";
    }

    /** Starts the home screen and waits until it has counted the unread messages (it keeps the count in MMKV, which outlives a test). */
    private static HomeActivity homeOnceCounted() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().remove("message").remove("message_count");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.waitUntil(() -> MMKV.defaultMMKV().decodeInt("message_count", -1) != -1);
        return home;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theHomeCountsTheUnreadMessagesOfTheSignedInUserOnly() {
        assertEquals("2", unread(homeOnceCounted())); // 订阅到货提醒 and 系统维护通知
        UserInfoManager.clearUser();
        assertEquals("", unread(homeOnceCounted()));
    }

    /** Opens the message that a tapped push names, as the app does while it runs; returns what its page shows, once loaded. */
    private static String pushed(String id) {
        NotificationMessage push = new NotificationMessage();
        push.notificationExtras = "{\"code\":1,\"data\":{\"id\":" + id + "}}";
        new MyReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), push);
        WebView page = Backend.open(Backend.nextIntent()).findViewById(R.id.common_content);
        Backend.waitUntil(() -> org.robolectric.Shadows.shadowOf(page).getLastLoadDataWithBaseURL() != null);
        return org.robolectric.Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aPushedMessageShowsOnlyTheMembersOwn() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(pushed("11").contains("系统维护"));
        Backend.signIn("o-second", null);
        assertEquals("", pushed("11"));
    }

    @Test
    public void eachTypeOpensItsMessages() {
        typeHolds("1", R.id.subscribe_recycler_view, 1);
        typeHolds("3", R.id.system_recycler_view, 2);
    }
}
