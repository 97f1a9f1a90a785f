/*
 * Shows one health-check report: the person's details, the analysis text, the explanation, and a
 * list of check images. The three sections can be collapsed and expanded. initViews binds views
 * and injects the route's id, then asks the presenter for the report, which comes back through
 * bindData. A download dialog can draw any expanded section into a bitmap and save it as a JPEG on
 * a background thread. The save result is then posted back to the UI thread, where it hides the
 * progress shown before the save and tells the media scanner about the file.
 */
package com.milario.component.ui.find.health;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.ReportImgAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.ReportEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.find.health.HealthReportPresenter;
import com.milario.utils.StringUtils;
import com.milario.view.find.health.IHealthReportView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

/**
 * 体检报告
 */
public class HealthReportActivity extends BaseActivity<HealthReportPresenter, IHealthReportView> implements IHealthReportView {


    @BindView(R.id.healthy_report_download)
    TextView mDownload;

    //头部个人信息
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

    //检测报告
    @BindView(R.id.health_analyze_img)
    ImageView mIvReport;
    @BindView(R.id.health_report_content)
    TextView mTxtContent;
    @BindView(R.id.health_analyze_content)
    View mAnalyzeReport;

    //报告说明
    @BindView(R.id.health_analyze_intro_img)
    ImageView mIvIntro;
    @BindView(R.id.health_report_intro)
    TextView mTxtIntro;
    @BindView(R.id.health_analyze_intro_content)
    View mAnalyzeIntro;

    //检测图片
    @BindView(R.id.health_analyze_photo_img)
    ImageView mIvPhoto;
    @BindView(R.id.report_recycler_view)
    RecyclerView mRecyclerView;
    ReportImgAdapter mAdapter;
    /**
     * The adapter is built with this null list; the real images arrive through setNewData in
     * bindData.
     */
    List<ReportEntity.ImglistBean> mDatas = null;

    @Autowired(name = "id")
    String id;

    @Override
    protected void initViews() {

        setAbContentView(R.layout.activity_health_report);
        ButterKnife.bind(this);
        setTitleText("体检报告");

        // Must run before loadBaseData, otherwise id is still null when the report is requested.
        ARouter.getInstance().inject(this);

        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadReport(id);
    }

    @Override
    protected Class getPresenterClass() {
        return HealthReportPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IHealthReportView.class;
    }


    private void initRecyclerView() {
        // Vertical scrolling is disabled here and nested scrolling below, so the images lay out at
        // full height inside the page's outer scroll instead of scrolling on their own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_grey));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new ReportImgAdapter(this, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
    }

