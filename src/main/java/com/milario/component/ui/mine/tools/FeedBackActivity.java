/*
 * Runs a feedback form where the user picks a feedback type, types text whose length is shown
 * live, enters a phone number and attaches up to four images in a three-column grid. Picked images
 * come back from an image picker (request code 18) and are reconciled against the current
 * selection. New ones are compressed on an IO thread before the grid updates. Three lists stay
 * index-aligned: displayed paths, original picked paths and compressed paths, with a placeholder
 * add cell after the images while fewer than four are shown. A throttled submit checks phone and
 * type and hands everything to the presenter, which calls feedbackSuccess to toast and close.
 */
package com.milario.component.ui.mine.tools;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.adapter.EvaluationAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.GlideLoader;
import com.milario.component.widget.GridSpaceItemDecoration;
import com.milario.component.widget.imagepicker.ImagePicker;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageViewerPopupView;
import com.milario.component.widget.xpop.interfaces.OnSrcViewUpdateListener;
import com.milario.model.entity.VideoTagEntity;
import com.milario.presenter.mine.other.FeedBackPresenter;
import com.milario.view.mine.other.IFeedBackView;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter, IFeedBackView> implements IFeedBackView, EvaluationAdapter.OnClickDeleteListener {

    /**
     * Grid data: one entry per image (the compressed path, or the original if compression failed),
     * followed by the placeholder while fewer than IMG_SIZE entries are images. The placeholder is
     * the add-image resource id as a string.
     */
    List<String> allPaths = new ArrayList<>();
    /**
     * Original picker paths, at the same index as the matching allPaths entry; handed back to the
     * picker as its preselection and used as the viewer's source list.
     */
    List<String> localImgPath = new ArrayList<>();
    /**
     * Paths uploaded on submit, index-aligned with localImgPath.
     */
    List<String> compressImgPaths = new ArrayList<>();
    /**
     * Paths in the latest picker result that were not already selected; also the fallback list if
     * compression fails.
     */
    List<String> newImgPaths = new ArrayList<>();

    EvaluationAdapter mAdapter;

    @BindView(R.id.feed_back_type_tv)
    TextView mTxtType;
    @BindView(R.id.add_content_tv_count)
    TextView mTxtCount;
    @BindView(R.id.add_content_et)
    EditText mEtContent;
    @BindView(R.id.et_feed_phone)
    EditText mEtFeedBack;
    @BindView(R.id.add_feed_nine)
    RecyclerView mRecyclerView;
    @BindView(R.id.feed_back_submit)
    TextView mTxtSubmit;

    @Override
    protected void initViews() {
        // Order matters: the content view must exist before ButterKnife binds fields. init must
        // run before initRecyclerView, because init replaces the lists and the adapter must
        // receive the new allPaths holding the placeholder.
        setAbContentView(R.layout.activity_feed_back);
        setTitleText(R.string.feed_back_title);
        ButterKnife.bind(this);
        setDefaultText();
        init();
        initRecyclerView();
        initSubmit();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The type chooser reads getTypeList later and falls back to built-in types while the
        // presenter has none.
        mPresenter.getFeedBackType();
    }

    private void initSubmit() {
        // throttleFirst passes the first click in each two-second window and drops the rest, so a
        // quick double tap sends one submission.
        addDisposable(RxView.clicks(mTxtSubmit)
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> submit()));
    }
    private void init() {
        allPaths = new ArrayList<>();
        localImgPath = new ArrayList<>();
        compressImgPaths = new ArrayList<>();
        allPaths.add(String.valueOf(R.mipmap.icon_feed_img));
    }

    @Override
    protected Class getPresenterClass() {
        return FeedBackPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFeedBackView.class;
    }

    @OnClick({R.id.feed_back_type})
    void click(View view) {
        switch (view.getId()) {
            case R.id.feed_back_type:
                showChooseDialog();
                break;
        }

    }

    private void showChooseDialog() {
        // Server-supplied type titles win when present; a null or empty list falls back to the
        // choose_feed_back string array.
        String[] typeTemp = mPresenter.getTypeList() != null && mPresenter.getTypeList().length != 0 ? mPresenter.getTypeList() : getResources().getStringArray(R.array.choose_feed_back);
        CommonDialogs.showListDialog(this, "", typeTemp, s->{
            mTxtType.setText(s);
            mPresenter.setType(checkChooseType(s));
        });
    }

    /**
     * Maps a chosen title to the id the presenter stores, ignoring case. With server types it
     * returns the matching entity id; otherwise it returns the index in the local array as a
     * string, so the third local entry gives "2". No match gives "-1", which submit rejects as no
     * type chosen.
     */
    String checkChooseType(String type) {
        String[] typeTemp = mPresenter.getTypeList();
        if(typeTemp != null && typeTemp.length != 0){
            List<VideoTagEntity> typeListP = mPresenter.getTypeListP();
            for (VideoTagEntity templateInfo : typeListP) {
                if(type.equalsIgnoreCase(templateInfo.title)){
                    return templateInfo.id;
                }
            }
        } else {
            String[] strings = getResources().getStringArray(R.array.choose_feed_back);
            for(int i=0;i<strings.length;i++){
                if(type.equalsIgnoreCase(strings[i])){
                    return String.valueOf(i);
                }
            }
        }

        return "-1";
    }

    private void setDefaultText() {
        mTxtCount.setText(String.format(getString(R.string.feedback_already_input),"0"));
    }

    @OnTextChanged(value = R.id.add_content_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        // Counts the raw text length, including spaces that submit later trims away.
        mTxtCount.setText(String.format(getString(R.string.feedback_already_input),String.valueOf(mEtContent.getText().toString().length())));
    }

    /**
     * Maximum number of images, and the count at which the placeholder cell is dropped.
     */
    static final int IMG_SIZE = 4;
    private void initRecyclerView() {
        // Three columns; vertical scrolling is disabled, so the grid never scrolls by itself
        // inside the page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GridSpaceItemDecoration spacingDecoration = new GridSpaceItemDecoration(dip2px(6));
        mRecyclerView.addItemDecoration(spacingDecoration);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new EvaluationAdapter(this, allPaths, this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last cell opens the picker only while fewer than four originals are held.
                // With four images the last cell is an image, so tapping it opens the viewer
                // instead. Passing localImgPath lets the picker show the current choice, and its
                // result replaces that choice.
                if (position == allPaths.size() - 1 && localImgPath.size() < IMG_SIZE) {
                    ImagePicker.getInstance()
                            .setTitle("选择图片")
                            .showCamera(true)
                            .showImage(true)
                            .showVideo(false)
                            .setSingleType(false)
                            .setMaxCount(IMG_SIZE)
                            .setImagePaths(localImgPath)
                            .setImageLoader(new GlideLoader())
                            .start(FeedBackActivity.this, 18);

                } else {
                    ImageView imgView = view.findViewById(R.id.item_grida_image);
                    new XPopup.Builder(FeedBackActivity.this)
                            .dismissOnBackPressed(true)
                            .asImageViewer(imgView, position, localImgPath, true, false, -1, -1, -1, false,
                                    new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                            try {
                                                // Viewer pages map back to grid cells by position
                                                // modulo image count. If the cell lookup throws, the
                                                // exception is dropped and the viewer keeps its
                                                // previous source view.
                                                int curPosition = position % localImgPath.size();
                                                View view = mRecyclerView.getChildAt(curPosition);
                                                ImageView child = view.findViewById(R.id.item_grida_image);
                                                popupView.updateSrcView(child);
                                            } catch (Exception e) {

                                            }
                                        } }, new GlideImageLoader()).show();

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A pick that returns no intent leaves all lists untouched.
        if (intent == null) return;

        if (requestCode == 18 && resultCode == RESULT_OK) {
            // 获取返回的图片列表
            ArrayList<String> resultList = intent.getStringArrayListExtra("selectItems");
            // An empty selection resets every list to just the placeholder.
            if (resultList == null || resultList.size() == 0 ) {
                allPaths.clear();
                localImgPath.clear();
                compressImgPaths.clear();
                allPaths.add(String.valueOf(R.mipmap.icon_feed_img));
                mAdapter.setNewData(allPaths);
               return;
            }
            handleResult(resultList);
        }
    }

    /**
     * Reconciles a picker result with the current selection. Entries no longer selected are
     * removed at the same index from all three lists, stepping i back so the shifted element is
     * checked. Result paths not yet held become newImgPaths. Example: held [a,b,c] with result
     * [a,c,d] removes b at index 1, leaves [a,c] and makes newImgPaths [d].
     */
    void handleResult( ArrayList<String> resultList){
        if(localImgPath == null || localImgPath.size() == 0){
            newImgPaths = new ArrayList<>(resultList);
        }else{
            newImgPaths = new ArrayList<>();
            for (int i = 0; i < localImgPath.size(); i++) {
                if(!resultList.contains(localImgPath.get(i))){
                    localImgPath.remove(i);
                    allPaths.remove(i);
                    compressImgPaths.remove(i);
                    i = i - 1;
                }
            }
            for (int i = 0; i < resultList.size(); i++) {
                if(!localImgPath.contains(resultList.get(i))){
                    newImgPaths.add( resultList.get(i));
                }
            }
        }

        // Originals are appended before compression finishes, so localImgPath already counts
        // pending images.
        localImgPath.addAll(newImgPaths);
        showProgress();
        // observeOn(io) moves the map step, and with it the compression, off the main thread.
        Flowable.just(newImgPaths)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // The ignoreBy value falls as the batch grows: 160 for one image, 120 for
                        // two or three, 80 for four or more. An empty list goes through without a
                        // threshold.
                        if (list == null || list.size() == 0){
                            return Luban.with(FeedBackActivity.this).load(list).get();
                        }else if(list.size() == 1){
                            return Luban.with(FeedBackActivity.this).ignoreBy(160).load(list).get();
                        }else if(list.size() <= 3){
                            return  Luban.with(FeedBackActivity.this).ignoreBy(120).load(list).get();
                        }else{
                            return  Luban.with(FeedBackActivity.this).ignoreBy(80).load(list).get();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<List<File>>() {
                    @Override
                    public void OnSuccess(List<File> files) {
                        hideProgress();
                        List<String> compressImgs = new ArrayList<>();
                        for (File file : files) {
                            compressImgs.add(file.getAbsolutePath());
                        }
                        compressSuccess(compressImgs);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        hideProgress();
                        // On failure the uncompressed originals are used, so compressImgPaths and
                        // allPaths still gain one entry per new image.
                        compressSuccess(newImgPaths);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });

    }

    /**
     * Expects the last allPaths entry to be the placeholder: it is removed, the new paths are
     * appended, and the placeholder is re-added while under IMG_SIZE. Example: one image plus
     * placeholder with three new paths drops to one entry and then grows to four, so no
     * placeholder.
     */
    private void compressSuccess(List<String> compressImgs) {
        compressImgPaths.addAll(compressImgs);
        allPaths.remove(allPaths.size()-1);
        allPaths.addAll(compressImgs);
        if(allPaths.size() < IMG_SIZE){
            allPaths.add(String.valueOf(R.mipmap.icon_feed_img));
        }
        mAdapter.setNewData(allPaths);
    }

    @Override
    public void delete(int position) {
        if(localImgPath.size() == IMG_SIZE){
            if(!allPaths.contains(String.valueOf(R.mipmap.icon_feed_img))){
                allPaths.add(String.valueOf(R.mipmap.icon_feed_img));
            }
        }
        allPaths.remove(position);
        localImgPath.remove(position);
        compressImgPaths.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    private void submit() {
        // "-1" means no type was chosen, the value checkChooseType returns when nothing matched.
        String channel = mPresenter.getType();
        String phone = mEtFeedBack.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        // The phone check runs first, so when both fields are wrong only the phone message
        // appears.
        if (!mPresenter.checkPhone(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        if("-1".equalsIgnoreCase(channel)){
            toast("请选择反馈类型");
            return;
        }
        // compressImgPaths is sent rather than allPaths, so the placeholder never reaches the
        // upload.
        mPresenter.handleFeedBack(channel, phone, content, compressImgPaths);
    }

    @Override
    public void feedbackSuccess() {
        toast("已接收到您的反馈，请耐心等待");
        finish();
    }
}
