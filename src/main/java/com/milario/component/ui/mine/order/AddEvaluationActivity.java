/*
 * Lets the user rate an ordered item from 0 to 4, write a review and attach up to three images or
 * one video, then submits through AddEvaluationPresenter. ARouter-injected extras fill the header
 * with logo, title, spec and an order-type badge. allPaths backs the grid adapter: video first,
 * then image paths, then a placeholder entry that opens the picker when tapped. localVideoPath,
 * localImgPath and compressImgPaths track the same picks by kind. Picked images are compressed
 * with Luban off the main thread before they enter the grid.
 */
package com.milario.component.ui.mine.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.adapter.EvaluationAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.GlideLoader;
import com.milario.component.widget.GridSpaceItemDecoration;
import com.milario.component.widget.imagepicker.ImagePicker;
import com.milario.component.widget.luban.Luban;
import com.milario.presenter.cart.AddEvaluationPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.milario.view.cart.IAddEvaluationView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the MVP view the presenter calls back (setDefaultStr, releaseSuccess,
 * releaseFail) and as the adapter's delete listener.
 */
public class AddEvaluationActivity extends BaseActivity<AddEvaluationPresenter, IAddEvaluationView> implements EvaluationAdapter.OnClickDeleteListener, IAddEvaluationView {

    /**
     * Submit button in the base title bar, set up in initRight rather than bound by ButterKnife.
     */
    TextView mRightTxt;
    @BindView(R.id.add_evaluation_image)
    ImageView mIvLogo;
    @BindView(R.id.add_evaluation_title)
    TextView mIvTitle;
    @BindView(R.id.add_evaluation_type)
    TextView mIvType;
    @BindView(R.id.add_eva_rating)
    AndRatingBar mRatingBar;
    @BindView(R.id.add_evaluation_tv)
    TextView TxtRating;
    @BindView(R.id.add_eva_et)
    EditText mEtInput;
    @BindView(R.id.add_eva_tv_count)
    TextView mTxtCount;
    @BindView(R.id.add_nine)
    RecyclerView mRecyclerView;

    /**
     * Filled by ARouter.inject in initViews from route extras of the same names; init and
     * loadBaseData read them afterwards.
     */
    @Autowired
    String orderId;
    @Autowired
    String title;
    @Autowired
    String logo;
    @Autowired
    String spec;
    @Autowired
    String goodsid;
    @Autowired
    String ordertype;
    /**
     * Only passed on to the presenter at submit and forwarded to the next screen.
     */
    @Autowired
    int songhaoranjiekou;

    EvaluationAdapter mAdapter;
    /**
     * Null until init runs, so initRecyclerView must come after init or the adapter receives null.
     */
    List<String> allPaths = null;
    List<String> localImgPath = null;
    List<String> localVideoPath = null;
    /**
     * Index-aligned with localImgPath: every deletion removes the same index from both lists.
     */
    List<String> compressImgPaths = new ArrayList<>();
    /**
     * New paths from the latest image result; OnFail reads it again to fall back to the
     * uncompressed files.
     */
    List<String> dif = new ArrayList<>();

