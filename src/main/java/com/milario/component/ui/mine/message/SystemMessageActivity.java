/*
 * Shows a pull-to-refresh, paged list of messages requested from MessagePresenter with the type
 * code "3", and serves as that presenter's IMessageView. After binding views, initViews sets up
 * the toolbar action, the refresh header and the list, then requests page 1. The refresh listener,
 * the adapter's load-more listener and loadMessageSuccess all share page and total, so page is
 * reset to 1 before a refresh and incremented before a load-more request. Tapping a row fetches
 * jump parameters through the presenter; getParamSuccess marks that row read, and allRead marks
 * every loaded row read.
 */
package com.milario.component.ui.mine.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.SystemMessageAdapter;
import com.milario.model.bean.MessageEntity;
import com.milario.model.entity.MessageList;
import com.milario.presenter.mine.message.MessagePresenter;
import com.milario.view.mine.message.IMessageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageActivity extends BaseActivity<MessagePresenter,IMessageView> implements IMessageView {

    @BindView(R.id.system_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.system_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in initRecyclerView; the result callbacks depend on it, so it must exist before the
     * first load.
     */
    SystemMessageAdapter mAdapter;

    /**
     * Passed to the adapter at construction; allRead later points it at the adapter's current
     * list.
     */
    List<MessageEntity> mDatas = new ArrayList<>();

    TextView mRightTxt;

    /**
     * 1-based number of the page last requested; reset by pull-to-refresh, advanced by load-more.
     */
    int page =1 ;

    /**
     * Total item count from the last non-empty response; while it is 0 the load-more listener ends
     * immediately (0 <= 1*10).
     */
    int total = 0;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        setTitleText(R.string.system_message_title);

        initRight();
        initRefresh();
        // The adapter is created here, before loadBaseData, so results always have a list to land
        // in.
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadMessages(page,"3");
    }

    /**
     * 初始化右上角
     */
    private void initRight(){
        // Both the icon and the label on the toolbar's right are shown; only the label reacts to
        // taps.
        ImageView right_button = rightLayout.findViewById(R.id.base_right_button);
        right_button.setPadding(dip2px(11),dip2px(11),0,dip2px(11));
        right_button.setVisibility(View.VISIBLE);
        Picasso.with(this).load(R.mipmap.icon_msg_clean).into(right_button);

        mRightTxt = rightLayout.findViewById(R.id.base_right_word);
        mRightTxt.setPadding(0,dip2px(11),dip2px(11),dip2px(11));
        mRightTxt.setVisibility(View.VISIBLE);
        mRightTxt.setText("全部已读");
        mRightTxt.setTextColor(getResources().getColor(R.color.common_color_black));
        mRightTxt.setOnClickListener(view -> {
            // Local rows change only later, in allRead.
            mPresenter.isAllRead("3");
        });
    }

    @Override
    protected Class getPresenterClass() {
        return MessagePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMessageView.class;
    }

    private void initRefresh(){
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red));

        // Footer loading in the refresh layout is off; the adapter's load-more listener handles
        // paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes loadMessageSuccess replace the list rather than append.
            page = 1;
            mPresenter.loadMessages(page,"3");
        });
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new SystemMessageAdapter(this,mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        View notDataView = LayoutInflater.from(this).inflate(R.layout.view_empty,null);
        TextView emptyTv = notDataView.findViewById(R.id.empty_tv);
        emptyTv.setText("您还没有消息~");
        mAdapter.setEmptyView(notDataView);
        mAdapter.setOnLoadMoreListener(()->{
            // Assumes 10 items per page: total 25 at page 2 gives 25 <= 20, false, so page 3 is
            // requested; at page 3, 25 <= 30 ends loading.
            if(total <= page*10){
                mAdapter.loadMoreEnd();
            }else {
                page++;
                mPresenter.loadMessages(page,"3");
            }
        },mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // The position travels with the id so getParamSuccess updates the same row; any
                // exception here is caught and dropped.
                MessageEntity entity = mAdapter.getData().get(position);
                mPresenter.getJumpParams(entity.id,position);
            } catch (Exception e) {}
        });
    }

    @Override
    public void loadMessageSuccess(MessageList data) {
        // An empty or incomplete response stops both spinners and leaves list, total and page
        // unchanged.
        if(data==null || data.list==null || data.list.size()==0 || TextUtils.isEmpty(data.total)){
            mRefreshLayout.finishRefresh();
            mAdapter.loadMoreComplete();
            return ;
        }
        total = data.getTotalDataSize();
        // Chooses between the footer's end state and staying ready for another page.
        if(!data.canLoadMore(page)){
            mAdapter.loadMoreEnd();
        }else {
            mAdapter.setEnableLoadMore(true);
        }

        // Page 1 (first load or refresh) replaces the list; later pages are appended.
        if (page == 1) {
            mAdapter.setNewData(data.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data.list);
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMessageFail() {
        // Stops the refresh spinner and sets the load-more footer to its end state.
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    public void getParamSuccess(MessageEntity entity,int position) {
        // Marks the clicked row read and sets it back so it redraws, then passes the entity on to
        // the presenter.
        MessageEntity actual = mAdapter.getData().get(position);
        actual.is_read = "1";
        mAdapter.setData(position,actual);
        mPresenter.handleJump(entity);
    }

    @Override
    public void allRead() {
        List<MessageEntity> datas = mAdapter.getData();
        if(datas==null || datas.size()==0)return;
        for (int i = 0; i < datas.size(); i++) {
            MessageEntity item = datas.get(i);
            item.is_read = "1";
            datas.set(i,item);
        }
        // mDatas now refers to the adapter's list; a single full redraw follows the loop.
        mDatas = datas;
        mAdapter.notifyDataSetChanged();
    }
}
