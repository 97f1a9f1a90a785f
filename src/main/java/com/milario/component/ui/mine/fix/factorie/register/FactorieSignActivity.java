/*
 * Captures a handwritten signature during manufacturer and agent registration, saves it as a JPEG
 * and hands the file to the presenter for upload. initViews binds the views, injects the routed
 * extras data, userType and accountId, and then wires the listeners. A save first requests write
 * permission, then runs the pad bitmap through compressScale, a -90 degree rotation and
 * saveBitmap2file, which passes the file to FactorieSignPresenter. When the presenter reports
 * success through loadPdfUrlSuccess, the contract screen opens with the same extras plus the
 * download URL and the seal file name.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.factorie.entity.ESignTemp;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieSignPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieSignView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.signature.SignatureView;
import com.milario.utils.PermissionUtils;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

/**
 * 厂商 代理商 注册 ---确定签章操作
 */
public class FactorieSignActivity extends BaseActivity<FactorieSignPresenter, IFactorieSignView>
        implements IFactorieSignView{

    @BindView(R.id.signature_pad)
    SignatureView mSignaturePad;
    @BindView(R.id.cancel_button)
    ImageView mCancelImg;
    @BindView(R.id.clear_button)
    ImageView mClearButton;
    @BindView(R.id.save_button)
    ImageView mSaveButton;
    Map<String , String> data;
    int userType;
    String accountId;
    /**
     * Holds the bitmap from the most recent save so onDestroy can recycle it; each save replaces
     * it.
     */
    Bitmap bitmap;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_sign);
        ButterKnife.bind(this);
        // Fills data, userType and accountId from the Intent. This must happen before any save,
        // because createUploadFile receives all three.
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        initListener();
        loadBaseData();
    }

    private void initListener() {
        // onSigned enables the save and clear buttons, and onClear disables both, so they track
        // whether the pad holds strokes.
        mSignaturePad.setOnSignedListener(new SignatureView.OnSignedListener() {
            @Override
            public void onSigned() {
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
            }
        });
        mCancelImg.setOnClickListener(view -> finish());
        mClearButton.setOnClickListener(view -> {
            mSignaturePad.clear();
        });
        mSaveButton.setOnClickListener(view -> {
            // The permission subscription is registered through addDisposable so that
            // clearDisposable in onDestroy can end it. If permission is denied, nothing is written
            // and a dialog points the user to the app settings.
            addDisposable(
                    new RxPermissions(this)
                            .request(wpermissions)
                            .subscribe(granted -> {
                                if (granted) {
                                    initDir();
                                    // Order matters: the raw pad bitmap is scaled by compressScale
                                    // first and only that result is rotated. rotateBitmap recycles
                                    // the scaled bitmap when it produces a separate copy.
                                    bitmap = mSignaturePad.getSignatureBitmap();
                                    bitmap = compressScale(bitmap);
                                    bitmap = rotateBitmap(bitmap, -90);
                                    saveBitmap2file(bitmap);

                                } else {
                                    // Oups permission denied
                                    showReqPermissionsDialog();
                                }
                            }));
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest saved bitmap is reachable here; earlier ones were replaced in the field.
        if (bitmap != null) {
            bitmap.recycle();
        }

        // Exceptions from clearDisposable are caught so that teardown still completes.
        try{
            clearDisposable();
        }catch (Exception e){}
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieSignPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieSignView.class;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @OnClick(R.id.broker_reigster_back_logo)
    void back(View view) {
        finish();
    }

    @Override
    public void loadBaseData() {
        super.loadBaseData();
        bindBaseView();
    }

    /**
     * The confirm button opens this app's system settings page so the user can grant the
     * permission; cancel does nothing.
     */
    void showReqPermissionsDialog() {
        CommonDialogs.ShowDialogNewOneBtnFa(this, "权限申请",
                getResources().getString(R.string.need_write_tips),
                "去开启", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(FactorieSignActivity.this);
                    }
                    @Override
                    public void cancel() {
                    }
                }, 1);
    }

    /**
     * Writes bmp under ConstantValues.IMAGE_PATH with a random UUID name and a .JPEG suffix. It
     * then passes path, name and byte length to the presenter with accountId, userType and data.
     * On IOException the upload and the media scan broadcast are skipped and the user is told.
     */
    public void saveBitmap2file(Bitmap bmp) {
        // The path ends with a separator, so path + fileName forms the full path used both for the
        // file and for the upload call.
        String path = ConstantValues.IMAGE_PATH + File.separator;
        String fileName = generateFileName() + ".JPEG";
        File imageFile = new File(path + fileName);
        try {
            // A fresh UUID name should not exist yet, so the parent directories are created before
            // the empty file. The mkdirs and createNewFile results are not checked.
            if (!imageFile.exists()) {
                imageFile.getParentFile().mkdirs();
                imageFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(imageFile);
            // The stream is closed in finally even when compress or flush throws; the IOException
            // then reaches the outer catch.
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            // The length is read after close, so it is the byte size of the JPEG just written.
            mPresenter.createUploadFile(path + fileName, fileName, imageFile.length(),accountId,userType,data);
            KLog.i(path + fileName);
        } catch (IOException e) {
            e.printStackTrace();
            toast("签名保存失败");
            return;
        }
        //发送广播通知系统图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path + fileName));
        sendBroadcast(intent);
    }

    private String generateFileName() {
        return UUID.randomUUID().toString();
    }

    /**
     * Re-encodes the bitmap as JPEG in memory and drops to quality 50 when the full-quality bytes
     * exceed 1 MB. It then decodes the bounds, picks inSampleSize from the longer side and decodes
     * again. Examples: a 1080x1920 portrait gives be = (int)(1920/800) = 2, and a 1920x1080
     * landscape gives (int)(1920/480) = 4. A square image matches neither branch and keeps be = 1
     * at any size. Android rounds inSampleSize down to a power of two.
     */
    public static Bitmap compressScale(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        /**
         * 如果大于1MB压缩
         */
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // The bounds pass reads the stream to its end, so the second decode needs a new stream
        // over the same bytes.
        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // 现在主流手机比较多是800*480分辨率，所以高和宽我们设置为
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f
        int be = 1;// be=1表示不缩放
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;// 设置缩放比例,
        // 重新读入图片，再次把options.inJustDecodeBounds 设回false
        isBm = new ByteArrayInputStream(baos.toByteArray());
        // Reassigning the parameter changes only the local reference; the caller's original bitmap
        // is neither replaced nor recycled here.
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }

    /**
     * Returns a rotated copy, or null for null input. Bitmap.createBitmap may return the source
     * itself, so the input is recycled only when a distinct bitmap came back. With -90 the
     * dimensions swap, so a 480x800 bitmap becomes 800x480.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        if(bitmap == null){
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        Bitmap bit = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        if (bit.equals(bitmap)) {
            return bit;
        }
        bitmap.recycle();
        return bit;
    }

    @Override
    public void loadPdfUrlSuccess(ESignTemp eSignTemp, String sealFileName) {
        // The next screen receives the data, userType and accountId that arrived here, plus the
        // template download URL and the uploaded seal file name.
        mSignaturePad.clear();
        ARouter.getInstance().build("/factorie/FactorieContractActivity")
                .withString("path", eSignTemp.downloadUrl)
                .withInt("userType" , userType)
                .withObject("data" , data)
                .withString("accountId" , accountId)
                .withString("signImg",sealFileName)
                .navigation();
    }
}
