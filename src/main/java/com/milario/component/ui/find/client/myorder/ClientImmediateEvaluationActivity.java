/*
 * Screen where a client rates an order: it shows the order's shop, takes a rating, free text and
 * up to MAXSIZE photos, and submits them through the presenter. initViews binds the views, injects
 * orderNum, and wires the goods list and image grid, then asks the presenter for the order via
 * loadBaseData. The presenter answers through the IClientImmediateEvaluationView callbacks further
 * down. A photo moves from a camera or album pick through the permission checks, onActivityResult,
 * compression in luBan and upload via uploadPicToken, and uploadPicSuccess inserts the returned
 * URL into mSelectImgs. The submit call sends that same list, which is also the image adapter's
 * data.
 */
package com.milario.component.ui.find.client.myorder;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.ui.find.client.adapter.ClientOrderGoodsAdapter;
import com.milario.component.ui.find.client.adapter.SelectImgAdapter;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.component.ui.find.client.model.entity.SelectImgEntity;
import com.milario.component.ui.find.client.model.entity.SubscribeFindOneEntity;
import com.milario.component.ui.find.client.presenter.ClientImmediateEvaluationPresenter;
import com.milario.component.ui.find.client.view.IClientImmediateEvaluationView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.utils.FixValues;
import com.milario.utils.PermissionUtils;
import com.milario.utils.QMUIAlignMiddleImageSpan;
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

/**
 * The presenter and view classes reach BaseActivity through getPresenterClass and getViewClass;
 * mPresenter is used from initViews onward.
 */
public class ClientImmediateEvaluationActivity extends BaseActivity<ClientImmediateEvaluationPresenter, IClientImmediateEvaluationView> implements IClientImmediateEvaluationView {

    /**
     * Goods list adapter; an item click opens the goods detail screen using the clicked item's
     * goodId.
     */
    ClientOrderGoodsAdapter mAdapter;

    /**
     * Filled from the launching Intent by the ARouter injector; used to load the order, submit the
     * rating and open the comments screen.
     */
    String orderNum;

