/*
 * Shows one health-check report: personal details, the analysis text, the advice and a list of
 * report images, in three sections that can each be folded open or shut. initViews binds the views
 * and sets up the image list, then loadData passes reportId to the presenter, which answers
 * through showReport. The download action opens a picker; the chosen section is drawn into a
 * bitmap on the UI thread and written as a JPEG on a new thread. The result comes back on the UI
 * thread through notifyFileSaved or notifySaveFailed, both of which hide the progress shown before
 * the capture.
 */
package com.milario.component.ui.mine.health;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.d.a;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.presenter.mine.health.HealthReportPresenter;
import com.milario.view.mine.health.HealthReportView;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.ReportImgAdapter;
import com.milario.component.widget.SelectPickerDialog;
import com.milario.model.user.UserManager;
import com.milario.model.entity.ReportEntity;
import com.milario.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

@Route(path = "/mine/HealthReportActivity")
public class HealthReportActivity extends BaseActivity<HealthReportPresenter, HealthReportView> implements HealthReportView {


    /**
     * Filled from the "id" intent extra by the Autowired companion class; it is passed to the
     * presenter unchanged, even when it is null.
     */
    @Autowired(name="id")
    String reportId;


    @BindView(R.id.health_analyze_content)
    View mAnalyzeReport;
    @BindView(R.id.health_analyze_img)
    ImageView mIvReport;


    @BindView(R.id.health_analyze_intro_content)
    View mAnalyzeIntro;
    @BindView(R.id.health_analyze_intro_img)
    ImageView mIvIntro;

    @BindView(R.id.report_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.health_analyze_photo_img)
    ImageView mIvPhoto;

    @BindView(R.id.healthy_report_download)
    TextView mDownload;

    @BindView(R.id.health_report_img)
    ImageView mIvHead;
    @BindView(R.id.health_report_name)
    TextView mTxtName;
    @BindView(R.id.health_report_sex)
    TextView mTxtSex;
    @BindView(R.id.health_report_age)
    TextView mTxtAge;
    @BindView(R.id.health_report_area)
    TextView mTxtArea;
    @BindView(R.id.health_report_link)
    TextView mTxtLink;
    @BindView(R.id.health_report_device)
    TextView mTxtDevice;
    @BindView(R.id.health_report_time)
    TextView mTxtTime;
    @BindView(R.id.health_report_content)
    TextView mTxtContent;
    @BindView(R.id.health_report_intro)
    TextView mTxtIntro;

    ReportImgAdapter imgAdapter;
    /**
     * The adapter is built with this null list; showReport later replaces the adapter's data with
     * entity.imglist.
     */
    List<ReportEntity.ImglistBean> imgList=null;

    @Override
    protected void initViews() {
        setContentLayout(R.layout.activity_health_report);
        ButterKnife.bind(this);
        setTitleText("体检报告");
        a.a().a(this);
        initRecyclerView();
        // Runs after initRecyclerView because showReport writes into imgAdapter.
        loadData();
    }



    @Override
    public void loadData() {
        mPresenter.loadReport(reportId);
    }

