/*
 * A screen where the user picks up to 20 images and up to 10 PDFs, sees them in two four-column
 * grids and sends them to DoctorUploadPresenter for upload. Image state lives in three lists that
 * share indexes: localImgPath holds the picker's original paths, compressImgPaths holds the
 * compressed copies, and allPaths holds the grid's display paths followed by an add tile whose
 * value is the string form of R.mipmap.shangchuanzhaopian. allPdfs plays the same role for PDFs,
 * and an entry named "hsyx" is its add tile. The picker answers with request code 18 and the PDF
 * screen with 19. After a submit, the upload listener tracks progress, and uploadSuccess returns
 * the results to the caller and finishes the activity.
 */
package com.milario.component.ui.find.doctor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.widget.progress.KProgressHUD;
import com.milario.component.adapter.UploadImageAdapter;
import com.milario.component.adapter.UploadPdfAdapter;
import com.milario.component.widget.GlideLoader;
import com.milario.component.widget.imagepicker.ImagePicker;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageViewerPopupView;
import com.milario.component.widget.xpop.interfaces.OnSrcViewUpdateListener;
import com.milario.model.bean.PDFFileInfo;
import com.milario.model.entity.DoctorFileEntity;
import com.milario.model.entity.DoctorFileList;
import com.milario.presenter.find.doctor.DoctorUploadPresenter;
import com.milario.utils.PermissionUtils;
import com.milario.view.find.doctor.IDoctorUploadView;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Describe:资料上传界面
 */
public class DoctorUploadActivity extends BaseActivity<DoctorUploadPresenter, IDoctorUploadView> implements UploadImageAdapter.OnClickDeleteImgListener, UploadPdfAdapter.OnClickDeletePdfListener, IDoctorUploadView {

    /**
     * Largest number of PDFs; once a list holds exactly this many entries, no "hsyx" add entry is
     * appended.
     */
    static final int PDF_SIZE = 10;
    /**
     * Largest number of images; it is also the picker's max count, and at this count the grid
     * drops its add tile.
     */
    static final int IMG_SIZE = 20;

    @BindView(R.id.doctor_upload_img_list)
    RecyclerView mRecyclerViewImg;
    @BindView(R.id.doctor_upload_file_list)
    RecyclerView mRecyclerViewPdf;
    @BindView(R.id.doctor_upload_img_add)
    View mImgAdd;
    @BindView(R.id.doctor_upload_file_add)
    View mPdfAdd;
    @BindView(R.id.doctor_upload_submit)
    TextView mDoctorSubmit;
    UploadImageAdapter mAdapterImg;
    UploadPdfAdapter mAdapterPdf;
    /**
     * Filled by ARouter injection from the "img" extra; null unless the caller passed it and a
     * SerializationService exists.
     */
    ArrayList<String> uploadLocalImgPath;
    /**
     * Injected from the "compressImg" extra; used only together with uploadLocalImgPath.
     */
    ArrayList<String> uploadLocalCompressImgPath;
    /**
     * Injected from the "pdf" extra.
     */
    ArrayList<PDFFileInfo> uploadLocalPdfPath;
    /**
     * Original picker paths, handed back to the picker so it opens with the current selection.
     */
    ArrayList<String> localImgPath = new ArrayList<>();
    /**
     * Data for the image grid; its last entry is the add tile while fewer than IMG_SIZE images are
     * picked.
     */
    List<String> allPaths = new ArrayList<>();
    ArrayList<String> compressImgPaths = new ArrayList<>();
    /**
     * Newly picked paths waiting for compression; it is a field so the failure callback can fall
     * back to them.
     */
    List<String> dif = new ArrayList<>();
    /**
     * Data for the PDF grid, ending in the "hsyx" entry while below PDF_SIZE.
     */
    ArrayList<PDFFileInfo> allPdfs = new ArrayList<>();
    private static String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    @Override
    protected Class getPresenterClass() {
        return DoctorUploadPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorUploadView.class;
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_upload_file);
        ButterKnife.bind(this);
        setTitleText("资料上传");
        // Injection must run before loadBaseData, which reads the injected lists.
        ARouter.getInstance().inject(this);
        // Both adapters must exist before loadBaseData calls setNewData on them.
        initRecyclerView();
        initPdfRecyclerView();
        initSubmit();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The image lists are rebuilt here, but allPdfs is not reset, so restored PDFs are
        // appended to what it already holds.
        allPaths = new ArrayList<>();
        localImgPath = new ArrayList<>();
        compressImgPaths = new ArrayList<>();
        // Images are restored only when both the original and the compressed lists are non-empty;
        // otherwise the grid gets only the add tile.
        if (uploadLocalImgPath != null && uploadLocalImgPath.size() > 0 && uploadLocalCompressImgPath != null && uploadLocalCompressImgPath.size() > 0) {
            localImgPath.addAll(uploadLocalImgPath);
            allPaths.addAll(uploadLocalImgPath);
            compressImgPaths.addAll(uploadLocalCompressImgPath);
            // For example, 5 restored images give 6 entries with the tile, while 20 give 20 and no
            // tile.
            if (allPaths.size() < IMG_SIZE) {
                allPaths.add(String.valueOf(R.mipmap.shangchuanzhaopian));
            }
            mAdapterImg.setNewData(allPaths);
            mImgAdd.setVisibility(View.GONE);
            mRecyclerViewImg.setVisibility(View.VISIBLE);
        } else {
            allPaths.add(String.valueOf(R.mipmap.shangchuanzhaopian));
        }

