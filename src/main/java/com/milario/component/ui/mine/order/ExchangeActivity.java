/*
 * Screen for requesting an exchange of one ordered item: it shows the goods passed in through the
 * router, lets the user pick a reason, write a description and attach up to nine photos, then
 * sends it all through ApplyPostPresenter. initViews sets the order: bind views, inject extras,
 * fill the goods header, build the photo grid, then ask the presenter for reasons. Photos live in
 * three index-aligned lists, and allPaths also carries a trailing add-tile entry. A picker result
 * is diffed against the photos already attached, only the new files are compressed off the main
 * thread, and submit sends the compressed paths.
 */
package com.milario.component.ui.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.ActivityTack;
import com.milario.component.adapter.ExchangeAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.GlideLoader;
import com.milario.component.widget.imagepicker.ImagePicker;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageViewerPopupView;
import com.milario.component.widget.xpop.interfaces.OnSrcViewUpdateListener;
import com.milario.model.entity.RefundEntity;
import com.milario.model.entity.VideoTagEntity;
import com.milario.presenter.cart.ApplyPostPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.milario.view.cart.IApplyPostView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExchangeActivity extends BaseActivity<ApplyPostPresenter, IApplyPostView> implements IApplyPostView {


    @BindView(R.id.refund_content_et)
    EditText mEtContent;
    @BindView(R.id.refund_content_tv_count)
    TextView mTxtCount;

    @BindView(R.id.refund_image)
    ImageView mIvGoodsLogo;
    @BindView(R.id.refund_goods_title)
    TextView mTxtGoodsTitle;
    @BindView(R.id.refund_goods_spec)
    TextView mTxtGoodsSpec;
    @BindView(R.id.refund_goods_price)
    TextView mTxtGoodsPrice;
    @BindView(R.id.refund_goods_count)
    TextView mTxtGoodsCount;
    @BindView(R.id.refund_nine)
    RecyclerView mRecyclerView;

    @BindView(R.id.refund_reason)
    TextView mTxtReason;

    ExchangeAdapter mAdapter;
    /**
     * Rows shown by the grid: one entry per attached photo, in the same order as localImgPath,
     * then the resource id of icon_feed_img as text, which serves as the add tile while fewer than
     * nine photos are attached.
     */
    List<String> allPaths = new ArrayList<>();
    /**
     * Original picker paths of the attached photos; passed back to the picker as its preselection
     * and shown by the image viewer.
     */
    List<String> localImgPath = new ArrayList<>();
    /**
     * Compressed paths, or original ones if compression failed, index-aligned with localImgPath;
     * submit sends this list and needs at least one entry.
     */
    List<String> compressImgPaths = new ArrayList<>();
    /**
     * Picker paths not yet attached, worked out by handleResult and compressed as one batch.
     */
    List<String> dif = new ArrayList<>();

    @Autowired
    String orderId;
    @Autowired
    String title;
    @Autowired
    String logo;
    @Autowired
    String spec;
    @Autowired
    String price;
    @Autowired
    String total;
    @Autowired
    String ordergoodsid;
    @Autowired(name = "order_type")
    String ordertype;
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_exchange);
        ButterKnife.bind(this);
        setTitleText("换货");
        // Views must be bound before setDefaultText touches mTxtCount, and inject must run before
        // init and loadBaseData read logo, title, ordertype and orderId.
        ARouter.getInstance().inject(this);
        setDefaultText();
        init();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Reasons arrive later in getReasonSuccess; until the presenter holds some, the dialog
        // falls back to the choose_reason string array.
        mPresenter.getReason(orderId);
    }

    @Override
    protected Class getPresenterClass() {
        return ApplyPostPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IApplyPostView.class;
    }

    private void setDefaultText() {
        String lengthStr = String.format(getString(R.string.add_already_input), "0");
        mTxtCount.setText(lengthStr);
    }

    @OnTextChanged(value = R.id.refund_content_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        // Recounts the whole text after each edit, so typing "abc" fills add_already_input with 3.
        String lengthStr = String.format(getString(R.string.add_already_input), String.valueOf(mEtContent.getText().toString().length()));
        mTxtCount.setText(lengthStr);
    }

    @OnClick({R.id.refund_choose_reason, R.id.refund_submit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.refund_choose_reason:
                showExchangeDialog();
                break;
            case R.id.refund_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void showExchangeDialog() {
        // Uses the presenter's reason list when it has entries and the local choose_reason array
        // otherwise, so the dialog still has items before or without a server reply.
        List<String> items = mPresenter.getTypeList() == null || mPresenter.getTypeList().size() == 0 ? Arrays.asList(getResources().getStringArray(R.array.choose_reason)) : mPresenter.getTypeList();
        // Passing the presenter's current type and index preselects the last confirmed reason, or
        // index 0 after getReasonSuccess.
        CommonDialogs.showApplyCancelOrderDialog(this, items, mPresenter.getType(), mPresenter.getSelected(), new CommonDialogs.DialogCancelOrderClickListener() {
            @Override
            public void confirm(String type, int position) {
                // -1 means nothing was picked, so the stored reason and the label stay as they
                // were.
                if (position == -1) {
                    return;
                }
                mPresenter.setType(type);
                mPresenter.setSelected(position);
                // submit checks this label text for emptiness and sends it as the reason text,
                // alongside the type stored in the presenter.
                mTxtReason.setText(items.get(position));
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void init() {
        // New lists are made here, before initRecyclerView hands allPaths to the adapter, and the
        // grid starts with only the add tile.
        allPaths = new ArrayList<>();
        localImgPath = new ArrayList<>();
        compressImgPaths = new ArrayList<>();
        allPaths.add(String.valueOf(R.mipmap.icon_feed_img));
        HImageLoader.loadHeadImage(this, logo, mIvGoodsLogo);
        try {
            if (TextUtils.isEmpty(ordertype)) {
                mTxtGoodsTitle.setText(title);
            } else {
                // fixStr2 is applied only for the "0" and "6" checks; the icon branches below
                // compare the raw ordertype.
                if (TextUtils.isEmpty(ordertype) || "0".equalsIgnoreCase(FixValues.fixStr2(ordertype)) || "6".equalsIgnoreCase(FixValues.fixStr2(ordertype))) {
                    mTxtGoodsTitle.setText(title);
                } else {
                    // The five characters of "[img]" are a placeholder that the span below covers
                    // with an icon, so the title "Shoes" shows as the icon followed by "Shoes".
                    SpannableString spannableString = new SpannableString("[img]" + title);
                    if ("1".equalsIgnoreCase(ordertype)) { //海淘
                        Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_order_oversea);
                        if (drawable != null) {
                            // The icon bounds run 30dp wide and from 1dp to 12.5dp high, the same
                            // in all three branches.
                            drawable.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                        }
                        QMUIAlignMiddleImageSpan note = new QMUIAlignMiddleImageSpan(drawable, QMUIAlignMiddleImageSpan.ALIGN_MIDDLE, 2.4f);
                        spannableString.setSpan(note, 0, 5,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTxtGoodsTitle.setText(spannableString);
                    } else if ("2".equalsIgnoreCase(ordertype)) {
                        Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_order_libao);
                        if (drawable != null) {
                            drawable.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                        }
                        QMUIAlignMiddleImageSpan note = new QMUIAlignMiddleImageSpan(drawable, QMUIAlignMiddleImageSpan.ALIGN_MIDDLE, 2.4f);
                        spannableString.setSpan(note, 0, 5,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTxtGoodsTitle.setText(spannableString);
                    } else if ("3".equalsIgnoreCase(ordertype) || "4".equalsIgnoreCase(ordertype)) {
                        Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_order_cuxiao);
                        if (drawable != null) {
                            drawable.setBounds(0, dip2px(1), dip2px(30), dip2px(12.5f));
                        }
                        QMUIAlignMiddleImageSpan note = new QMUIAlignMiddleImageSpan(drawable, QMUIAlignMiddleImageSpan.ALIGN_MIDDLE, 2.4f);
                        spannableString.setSpan(note, 0, 5,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTxtGoodsTitle.setText(spannableString);
                    }else {
                        mTxtGoodsTitle.setText(title);
                    }

                }
            }

        } catch (Exception e) {
            // Any exception while building the icon title leaves the plain title.
            mTxtGoodsTitle.setText(title);
        }

        mTxtGoodsSpec.setText(spec);
        // Price and quantity are shown as received with a prefix, so price "59.00" and total "2"
        // show as ¥59.00 and X2.
        mTxtGoodsPrice.setText(String.format("¥%s", price));
        mTxtGoodsCount.setText(String.format("X%s", total));
    }

    private void initRecyclerView() {
        // Four columns, and with vertical and nested scrolling off the grid never scrolls on its
        // own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                //禁止上下滑动
                return false;
            }
        };
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Delete callback for the photo at position; the same index is removed from all three
        // lists to keep them aligned.
        mAdapter = new ExchangeAdapter(this, allPaths, position -> {
            // With nine photos the add tile is missing, so it is appended first: deleting index 2
            // of nine leaves eight photos followed by the add tile.
            if (localImgPath.size() == 9 && !allPaths.contains(String.valueOf(R.mipmap.icon_feed_img))) {
                allPaths.add(String.valueOf(R.mipmap.icon_feed_img));
            }
            allPaths.remove(position);
            localImgPath.remove(position);
            compressImgPaths.remove(position);
            mAdapter.notifyDataSetChanged();
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The last cell is the add tile only while fewer than nine photos are attached; with
            // nine, the last cell is a photo and opens the viewer.
            if (position == allPaths.size() - 1 && localImgPath.size() < 9) {
                // Request code 18 is matched in onActivityResult, and handleResult treats the
                // returned list as the full selection, removing attached photos that are missing
                // from it.
                ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(false)
                        .setMaxCount(9)
                        .setImagePaths(localImgPath)
                        .setImageLoader(new GlideLoader())
                        .start(this, 18);
            } else {
                ImageView imageView = (ImageView) view.findViewById(R.id.item_grid_image);
                new XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .asImageViewer(imageView, position, localImgPath, true, false, -1, -1, -1, false, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                try {
                                    // Maps the viewer's page back to a grid child, with the modulo
                                    // keeping the index below the photo count; an exception is
                                    // swallowed and leaves the source view as it was.
                                    position = position % localImgPath.size();
                                    View imageView = mRecyclerView.getChildAt(position);
                                    popupView.updateSrcView((ImageView) imageView.findViewById(R.id.item_grid_image));
                                } catch (Exception e) {
                                }
                            }
                        }, new GlideImageLoader())
                        .show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a cancelled picker, changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> _paths = data.getStringArrayListExtra("selectItems");
            if (_paths != null && _paths.size() != 0) {
                handleResult(_paths);
            } else {
                // An empty selection removes every photo and resets the grid to the add tile
                // alone.
                allPaths.clear();
                localImgPath.clear();
                compressImgPaths.clear();
                allPaths.add(String.valueOf(R.mipmap.icon_feed_img));
                mAdapter.setNewData(allPaths);
            }
        }
    }

    /**
     * Example: attached [a, b, c] and selection [a, c, d]. b is removed at index 1 from all three
     * lists, dif becomes [d], localImgPath ends as [a, c, d], and only d is compressed.
     */
    void handleResult(ArrayList<String> _paths) {
        if (localImgPath == null || localImgPath.size() == 0) {
            dif = new ArrayList<>(_paths);
        } else {
            dif = new ArrayList<>();
            for (int i = 0; i < localImgPath.size(); i++) {
                if (!_paths.contains(localImgPath.get(i))) {
                    localImgPath.remove(i);
                    allPaths.remove(i);
                    compressImgPaths.remove(i);
                    // Steps back because the removal shifted the next entry into index i; allPaths
                    // can drop the same index because its add tile sits last.
                    i--;
                }
            }

            for (int i = 0; i < _paths.size(); i++) {
                if (!localImgPath.contains(_paths.get(i))) {
                    dif.add(_paths.get(i));
                }
            }
        }
        // localImgPath grows at once, while compressImgPaths and allPaths catch up only when
        // compression ends in compressSuccess.
        localImgPath.addAll(dif);
        showProgress();
        Flowable.just(dif)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // The ignoreBy threshold shrinks as the batch grows: 160 for one image,
                        // 120 for two or three, 80 for four or more, so five new photos use 80.
                        if (list == null || list.size() == 0) {
                            return Luban.with(ExchangeActivity.this).load(list).get();
                        } else if (list.size() == 1) {//1 张
                            return Luban.with(ExchangeActivity.this).ignoreBy(160).load(list).get();
                        } else if (list.size() <= 3) {
                            return Luban.with(ExchangeActivity.this).ignoreBy(120).load(list).get();
                        } else {
                            return Luban.with(ExchangeActivity.this).ignoreBy(80).load(list).get();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<List<File>>() {
                    @Override
                    public void OnSuccess(List<File> files) {
                        hideProgress();
                        List<String> paths = new ArrayList<>();
                        for (File file : files) {
                            paths.add(file.getAbsolutePath());
                        }
                        compressSuccess(paths);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        hideProgress();
                        // On failure the new paths are attached uncompressed, so the photos still
                        // count for submit.
                        compressSuccess(dif);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * Drops the last grid entry, expected to be the add tile, appends the new paths, and restores
     * the add tile only if fewer than nine photos are now attached. The tile is added to the list
     * passed in and then copied into allPaths. With three attached and two new, five results, so
     * allPaths ends as five photos plus the add tile.
     */
    private void compressSuccess(List<String> _paths) {
        compressImgPaths.addAll(_paths);
        allPaths.remove(allPaths.size() - 1);
        if (compressImgPaths.size() < 9) {
            _paths.add(String.valueOf(R.mipmap.icon_feed_img));
        }
        allPaths.addAll(_paths);
        mAdapter.setNewData(allPaths);

    }


    @Override
    public void getReasonSuccess(List<VideoTagEntity> reason) {
        // Preselects the first server reason in the presenter only; mTxtReason is left unchanged.
        if (reason != null && reason.size() != 0) {
            mPresenter.setType(reason.get(0).title);
            mPresenter.setSelected(0);
        }
    }

    @Override
    public void loadRefundSuccess(RefundEntity info) {

    }

    @Override
    public void refundSuccess(String refundid) {
        // Opens the after-sale detail with ordergoodsid as id and the refundid returned by the
        // presenter, then removes ApplyRefundActivity from the tracked activities and closes this
        // screen.
        ARouter.getInstance()
                .build("/mine/PostSaleDetailActivity")
                .withString("id", ordergoodsid)
                .withString("refundid", refundid)
                .navigation();
        ActivityTack.getInstanse().removeActivityByClass(ApplyRefundActivity.class);
        finish();
    }

    /**
     * The checks run in order (reason, description, photos), and the first that fails shows a
     * toast and stops; only compressImgPaths is sent, not the original picker paths.
     */
    private void submit() {
        String type = mTxtReason.getText().toString().trim();
        String desc = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(type)) {
            toast("请选择换货原因");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            toast("请填写换货详细描述");
            return;
        }
        if (compressImgPaths == null || compressImgPaths.size() == 0) {
            toast("请选择图片");
            return;
        }
        // The reason goes out twice: as the type stored in the presenter and as the visible label
        // text.
        mPresenter.applyByExchange(orderId,ordergoodsid,mPresenter.getType(),type, desc,"2",compressImgPaths);
    }
}
