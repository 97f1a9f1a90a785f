/*
 * Drives a screen where the user picks one local video, enters a title, optionally marks up to two
 * of at most four server-supplied tags, and must attach one goods item before publishing.
 * initViews binds views, creates the video path list, wires the cancel text and a throttled
 * submit, then asks the presenter for tags, which come back through getTagSuccess or getTagFail.
 * The video picker and the goods chooser are started for results with request codes 19 and 20, and
 * onActivityResult routes their data into paths and entity. submit validates these fields, joins
 * the chosen tag ids and hands everything to the presenter, disabling the button until
 * releaseSuccess or releaseFail re-enables it.
 */
package com.milario.component.ui.mine.videocenter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.widget.GlideLoader;
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.imagepicker.ImagePicker;
import com.milario.component.widget.imagepicker.provider.ImagePickerProvider;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.VideoTagEntity;
import com.milario.presenter.mine.video.ReleaseVideoPresenter;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.view.mine.video.IReleaseVideoView;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

//视频发布
public class ReleaseVideoActivity extends BaseActivity<ReleaseVideoPresenter, IReleaseVideoView>
        implements IReleaseVideoView {
    @BindView(R.id.release_img)
    ImageView mIvImg;
    @BindView(R.id.release_add_img)
    ImageView mIvToChooseImg;
    @BindView(R.id.release_choose_del)
    TextView mIvDel;

    @BindView(R.id.release_add_txt)
    TextView mTxtToChooseImg;
    @BindView(R.id.release_to_add_goods)
    View mViewToAddGoods;
    @BindView(R.id.release_add_goods)
    View mViewGoods;
    @BindView(R.id.release_video_tag)
    View mTagView;

    @BindView(R.id.release_video_tag1)
    TextView mTag1;
    @BindView(R.id.release_video_tag2)
    TextView mTag2;
    @BindView(R.id.release_video_tag3)
    TextView mTag3;
    @BindView(R.id.release_video_tag4)
    TextView mTag4;

    @BindView(R.id.item_home_iv)
    ImageView mGoodsIv;
    @BindView(R.id.iv_home_hot)
    ImageView mGoodsHot;
    @BindView(R.id.tv_manufacturer)
    TextView mGoodsMan;
    @BindView(R.id.item_home_tv)
    TextView mGoodsTitle;
    @BindView(R.id.item_home_money)
    TextView mGoodsMoney;
    @BindView(R.id.item_home_price)
    TextView mGoodsPrice;
    @BindView(R.id.item_home_count)
    TextView mGoodsCount;
    @BindView(R.id.tv_label)
    LabelLayoutView layoutView;

    @BindView(R.id.release_submit)
    TextView mSubmit;
    @BindView(R.id.release_title_et)
    EditText mEtTitle;


    //已经选中的视频
    List<String> paths = null;
    //已经选中的标签
    List<TextView> check = new ArrayList<>();
    //选中的商品
    GoodsEntity entity;

    /**
     * Calls the base implementation only when the screen is in landscape, so in portrait the
     * superclass never writes its state into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks up every annotated view in
        // it; init must run before any click or result handler touches paths, and addSubmit needs
        // mSubmit already bound.
        setAbContentView(R.layout.activity_release_video);
        ButterKnife.bind(this);
        setTitleText(R.string.release_video_title);
        init();
        initRight();
        addSubmit();
        // Side of the square goods image: half of the screen width minus 24dp. For example, if
        // getScreenWidth returns 1080 and dip2px(this, 24) returns 72, w is (1080 - 72) / 2 = 504.
        int w = (ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 24)) / 2;
        mGoodsIv.setLayoutParams(new RelativeLayout.LayoutParams(w, w));
        loadBaseData();
    }

    /**
     * Maps each of the four tag views to its field so handleClick can compare by identity with the
     * entries already in check.
     */
    @OnClick({R.id.release_video_tag1, R.id.release_video_tag2, R.id.release_video_tag3, R.id.release_video_tag4})
    void clickTag(View view) {
        switch (view.getId()) {
            case R.id.release_video_tag1:
                handleClick(mTag1);
                break;
            case R.id.release_video_tag2:
                handleClick(mTag2);
                break;
            case R.id.release_video_tag3:
                handleClick(mTag3);
                break;
            case R.id.release_video_tag4:
                handleClick(mTag4);
                break;
            default:
                break;
        }
    }

    //处理点击事件，最多选中两个标签，再选时替换第二个
    void handleClick(TextView view) {
        // check keeps selection order, which submit uses for the id string. Trace: tap 1 gives
        // [1]; tap 2 gives [1,2]; tap 3 replaces the second, giving [1,3] and restyling 2 as
        // unselected; tapping 1 again removes it, leaving [3].
        if (check.size() == 0) {
            check.add(view);
            view.setBackgroundResource(R.drawable.bg_tag_check);
            view.setTextColor(getResources().getColor(R.color.common_color_white));
        } else if (check.contains(view)) {
            check.remove(view);
            view.setBackgroundResource(R.drawable.bg_tag_normal);
            view.setTextColor(getResources().getColor(R.color.common_color_ccc));
        } else {
            if (check.size() == 1) {
                check.add(view);
                view.setBackgroundResource(R.drawable.bg_tag_check);
                view.setTextColor(getResources().getColor(R.color.common_color_white));
            } else if (check.size() == 2) {
                // set returns the element it replaced, which is then restyled as unselected.
                TextView replaced = check.set(1, view);
                replaced.setBackgroundResource(R.drawable.bg_tag_normal);
                replaced.setTextColor(getResources().getColor(R.color.common_color_ccc));
                view.setBackgroundResource(R.drawable.bg_tag_check);
                view.setTextColor(getResources().getColor(R.color.common_color_white));
            }
        }
    }

    @Override
    public void loadBaseData() {
        // The presenter reports the tag list back through getTagSuccess, or getTagFail.
        mPresenter.getTag();
    }

    @Override
    protected Class getPresenterClass() {
        return ReleaseVideoPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IReleaseVideoView.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result Intent ends here, leaving the current video and goods
        // untouched.
        if (data == null)
            return;
        // 19 matches the request code passed in toChooseVideo; only the first returned path is
        // used, and the picker is limited to one item anyway.
        if (requestCode == 19 && resultCode == RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("selectItems");
            if (paths != null && paths.size() > 0)
                handleChooseImgResult(paths.get(0));
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            // 20 matches the navigation request code in click; the chosen item is read from the
            // "entity" extra, while the current selection was sent under "goods".
            GoodsEntity entity = data.getParcelableExtra("entity");
            if (entity != null)
                handleChooseGoods(entity);
            else
                KLog.e("requestCode");
        }
    }

    private void init() {
        // paths stays non-null from here on; click and submit test it for emptiness rather than
        // for null.
        paths = new ArrayList<>();
    }

    private void initRight() {
        // The right-hand title-bar text is turned into a cancel action that just finishes the
        // activity, discarding any choices.
        TextView right = (TextView) rightLayout.findViewById(R.id.base_right_word);
        right.setPadding(0, dip2px(11), dip2px(11), dip2px(11));
        right.setVisibility(View.VISIBLE);
        right.setText(R.string.release_video_cancel);
        right.setTextColor(getResources().getColor(R.color.common_color_black));
        right.setOnClickListener((view) -> finish());
    }

    //播放视频
    void toPlayVideo() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Precondition: paths holds at least one entry, which click checks before calling. The
        // file is exposed as a content Uri under the picker's FileProvider authority instead of a
        // raw file path.
        Uri uri = FileProvider.getUriForFile(this, ImagePickerProvider.getFileProviderName(this), new File(paths.get(0)));
        intent.setDataAndType(uri, "video/*");
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Every activity that can view the Uri gets read and write permission on it, so whichever
        // player the user picks can open it.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(intent);
    }

    @OnClick({R.id.release_choose, R.id.release_choose_del, R.id.release_choose_goods, R.id.choose_goods_delete})
    void click(View view) {
        switch (view.getId()) {
            case R.id.release_choose:
                //未选视频则去选择，否则播放已选视频
                if (paths == null || paths.size() == 0)
                    toChooseVideo();
                else
                    toPlayVideo();
                break;
            case R.id.release_choose_del:
                delChooseImg();
                break;
            case R.id.release_choose_goods:
                //选择商品
                ARouter.getInstance().build("/mine/ChooseGoodsActivity").withParcelable("goods", entity).navigation(this, 20);
                break;
            case R.id.choose_goods_delete:
                // Clearing entity makes submit refuse to publish until another item is chosen.
                entity = null;
                mViewToAddGoods.setVisibility(View.VISIBLE);
                mViewGoods.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //选择视频
    void toChooseVideo() {
        // Request code 19 routes the selection to onActivityResult; passing paths lets the picker
        // preselect the previous choice, though click only reaches here when it is empty.
        ImagePicker.getInstance()
                .setTitle("\u9009\u62e9\u89c6\u9891")//设置标题
                .showCamera(false)//设置是否显示拍照按钮
                .showImage(false)//显示照片
                .showVideo(true)//显示视频
                .setSingleType(false)//是否单选类型
                .setMaxCount(1)//最多选择视频个数
                .setImagePaths(paths)//保存上一次选择的状态
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(this, 19);
    }

    //设置选中状态
    void handleChooseImgResult(String path) {
        // Appends rather than replaces, relying on delChooseImg to clear paths first; the add icon
        // is swapped for the chosen-state icon and the delete text is shown.
        Glide.with(this).load(path).into(mIvImg);
        paths.add(path);
        mIvDel.setVisibility(View.VISIBLE);
        mTxtToChooseImg.setVisibility(View.GONE);
        Picasso.with(this).load(R.mipmap.icon_release_choosed).into(mIvToChooseImg);
    }

    void handleChooseGoods(GoodsEntity entity) {
        // Stores the item whose id submit will send, then swaps the add-goods placeholder for the
        // goods card.
        this.entity = entity;
        mViewGoods.setVisibility(View.VISIBLE);
        mViewToAddGoods.setVisibility(View.GONE);
        HImageLoader.loadImage(this, entity.thumb, mGoodsIv, "400");
        // An empty title or manufacturer hides its row instead of showing blank text.
        if (TextUtils.isEmpty(entity.title))
            mGoodsTitle.setVisibility(View.GONE);
        else {
            mGoodsTitle.setVisibility(View.VISIBLE);
            mGoodsTitle.setText(entity.title);
        }
        if (TextUtils.isEmpty(entity.manufacturer))
            mGoodsMan.setVisibility(View.GONE);
        else {
            mGoodsMan.setVisibility(View.VISIBLE);
            mGoodsMan.setText(entity.manufacturer);
        }
        // The same money format string is filled with minprice for the current price and with
        // productprice for the struck-through original price.
        mGoodsMoney.setText(Html.fromHtml(
                String.format(
                        getResources().getString(R.string.item_home_money),
                        DecimalFormatUtils.formatMoney(entity.minprice)
                )));
        // OR-ing keeps the paint's existing flags while adding strike-through.
        mGoodsPrice.getPaint().setFlags(mGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mGoodsPrice.setText(Html.fromHtml(
                String.format(
                        getString(R.string.item_home_money),
                        DecimalFormatUtils.formatMoney(entity.productprice)
                )));
        // The count row is hidden when sales is empty or its value from FixValues.fixStr2 parses
        // to zero; otherwise the raw sales text is shown with a fixed suffix.
        if (TextUtils.isEmpty(entity.sales) || Integer.parseInt(FixValues.fixStr2(entity.sales)) == 0)
            mGoodsCount.setVisibility(View.GONE);
        else {
            mGoodsCount.setVisibility(View.VISIBLE);
            mGoodsCount.setText(entity.sales + "\u4eba\u4ed8\u6b3e");
        }

        // A null or empty label list hides the layout; otherwise each name is wrapped in a
        // RecordLabel for it.
        if (entity.lablename == null || entity.lablename.size() == 0)
            layoutView.setVisibility(View.GONE);
        else {
            layoutView.setVisibility(View.VISIBLE);

            List<RecordLabel> labels = new ArrayList<>();
            for (String s : entity.lablename) {
                RecordLabel label = new RecordLabel();
                label.setTextValue(s);
                labels.add(label);
            }
            layoutView.setStringList(labels);
        }

    }

    //删除已经选中的视频
    void delChooseImg() {
        // Only the video is cleared; the title, tags and goods stay as they are.
        paths.clear();
        mIvDel.setVisibility(View.GONE);
        mTxtToChooseImg.setVisibility(View.VISIBLE);
        // Restores the add-video icon and the choose prompt hidden by handleChooseImgResult.
        Picasso.with(this).load(R.mipmap.icon_release_video).into(mIvToChooseImg);
        Glide.with(this).load("").into(mIvImg);
    }

    //获取所有标签
    @Override
    public void getTagSuccess(List<VideoTagEntity> list) {
        // At most four tags are shown; each view's tag stores its VideoTagEntity, which submit
        // reads back for the id. A list longer than four matches no branch, so the tag views are
        // left unchanged.
        if (list == null || list.size() == 0)
            mTagView.setVisibility(View.GONE);
        else if (list.size() == 1) {
            mTag1.setTag(list.get(0));
            mTag1.setText(list.get(0).title);
            setTagVisible(true, false, false, false);
        } else if (list.size() == 2) {
            mTag1.setTag(list.get(0));
            mTag2.setTag(list.get(1));
            mTag1.setText(list.get(0).title);
            mTag2.setText(list.get(1).title);
            setTagVisible(true, true, false, false);
        } else if (list.size() == 3) {
            mTag1.setTag(list.get(0));
            mTag2.setTag(list.get(1));
            mTag3.setTag(list.get(2));
            mTag1.setText(list.get(0).title);
            mTag2.setText(list.get(1).title);
            mTag3.setText(list.get(2).title);
            setTagVisible(true, true, true, false);
        } else if (list.size() == 4) {
            mTag1.setTag(list.get(0));
            mTag2.setTag(list.get(1));
            mTag3.setTag(list.get(2));
            mTag4.setTag(list.get(3));
            mTag1.setText(list.get(0).title);
            mTag2.setText(list.get(1).title);
            mTag3.setText(list.get(2).title);
            mTag4.setText(list.get(3).title);
            setTagVisible(true, true, true, true);
        }
    }

    /**
     * Unused tags become INVISIBLE, not GONE, so the visible ones keep their positions.
     */
    void setTagVisible(boolean visit1, boolean visit2, boolean visit3, boolean visit4) {
        if (visit1)
            mTag1.setVisibility(View.VISIBLE);
        else
            mTag1.setVisibility(View.INVISIBLE);
        if (visit2)
            mTag2.setVisibility(View.VISIBLE);
        else
            mTag2.setVisibility(View.INVISIBLE);
        if (visit3)
            mTag3.setVisibility(View.VISIBLE);
        else
            mTag3.setVisibility(View.INVISIBLE);
        if (visit4)
            mTag4.setVisibility(View.VISIBLE);
        else
            mTag4.setVisibility(View.INVISIBLE);
    }

    @Override
    public void getTagFail() {
        // Hides the whole tag area; since no tag can then be checked, submit sends an empty tag
        // string.
        mTagView.setVisibility(View.GONE);
    }

    //视频发布成功
    @Override
    public void releaseSuccess() {
        // Re-enables the button disabled in submit before closing.
        mSubmit.setEnabled(true);
        finish();
    }

    //视频发布失败
    @Override
    public void releaseFail() {
        // Re-enables the button so the user can retry; the entered data is kept.
        mSubmit.setEnabled(true);
        toast("\u53d1\u5e03\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5");
    }

    private void addSubmit() {
        // throttleFirst passes the first click and drops any further clicks for the next 2
        // seconds; the subscription is handed to addDisposable.
        addDisposable(RxView.clicks(mSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> submit()));
    }

    private void submit() {
        //视频校验
        if (paths == null || paths.size() == 0) {
            toast("\u8bf7\u9009\u62e9\u89c6\u9891");
            return;
        }
        //标题校验
        String title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            toast("\u8bf7\u8f93\u5165\u6807\u9898");
            return;
        }
        //处理标签
        StringBuilder builder = null;
        // Tag ids are joined with commas in selection order, for example ids 3 then 7 give "3,7";
        // with no tag selected builder stays null and an empty string is sent.
        if (check != null && check.size() != 0) {
            for (TextView tv : check) {
                VideoTagEntity tag = (VideoTagEntity) tv.getTag();
                if (builder == null) {
                    builder = new StringBuilder();
                    builder.append(tag.id);
                } else {
                    builder.append(",");
                    builder.append(tag.id);
                }
            }
        }
        //商品校验
        if (entity == null) {
            toast("\u8bf7\u9009\u62e9\u5546\u54c1");
            return;
        }
        // Stays disabled until releaseSuccess or releaseFail, blocking a second submission while
        // the presenter works.
        mSubmit.setEnabled(false);

        // Only the first path is sent, along with the goods id.
        mPresenter.handleVideo(paths.get(0), title, builder == null ? "" : builder.toString(), entity.id);
    }
}
