/*
 * Requests the message summary on each onResume, including the first. loadMessageSuccess filters
 * the answer down to types 1 and 3 before handing it to the adapter, and a tapped row routes by
 * its typeid. getParamSuccess passes a message on to the presenter's handleJump. The fail and
 * all-read callbacks do nothing here.
 */
package com.milario.component.ui.mine.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.MessageAdapter;
import com.milario.model.bean.MessageEntity;
import com.milario.model.entity.MessageList;
import com.milario.presenter.mine.message.MessagePresenter;
import com.milario.view.mine.message.IMessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: one row per message type with its latest message; a row opens that type's list
 * (typeid 1 subscription messages, 3 system messages), and only those types are shown.
 */
public class MessageActivity extends BaseActivity<MessagePresenter, IMessageView> implements IMessageView {

    RecyclerView mRecyclerView;

    MessageAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_message);
        mRecyclerView = findViewById(R.id.message_recycler_view);
        setTitleText(R.string.message_title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the adapter is attached before any data arrives.
        mAdapter = new MessageAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row is read from the adapter's current data, which holds only the filtered
            // types.
            MessageEntity entity = mAdapter.getData().get(position);
            if ("1".equals(entity.typeid)) {
                ARouter.getInstance().build("/mine/SubscriptionMessageActivity").navigation();
            } else if ("3".equals(entity.typeid)) {
                ARouter.getInstance().build("/mine/SystemMessageActivity").navigation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return so the unread marks follow what was read meanwhile.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Reached from onResume, so the request is sent after initViews has attached the adapter.
        mPresenter.loadMessage();
    }

    @Override
    protected Class getPresenterClass() {
        return MessagePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMessageView.class;
    }

    @Override
    public void loadMessageSuccess(MessageList messageList) {
        // Only the types that a row opens (1 and 3): no screen reads the others.
        List<MessageEntity> rows = new ArrayList<>();
        // A null answer or null list iterates the empty rows list itself, so the loop adds
        // nothing. Example: types 1, 2, 3 keep 1 and 3 in their order.
        for (MessageEntity entity : messageList == null || messageList.list == null ? rows : messageList.list) {
            if ("1".equals(entity.typeid) || "3".equals(entity.typeid)) rows.add(entity);
        }
        // Null clears the adapter. An answer with no matching types shows an empty list.
        mAdapter.setNewData(messageList == null ? null : rows);
    }

    @Override
    public void getParamSuccess(MessageEntity message, int flag) {
        // Forwards straight to the presenter; the flag is not read here.
        mPresenter.handleJump(message);
    }

    @Override
    public void loadMessageFail() {
    }

    @Override
    public void allRead() {
    }
}
