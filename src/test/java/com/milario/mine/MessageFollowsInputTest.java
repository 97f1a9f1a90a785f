package com.milario.mine;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.model.bean.MessageEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each message type of the message centre opens the messages of that type. */
@RunWith(RobolectricTestRunner.class)
public class MessageFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("test-openid", null);
    }

    /** Opens the message centre's row of the type and waits for its list to hold count messages. */
    private static void typeHolds(String typeid, int list, int count) {
        Activity centre = Backend.go(ARouter.getInstance().build("/mine/MessageActivity"));
        RecyclerView types = centre.findViewById(R.id.message_recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) types.getAdapter();
        Backend.waitUntil(() -> adapter.getData().size() == 3);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (typeid.equals(((MessageEntity) adapter.getData().get(i)).typeid)) {
                Backend.row(types, i).performClick();
            }
        }
        RecyclerView messages = Backend.open(Backend.nextIntent()).findViewById(list);
        Backend.waitUntil(() -> messages.getAdapter() != null && ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData().size() == count);
    }

    @Test
    public void eachTypeOpensItsMessages() {
        typeHolds("1", R.id.subscribe_recycler_view, 1);
        typeHolds("3", R.id.system_recycler_view, 2);
    }
}