    @Override
    protected Class getPresenterClass() {
        return HealthReportPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return HealthReportView.class;
    }


    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){

            // the list is shown in full inside the page, so it never scrolls by itself
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        }; //设置线性布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置竖直方向
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_grey));
        mRecyclerView.addItemDecoration(itemDecoration);

        imgAdapter=new ReportImgAdapter(this,imgList);
        mRecyclerView.setAdapter(imgAdapter);
        // Together with the non-scrolling layout manager above, this makes the page scroll as a
        // whole and the image list scroll with it.
        mRecyclerView.setNestedScrollingEnabled(false);
        imgAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        imgAdapter.isFirstOnly(true);

    }

    @OnClick({R.id.health_analyze,R.id.health_analyze_intro,R.id.health_analyze_photo,R.id.healthy_report_download})
    void click(View v){
        // Each section header toggles its content and rotates its arrow; whether a section is open
        // is read from the content's visibility, not kept in a separate flag.
        switch (v.getId()){
            case R.id.health_analyze:
                if (mAnalyzeReport.getVisibility()==View.VISIBLE){
                    collapseView(mIvReport);
                    mAnalyzeReport.setVisibility(View.GONE);
                }else {
                    expandView(mIvReport);
                    mAnalyzeReport.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.health_analyze_intro:
                if (mAnalyzeIntro.getVisibility()==View.VISIBLE){
                    collapseView(mIvIntro);
                    mAnalyzeIntro.setVisibility(View.GONE);
                }else {
                    expandView(mIvIntro);
                    mAnalyzeIntro.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.health_analyze_photo:
                if (mRecyclerView.getVisibility()==View.VISIBLE){
                    collapseView(mIvPhoto);
                    mRecyclerView.setVisibility(View.GONE);
                }else {
                    expandView(mIvPhoto);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.healthy_report_download:
                showDownloadDialog();
                break;
            default:
                break;
        }
    }

    private void showDownloadDialog(){
        // onDownloadOptionSelected compares against the first and second entries and treats any
        // other option as the images. The array therefore needs at least two entries in that
        // order; with fewer, the index error is caught there and only the progress is hidden.
        final String[] stringItems = getResources().getStringArray(R.array.download_report);
        SelectPickerDialog.show(this, "下载体检报告", stringItems, option -> onDownloadOptionSelected(stringItems, option));
    }

    private void onDownloadOptionSelected(String[] stringItems, String option) {
        try{
            if (option.equalsIgnoreCase(stringItems[0])){
                // A view of height zero has nothing to draw, and Bitmap.createBitmap rejects a
                // zero dimension, so the user is asked to check that section first.
                if (mTxtContent.getHeight()==0){
                    toast("请先核对分析报告");
                    return;
                }
                // Progress is shown before the capture; the catch below and both notify methods
                // hide it again.
                showProgress();
                Bitmap m = captureView(mTxtContent);
                saveImage(m,"分析报告");
            }else if (option.equalsIgnoreCase(stringItems[1])){
                if (mTxtIntro.getHeight()==0){
                    toast("请先核对报告说明");
                    return;
                }
                showProgress();
                Bitmap m = captureView(mTxtIntro);
                saveImage(m,"报告说明");
            }else {
                if (mRecyclerView.getHeight()==0){
                    toast("请先核对检测图片");
                    return;
                }
                showProgress();
                Bitmap m = captureView(mRecyclerView);
                saveImage(m,"检测图片");
            }
        }catch (Exception e){
            hideProgress();
        }
    }

    private void collapseView(View v) {
        // Clearing a rotation still running lets a fast second tap start from a fresh animation.
        v.clearAnimation();
        // 绕中心旋转180度
        RotateAnimation animation = new RotateAnimation(180, 0,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // fillAfter keeps the end angle, so after collapsing the arrow rests at 0 degrees, the
        // rest angle, and after expanding it rests at 180; each turn lasts 300 ms.
        animation.setFillAfter(true);
        animation.setDuration(300);
        v.startAnimation(animation);
    }

    private void expandView(View v) {
        v.clearAnimation();
        // 绕中心旋转180度
        RotateAnimation animation = new RotateAnimation(0, 180,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(300);
        v.startAnimation(animation);
    }

    @Override
    public void showReport(ReportEntity entity) {
        mTxtName.setText("姓名:"+entity.name);
        // Only the value "2", in any case, shows 男; any other value, including null, shows 女.
        mTxtSex.setText("性别:"+("2".equalsIgnoreCase(entity.sex)?"男":"女"));
        mTxtAge.setText("年龄:");
        mTxtArea.setText("区域:"+entity.address);
        mTxtLink.setText("联系方式:"+entity.mobile);
        mTxtDevice.setText("检测设备:"+entity.device_no);
        mTxtTime.setText("检测时间:"+ StringUtils.longToDataStr2(entity.created_at));

        // The avatar comes from the logged-in user's info, not from the report entity.
        HImageLoader.loadAvatar(this, UserManager.getUserInfo().avatar,mIvHead);

        StringBuffer buffer=new StringBuffer();
        // Each report line is followed by a newline, so ["a", "b"] becomes "a\nb\n", with a
        // trailing newline.
        for (String s:entity.report){
            buffer.append(s);
            buffer.append("\n");
        }
        mTxtContent.setText(buffer.toString());
        // The advice text is parsed as HTML, so its markup is rendered rather than shown as text.
        mTxtIntro.setText(Html.fromHtml(entity.jianyi));

        // The new data replaces whatever the adapter held, including the initial null list.
        imgAdapter.setNewData(entity.imglist);
    }

    public Bitmap captureView(View view) {
        // The bitmap takes the view's current width and height at 4 bytes per pixel, so a 1080 by
        // 2000 view needs 1080 × 2000 × 4 = 8,640,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public void saveImage(final Bitmap bmp,final String type) {
        // The bitmap is already captured, so the new thread only compresses and writes it and
        // never touches a view.
        new Thread(()->writeBitmapToFile(type,bmp)).start();
    }

    private void writeBitmapToFile(String type,Bitmap bitmap){
        // A random UUID makes each save a new file, so saving the same section twice never
        // overwrites an earlier file.
        String fileName=type+generateFileName()+".JPEG";
        String state = Environment.getExternalStorageState();
        // Writes only when external storage is mounted; otherwise the failure toast is shown.
        if(state.equals(Environment.MEDIA_MOUNTED)) {
            // sd卡路径
            String filePath = Environment.getExternalStorageDirectory().getPath() + "/示例商城/";
            File file = new File(filePath + fileName);
            try {
                // Creates the folder on the first save; an existing file with the same name would
                // be opened and overwritten.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                notifyFileSaved(filePath,fileName);
            } catch (IOException e) {
                notifySaveFailed();
            }
        }else {
            notifySaveFailed();
        }
    }
    void notifySaveFailed(){
        // Called from the writer thread, so the toast and hiding the progress are posted to the UI
        // thread.
        runOnUiThread(() -> {
            toast("保存失败！");
            hideProgress();
        });
    }
    void notifyFileSaved(String path,String fileName){
        runOnUiThread(() -> {
            toast("保存成功");
            hideProgress();
            // The media-scan broadcast asks the system to index the new JPEG so gallery apps can
            // see it; filePath ends in "/", so joining it with fileName gives the full path.
            Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent2.setData(Uri.parse("file://" +path + fileName));
            sendBroadcast(intent2);
        });
    }

    private String generateFileName() {
        return UUID.randomUUID().toString();
    }
}