    /**
     * The download button opens the save dialog; each of the other three headers toggles one
     * section.
     */
    @OnClick({R.id.healthy_report_download,
            R.id.health_analyze,
            R.id.health_analyze_intro,
            R.id.health_analyze_photo})
    void click(View view) {

        switch (view.getId()) {
            case R.id.healthy_report_download:
                showDownloadDialog();
                break;
            case R.id.health_analyze:
                // The arrow's rotation follows the section's current visibility, so the arrow and
                // the section stay in step however many times a header is tapped.
                if (mAnalyzeReport.getVisibility() == View.VISIBLE) {
                    animationIvClose(mIvReport);
                    mAnalyzeReport.setVisibility(View.GONE);
                } else {
                    animationIvOpen(mIvReport);
                    mAnalyzeReport.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.health_analyze_intro:
                if (mAnalyzeIntro.getVisibility() == View.VISIBLE) {
                    animationIvClose(mIvIntro);
                    mAnalyzeIntro.setVisibility(View.GONE);
                } else {
                    animationIvOpen(mIvIntro);
                    mAnalyzeIntro.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.health_analyze_photo:
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    animationIvClose(mIvPhoto);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    animationIvOpen(mIvPhoto);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void showDownloadDialog(){

        // The handler below assumes this array lists the analysis entry first and the explanation
        // entry second; any other choice saves the images.
        String[] strings = getResources().getStringArray(R.array.download_report);

        CommonDialogs.showListDialog(this, "下载体检报告", strings, (choice) -> {
            try {
                if(choice.equalsIgnoreCase(strings[0])) {
                    // A height of 0 means the section has not been laid out yet.
                    // Bitmap.createBitmap rejects a zero size, so the user is asked to open the
                    // section first.
                    if (mTxtContent.getHeight() == 0) {
                        toast("请先核对分析报告");
                        return;
                    }
                    // Progress is shown before the save starts; every path after this point hides
                    // it, through saveSuccess, saveFail or the catch below.
                    showProgress();
                    saveBitmap2file(createViewBitmap(mTxtContent), "分析报告");
                }else if(choice.equalsIgnoreCase(strings[1])){
                    if (mTxtIntro.getHeight() == 0) {
                        toast("请先核对报告说明");
                        return;
                    }
                    showProgress();
                    saveBitmap2file(createViewBitmap(mTxtIntro), "报告说明");
                }else {
                    if (mRecyclerView.getHeight() == 0) {
                        toast("请先核对检测图片");
                        return;
                    }
                    showProgress();
                    saveBitmap2file(createViewBitmap(mRecyclerView), "检测图片");
                }
            } catch (Exception e) {
                // This catch covers a failure to build the bitmap on this thread, for example a
                // view whose width is 0 although its height is not.
                hideProgress();
            }
        });

    }


    // 向ImageView添加动画
    private void animationIvClose(View view) {

        // Clearing first stops any half-finished rotation, so the arrow moves from 180 back to 0
        // degrees around its centre in 300 ms, and fillAfter keeps it at 0.
        view.clearAnimation();
        RotateAnimation rotate = new RotateAnimation(180f, 0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        //设置动画持续周期
        rotate.setFillAfter(true);
        rotate.setDuration(300);
        view.startAnimation(rotate);
    }

    // 向ImageView添加动画
    private void animationIvOpen(View view) {

        // The reverse of the closing rotation: 0 to 180 degrees around the centre in 300 ms, with
        // the turned arrow kept once the animation ends.
        view.clearAnimation();
        RotateAnimation rotate = new RotateAnimation(0f, 180f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        //设置动画持续周期
        rotate.setFillAfter(true);
        rotate.setDuration(300);
        view.startAnimation(rotate);
    }

    /**
     * Fills the views from the loaded report. A sex value of "2" shows the first label and any
     * other value, null included, shows the second. The age line is left blank. The avatar comes
     * from the logged-in user, not from the report.
     */
    @Override
    public void bindData(ReportEntity data) {

        mTxtName.setText("姓名:" + data.name);
        mTxtSex.setText("性别:" + ("2".equalsIgnoreCase(data.sex) ? "男" : "女"));
        mTxtAge.setText("年龄:" + "");
        mTxtArea.setText("区域:" + data.address);
        mTxtLink.setText("联系方式:" + data.mobile);
        mTxtDevice.setText("检测设备:" + data.device_no);
        mTxtTime.setText("检测时间:" + StringUtils.longToDataStr2(data.created_at));

        HImageLoader.loadHeadImage(this, UserInfoManager.getUser().avatar, mIvHead);

        // Each report line is followed by a newline, so ["a","b"] becomes "a\nb\n", with a
        // trailing newline.
        StringBuffer stringBuffer = new StringBuffer();
        for (String str : data.report) {
            stringBuffer.append(str);
            stringBuffer.append("\n");
        }
        mTxtContent.setText(stringBuffer.toString());
        // The explanation is parsed as HTML, so its tags become formatting instead of showing as
        // literal text.
        mTxtIntro.setText(Html.fromHtml(data.jianyi));

        mAdapter.setNewData(data.imglist);
    }


    /**
     * Draws the view at its current laid-out size; at ARGB_8888 that is 4 bytes per pixel, so a
     * 1080 x 3000 view needs about 13 MB.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * The compression and file work run off the UI thread; the result reaches the UI only through
     * saveSuccess or saveFail.
     */
    public void saveBitmap2file(final Bitmap bmp, final String txt) {

        new Thread(() -> {

            // A random UUID in each name makes repeated saves of the same section produce separate
            // files, for example "分析报告<uuid>.JPEG".
            String filename = txt + generateFileName() + ".JPEG";

            // If external storage is not mounted, nothing is written and the user is told that the
            // save failed.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {

                String dir = Environment.getExternalStorageDirectory().getPath() + "/示例商城/";
                File file = new File(dir + filename);
                try {
                    // Creates the folder and an empty file when needed; the stream opened next
                    // writes over the file in either case.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        // Quality 100 gives the least JPEG compression; the finally block closes
                        // the stream even when writing throws.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    saveSuccess(dir, filename);

                } catch (IOException e) {
                    saveFail();
                }
            } else {
                saveFail();
            }
        }).start();
    }

    /**
     * Toasts and progress changes must run on the UI thread, so the save thread posts them through
     * runOnUiThread.
     */
    void saveFail() {
        runOnUiThread(() -> {
            toast("保存失败！");
            hideProgress();
        });
    }

    void saveSuccess(String dir, String filename) {
        runOnUiThread(() -> {
            toast("保存成功");
            hideProgress();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dir + filename)));
        });
    }


    private String generateFileName() {
        return UUID.randomUUID().toString();
    }


}