        if (uploadLocalPdfPath != null && uploadLocalPdfPath.size() > 0) {
            allPdfs.addAll(uploadLocalPdfPath);
            // A list of exactly PDF_SIZE files gets no add entry, so the grid cannot grow past 10.
            if (allPdfs.size() != PDF_SIZE) {
                PDFFileInfo pdfFile = new PDFFileInfo();
                pdfFile.setFileName("hsyx");
                allPdfs.add(pdfFile);
            }
            mAdapterPdf.setNewData(allPdfs);
            mPdfAdd.setVisibility(View.GONE);
            mRecyclerViewPdf.setVisibility(View.VISIBLE);
        }
        bindBaseView();
    }

    private void initSubmit() {
        // throttleFirst drops taps that come within 2 seconds of an accepted one, so a double tap
        // cannot start two uploads.
        addDisposable(RxView.clicks(mDoctorSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> submit()));
    }

    @OnClick({R.id.doctor_upload_img_add, R.id.doctor_upload_file_add})
    void click(View view) {
        switch (view.getId()) {
            case R.id.doctor_upload_img_add:
                // The picker opens only below IMG_SIZE. It gets the current selection and returns
                // the whole new selection, which handleResult compares against.
                if (localImgPath.size() < IMG_SIZE) {
                    ImagePicker.getInstance()
                            .setTitle("选择图片")
                            .showCamera(true)  // 设置是否显示拍照按钮
                            .showImage(true)   // 设置是否展示图片
                            .showVideo(false)   // 设置是否展示视频
                            .setSingleType(false)
                            .setMaxCount(IMG_SIZE)  // 设置最大选择图片数目
                            .setImagePaths(localImgPath)  // 保存上一次选择图片的状态，如果不需要可以忽略
                            .setImageLoader(new GlideLoader())   // 设置自定义图片加载器
                            .start(this, 18);         // 18为选择图片的requestCode
                }
                break;
            case R.id.doctor_upload_file_add:
                // Request code 2 matches the check in onRequestPermissionsResult, which opens the
                // file picker once the permissions are granted.
                PermissionUtils.checkAndRequestMorePermissions(this, permissions,
                        2, () -> {
                            startFile();
                        });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            boolean isDeniedPermission = false;
            // Any single denied permission blocks the file picker.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isDeniedPermission = true;
                }
            }
            // An empty grantResults array counts as granted here, so the file picker opens.
            if (isDeniedPermission) {
                toast("请打开文件读取权限，获取上传的文件资料");
            } else {
                startFile();
            }


        }


    }

    /**
     * Passes the current allPdfs, including any "hsyx" entry, to the PDF screen; its result comes
     * back with request code 19.
     */
    public void startFile() {
        ARouter.getInstance()
                .build("/common/PdfActivity")
                .withObject("entity", allPdfs)
                .navigation(this, 19);
    }

    private void initRecyclerView() {
        // A four-column grid with vertical scrolling turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerViewImg.setLayoutManager(layoutManager);

        // The adapter reports delete taps to deleteImg through this activity.
        mAdapterImg = new UploadImageAdapter(this, allPaths, this);
        mRecyclerViewImg.setAdapter(mAdapterImg);
        mAdapterImg.setOnItemClickListener((adapter, view, position) -> {
            // The last position is the add tile only below IMG_SIZE. For example, with 3 images
            // allPaths has 4 entries and position 3 opens the picker; at 20 images the last item
            // opens the viewer instead.
            if (position == allPaths.size() - 1 && localImgPath.size() < IMG_SIZE) {
                ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(true)  // 设置是否显示拍照按钮
                        .showImage(true)   // 设置是否展示图片
                        .showVideo(false)   // 设置是否展示视频
                        .setSingleType(false)
                        .setMaxCount(IMG_SIZE)  // 设置最大选择图片数目
                        .setImagePaths(localImgPath)  // 保存上一次选择图片的状态，如果不需要可以忽略
                        .setImageLoader(new GlideLoader())   // 设置自定义图片加载器
                        .start(this, 18);         // 18为选择图片的requestCode
            } else {
                ImageView imageView = view.findViewById(R.id.item_upload_image);
                new XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .asImageViewer(imageView, position, localImgPath, true, false, -1, -1, -1, false,
                                new OnSrcViewUpdateListener() {    //作用是当Pager切换了图片，需要更新源View
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        try {
                                            // The pager position modulo the image count gives a
                                            // grid child. Any exception, such as getChildAt
                                            // returning null for a child that is not laid out, is
                                            // swallowed so the viewer keeps working.
                                            int mSnapCount = position % localImgPath.size();
                                            View srcView = mRecyclerViewImg.getChildAt(mSnapCount).findViewById(R.id.item_upload_image);
                                            popupView.updateSrcView((ImageView) srcView);
                                        } catch (Exception e) {

                                        }

                                    }
                                }, new GlideImageLoader()).show();
            }

        });
    }

    private void initPdfRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerViewPdf.setLayoutManager(layoutManager);
        mAdapterPdf = new UploadPdfAdapter(this, allPdfs, this);
        mRecyclerViewPdf.setAdapter(mAdapterPdf);
        mAdapterPdf.setOnItemClickListener((adapter, view, position) -> {
            // Only the trailing "hsyx" entry reopens the PDF screen; taps on real files do
            // nothing.
            if (position == allPdfs.size() - 1 && "hsyx".equalsIgnoreCase(allPdfs.get(allPdfs.size() - 1).getFileName())) {
                startFile();
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without an Intent is ignored for both request codes.
        if (data == null) {
            return;
        }
        if (requestCode == 18 && resultCode == RESULT_OK) {
            //添加图片返回
            ArrayList<String> newPaths = data.getStringArrayListExtra("selectItems");
            // An empty selection clears all three image lists, leaves only the add tile and shows
            // the large add view again.
            if (newPaths == null || newPaths.size() == 0) {
                allPaths.clear();
                localImgPath.clear();
                compressImgPaths.clear();
                allPaths.add(String.valueOf(R.mipmap.shangchuanzhaopian));
                mAdapterImg.setNewData(allPaths);
                mRecyclerViewImg.setVisibility(View.GONE);
                mImgAdd.setVisibility(View.VISIBLE);
                return;
            }
            handleResult(newPaths);
        } else if (requestCode == 19 && resultCode == RESULT_OK) {
            // The PDF screen's list replaces allPdfs in handlePDFResult.
            ArrayList<PDFFileInfo> list = data.getParcelableArrayListExtra("entity");
            if (list != null) {
                handlePDFResult(list);
            }
        }

    }

    /**
     * 压缩图片
     *
     * @param newPaths
     */
    void handleResult(ArrayList<String> newPaths) {
        // On the first pick nothing is kept from before, so every returned path needs compression.
        if (localImgPath == null || localImgPath.size() == 0) {
            //本地图片集合为空，直接压缩返回的图片
            dif = new ArrayList<>(newPaths);
        } else {
            //获取删除的对象，将已选的对象删除
            dif = new ArrayList<>();
            // Removes paths the user unselected from all three lists at the same index, and i--
            // checks again the entry that shifted into place. For example, with local [a,b,c] and
            // returned [a,c,d], b is removed at i=1, leaving [a,c].
            for (int i = 0; i < localImgPath.size(); i++) {
                if (!newPaths.contains(localImgPath.get(i))) {
                    localImgPath.remove(i);
                    allPaths.remove(i);
                    compressImgPaths.remove(i);
                    i--;
                }
            }

            // Only paths not already kept are compressed; in the example above dif becomes [d].
            for (int i = 0; i < newPaths.size(); i++) {
                if (!localImgPath.contains(newPaths.get(i))) {
                    dif.add(newPaths.get(i));
                }

            }
        }
        //1.将选中的图片追加到总的图片集合中
        localImgPath.addAll(dif);
        // Compression runs on an IO thread and its result is handled on the main thread, until the
        // activity is destroyed.
        showProgress();
        Flowable.just(dif).observeOn(Schedulers.io()).map(new Function<List<String>, List<File>>() {
            @Override
            public List<File> apply(List<String> formsList) throws Exception {
                if (formsList == null || formsList.size() == 0) {
                    return Luban.with(DoctorUploadActivity.this).load(formsList).get();
                }
                // The ignoreBy threshold drops as the batch grows: 160 for one image, 120 for two
                // or three, 80 for four or more.
                if (formsList.size() == 1) {
                    return Luban.with(DoctorUploadActivity.this)
                            .ignoreBy(160)
                            .load(formsList).get();
                }
                if (formsList.size() <= 3) {
                    return Luban.with(DoctorUploadActivity.this)
                            .ignoreBy(120)
                            .load(formsList).get();
                }
                return Luban.with(DoctorUploadActivity.this)
                        .ignoreBy(80)
                        .load(formsList).get();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))

                .subscribe(new AbSubscriber<List<File>>() {
                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        hideProgress();
                        // If compression fails, the uncompressed new paths are used instead, so
                        // the three lists keep the same length.
                        compressSuccess(dif);
                    }

                    @Override
                    public void OnSuccess(List<File> lists) {
                        hideProgress();
                        List<String> compressList = new ArrayList<>();
                        for (File file : lists) {
                            compressList.add(file.getAbsolutePath());
                        }
                        compressSuccess(compressList);

                    }
                });
    }

    /**
     * Expects the add tile to be the last entry of allPaths. For example, 3 images plus the tile
     * and 2 new ones: the tile is removed (3), the new paths are added (5), and the tile is added
     * back (6).
     */
    private void compressSuccess(List<String> compressList) {
        compressImgPaths.addAll(compressList);
        allPaths.remove(allPaths.size() - 1);
        allPaths.addAll(compressList);
        if (allPaths.size() < IMG_SIZE) {
            allPaths.add(String.valueOf(R.mipmap.shangchuanzhaopian));
        }
        mImgAdd.setVisibility(View.GONE);
        mRecyclerViewImg.setVisibility(View.VISIBLE);
        mAdapterImg.setNewData(allPaths);
    }

    /**
     * Called by the image adapter with the position of the deleted image.
     */
    @Override
    public void deleteImg(int position) {
        try {
            // At IMG_SIZE images there is no tile, so it is added back before the removal, leaving
            // 19 images and the tile.
            if (localImgPath.size() == IMG_SIZE && !allPaths.contains(String.valueOf(R.mipmap.shangchuanzhaopian))) {
                allPaths.add(String.valueOf(R.mipmap.shangchuanzhaopian));
            }
            try {
                mAdapterImg.remove(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Removes the same index from the two lists that share indexes with the grid.
            localImgPath.remove(position);
            compressImgPaths.remove(position);
            // Shows the large add view when the grid holds only the tile or starts with it.
            if (allPaths.size() == 1 || allPaths.get(0).equalsIgnoreCase(String.valueOf(R.mipmap.shangchuanzhaopian))) {
                mImgAdd.setVisibility(View.VISIBLE);
                mRecyclerViewImg.setVisibility(View.GONE);

            }
        } catch (Exception e1) {

        }

    }

    private void handlePDFResult(ArrayList<PDFFileInfo> list) {
        // A returned list of exactly PDF_SIZE files gets no add entry.
        if (list.size() != PDF_SIZE) {
            PDFFileInfo pdfFile = new PDFFileInfo();
            pdfFile.setFileName("hsyx");
            list.add(pdfFile);
        }
        allPdfs = list;
        mAdapterPdf.setNewData(allPdfs);
        mPdfAdd.setVisibility(View.GONE);
        mRecyclerViewPdf.setVisibility(View.VISIBLE);
    }

    @Override
    public void deletePdf(int position) {
        try {
            PDFFileInfo entity = mAdapterPdf.getData().get(position);
            KLog.e(entity.getFileName());
            try {
                mAdapterPdf.remove(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Puts the add entry back after a delete when the list is below PDF_SIZE and does not
            // already end with it.
            if (allPdfs.size() < PDF_SIZE && !"hsyx".equalsIgnoreCase(allPdfs.get(allPdfs.size() - 1).getFileName())) {
                PDFFileInfo pdfFile = new PDFFileInfo();
                pdfFile.setFileName("hsyx");
                mAdapterPdf.addData(pdfFile);
            }
            // Shows the large add view when only one entry is left, or when the first entry is
            // named "pdf".
            if (allPdfs.size() == 1 || "pdf".equalsIgnoreCase(allPdfs.get(0).getFileName())) {
                mPdfAdd.setVisibility(View.VISIBLE);
                mRecyclerViewPdf.setVisibility(View.GONE);

            }
        } catch (Exception e1) {

        }
    }

    private void submit() {
        KLog.e("allPaths===>" + (allPaths != null ? allPaths.size() : 0));
        KLog.e("compressImgPaths===>" + (compressImgPaths != null ? compressImgPaths.size() : 0));
        KLog.e("compressImgPaths===>" + (compressImgPaths != null && compressImgPaths.size() > 0 ? compressImgPaths.get(0) : 0));
        KLog.e("allPdfs===>" + (allPdfs != null ? allPdfs.size() : 0));
        // There is nothing to upload when there are no compressed images and the PDF list is empty
        // or starts with the "hsyx" entry; for example, a list holding only the add entry shows
        // the toast.
        if ((compressImgPaths == null || compressImgPaths.size() == 0) && (allPdfs == null || allPdfs.size() == 0 || "hsyx".equalsIgnoreCase(allPdfs.get(0).getFileName()))) {
            toast("请选择上传的图片或文件");
            return;
        }
        // Sends the cached access token, the compressed image paths and allPdfs as they are, add
        // entry included when present.
        mPresenter.handleFiles(initACache().getAsString(ConstantValues.AccessToken), compressImgPaths
                , allPdfs,
                listener);

    }

    KProgressHUD progressHUD = null;
    /**
     * Counts progress callbacks. With max 4, the first callback shows 25% (1*100/4), and the
     * fourth reaches count >= max, which sets 100% and finishes the upload.
     */
    DoctorUploadPresenter.UploadListener listener = new DoctorUploadPresenter.UploadListener() {
        int count = 0;

        @Override
        public void startUpload() {
            createProgressDialog();
            // The count restarts at each upload, so progress from an earlier try is not carried
            // over.
            count = 0;
        }

        @Override
        public void uploadProgress(int progress, int max, int fileType, DoctorFileList info) {
            count++;
            // fileType 1 adds the returned entities to the image results; any other value adds
            // them to the PDF results.
            if (fileType == 1) {
                if (info != null && info.files != null && info.files.size() > 0) {
                    uploadImgPath.addAll(info.files);
                }
            } else {
                if (info != null && info.files != null && info.files.size() > 0) {
                    uploadPdfPath.addAll(info.files);
                }
            }

            if (count >= max) {
                setDialogProgress(100);
                uploadFinish();
            } else {
                KLog.i(count * 100 / max);
                setDialogProgress(count * 100 / max);
            }

        }

        @Override
        public void uploadFinish() {
            count = 0;
            dismissDialogProgress();
            uploadSuccess();
        }

        @Override
        public void uploadFail() {
            toast("上传文件出现未知错误，请稍后重试");
            dismissDialogProgress();

            // Clears the partial results so a retry starts with empty lists.
            uploadImgPath.clear();
            uploadPdfPath.clear();
        }
    };

    /**
     * Server file entities collected during the upload and returned in the result Intent.
     */
    List<DoctorFileEntity> uploadImgPath = new ArrayList<>();
    List<DoctorFileEntity> uploadPdfPath = new ArrayList<>();

    /**
     * Builds the dialog once and reuses it. It is not shown while the activity is finishing, and
     * it starts at 1%.
     */
    public void createProgressDialog() {
        if (progressHUD == null) {
            progressHUD = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                    .setLabel("文件上传中...").setMaxProgress(100);
        }
        if (!progressHUD.isShowing() && !isFinishing()) {
            progressHUD.show();
        }
        setDialogProgress(1);
    }

    /**
     * Progress updates are ignored while the dialog is not showing.
     */
    public void setDialogProgress(int progress) {
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.setProgress(progress);
        }
    }

    public void dismissDialogProgress() {
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    private void uploadSuccess() {
        // Removes the trailing "hsyx" entry so the caller gets only real files in "localPdf".
        if (allPdfs != null && allPdfs.size() > 0 && "hsyx".equalsIgnoreCase(allPdfs.get(allPdfs.size() - 1).getFileName())) {
            allPdfs.remove(allPdfs.size() - 1);
        }
        toast("上传文件成功");
        Intent intent = new Intent();
        intent.putExtra("img", (Serializable) uploadImgPath);
        intent.putExtra("pdf", (Serializable) uploadPdfPath);
        intent.putExtra("localImg", localImgPath);
        intent.putExtra("localCompressImg", compressImgPaths);
        intent.putExtra("localPdf", allPdfs);
        // Returns the uploaded entities and the local image, compressed image and PDF lists to the
        // caller, then closes the screen.
        setResult(RESULT_OK, intent);
        finish();
    }

}
