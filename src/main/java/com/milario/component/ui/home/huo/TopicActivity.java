/*
 * Shows one topic with its images, a countdown to its end and a paged list of opinions. initViews
 * injects the routed topic, builds the opinion list and asks the presenter for the topic.
 * getTopicSuccess fills the header, and only there is the first opinion page requested. The page
 * field is shared by the load-more listener and the opinion requests, and the CountDownTimer
 * started for open topics is cancelled in onDestroy. A screen opened without a topic shows a
 * history button leading to TopicHistoryActivity.
 */
package com.milario.component.ui.home.huo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.TopicOpinionAdapter;
import com.milario.component.widget.NineGridView;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageViewerPopupView;
import com.milario.component.widget.xpop.interfaces.OnSrcViewUpdateListener;
import com.milario.model.bean.TopicEntity.Opinion;
import com.milario.model.bean.TopicEntity.Topic;
import com.milario.presenter.home.huo.TopicPresenter;
import com.milario.utils.DateDistance;
import com.milario.utils.StringUtils;
import com.milario.view.home.huo.ITopicView;
import com.squareup.picasso.Picasso;

import java.util.List;

@Route(path = "/home/TopicActivity")
public class TopicActivity extends BaseActivity<TopicPresenter, ITopicView> implements ITopicView {

    @BindView(R.id.recycler_topic)
    RecyclerView mRecyclerView;

    @BindView(R.id.topic_title)
    TextView mTxtTitle;

    @BindView(R.id.topic_content)
    TextView mTxtContent;

    @BindView(R.id.topic_gz)
    TextView mTxtGz;

    @BindView(R.id.topic_gz_all)
    TextView mTxtGzAll;

    @BindView(R.id.topic_last_time)
    TextView mTxtLastTime;

    @BindView(R.id.grid_nine)
    NineGridView nineGridView;

    @BindView(R.id.gz_topic)
    TextView mTxtGzStr;

    @BindView(R.id.write_opinion)
    TextView mTxtWrite;

    TopicOpinionAdapter mAdapter;

    /**
     * Opinion page number, starting at 1 and raised before each load-more request.
     */
    int page = 1;

    @Autowired(name = "topic")
    Topic topic;

    int contentWidth;

    /**
     * Kept so onDestroy can cancel it; it stays null when the topic is not open.
     */
    CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops onTick from writing to mTxtLastTime after the screen is gone.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void loadBaseData() {
        mPresenter.getTopicData(topic);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_topic);
        ButterKnife.bind(this);
        // Injection must come before loadBaseData, which passes topic to the presenter.
        ARouter.getInstance().inject(this);

        setTitleText(R.string.home_topic);

        // Screen width minus 30 dp; for example, 1080 px at density 3 gives 1080 - 90 = 990 px.
        contentWidth = ScreenUtil.getScreenWidthPix(TopicActivity.this) - ScreenUtil.dip2px(TopicActivity.this, 30);

        // A topic still null after injection means the screen was opened without one; only then is
        // the history entry shown.
        if (topic == null) {
            initRight();
        }

        initRefresh();

