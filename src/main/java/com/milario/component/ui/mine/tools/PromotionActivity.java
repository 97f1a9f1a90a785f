/*
 * Builds the promotion screen: an invite QR code sized from the screen width, a share button that
 * posts the invite link, and an info button that explains the promotion. loadBaseData sends two
 * presenter requests; getDataSuccess stores the invite data and draws the QR code, while
 * bindDialogContent stores the text for the info dialog. The QR bitmap is kept in a field so a
 * long press can save it to external storage and onDestroy can recycle it. Sharing and saving do
 * nothing until the invite data has arrived.
 */
package com.milario.component.ui.mine.tools;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.widget.qmui.QMUIRelativeLayout;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.HCommonDialog;
import com.milario.component.widget.qrcode.zxing.QRCodeEncoder;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.IntroEntity;
import com.milario.presenter.mine.other.PromotionPresenter;
import com.milario.view.mine.other.IPromotionView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class PromotionActivity extends BaseActivity<PromotionPresenter, IPromotionView> implements IPromotionView {

    @BindView(R.id.want_middle_code)
    QMUIRelativeLayout codeParent;
    @BindView(R.id.want_money_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.want_share)
    TextView shareBtn;
    /**
     * Promotion text from the server; while it is null or its content is empty, the info button
     * shows the local tips string instead.
     */
    IntroEntity entity;
    /**
     * Invite data holding url, title and description; null until getDataSuccess, which gates both
     * sharing and the QR code.
     */
    CommonEntity user;

    /**
     * Side of the QR image in pixels, set by initQrParam, which therefore has to run before
     * initQrCode.
     */
    int qrCodeSize;
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_promotion);
        ButterKnife.bind(this);
        setTitleText("我要推广");
        setTopLineGone();
        initQrParam();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getInvitePage();
        mPresenter.getBgAndTips();
    }

    @Override
    protected Class getPresenterClass() {
        return PromotionPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPromotionView.class;
    }

    void initQrParam(){
        int width = ScreenUtil.getScreenWidthPix(this);
        // Scales from a 375-unit-wide design: on a 1080 px screen the frame is 1080 / 375 * 216 =
        // 622 px square and its top margin 1080 * 351 / 375 = 1010 px.
        int value = (int) (width / 375.0 * 216);
        RelativeLayout.LayoutParams parent = new RelativeLayout.LayoutParams(value,value);
        parent.topMargin = (int)(width * 351 / 375.0);
        parent.addRule(RelativeLayout.CENTER_HORIZONTAL);
        codeParent.setLayoutParams(parent);
        codeParent.setRadiusAndShadow(5, 0, 20, 0.3f);
        // The code is smaller than its frame by the margin dimension, so it sits centred with a
        // border around it.
        qrCodeSize = value - (int)getResources().getDimension(R.dimen.mar_pad_len_26px);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(qrCodeSize, qrCodeSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mIvQrCode.setLayoutParams(params);
        // The share button matches the frame width and sits directly below it.
        RelativeLayout.LayoutParams share = new RelativeLayout.LayoutParams(value, ViewGroup.LayoutParams.WRAP_CONTENT);
        share.addRule(RelativeLayout.BELOW, R.id.want_middle_code);
        share.addRule(RelativeLayout.CENTER_HORIZONTAL);
        shareBtn.setLayoutParams(share);
    }

    Bitmap bitmap = null;
    private void initQrCode(){
        if (user == null){
            return;
        }
        // Without a url nothing is drawn and no long-press action is set.
        if (!TextUtils.isEmpty(user.url)){
            // Encodes the url in black at qrCodeSize, with the app logo bitmap passed to the
            // encoder.
            bitmap = QRCodeEncoder.syncEncodeQRCode(user.url, qrCodeSize, getResources()
                            .getColor(R.color.common_color_black),
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
            if (bitmap != null){
                mIvQrCode.setBackground(new BitmapDrawable(bitmap));
                mIvQrCode.setOnLongClickListener(view -> {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setItems(new String[]{"保存图片"}, (dialog1, which) -> {
                        mIvQrCode.setDrawingCacheEnabled(true);
                        // Checked again because the dialog can be used after onDestroy has
                        // recycled and nulled the bitmap.
                        if (bitmap != null){
                            saveBitmap2file(bitmap);
                        }
                    });
                    dialog.show();
                    return true;
                });
            }
        }
    }

    public void saveBitmap2file(Bitmap bmp) {
        // A random UUID name means each save writes a new file and never overwrites an older one.
        String imgName = generateFileName() + ".JPEG";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdcardPath = Environment.getExternalStorageDirectory().getPath() + "/DemoMall/";
            File file = new File(sdcardPath + imgName);
            try {
                // The parent directory is created on first use; createNewFile runs only when the
                // file is absent.
                if(!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                toast("保存成功");
            } catch (IOException e) {
                e.printStackTrace();
                toast("保存失败！");
                // Returning here skips the media-scan broadcast for a file that was not written.
                return;
            }
            // Asks the media scanner to index the new file so that other apps can find it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
                    , Uri.parse("file://" + sdcardPath + imgName)));
        }else{
            toast("保存失败！");
        }
    }

    private String generateFileName() {
        return UUID.randomUUID().toString();
    }

    @OnClick({R.id.want_share, R.id.want_money_doubt})
    void clickDoubt(View view){
        switch (view.getId()){
            case R.id.want_money_doubt:
                // Server text is preferred; without it the local tips string is shown.
                if (entity != null && !TextUtils.isEmpty(entity.content)){
                    showNetIntro(entity.content);
                }else showDoubtDialog();
                break;
            case R.id.want_share:
                shareDialog();
                break;
        }
    }

    void showNetIntro(String content){
        if (TextUtils.isEmpty(content)){
            showDoubtDialog();
        }else {
            HCommonDialog.ShowHCommonDialog(this, "推广说明", content, null);
        }
    }

    void showDoubtDialog(){
        HCommonDialog.ShowHCommonDialog(this, "推广说明", getResources().getString(R.string.promotion_want_tips), new HCommonDialog.DialogClickListener() {
            @Override
            public void confirm(String editText) {}
            @Override
            public void cancel() {}
        });
    }

    void shareDialog(){
        if (user == null) return;
        CommonDialogs.showShareDialog(this, true, true, false, false, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int target) {
                // Target 1 passes 0 and target 2 passes 1 to shareWebToWx, each followed by
                // countShare; any other target shares nothing and is not counted.
                if (target == 1){
                    Wxpay.getInstance().shareWebToWx(PromotionActivity.this, 0, user.title, user.description, user.url);
                    mPresenter.countShare();
                }else if (target == 2){
                    Wxpay.getInstance().shareWebToWx(PromotionActivity.this, 1, user.title, user.description, user.url);
                    mPresenter.countShare();
                }
            }
            @Override
            public void cancel() {}
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the QR pixels; nulling the field makes the save action skip it
        // afterwards.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public void getDataSuccess(CommonEntity entity) {
        this.user = entity;
        // A later result replaces the stored user and draws the code again.
        initQrCode();
    }

    @Override
    public void bindDialogContent(IntroEntity entity) {
        // A null result keeps any entity stored earlier.
        if (entity == null){
            return;
        }
        this.entity = entity;
    }
}
