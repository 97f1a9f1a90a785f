/*
 * Screen where a user files a refund request for one ordered item. It shows the item passed in
 * through router extras and lets the user pick a reason, type a description and attach up to nine
 * photos, then hands everything to ApplyPostPresenter.refundApply. The presenter answers through
 * the IApplyPostView callbacks, which preselect a reason, supply the refund amount and an HTML
 * notice shown in a WebView. Picked photos live in three index-aligned lists: localImgPath with
 * original paths, compressImgPaths with copies compressed off the main thread, and allPaths for
 * the grid, which ends with an add tile while fewer than nine are attached.
 */
package com.milario.component.ui.mine.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

@SuppressLint("SetJavaScriptEnabled")
public class RefundActivity extends BaseActivity<ApplyPostPresenter, IApplyPostView> implements IApplyPostView {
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
    @BindView(R.id.refund_reason)
    TextView mTxtReason;
    @BindView(R.id.refund_content_et)
    EditText mEtContent;
    @BindView(R.id.refund_content_tv_count)
    TextView mTxtCount;
    @BindView(R.id.refund_detail_price)
    TextView mTxtRefundPrice;
    @BindView(R.id.refund_detail_huob)
    TextView mTxtHuob;
    @BindView(R.id.common_content)
    WebView mWebView;
    //图片列表
    @BindView(R.id.refund_nine)
    RecyclerView mRecyclerView;
    /**
     * Built in initRecyclerView on the allPaths instance that init() creates; creating it before
     * init() would leave it showing the discarded list.
     */
    ExchangeAdapter mAdapter;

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

