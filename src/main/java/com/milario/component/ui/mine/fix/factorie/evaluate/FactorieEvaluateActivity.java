/*
 * Screen for rating one factory order item: it shows the item, takes a star score, a text comment
 * and up to three photos, and submits them through FactorieEvaluatePresenter. initViews injects
 * the route arguments before loadBaseData reads entity, and builds allPaths before the photo grid
 * adapter is created over it. Photos travel from chooser to permission check to ChoiceImageUtil,
 * then through onActivityResult, luBan compression and the presenter upload into uploadPicSuccess,
 * which updates both path lists. The submit button stays disabled until the presenter reports
 * success or failure; success posts an EventBus event and closes this screen.
 */
package com.milario.component.ui.mine.fix.factorie.evaluate;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.adapter.EvaluationAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieReplenishmentOrdersGoodAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieOrderGoodsBean;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieEvaluatePresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieEvaluateView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.GridSpaceItemDecoration;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.utils.FixValues;
import com.milario.utils.PermissionUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FactorieEvaluateActivity extends BaseActivity<FactorieEvaluatePresenter, IFactorieEvaluateView> implements IFactorieEvaluateView, EvaluationAdapter.OnClickDeleteListener {
    @BindView(R.id.rv_good_list)
    RecyclerView rvGoodList;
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
     * Display list for the photo grid: uploaded image paths in upload order, followed by the
     * placeholder entry String.valueOf(R.mipmap.bg_rating_def) while fewer than three images are
     * present. The placeholder is kept last, and both the click handler and uploadPicSuccess rely
     * on that.
     */
    List<String> allPaths = null;
    /**
     * Upload URLs as returned by the presenter, in the same order as the images at the front of
     * allPaths, so index i is the same photo in both lists. This list, not allPaths, is sent on
     * submit, and its size enforces the three-photo limit.
     */
    List<String> localImgPath = null;
    EvaluationAdapter mAdapter;
    FactorieReplenishmentOrdersGoodAdapter mReplenishmentOrdersGoodAdapter;
    ChoiceImageUtil choiceImageUtil;
    TextView mRightTxt;
    /**
     * Filled by ARouter injection from a JSON extra and read by loadBaseData and submit; it stays
     * null when no SerializationService is available.
     */
    @Autowired(name = "entity")
    FactorieOrderGoodsBean entity;
    @Autowired(name = "orderNum")
    String orderNum;
    @Autowired(name = "orderId")
    String orderId;

    /**
     * Order matters: ButterKnife must bind views before any init method touches them, ARouter must
     * inject entity before loadBaseData uses it, and initPath must create allPaths before
     * initRecyclerView passes it to the adapter.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_evaluate);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTopLineGone();
        initTitleBarStyle("立即评价");
        initPath();
        initRight();
        initRecyclerView();
        initRatingBar();
        setDefaultText();
        loadBaseData();
    }

    /**
     * Turns the title bar's right-hand text view into the submit button. A click disables it at
     * once, so further taps are ignored while a submission is pending; submit or the presenter
     * callbacks enable it again.
     */
    private void initRight() {
        mRightTxt = (TextView) rightLayout.findViewById(R.id.base_right_word);
        mRightTxt.setPadding(dip2px(12),
                dip2px(5),
                dip2px(12),
                dip2px(5));
        mRightTxt.setVisibility(View.VISIBLE);
        mRightTxt.setBackgroundResource(R.drawable.bg_white_corner_big);
        mRightTxt.setText("提交");
        mRightTxt.setTextColor(getResources().getColor(R.color.color_225CF0));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = (int) (getResources().getDimension(R.dimen.mar_pad_len_32px));
        mRightTxt.setLayoutParams(layoutParams);
        mRightTxt.setOnClickListener(view -> {
            mRightTxt.setEnabled(false);
            submit();
        });
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieEvaluatePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieEvaluateView.class;
    }

    /**
     * Keeps the character counter in step with the input after every edit, using the untrimmed
     * length; setDefaultText covers the state before the first edit.
     */
    @OnTextChanged(value = R.id.add_eva_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        mTxtCount.setText(String.format(getString(R.string.add_already_rating_input), String.valueOf(mEtInput.getText().toString().length())));
    }

    void initPath() {
        allPaths = new ArrayList<>();
        localImgPath = new ArrayList<>();
        // Seeds the grid with only the add-photo placeholder; its value is the drawable resource
        // id turned into a string, which is how every check in this class recognises it.
        allPaths.add(String.valueOf(R.mipmap.bg_rating_def));
        choiceImageUtil = new ChoiceImageUtil(this);
    }

    void initTitleBarStyle(String _name) {
        setTitleText(_name);
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.color_225CF0);
        setTopLineGone();
    }

    void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodList.setLayoutManager(manager);
        mReplenishmentOrdersGoodAdapter = new FactorieReplenishmentOrdersGoodAdapter();
        rvGoodList.setAdapter(mReplenishmentOrdersGoodAdapter);

        // Four-column photo grid that does not scroll vertically on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(dip2px(6));
        mRecyclerView.addItemDecoration(gridSpaceItemDecoration);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Splits the space left after 32 dp and twice the side-margin dimension into four tiles;
        // for example, a 1080 px screen at density 3 with a 32 px margin gives (1080 − 96 − 64) /
        // 4 = 230 px per tile.
        int itemWidth = (int) ((ScreenUtil.getScreenWidthPix(this) - dip2px(32) - getResources().getDimension(R.dimen.mar_pad_len_32px) * 2) / 4);
        mAdapter = new EvaluationAdapter(this, allPaths, this, itemWidth);
        mAdapter.setVideo(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Only the last tile opens the chooser, and only while the placeholder is present;
            // tapping an uploaded photo does nothing here.
            if (position == (allPaths.size() - 1) && allPaths.contains(String.valueOf(R.mipmap.bg_rating_def))) {
                chooseImg();
            }
        });
    }

    private void initRatingBar() {
        // Labels are chosen by comparing the float rating exactly with 0 to 4; any other value
        // leaves the label unchanged. submit sends this value plus one as the star count.
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating == 0) {
                TxtRating.setText("非常差");
            } else if (rating == 1) {
                TxtRating.setText("不太好");
            } else if (rating == 2) {
                TxtRating.setText("感觉还凑合");
            } else if (rating == 3) {
                TxtRating.setText("我挺满意的");
            } else if (rating == 4) {
                TxtRating.setText("非常好");
            }
        });
    }

    private void setDefaultText() {
        mTxtCount.setText(String.format(getString(R.string.add_already_rating_input), "0"));
    }

    @Override
    public void loadBaseData() {
        List<FactorieOrderGoodsBean> data = new ArrayList<>();
        data.add(entity);
        mReplenishmentOrdersGoodAdapter.setNewData(data);
        bindBaseView();
    }

    void chooseImg() {
        // Counts only finished uploads, because localImgPath grows only in uploadPicSuccess.
        if (localImgPath.size() >= 3) {
            toast("最多上传3张图片");
            return;
        }
        String[] entrys = getResources().getStringArray(R.array.choose_picture);
        CommonDialogUtils.showListDialog(this, "", entrys, choice -> {
            // The first entry of the choose_picture array starts the camera path and the second
            // the album path; each path checks its own permission set under its own request code.
            if (entrys[0].equals(choice)) {
                applyPermission();
            } else if (entrys[1].equals(choice)) {
                applyWRPermission();
            }
        });
    }

    void submit() {
        // Converts the bar's value to a star count by truncating it and adding one, so a rating of
        // 3.0 or 3.5 submits 4.
        int starCount = ((int) mRatingBar.getRating()) + 1;
        String comtent = mEtInput.getText().toString().trim();
        // Empty or whitespace-only text is rejected here, and the button must be enabled again
        // because no presenter callback will arrive to do it.
        if (TextUtils.isEmpty(comtent)) {
            toast("请填写评价内容");
            mRightTxt.setEnabled(true);
            return;
        }
        // Sends the upload URLs in localImgPath rather than the display paths; the outcome arrives
        // in addEvaluationSuccess or addEvaluationFail.
        mPresenter.handleAddEvaluation(orderId,
                String.valueOf(entity.goodId), entity.attrs, starCount, comtent, localImgPath);
    }

    /**
     * Removes the photo at the given index from both lists, which stay aligned. With three photos
     * the placeholder is absent, so it is appended first to restore an add slot: [a, b, c] with
     * index 1 becomes [a, b, c, placeholder], then [a, c, placeholder].
     */
    @Override
    public void delete(int location) {
        if (localImgPath.size() == 3) {
            if (!allPaths.contains(String.valueOf(R.mipmap.bg_rating_def))) {
                allPaths.add(String.valueOf(R.mipmap.bg_rating_def));
            }
        }
        localImgPath.remove(location);
        allPaths.remove(location);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to ChoiceImageUtil, which reports a picked file path through the
        // callback; luBan hides the progress indicator shown here on every outcome.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean isVideo) {
                super.onChoiceImage(path, isVideo);
                showProgress();
                luBan(path);
            }
        });
    }

    /**
     * Camera path: once needPermission is granted, it prepares the directory with initDir and
     * opens the camera. An earlier refusal offers the app settings, and the don't-ask case sends a
     * new request with code 1, which onRequestPermissionsResult handles.
     */
    private void applyPermission() {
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
                PermissionUtils.requestMorePermissions(FactorieEvaluateActivity.this, needPermission, 1);
            }
        });
    }

    /**
     * Confirm sends the user to this app's system settings page; cancel does nothing.
     */
    private void showReqPermissionsDialog() {
        CommonDialogs.showSelectDialog(this, "权限申请", getResources().getString(R.string.need_write_tips), "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                PermissionUtils.toAppSetting(FactorieEvaluateActivity.this);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Album path: the same flow as applyPermission, but with needPermissions and request code 2.
     */
    private void applyWRPermission() {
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
                PermissionUtils.requestMorePermissions(FactorieEvaluateActivity.this, needPermissions, 2);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Codes 1 and 2 match the camera and album requests. On a grant the flow resumes where it
        // stopped; any refusal now shows the settings dialog instead of asking again.
        switch (requestCode) {
            case 1:
                PermissionUtils.onRequestMorePermissionsResult(this, needPermission,
                        new PermissionUtils.PermissionCheckCallBack() {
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
                            public void onUserHasAlreadyTurnedDownAndDontAsk(
                                    String... permission) {
                                showReqPermissionsDialog();

                            }

                        });
                break;
            case 2:
                PermissionUtils.onRequestMorePermissionsResult(this, needPermissions,
                        new PermissionUtils.PermissionCheckCallBack() {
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
                            public void onUserHasAlreadyTurnedDownAndDontAsk(
                                    String... permission) {
                                showReqPermissionsDialog();
                            }
                        });
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Compresses the picked image with Luban on the IO thread into ConstantValues.IMAGE_PATH, then
     * uploads the first resulting file on the main thread. The chain is cut off when the activity
     * is destroyed. If compression fails, inside the stream or while building it, the original
     * path is uploaded instead; every branch hides the progress indicator first.
     */
    void luBan(String path) {
        try {
            Flowable.just(path).observeOn(Schedulers.io()) // 在IO 线程进行压缩
                    .map(file -> Luban.with(FactorieEvaluateActivity.this).setTargetDir(ConstantValues.IMAGE_PATH).load(file).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<File>() {
                @Override
                public void OnCompleted() {

                }

                @Override
                public void OnSuccess(File file) {
                    hideProgress();
                    setImageView(file.getAbsolutePath());
                }

                @Override
                public void OnFail(ApiException e) {
                    hideProgress();
                    setImageView(path);
                }
            });
        } catch (Exception e) {
            hideProgress();
            setImageView(path);
        }
    }

    /**
     * Starts the upload; the presenter answers through uploadPicSuccess or uploadPicError.
     */
    public void setImageView(String _url) {
        mPresenter.uploadPicByToken(_url);
    }

    /**
     * Replaces the trailing placeholder with the new image's display path and adds the placeholder
     * back only while fewer than three images remain. Trace: [P] becomes [f1, P], then [f1, f2,
     * P], then [f1, f2, f3] with no add slot.
     */
    @Override
    public void uploadPicSuccess(String _url) {
        localImgPath.add(_url);
        allPaths.remove(allPaths.size() - 1);
        allPaths.add(FixValues.fixClientImgPath(_url));
        if (allPaths.size() < 3) {
            allPaths.add(String.valueOf(R.mipmap.bg_rating_def));
        }
        mAdapter.setNewData(allPaths);
    }

    @Override
    public void uploadPicError() {
        toast(getResources().getString(R.string.upload_failed));
    }

    /**
     * Enables the button again, posts BaseEvent.FactoryEvaluate to EventBus subscribers, asks
     * ActivityTack to remove FactorieOrderGoodsActivity, and then finishes this screen.
     */
    @Override
    public void addEvaluationSuccess() {
        mRightTxt.setEnabled(true);
        toast("已提交评价");
        EventBus.getDefault().post(new BaseEvent.FactoryEvaluate());
        ActivityTack.getInstanse().removeActivityByClass(FactorieOrderGoodsActivity.class);
        finish();
    }

    @Override
    public void addEvaluationFail() {
        mRightTxt.setEnabled(true);
        toast("提交失败，请稍后尝试");
    }
}
