/*
 * Screen for posting an opinion on a topic with text and up to three images. initViews binds the
 * views, injects topicId, seeds the image grid with an add tile and wires the send button. The
 * picker result replaces the grid contents. Pressing send checks that text or an image exists,
 * compresses the images off the main thread, and hands the text and file paths to the presenter,
 * which reports back through success or fail.
 */
package com.milario.component.ui.home.huo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.WriteOpinionGridAdapter;
import com.milario.component.widget.GlideLoader;
import com.milario.component.widget.GridSpaceItemDecoration;
import com.milario.component.widget.imagepicker.ImagePicker;
import com.milario.component.widget.luban.Luban;
import com.milario.presenter.home.huo.WriteOpinionPresenter;
import com.milario.view.home.huo.IWriteOpinionView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

//发表意见
public class WriteOpinionActivity extends BaseActivity<WriteOpinionPresenter, IWriteOpinionView> implements IWriteOpinionView {

    /**
     * Filled from the "topicId" intent extra by the ARouter injector; it stays zero when the extra
     * is missing, since the field starts at zero.
     */
    @Autowired
    int topicId;

    /**
     * Not bound by ButterKnife; initRight looks it up inside rightLayout, so it is null until
     * initRight runs.
     */
    TextView mRightSend;
    @BindView(R.id.write_opinion_et)
    EditText mEtInput;
    @BindView(R.id.write_opinion_tv_count)
    TextView mTxtCount;
    @BindView(R.id.write_opinion_grid)
    RecyclerView mGridView;
    WriteOpinionGridAdapter mAdapter;
    /**
     * List shared with the grid adapter: the selected paths followed by a resource id in string
     * form that stands for the add tile, present only while fewer than three images are chosen.
     */
    List<String> allPaths = new ArrayList<>();//所有图片(包括添加按钮图)
    /**
     * Holds only real selected paths, without the add-tile entry, so index i here matches index i
     * in allPaths.
     */
    List<String> imgPaths = new ArrayList<>();//实际选中的图片

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.bind can find the bound views.
        setAbContentView(R.layout.activity_write_opinion);
        ButterKnife.bind(this);
        setTitleText(R.string.write_opinion_title);
        // Injection must come before handleIntent below, otherwise the presenter receives the
        // default topicId of zero.
        ARouter.getInstance().inject(this);
        allPaths = new ArrayList<>();
        imgPaths = new ArrayList<>();
        // Seeds the grid with the add tile before initGridView hands this same list to the
        // adapter.
        allPaths.add(String.valueOf(R.mipmap.icon_add_image));
        // initRight assigns mRightSend, which setSubmitClick subscribes to, so this order is
        // required.
        initRight();
        setDefaultText();
        setSubmitClick();
        initGridView();
        mPresenter.handleIntent(topicId);
        loadBaseData();
    }

    private void initRight() {
        mRightSend = rightLayout.findViewById(R.id.base_right_word);
        mRightSend.setVisibility(View.VISIBLE);
        mRightSend.setText(R.string.write_opinion_send);
        mRightSend.setPadding(dip2px(10), dip2px(10), dip2px(12), dip2px(10));
    }

    @Override
    public void loadBaseData() {
        // Asks the presenter to fetch its token once at startup, before any send tap.
        mPresenter.getQiNiuToken();
    }

    @Override
    protected Class getPresenterClass() {
        return WriteOpinionPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IWriteOpinionView.class;
    }

    private void setDefaultText() {
        // Shows a count of zero until the first text change triggers afterAmountTextChanged.
        mTxtCount.setText(String.format(getString(R.string.write_opinion_txt_limit), "0"));
    }

    private void setSubmitClick() {
        // throttleFirst passes the first tap and drops further taps for two seconds, so a quick
        // double tap submits once; the subscription ends on DESTROY.
        addDisposable(
                RxView.clicks(mRightSend)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .compose(WriteOpinionActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                submit();
                            }
                        }));
    }

    private void addInputCheck() {
        try {
            addDisposable(
                    RxTextView.textChanges(mEtInput)
                            .compose(WriteOpinionActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new Consumer<CharSequence>() {
                                @Override
                                public void accept(CharSequence charSequence) {
                                    // Send is enabled when the text is non-empty or at least one
                                    // image is selected.
                                    mRightSend.setEnabled(!TextUtils.isEmpty(charSequence) || (imgPaths != null && imgPaths.size() > 0));
                                }
                            }));
        } catch (Exception e) {
            mRightSend.setEnabled(false);
        }
    }


    @OnTextChanged(value = R.id.write_opinion_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        // Counts the untrimmed text, so leading and trailing spaces are included in the shown
        // count.
        mTxtCount.setText(String.format(getString(R.string.write_opinion_txt_limit), String.valueOf(mEtInput.getText().toString().length())));
    }


    private void initGridView() {
        // Vertical scrolling is off because three columns fit every case in one row: three images,
        // or fewer images plus the add tile.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(dip2px(5));
        mGridView.addItemDecoration(decoration);
        mGridView.setLayoutManager(layoutManager);
        // Each cell takes a third of the width left after 30dp; for example, a 1080-pixel screen
        // where 30dp is 90 pixels gives (1080-90)/3 = 330 pixels.
        int itemWidth = (ScreenUtil.getScreenWidthPix(this) - ScreenUtil.dp2px(this, 30)) / 3;
        mAdapter = new WriteOpinionGridAdapter(this, itemWidth, allPaths, new WriteOpinionGridAdapter.OnClickDeleteListener() {
            @Override
            public void delete(int i) {
                // At three images there is no add tile, so one is appended first and stays last
                // after the removal. For example, deleting index 1 of three images makes allPaths
                // four entries, then three (two images plus the add tile), and leaves imgPaths
                // with two.
                if (imgPaths.size() == 3) {
                    allPaths.add(String.valueOf(R.mipmap.ic_me_add));
                }
                allPaths.remove(i);
                imgPaths.remove(i);
                mAdapter.notifyDataSetChanged();
            }
        });
        mGridView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The last position is the add tile only while fewer than three images are
                // selected, so only a tap there opens the picker; at the limit, a tap on the third
                // image falls to the else branch.
                if (i == allPaths.size() - 1 && imgPaths.size() < 3) {
                    // Passing imgPaths keeps the earlier selection checked; request code 17 is
                    // matched in onActivityResult.
                    ImagePicker.getInstance()
                            .setTitle("选择图片")//设置标题
                            .showCamera(true)//设置是否显示拍照按钮
                            .showImage(true)//设置是否展示图片
                            .showVideo(false)//设置是否展示视频
                            .setSingleType(true)//设置图片视频不能同屏显示
                            .setMaxCount(3)//设置最大选择图片数目
                            .setImagePaths(imgPaths)//保存上次选择图片的状态
                            .setImageLoader(new GlideLoader())
                            .start(WriteOpinionActivity.this, 17);
                } else {
                    KLog.i("ddddddd");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A return with no intent leaves the current selection unchanged.
        if (intent == null) return;
        if (requestCode == 17 && resultCode == RESULT_OK) {
            ArrayList<String> images = intent.getStringArrayListExtra("selectItems");
            // An empty selection resets the grid to just the add tile.
            if (images == null || images.size() == 0) {
                imgPaths.clear();
                allPaths.clear();
                allPaths.add(String.valueOf(R.mipmap.ic_me_add));
                mAdapter.setNewData(allPaths);
            } else {
                imgPaths.clear();
                // imgPaths is copied before the add tile is appended to images, so it holds only
                // real paths.
                imgPaths.addAll(images);
                // With fewer than three images the add tile goes last; at exactly three it is left
                // out, which the delete handler relies on.
                if (images.size() < 3) {
                    images.add(String.valueOf(R.mipmap.ic_me_add));
                }
                allPaths.clear();
                allPaths.addAll(images);
                mAdapter.setNewData(allPaths);
            }
        }
    }

    private void compress(final String content) {
        showProgress();
        // observeOn(io) before map runs the compression on a background thread, and the second
        // observeOn brings the result back to the main thread for the progress and presenter
        // calls.
        Flowable.just(imgPaths)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {

                    @Override
                    public List<File> apply(List<String> strings) throws Exception {
                        return Luban.with(WriteOpinionActivity.this)
                                .ignoreBy(120)
                                .load(strings)
                                .get();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .compose(WriteOpinionActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<List<File>>() {
                    @Override
                    public void OnSuccess(List<File> list) {
                        hideProgress();
                        // Submits the absolute paths of the compressed files in place of the
                        // originals.
                        List<String> tmpPaths = new ArrayList<>();
                        for (File file : list) {
                            tmpPaths.add(file.getAbsolutePath());
                        }
                        mPresenter.submit(content, tmpPaths);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        hideProgress();
                        // When compression fails, the original paths are submitted instead so the
                        // post still goes out.
                        mPresenter.submit(content, imgPaths);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    private void submit() {
        String content = mEtInput.getText().toString().trim();
        // A send is rejected only when the trimmed text is empty and no image is chosen; either
        // one alone is enough.
        if (TextUtils.isEmpty(content)) {
            if (imgPaths == null || imgPaths.size() == 0) {
                toast("请填写看法或图片");
                return;
            }
        }
        compress(content);
    }

    @Override
    public void success() {
        toast("已成功发表看法");
        // Closes the screen after the presenter reports a successful post.
        finish();
    }

    @Override
    public void fail() {
        // Stays on the screen so the same input can be sent again.
        toast("发布失败，请稍后重试");
    }
}