    /**
     * Grid items: selected image paths followed, while fewer than nine are attached, by the add
     * tile entry, which is String.valueOf of the icon_feed_img resource id. Example: two photos
     * give [p1, p2, tile]; nine give nine paths and no tile.
     */
    ArrayList<String> allPaths = new ArrayList<>();
    /**
     * Original paths from the picker; index i here matches index i in compressImgPaths and in
     * allPaths.
     */
    ArrayList<String> localImgPath = new ArrayList<>();
    /**
     * Compressed file paths, or the originals when compression fails; this is the list submit()
     * checks and passes to refundApply.
     */
    ArrayList<String> compressImgPaths = new ArrayList<>();
    /**
     * Paths added by the latest picker result; rebuilt on each handleResult and used both as the
     * compression input and as the fallback.
     */
    ArrayList<String> dif = new ArrayList<>();

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_refund);
        // Binding has to follow setAbContentView, since it looks up the layout's views and wires
        // the text watcher and click handlers.
        ButterKnife.bind(this);
        setTitleText("退货");
        // Fills orderId, title, logo, spec, price, total and ordergoodsid from the Intent; every
        // step below reads them, so this must stay ahead of init() and loadBaseData().
        ARouter.getInstance().inject(this);
        setDefaultText();
        init();
        // Runs after init() so the adapter wraps the allPaths list that init() has just created.
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Both answers arrive later: the reasons in getReasonSuccess and the amount in
        // loadRefundSuccess, which also stores the money that submit() sends.
        mPresenter.getReason(orderId);
        mPresenter.loadRefundMoney(ordergoodsid);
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
        // Starts the counter at zero, since the text watcher only fires on a change.
        mTxtCount.setText(String.format(getString(R.string.add_already_input), "0"));
    }

    @OnTextChanged(value = R.id.refund_content_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        // Counts the raw, untrimmed length, so leading and trailing spaces are counted even though
        // submit() trims them.
        mTxtCount.setText(String.format(getString(R.string.add_already_input), String.valueOf(mEtContent.getText().toString().length())));
    }

    @OnClick({R.id.refund_choose_reason, R.id.refund_submit})
    void click(View v) {
        switch (v.getId()) {
            case R.id.refund_choose_reason:
                showExchangeDialog();
                break;
            case R.id.refund_submit:
                submit();
                break;
        }

    }

    //选择退货原因
    private void showExchangeDialog() {
        // Falls back to the bundled choose_reason array when the presenter has no reasons or an
        // empty list; confirm() later reads the label from this same list by index.
        List<String> list = (mPresenter.getTypeList() == null || mPresenter.getTypeList().size() == 0) ? Arrays.asList(getResources().getStringArray(R.array.choose_reason)) : mPresenter.getTypeList();
        CommonDialogs.showApplyCancelOrderDialog(this, list, mPresenter.getType(), mPresenter.getSelected(), new CommonDialogs.DialogCancelOrderClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm(String type, int selected) {
                // A selection of -1 means the dialog was confirmed with nothing chosen, so the
                // stored type, index and label stay as they were.
                if (selected == -1) {
                    return;
                }
                mPresenter.setType(type);
                mPresenter.setSelected(selected);
                mTxtReason.setText(list.get(selected));
            }
        });
    }

    private void submit() {
        // In this class the label is written only by the dialog's confirm, so this check fails
        // until the user picks a reason, even though getReasonSuccess has preselected an index.
        String reason = mTxtReason.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            toast("请选择退货原因");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            toast("请填写退货详细描述");
            return;
        }
        // At least one photo is required; the compressed paths are checked because they are what
        // gets sent.
        if (compressImgPaths == null || compressImgPaths.size() == 0) {
            toast("请选择图片");
            return;
        }
        // The type is the one last stored by getReasonSuccess or the dialog, and the money is the
        // value loadRefundSuccess stored.
        mPresenter.refundApply(orderId, ordergoodsid, mPresenter.getType(), reason, content, "1", compressImgPaths, mPresenter.getMoney());
    }

    private void init() {
        // Fresh lists replace the field initializers, and the grid starts as the lone add tile, so
        // its single position opens the picker.
        allPaths = new ArrayList<>();
        localImgPath = new ArrayList<>();
        compressImgPaths = new ArrayList<>();
        allPaths.add(String.valueOf(R.mipmap.icon_feed_img));
        HImageLoader.loadHeadImage(this, logo, mIvGoodsLogo);
        mTxtGoodsTitle.setText(title);
        mTxtGoodsSpec.setText(spec);
        // Example: price "12.5" shows as "¥12.5" and total "2" as "X2"; a missing extra shows as
        // "¥null" or "Xnull".
        mTxtGoodsPrice.setText("¥" + price);
        mTxtGoodsCount.setText("X" + total);
    }

    private void initRecyclerView() {
        // Four columns with vertical scrolling switched off here and nested scrolling off below,
        // so the grid does not scroll by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ExchangeAdapter(this, allPaths, new ExchangeAdapter.OnClickDeleteListener() {
            @Override
            public void delete(int position) {
                // At nine photos the grid holds no add tile, so one is appended before the removal
                // to bring it back. Example: nine paths become ten entries, and removing position
                // 3 leaves eight photos plus the tile.
                if (localImgPath.size() == 9 && !allPaths.contains(String.valueOf(R.mipmap.icon_feed_img))) {
                    allPaths.add(String.valueOf(R.mipmap.icon_feed_img));
                }
                // The same position is removed from all three lists, relying on their index
                // alignment.
                allPaths.remove(position);
                localImgPath.remove(position);
                compressImgPaths.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The last position is the add tile only while fewer than nine photos exist; at nine
            // it is a photo and falls through to the viewer.
            if (position == allPaths.size() - 1 && (localImgPath.size() < 9)) {
                // handleResult treats the returned list as the full selection and drops any
                // current path missing from it; request code 18 is the one onActivityResult
                // matches.
                ImagePicker.getInstance().setTitle("选择图片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setSingleType(false)
                        .setMaxCount(9)
                        .setImagePaths(localImgPath)
                        .setImageLoader(new GlideLoader())
                        .start(this, 18);
            } else {
                ImageView imageView = view.findViewById(R.id.item_grid_image);
                // Opens a full-screen viewer over the original paths, starting at the tapped
                // position.
                new XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .asImageViewer(imageView, position, localImgPath, true, false, -1, -1, -1, false, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                try {
                                    // Maps the viewer's page back to a grid cell so the viewer can
                                    // track its source image; the modulo keeps the index within
                                    // the photo count, and any failure, such as a missing child
                                    // view, is ignored.
                                    int temp = position % localImgPath.size();
                                    popupView.updateSrcView((ImageView) mRecyclerView.getChildAt(temp).findViewById(R.id.item_grid_image));
                                } catch (Exception e) {

                                }
                            }
                        }, new GlideImageLoader()).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent returns before any list is touched.
        if (data == null) {
            return;
        }
        if (requestCode == 18 && resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra("selectItems");
            // An empty or missing selection means every photo was deselected, so all three lists
            // are cleared and the grid goes back to the lone add tile.
            if (result != null && result.size() != 0) {
                handleResult(result);
            } else {
                allPaths.clear();
                localImgPath.clear();
                compressImgPaths.clear();
                allPaths.add(String.valueOf(R.mipmap.icon_feed_img));
                mAdapter.setNewData(allPaths);
            }
        }
    }

    void handleResult(ArrayList<String> result) {
        // With no earlier photos, the whole result counts as new.
        if (localImgPath == null || localImgPath.size() == 0) {
            dif = new ArrayList<>(result);
        } else {
            dif = new ArrayList<>();
            // Removes each current photo that the new selection lacks from all three lists at the
            // same index; --i rechecks the slot the next element shifted into. Example:
            // localImgPath [a, b, c] with result [a, c, d] removes b, leaving [a, c].
            for (int i = 0; i < localImgPath.size(); i++) {
                if (!result.contains(localImgPath.get(i))) {
                    localImgPath.remove(i);
                    allPaths.remove(i);
                    compressImgPaths.remove(i);
                    --i;
                }
            }
            // Continuing the example, d is the only path not yet held, so dif becomes [d].
            for (int i = 0; i < result.size(); i++) {
                if (!localImgPath.contains(result.get(i))) {
                    dif.add(result.get(i));
                }
            }
        }
        // Originals are appended now and compressed copies later in compressSuccess, in the same
        // order, which keeps the two lists aligned.
        localImgPath.addAll(dif);
        showProgress();
        Flowable
                .just(dif)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // An empty or null dif is still handed to Luban, with no threshold.
                        if (list == null || list.size() == 0) {
                            return Luban.with(RefundActivity.this).load(list).get();
                        }
                        // 图片越多，压缩阈值越小
                        if (list.size() == 1) {
                            return Luban.with(RefundActivity.this).ignoreBy(160).load(list).get();
                        } else if (list.size() <= 3) {
                            // Thresholds are 160 for one image, 120 for two or three and 80 for
                            // four or more, so picking five new images uses 80.
                            return Luban.with(RefundActivity.this).ignoreBy(120).load(list).get();
                        } else {
                            return Luban.with(RefundActivity.this).ignoreBy(80).load(list).get();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RefundActivity.this.<List<File>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<List<File>>() {
                    @Override
                    public void OnSuccess(List<File> list) {
                        hideProgress();
                        List<String> absolute = new ArrayList<>();
                        // Turns the compressed files into absolute paths for compressImgPaths and
                        // the grid.
                        for (File f : list) {
                            absolute.add(f.getAbsolutePath());
                        }
                        compressSuccess(absolute);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        hideProgress();
                        // On failure the uncompressed new paths are used instead, so
                        // compressImgPaths stays aligned with localImgPath and submission still
                        // works.
                        compressSuccess(dif);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    private void compressSuccess(List<String> result) {
        // The new paths join compressImgPaths before the tile is added to result below, so the
        // tile never enters the submitted list.
        compressImgPaths.addAll(result);
        // Drops the last grid entry, the add tile when fewer than nine photos were shown, before
        // the new paths are appended.
        allPaths.remove(allPaths.size() - 1);
        // Re-adds the tile only while under nine; this also changes the caller's list, which is
        // dif after a failure. Example: two photos plus three new give a count of 5, so allPaths
        // becomes [p1, p2, n1, n2, n3, tile].
        if (compressImgPaths.size() < 9) {
            result.add(String.valueOf(R.mipmap.icon_feed_img));
        }
        allPaths.addAll(result);
        mAdapter.setNewData(allPaths);
    }

    @Override
    public void getReasonSuccess(List<VideoTagEntity> beanList) {
        // Preselects the first reason's title and index for the dialog; an empty or null list
        // leaves the presenter's choice alone, and the visible label is not set here.
        if (beanList != null && beanList.size() != 0) {
            mPresenter.setType(beanList.get(0).title);
            mPresenter.setSelected(0);
        }
    }

    @Override
    public void refundSuccess(String id) {
        // Opens the after-sale detail for this item with the new refund id, removes any
        // ApplyRefundActivity through ActivityTack, then finishes this screen.
        ARouter.getInstance()
                .build("/mine/PostSaleDetailActivity")
                .withString("id", ordergoodsid)
                .withString("refundid", id)
                .navigation();
        ActivityTack.getInstanse().removeActivityByClass(ApplyRefundActivity.class);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            // 恢复pauseTimers状态
            mWebView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            // pauseTimers acts on every WebView in the process, not only this one, which is why
            // onResume pairs it with resumeTimers.
            mWebView.onPause();
            // 暂停整个 WebView 所有布局、解析、JS。
            mWebView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The view is detached from its parent, blanked, stripped of its clients and
            // destroyed; the field is then nulled so the null checks in onResume and onPause skip
            // it.
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void loadRefundSuccess(RefundEntity refundEntity) {
        // Both amounts go through FixValues.formatDouble2; the refund price gets a ¥ prefix and
        // the other value none.
        mTxtRefundPrice.setText(String.format("¥%s", FixValues.formatDouble2(refundEntity.single_refundprice)));
        mTxtHuob.setText(FixValues.formatDouble2(refundEntity.single_currency));
        // content is an HTML fragment, not an address; initWebViews wraps it with getHtmlData.
        initWebViews(refundEntity.content);
        // Stored for submit(), which passes it to refundApply.
        mPresenter.setMoney(refundEntity.single_refundprice);
    }

    private String getHtmlData(String bodyHTML) {
        // Wraps the fragment in a page whose viewport meta fits the device width and whose CSS
        // caps images at the view width. Example: "<p>x</p>" becomes this head followed by
        // "<body><p>x</p></body></html>".
        String head = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    private void initWebViews(String url) {
        // The url parameter carries the HTML body from loadRefundSuccess, not an address.
        WebSettings settings = mWebView.getSettings();
        // 设置支持javascript
        settings.setJavaScriptEnabled(true);
        // 如果访问的页面中有可缩放的，使用此属性，用户可看到缩放工具
        settings.setBuiltInZoomControls(true);
        // 不显示缩放工具，支持双击缩放
        settings.setDisplayZoomControls(false);
        // 支持内容重新布局
        settings.setUseWideViewPort(true);
        //本地DOM存储
        settings.setDomStorageEnabled(true);
        //设置此属性，可任意比例缩放。大视图模式
        settings.setLoadWithOverviewMode(true);
        //支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //允许加载网络图片
        settings.setBlockNetworkImage(false);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        try {
            // Shows text at 92 percent of normal size; any exception here is ignored.
            settings.setTextZoom(92);
        } catch (Exception e) {

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Stops insecure http resources from loading into a secure page; the version check is
            // needed because setMixedContentMode exists only from Lollipop on.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Fully transparent, so the page background shows through.
        mWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        if (!TextUtils.isEmpty(url)) {
            // The base URL is null, so relative links in the fragment have no base to resolve
            // against; empty or null content leaves the view blank.
            mWebView.loadDataWithBaseURL(null, getHtmlData(url), "text/html", "utf-8", null);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // http and https links load inside this same WebView; any other scheme returns
                    // false and WebView handles it itself.
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时拒绝加载
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back steps through the WebView's own history first; when there is none,
                    // returning false lets the activity handle the key.
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming every long press keeps WebView from starting its own text selection or
                // context menu.
                return true;
            }
        });
    }
}