    @BindView(R.id.client_my_order_detail_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_shop_img)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rb_rating)
    AndRatingBar rbRating;
    @BindView(R.id.et_details)
    EditText etDetails;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.rv_select_img)
    RecyclerView rvSelectImg;
    @BindView(R.id.rl_select_shop)
    LinearLayout rlShop;

    /**
     * Upper bound on mSelectImgs entries, counting the trailing entry without a path; once nine
     * image entries are present, that trailing entry is dropped.
     */
    static int MAXSIZE = 9;
    private SelectImgAdapter mImgAdapter;
    /**
     * Image entries come first. Until the list is full, one last entry created without a path
     * stands for the picker, and the checks against index MAXSIZE - 1 rely on that layout.
     */
    private List<SelectImgEntity> mSelectImgs;

    /**
     * Restyles the base title bar with a white bold title, a white back icon, a black background
     * and no bottom line.
     */
    void initTitleBarStyle(String titleCopy) {
        setTitleText(titleCopy);
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.common_color_black);
        setTopLineGone();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind so the bound views exist. Injection must
        // come before loadBaseData at the end, because it fills orderNum.
        setAbContentView(R.layout.activity_client_immediate_evaluation_new);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitleBarStyle("评价");
        initRecyclerView();
        choiceImageUtil = new ChoiceImageUtil(this);
        // throttleFirst drops taps within one second of a submit, which limits duplicate requests.
        // The rating is sent as the bar's value plus one, so a reading of 3 goes out as 4,
        // together with the trimmed text and the current mSelectImgs.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> mPresenter.subscribeScore(orderNum,etDetails.getText().toString().trim(),mSelectImgs,0 + rbRating.getRating() + 1)));
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvSelectImg.setLayoutManager(manager);
        // Cell width for the four-column grid: the screen width minus two each of three spacing
        // dimensions. On a 1080-pixel screen, with those dimensions resolving to 12, 22 and 32
        // pixels, it is 1080 - 132 = 948.
        int imageWidth = ScreenUtil.getScreenWidthPix(this) - (int) (getResources().getDimension(R.dimen.mar_pad_len_12px)) - (int) (getResources().getDimension(R.dimen.mar_pad_len_12px)) -
                (int) (getResources().getDimension(R.dimen.mar_pad_len_22px)) - (int) (getResources().getDimension(R.dimen.mar_pad_len_22px)) -
                (int) (getResources().getDimension(R.dimen.mar_pad_len_32px)) - (int) (getResources().getDimension(R.dimen.mar_pad_len_32px));

        mImgAdapter = new SelectImgAdapter(imageWidth);
        rvSelectImg.setAdapter(mImgAdapter);
        // Starts with only the picker entry, so the grid shows a single add cell.
        mSelectImgs = new ArrayList<>();
        mSelectImgs.add(new SelectImgEntity());
        mImgAdapter.setNewData(mSelectImgs);
        mImgAdapter.notifyDataSetChanged();
        mImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete_img:
                    // When the list is full (nine entries, the last holding a path), a picker
                    // entry is appended before the removal. Deleting one of nine images therefore
                    // leaves eight images plus the picker.
                    if (mSelectImgs.size() == MAXSIZE && !TextUtils.isEmpty(mSelectImgs.get(MAXSIZE - 1).imgPath)) {
                        mSelectImgs.add(new SelectImgEntity());
                    }
                    mSelectImgs.remove(position);
                    mImgAdapter.notifyDataSetChanged();
                    break;
                case R.id.ll_select_img:
                    // A full list refuses a new pick with a toast. Otherwise the size never
                    // exceeds MAXSIZE, so the second check only guards against a list that has
                    // grown past it.
                    if (mSelectImgs.size() == MAXSIZE && !TextUtils.isEmpty(mSelectImgs.get(MAXSIZE - 1).imgPath)) {
                        toast("最多三张图片");
                        return;
                    }
                    if (mSelectImgs.size() > MAXSIZE) {
                        return;
                    }
                    showChooseImgDialog();
                    break;
            }
        });
        setDefaultText();
        loadBaseData();
    }


    /**
     * Vertical goods list with nested scrolling turned off, so it does not take part in nested
     * scrolling with its parent.
     */
    void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ClientOrderGoodsAdapter(this, false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClientSubscribeListEntity.ClientOrderGoods goods = mAdapter.getData().get(position);
            // goodId is sent as a string extra named id.
            ARouter.getInstance().build("/client/maintain/ClientMaintainDetailsActivity")
                    .withString("id", String.valueOf(goods.goodId)).navigation();
        });
    }

    /**
     * Turns the title bar's right-hand word view into a compact white-on-blue submit button and
     * points tvSubmit at it, replacing the view bound from the layout.
     */
    private void initRight() {
        tvSubmit = rightLayout.findViewById(R.id.base_right_word);
        tvSubmit.setPadding(dip2px(11), dip2px(4), dip2px(11), dip2px(4));
        tvSubmit.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvSubmit.getLayoutParams();
        layoutParams.rightMargin = dip2px(12);
        tvSubmit.setLayoutParams(layoutParams);
        tvSubmit.setText("提交");
        tvSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvSubmit.setTextColor(getResources().getColor(R.color.common_color_white));
        tvSubmit.setBackgroundResource(R.drawable.bg_blue_big);
    }

    private void setDefaultText() {
        // Initial counter for zero characters; it uses a different string resource from the one
        // used once the text changes.
        tvTextNum.setText(String.format(getString(R.string.add_already_rating_input_45), "0"));
    }

    /**
     * Called by the binding after every edit. It shows the untrimmed character count, so typing 12
     * characters formats the resource with 12.
     */
    @OnTextChanged(value = R.id.et_details, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        //当内容变化时
        tvTextNum.setText(String.format(getString(R.string.add_already_rating_input),
                String.valueOf(etDetails.getText().toString().length())));
    }

    private void showChooseImgDialog() {
        // Index 0 of the choose_picture array leads to the camera path and index 1 to the album
        // path, matched by equality of the chosen text.
        String[] items = getResources().getStringArray(R.array.choose_picture);
        CommonDialogs.showListDialog(this, "", items, item -> {
            if (items[0].equals(item)) {
                applyPermission();
            } else if (items[1].equals(item)) {
                applyWRPermission();
            }
        });
    }

    @Override
    public void loadBaseData() {
        // The presenter answers through subscribeFindOneSuccess, which fills the shop row.
        mPresenter.subscribeFindOne(orderNum);
    }

    private void applyPermission() {
        // Camera path. With the permissions already held, it prepares the directory and opens the
        // camera with false. A plain denial shows the settings dialog. The remaining case requests
        // the permissions with request code 1, which onRequestPermissionsResult handles.
        PermissionUtils.checkMorePermissions(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromCamara(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(ClientImmediateEvaluationActivity.this, needPermission,
                        1);
            }
        });
    }

    private void applyWRPermission() {
        // Album path, parallel to applyPermission but checking needPermissions and using request
        // code 2.
        PermissionUtils.checkMorePermissions(this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromAlbum(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(ClientImmediateEvaluationActivity.this, needPermissions,
                        2);
            }
        });
    }

    /**
     * Confirm sends the user to the app's settings screen; cancel does nothing.
     */
    void showReqPermissionsDialog() {
        CommonDialogs.showSelectDialog(this, "权限申请", getResources().getString(R.string.need_write_tips), "确定", "取消",
                new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(ClientImmediateEvaluationActivity.this);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 1 and 2 come from applyPermission and applyWRPermission. Once the permissions are
        // granted here, the pick starts with true instead of false, and either kind of refusal
        // only shows the settings dialog instead of asking again.
        switch (requestCode) {
            case 1:
                PermissionUtils.onRequestMorePermissionsResult(ClientImmediateEvaluationActivity.this, needPermission,
                        new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                initDir();
                                choiceImageUtil.ChoiceFromCamara(true);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                showReqPermissionsDialog();
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                showReqPermissionsDialog();
                            }
                        });
                break;
            case 2:
                PermissionUtils.onRequestMorePermissionsResult(ClientImmediateEvaluationActivity.this, needPermissions,
                        new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                initDir();
                                choiceImageUtil.ChoiceFromAlbum(true);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                showReqPermissionsDialog();
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                showReqPermissionsDialog();
                            }
                        });
                break;
        }
        // The base class receives every request code, including 1 and 2 after they are handled
        // above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Created in initViews; onActivityResult dereferences it, so it must exist before any pick
     * result arrives.
     */
    private ChoiceImageUtil choiceImageUtil;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image path shows progress and is handed to luBan for compression before
        // upload.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean isFromAlbum) {
                super.onChoiceImage(path, isFromAlbum);
                showProgress();
                luBan(path);
            }
        });

    }

    /**
     * Compresses the picked image on the io scheduler into ConstantValues.IMAGE_PATH, keeps the
     * first output file and returns to the main thread; the chain is disposed on DESTROY. Success
     * uploads the compressed file. A failure, whether in the stream or thrown while building it,
     * uploads the original path instead, so every pick still leads to an upload.
     */
    void luBan(final String path) {
        try {
            Flowable.just(path).observeOn(Schedulers.io())
                    .map((Function<String, File>) s -> Luban.with(ClientImmediateEvaluationActivity.this)
                            .setTargetDir(ConstantValues.IMAGE_PATH).load(s).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<File>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File t) {
                            hideProgress();
                            setImageView(t.getAbsolutePath());
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            hideProgress();
                            setImageView(path);
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });

        } catch (Exception e) {
            hideProgress();
            setImageView(path);
        }
    }

    /**
     * Starts the upload; the presenter reports the returned URL through uploadPicSuccess, and that
     * URL is what ends up in mSelectImgs.
     */
    public void setImageView(String imgPath) {
        mPresenter.uploadPicToken(imgPath);
    }

    @Override
    protected Class getPresenterClass() {
        return ClientImmediateEvaluationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientImmediateEvaluationView.class;
    }

    @Override
    public void subscribeFindOneSuccess(SubscribeFindOneEntity entity) {
        try {
            HImageLoader.loadImageWithCorner(this, FixValues.fixClientImgPath(entity.factory_img), ivLogo);
            // The six-character placeholder [icon] is covered by the merchant badge span over
            // indices 0 to 6, so the badge appears in front of the factory name.
            SpannableString spannableString = new SpannableString("[icon]" + entity.factory_name);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_client_service_merchant);
            if (drawable != null) {
                // Badge bounds are 40 by 16 dp.
                drawable.setBounds(0, 0, dip2px(40), dip2px(16));
            }
            QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, 3);
            spannableString.setSpan(span, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvName.setText(spannableString);
        } catch (Exception e) {
            // Any exception, such as one from a null entity, hides the shop row.
            rlShop.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadPicSuccess(String imgUrl) {
        try {
            SelectImgEntity entity = new SelectImgEntity();
            entity.imgPath = imgUrl;
            // A full list ignores further uploads.
            if (mSelectImgs.size() == MAXSIZE && !TextUtils.isEmpty(mSelectImgs.get(MAXSIZE - 1).imgPath)) {
                return;
            }
            // Inserts before the trailing picker entry. Reaching MAXSIZE + 1 entries means the
            // ninth image was just added, so the picker at index MAXSIZE is dropped; for example,
            // eight images plus the picker become nine images.
            mSelectImgs.add(mSelectImgs.size() - 1, entity);
            if (mSelectImgs.size() == MAXSIZE + 1) {
                mSelectImgs.remove(MAXSIZE);
            }
            mImgAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void subscribeScoreSuccess() {
        // Opens the comments screen for the same order, then finishes this one.
        ARouter.getInstance().build("/client/myorder/ClientMyCommentsActivity").withString("orderNum",orderNum).navigation();
        finish();
    }
}