    @Override
    protected void initViews() {
        // ButterKnife.bind must follow the content view so the bound ids exist.
        setAbContentView(R.layout.activity_add_evaluation);
        ButterKnife.bind(this);
        setTitleText("用户评价");
        // Injection must come before init, which reads logo, title, ordertype and spec.
        ARouter.getInstance().inject(this);
        init();
        initRight();
        initRatingBar();

        setDefaultText();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    protected void initUiStatus() {

    }

    @Override
    public void loadBaseData() {
        // The presenter answers asynchronously through setDefaultStr.
        mPresenter.loadRatingStr(orderId, goodsid);
    }

    @Override
    public void setDefaultStr(List<String> list) {
        // Shows the label at index 4, the top rating value; if the presenter's levels are missing
        // or shorter than five entries, the catch shows a fixed label.
        try {
            TxtRating.setText(mPresenter.getLevels().get(4));
        }catch (Exception e){
            TxtRating.setText("非常好");
        }
    }

    private void initRatingBar() {
        // Ratings 0 through 4 each show the level label at the same index, with a fixed fallback
        // when the lookup throws; any other value leaves the text unchanged.
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating == 0.0f) {
                try {
                    TxtRating.setText(mPresenter.getLevels().get(0));
                }catch (Exception e){
                    TxtRating.setText("非常差");
                }

            } else if (rating == 1.0f) {
                try {
                    TxtRating.setText(mPresenter.getLevels().get(1));
                }catch (Exception e){
                    TxtRating.setText("不太好");
                }
            } else if (rating == 2.0f) {
                try {
                    TxtRating.setText(mPresenter.getLevels().get(2));
                }catch (Exception e){
                    TxtRating.setText("感觉还凑合");
                }
            } else if (rating == 3.0f) {
                try {
                    TxtRating.setText(mPresenter.getLevels().get(3));
                }catch (Exception e){
                    TxtRating.setText("我挺满意的");
                }
            } else if (rating == 4.0f) {
                try {
                    TxtRating.setText(mPresenter.getLevels().get(4));
                }catch (Exception e){
                    TxtRating.setText("非常好");
                }
            }
        });
    }

    private void init() {
        allPaths = new ArrayList<>();
        localImgPath = new ArrayList<>();
        localVideoPath = new ArrayList<>();
        // Placeholder tile: the string form of this resource id marks the add button, and other
        // methods find it with contains and remove.
        allPaths.add(String.valueOf(R.mipmap.bg_rating_def));

        try {
            HImageLoader.loadImage(this, logo, mIvLogo);
            // An empty ordertype, or one that FixValues.fixStr2 turns into 0 or 6, shows the plain
            // title; 1, 2, 3 or 4 put a badge in front; anything else falls through to the plain
            // title.
            if (TextUtils.isEmpty(ordertype)) {
                mIvTitle.setText(title);
            } else if (TextUtils.isEmpty(ordertype)
                    || "0".equalsIgnoreCase(FixValues.fixStr2(ordertype))
                    || "6".equalsIgnoreCase(FixValues.fixStr2(ordertype))) {
                mIvTitle.setText(title);
            } else {
                // The span over characters 0 to 5 covers exactly the five-character "[img]"
                // prefix, so the icon replaces it. Example: title Milk becomes "[img]Milk" and
                // shows as icon + Milk.
                String titleTmp = "[img]" + title;
                SpannableString spannableString = new SpannableString(titleTmp);
                if ("1".equalsIgnoreCase(ordertype)) {
                    Drawable img = getResources().getDrawable(R.mipmap.icon_order_oversea);
                    if (img != null) {
                        // Bounds in pixels: 30dp wide, spanning from 1dp to 12.5dp vertically.
                        img.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                    }
                    QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(img,
                            -100, 2.4f);
                    spannableString.setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mIvTitle.setText(spannableString);
                } else if ("2".equalsIgnoreCase(ordertype)) {
                    Drawable img = getResources().getDrawable(R.mipmap.icon_order_libao);
                    if (img != null) {
                        img.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                    }
                    QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(img,
                            -100, 2.4f);
                    spannableString.setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mIvTitle.setText(spannableString);
                } else if ("3".equalsIgnoreCase(ordertype)
                        || "4".equalsIgnoreCase(ordertype)) {
                    Drawable img = getResources().getDrawable(R.mipmap.icon_order_cuxiao);
                    if (img != null) {
                        img.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                    }
                    QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(img,
                            -100, 2.4f);
                    spannableString.setSpan(span, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    mIvTitle.setText(spannableString);
                } else {
                    mIvTitle.setText(title);
                }
            }
            mIvType.setText(spec);
        } catch (Exception e) {
            // A failure here only prints the stack trace and leaves the rest of the header unset.
            e.printStackTrace();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return AddEvaluationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IAddEvaluationView.class;
    }

    private void initRight() {
        // rightLayout comes from BaseActivity.
        mRightTxt = rightLayout.findViewById(R.id.base_right_word);
        mRightTxt.setPadding(dip2px(12), dip2px(5), dip2px(12), dip2px(5));
        mRightTxt.setVisibility(View.VISIBLE);
        mRightTxt.setBackgroundResource(R.drawable.bg_home_to_login);
        mRightTxt.setText("提交");
        mRightTxt.setTextColor(getResources().getColor(R.color.common_color_white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_32px);
        mRightTxt.setLayoutParams(params);
        mRightTxt.setOnClickListener(s -> {
            // Stays disabled until submit returns early or the presenter calls releaseSuccess or
            // releaseFail, so repeated taps send nothing extra.
            mRightTxt.setEnabled(false);
            submit();
        });
    }

    private void setDefaultText() {
        mTxtCount.setText(String.format(getString(R.string.add_already_rating_input), "0"));
    }

    @OnTextChanged(value = R.id.add_eva_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        // Counts characters of the untrimmed text, spaces included, passed to the format string as
        // a string just like the "0" in setDefaultText.
        mTxtCount.setText(String.format(getString(R.string.add_already_rating_input),
                String.valueOf(mEtInput.getText().toString().length())));
    }

    private void initRecyclerView() {
        // Four columns with vertical scrolling turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(dip2px(6));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(layoutManager);
        // Tile size = (screen width - 32dp - 2 x mar_pad_len_32px) / 4. Example: a 1080px screen
        // at density 3 with that dimen at 48px gives (1080 - 96 - 96) / 4 = 222px.
        int mItemSize = (int) ((ScreenUtil.getScreenWidthPix(this) - dip2px(32) - getResources()
                .getDimension(R.dimen.mar_pad_len_32px) * 2) / 4);
        mAdapter = new EvaluationAdapter(this, allPaths, this, mItemSize);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the last tile opens the picker, and only while the placeholder is still in the
            // list.
            if (position == allPaths.size() - 1 &&
                    allPaths.contains(String.valueOf(R.mipmap.bg_rating_def))) {
                chooseImgOrVideo();
            }
        });
    }

    /**
     * Called for position 0 when a video exists. The placeholder is appended first so an add tile
     * returns; index 0 is then removed from both allPaths and localVideoPath.
     */
    void deleteVideo(int position) {
        if (!allPaths.contains(String.valueOf(R.mipmap.bg_rating_def))) {
            allPaths.add(String.valueOf(R.mipmap.bg_rating_def));
        }
        allPaths.remove(position);
        localVideoPath.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除图片集合中的图片
     *
     * @param position
     * @param existVideo 是否存在视频
     */
    void deleteImg(int position, boolean existVideo) {
        // With a video in slot 0, image positions in allPaths sit one past their index in
        // localImgPath, hence position - 1. The placeholder returns when the grid was full: two
        // images plus the video, or three images without one.
        if (existVideo) {
            if (localImgPath.size() == 2 && !allPaths.contains(String.valueOf(R.mipmap.bg_rating_def))) {
                allPaths.add(String.valueOf(R.mipmap.bg_rating_def));
            }
            localImgPath.remove(position - 1);
            compressImgPaths.remove(position - 1);
        } else {
            if (localImgPath.size() == 3 && !allPaths.contains(String.valueOf(R.mipmap.bg_rating_def))) {
                allPaths.add(String.valueOf(R.mipmap.bg_rating_def));
            }
            localImgPath.remove(position);
            compressImgPaths.remove(position);
        }

        // allPaths is indexed by the unshifted grid position.
        allPaths.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void delete(int position) {
        // Routes by whether a video exists: then tile 0 is the video and any other tile an image.
        if (localVideoPath != null && localVideoPath.size() >= 1) {
            if (position == 0) {
                deleteVideo(position);
            } else {
                deleteImg(position, true);
            }
        } else {
            deleteImg(position, false);
        }
    }

    void chooseImgOrVideo() {
        final String[] items = {"上传图片", "上传视频"};
        CommonDialogs.showListDialog(this, "选择图片/视频", items, item -> {
            if (item.equalsIgnoreCase(items[0])) {//上传图片
                // The picker's limit is 3 minus the video count; its result returns with request
                // code 18.
                if (localImgPath.size() >= 3) {
                    toast("最多上传一个视频或3张图片");
                } else {
                    ImagePicker.getInstance()
                            .setTitle("选择图片")
                            .showCamera(true)
                            .showImage(true)
                            .showVideo(false)
                            .setSingleType(false)
                            .setMaxCount(3 - localVideoPath.size())
                            .setImagePaths(localImgPath)
                            .setImageLoader(new GlideLoader())
                            .start(this, 18);
                }
            } else {
                // A video is refused if one already exists or three images are picked; its result
                // returns with request code 19.
                if (localVideoPath.size() >= 1 || localImgPath.size() >= 3) {
                    toast("最多上传一个视频或3张图片");
                } else {
                    ImagePicker.getInstance()
                            .setTitle("选择视频")
                            .showCamera(false)
                            .showImage(false)
                            .showVideo(true)
                            .setSingleType(false)
                            .setMaxCount(1)
                            .setImagePaths(localVideoPath)
                            .setImageLoader(new GlideLoader())
                            .start(this, 19);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker may return no Intent; both branches also require RESULT_OK.
        if (data == null) {
            return;
        }
        if (requestCode == 18
                && resultCode == RESULT_OK) {  //返回的图片
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            if (images != null && images.size() > 0) {
                handleResult(images);
            }
        } else if (requestCode == 19
                && resultCode == RESULT_OK) {  //返回的视频
            ArrayList<String> videos = data.getStringArrayListExtra("selectItems");
            if (videos != null && videos.size() > 0) {
                // The new pick replaces any earlier video and goes to the front of the grid.
                // Example: one image plus the video totals 2 and the placeholder stays; two images
                // plus the video reach 3 and it is removed.
                localVideoPath.clear();
                localVideoPath.addAll(videos);
                allPaths.addAll(0, videos);
                if (localVideoPath.size() + localImgPath.size() >= 3) {
                    allPaths.remove(String.valueOf(R.mipmap.bg_rating_def));
                }
                mAdapter.setNewData(allPaths);
            }
        }
    }

    private void handleResult(ArrayList<String> getImgs) {
        // The leading video tile is dropped here; compressSuccess puts localVideoPath back at
        // index 0.
        if (localVideoPath != null && localVideoPath.size() >= 1 && allPaths.size() >= 1) {
            allPaths.remove(0);
        }
        if (localImgPath == null || localImgPath.size() == 0) {
            //新增切片
            dif = new ArrayList<String>(getImgs);
        } else {
            //删除已删除的图片
            dif = new ArrayList<String>();
            // Removes images the user deselected from all three lists at the same index; i is
            // stepped back so the entry that shifts down is not skipped.
            for (int i = 0; i < localImgPath.size(); i++) {//调用后，删除掉用户删除的
                if (!getImgs.contains(localImgPath.get(i))) {
                    localImgPath.remove(i);
                    allPaths.remove(i);
                    compressImgPaths.remove(i);
                    i--;
                }
            }
            // Keeps only paths not yet known, so images already compressed are not compressed
            // again.
            for (int j = 0; j < getImgs.size(); j++) { //对比返回地址，删除已存在集合
                if (!localImgPath.contains(getImgs.get(j))) {
                    dif.add(getImgs.get(j));
                }
            }
        }
        // localImgPath gains the new paths now; compressImgPaths gains them only in
        // compressSuccess.
        localImgPath.addAll(dif);
        showProgress();
        // Compression runs on the io scheduler, results arrive on the main thread, and the chain
        // is tied to the activity's DESTROY event.
        Flowable.just(dif)
                .observeOn(Schedulers.io())
                .map((Function<List<String>, List<File>>) getImgs1 -> {
                    // The ignoreBy threshold drops as the batch grows: one image 160, two or three
                    // 120, more 80. Example: two new images use 120.
                    if (getImgs1 == null || getImgs1.size() == 0) {
                        return Luban.with(this).load(getImgs1).get();
                    }
                    if (getImgs1.size() == 1) {
                        return Luban.with(this).ignoreBy(160).load(getImgs1).get();
                    } else if (getImgs1.size() <= 3) {
                        return Luban.with(this).ignoreBy(120).load(getImgs1).get();
                    } else {
                        return Luban.with(this).ignoreBy(80).load(getImgs1).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<List<File>>() {
                    @Override
                    public void OnSuccess(List<File> list) {
                        hideProgress();
                        List<String> images = new ArrayList<>();
                        for (File file : list) {
                            images.add(file.getAbsolutePath());
                        }
                        compressSuccess(images);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On failure the uncompressed new paths go to the grid instead.
                        hideProgress();
                        compressSuccess(dif);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    private void compressSuccess(List<String> list) {
        // Rebuilds allPaths: drops its last entry, puts videos at the front and new images at the
        // end, and re-adds the placeholder while fewer than three entries remain. Example: one
        // video plus one new image gives two entries, so the placeholder follows.
        compressImgPaths.addAll(list);
        allPaths.remove(allPaths.size() - 1);
        if (localVideoPath != null && localVideoPath.size() >= 1) {
            allPaths.addAll(0, localVideoPath);
        }
        allPaths.addAll(list);
        if (allPaths.size() < 3) {
            allPaths.add(String.valueOf(R.mipmap.bg_rating_def));
        }
        mAdapter.setNewData(allPaths);
    }

    private void submit() {
        // The bar's 0 to 4 is sent as 1 to 5, with fractions truncated. Example: 3.0 sends 4.
        int rating = (int) mRatingBar.getRating() + 1;
        String content = mEtInput.getText().toString().trim();

        // Empty or whitespace-only text is refused and the button re-enabled, since the click
        // listener disabled it.
        if (TextUtils.isEmpty(content)) {
            toast("请填写评价内容");
            mRightTxt.setEnabled(true);
            return;
        }
        // Sends the video paths as picked and the images as compressed; the presenter answers with
        // releaseSuccess or releaseFail.
        mPresenter.handleAddEvaluation(orderId, goodsid, rating, content, localVideoPath, compressImgPaths, songhaoranjiekou);
    }

    @Override
    public void releaseSuccess() {
        mRightTxt.setEnabled(true);
        showGetCouponsDialog();
    }

    /**
     * Shows a fixed reward toast, opens MyEvaluationActivity with the same order, goods and int
     * extras, then closes this screen.
     */
    public void showGetCouponsDialog(){
        toast("奖励50积分");
        ARouter.getInstance().build("/mine/MyEvaluationActivity").
                withString("orderId", orderId).
                withString("goodsid", goodsid).
                withInt("songhaoranjiekou", songhaoranjiekou).
                navigation();
        finish();
    }

    @Override
    public void releaseFail() {
        // Re-enabled so the user can try again.
        mRightTxt.setEnabled(true);
        toast("评价失败，请稍后重试");
    }

}
