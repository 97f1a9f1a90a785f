/*
 * Shows a promotion page for the current user. Every resume asks the presenter for user info, and
 * meUserInfoSuccess fills the greeting, loads the avatar and builds a QR code bitmap sized from
 * the screen width captured in initViews. The bitmap lives in a field so the long-press save
 * dialog can write it to external storage as a JPEG and onDestroy can recycle it. The fetched
 * entity is also kept so the share button can pass its name and bossname to the share helper, and
 * until the first successful fetch the share tap does nothing.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.net.NetUtils;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.libs.wxpay.WxpayUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieMyPopularizePresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyPopularizeView;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.qrcode.zxing.QRCodeEncoder;
import com.milario.utils.NewSpannableStringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <p>
 *  宣传推广
 * </p>
 */
public class FactorieMyPopularizeActivity extends BaseActivity<FactorieMyPopularizePresenter, IFactorieMyPopularizeView> implements IFactorieMyPopularizeView {

    @BindView(R.id.want_top_img)
    ImageView mTopImg;
    @BindView(R.id.want_head)
    CircleImageView head;
    @BindView(R.id.want_middle)
    View mMiddleView;
    @BindView(R.id.want_middle_code)
    View mMiddleViewCode;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.want_money_doubt)
    TextView wantMoneyDoubt;
    @BindView(R.id.want_share)
    TextView wantShare;

    @BindView(R.id.want_money_qr_code)
    ImageView mIvQrCode;


    /**
     * Current QR bitmap, replaced on each successful fetch with a non-empty name, read by the save
     * dialog at tap time and recycled in onDestroy.
     */
    private Bitmap bitmap;
    /**
     * Last entity from meUserInfoSuccess; null until the first fetch succeeds, which is what the
     * share branch checks.
     */
    private FactorieMeUserInfoEntity mMeUserInfoEntity;
    /**
     * Screen width in pixels; half of it sizes both the QR view and the encoded bitmap, e.g. 1080
     * gives a 540 by 540 code.
     */
    int width = 0;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_my_popularize);

        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("宣传推广");
        setTopLineGone();
        width = ScreenUtil.getScreenWidth(this);
        // Square params replace the size from the layout so the view matches the bitmap drawn into
        // it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width / 2, width / 2);
        mIvQrCode.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means returning to this screen refreshes the name, avatar and
        // QR code.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The result comes back through meUserInfoSuccess, the callback this view exposes.
        mPresenter.meUserInfo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling after recycle makes the save dialog's null check skip a freed bitmap.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieMyPopularizePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieMyPopularizeView.class;
    }

    @Override
    public void meUserInfoSuccess(FactorieMeUserInfoEntity entity) {
        // Only the name span gets the highlight colour; entity.res must be non-null here and in
        // initQrCode, since both dereference it directly.
        tvUserInfo.setText(NewSpannableStringUtils.getBuilder("我是").append(entity.res.name).setForegroundColor(ContextCompat.getColor(this, R.color.color_FFB364)).append("，我为示例品牌代言").create());
        initQrCode(entity);
    }

    /**
     * initQrCode 设置二维码
     */
    private void initQrCode(FactorieMeUserInfoEntity mMeUserInfoEntity) {
        this.mMeUserInfoEntity = mMeUserInfoEntity;
        // The avatar URL is the broker image base URL with shopheardphoto appended as is.
        HImageLoader.loadImage(this, NetUtils.getBaseBrokerImgUrl() + mMeUserInfoEntity.res.shopheardphoto, head);

        // A null or empty name skips encoding, so any earlier bitmap and long-press listener stay
        // in place.
        if (!TextUtils.isEmpty(mMeUserInfoEntity.res.name)) {
            // The name text is encoded at width / 2 pixels in the black colour resource, with the
            // rectangle logo passed in as the last argument.
            bitmap = QRCodeEncoder.syncEncodeQRCode(mMeUserInfoEntity.res.name, width / 2, getResources()
                                                                            .getColor(R.color.common_color_black),
                    BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo_rectangle));
            if (bitmap != null) {
                // Set as the background rather than the image, so it fills the width / 2 square
                // given in initViews.
                mIvQrCode.setBackground(new BitmapDrawable(bitmap));
                // 长按二维码弹出保存图片选项
                mIvQrCode.setOnLongClickListener(view -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FactorieMyPopularizeActivity.this);
                    builder.setItems(new String[]{"保存图片"}, (di, i) -> {
                        mIvQrCode.setDrawingCacheEnabled(true);
                        // The field is read when the item is tapped, not when the dialog opened,
                        // so a bitmap cleared in between is not saved.
                        if (bitmap != null) {
                            saveBitmap2file(bitmap);
                        }
                    });
                    builder.show();
                    // Returning true consumes the long press so no click follows it.
                    return true;
                });
            }
        }
    }

    //保存图像到本地
    public void saveBitmap2file(Bitmap bmp) {
        // Names come from the millisecond clock, so two saves in the same millisecond share a name
        // and the second overwrites the first.
        String fileName = System.currentTimeMillis() + ".JPEG";
        // Saving is attempted only when external storage reports MEDIA_MOUNTED; any other state
        // just shows the failure toast.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String dir = Environment.getExternalStorageDirectory().getPath() + "/先锋积分/";
            File file = new File(dir + fileName);
            try {
                if (!file.exists()) {
                    // Creates the folder on first use.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                toast("保存成功");
            } catch (IOException e) {
                e.printStackTrace();
                toast("保存失败！");
                // Returning here skips the media scan for a file that failed to write.
                return;
            }
            //保存图片后发送广播通知更新数据库
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dir + fileName)));
        } else {
            toast("保存失败！");
        }
    }

    @OnClick({R.id.want_share, R.id.want_money_doubt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.want_money_doubt:
                // Both callbacks are empty, so the dialog only shows the promotion_want_tips text
                // and closes.
                CommonDialogs.showOneBtnDialog(this, "宣传推广", getResources().getString(R.string
                        .promotion_want_tips), "确定", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {

                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.want_share:
                // Without a fetched entity there is nothing to share.
                if (mMeUserInfoEntity == null) return;
                CommonDialogUtils.showShareDialog(this, true, true, false, false, new CommonDialogUtils.DialogShareClickListener() {
                    @Override
                    public void share(int type) {
                        // Type 1 maps to scene 0 and type 2 to scene 1; any other type is ignored.
                        // bossname fills both of the last two arguments.
                        if (type == 1) {//微信
                            WxpayUtils.getInstance().shareWebToWx(FactorieMyPopularizeActivity.this,0,mMeUserInfoEntity.res.name,mMeUserInfoEntity.res.bossname,mMeUserInfoEntity.res.bossname);
                        } else if (type == 2) {//朋友圈
                            WxpayUtils.getInstance().shareWebToWx(FactorieMyPopularizeActivity.this,1,mMeUserInfoEntity.res.name,mMeUserInfoEntity.res.bossname,mMeUserInfoEntity.res.bossname );
                        }
                    }
                    @Override
                    public void cancel() {
                    }
                });
                break;
        }
    }

    @Override
    public void goLogin() {

    }
}