        loadBaseData();
    }

    @Override
    protected Class<TopicPresenter> getPresenterClass() {
        return TopicPresenter.class;
    }

    @Override
    protected Class<ITopicView> getViewClass() {
        return ITopicView.class;
    }

    private void initRefresh() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_4));

        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mAdapter = new TopicOpinionAdapter(TopicActivity.this, null);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes both the tapped opinion and the presenter's current topic as objects, which
            // ARouter serializes through the same SerializationService.
            Opinion opinion = (Opinion)adapter.getData().get(position);

            ARouter.getInstance()
                    .build("/home/AddCommentActivity")
                    .withObject("opinion", opinion)
                    .withObject("topic", mPresenter.getTopic())
                    .navigation();

        });

        mAdapter.setOnLoadMoreListener( () -> {
            // Raised before the call, so the first load-more after page 1 requests page 2.
            page++;

            mPresenter.getOpinions(page);

        }, mRecyclerView);

    }

    private void initRight() {
        TextView tv = rightLayout.findViewById(R.id.base_right_word);
        tv.setVisibility(View.VISIBLE);
        tv.setText("历史");
        tv.setPadding(dip2px(10), dip2px(10), dip2px(12), dip2px(10));

        tv.setOnClickListener(v-> {
            ARouter.getInstance()
                    .build("/home/TopicHistoryActivity")
                    .navigation();
        });
    }

    @Override
    public void getTopicSuccess(Topic topic) {
        mTxtTitle.setText(topic.title);
        mTxtContent.setText(topic.content);
        mTxtGz.setText(topic.favouriteCnt + "人关注");
        mTxtGzAll.setText(topic.opinionCnt + "个看法");

        // The image grid is set up only for a non-empty list; otherwise it keeps whatever adapter
        // it had.
        if (topic.img != null && topic.img.size() != 0) {

            // Set through a static method, so this loader applies to NineGridView as a whole, not
            // just this grid. RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888,
            // halving bitmap memory.
            NineGridView.setImageLoader((context, imageView, image) -> {
                // An empty url goes straight to the error image instead of attempting a load.
                if (TextUtils.isEmpty(image)) {
                    Picasso.with(imageView.getContext())
                            .load(R.mipmap.load_error)
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(R.mipmap.load_error).tag("img").into(imageView);
                } else {
                    Picasso.with(imageView.getContext())
                            .load(image)
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(R.mipmap.load_error)
                            .error(R.mipmap.load_error)
                            .tag("img")
                            .into(imageView);
                }
            });

            NineGridView.NineGridViewAdapter nineGridViewAdapter = new NineGridView.NineGridViewAdapter(TopicActivity.this,
                    topic.img) {
                @Override
                public void onImageItemClick(Context context, NineGridView nineGridView, int index, List<String> imageInfo) {
                    // Opens the viewer at the tapped index, over all of the topic's image urls.
                    new XPopup.Builder(TopicActivity.this)
                            .dismissOnBackPressed(true)
                            .asImageViewer(nineGridView.getImageViews().get(index), index, imageInfo, true, false, -1, -1,
                                    -1, false, new OnSrcViewUpdateListener() {

                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                            try {
                                                // Maps the viewer's position back onto the grid
                                                // cells; with 3 images, position 4 becomes 1. Any
                                                // failure to find the cell leaves the source view
                                                // unchanged.
                                                position %= imageInfo.size();
                                                popupView.updateSrcView(nineGridView.getImageViews().get(position));
                                            }catch (Exception e){
                                                return;
                                            }
                                        }
                                    }, new GlideImageLoader())
                            .show();
                }
            };

            nineGridView.setAdapter(nineGridViewAdapter);

        }

        // The first opinion page is requested only here, after the topic has arrived.
        mPresenter.getOpinions(page);

        // Status 1 counts as open and gets a countdown; any other status marks the topic ended and
        // greys out the write button, so no opinion can be posted.
        if (topic.status == 1) {
            // Appends a seconds field to endAt before it is compared with the current time.
            startTimer(topic.endAt+":00");
        } else {
            mTxtLastTime.setText("已结束");
            mTxtWrite.setEnabled(false);
            mTxtWrite.setClickable(false);
            mTxtWrite.setTextColor(getResources().getColor(R.color.common_color_deep_grey));
        }
    }

    private void startTimer(String end) {
        // Runs for 3*24*60*60*1000 = 259,200,000 ms and ticks each second. Each tick recomputes
        // the remaining-time text from the current time and the end string, while onFinish fires
        // after that fixed span whatever the end time is.
        timer = new CountDownTimer(3*24*60*60*1000, 1000) {

            @Override
            public void onTick(long l) {
                mTxtLastTime.setText(DateDistance.getDistanceTime(StringUtils.getCurrentTime(), end));
            }

            @Override
            public void onFinish() {
                mTxtLastTime.setText("话题已结束");
            }
        }.start();
    }

    @Override
    public void getOpinionsSuccess(List<Opinion> mData) {
        // Called first, so the load-more footer leaves its loading state whatever the page holds.
        mAdapter.loadMoreComplete();

        // An empty page means there are no more opinions, so load-more is switched off; otherwise
        // the page is appended after what is already shown.
        if (mData != null && mData.size() == 0) {
            mAdapter.setEnableLoadMore(false);

        } else {
            mAdapter.addData(mData);

            mRecyclerView.setAdapter(mAdapter);

        }

    }

    @Override
    public void getOpinionFail() {
        // A failed page also ends paging, so no further load-more requests follow.
        mAdapter.loadMoreComplete();

        mAdapter.setEnableLoadMore(false);
    }

    /**
     * Leaves the screen empty, and opinions are never requested, since that happens only in
     * getTopicSuccess.
     */
    @Override
    public void getTopicFail() {
    }

    @OnClick(R.id.write_opinion)
    public void clickBtn(View view) {
        int id = view.getId();

        if (id == R.id.write_opinion) { // 发表看法
            // Reads topicId from the topic the presenter holds, so it depends on a successful
            // topic load; the button is disabled for ended topics.
            ARouter.getInstance()
                    .build("/home/WriteOpinionActivity")
                    .withInt("topicId", mPresenter.getTopic().topicId)
                    .navigation();
        }
    }
}
