/*
 * Shows one contract's name and file address taken from the launching intent, and on a tap of the
 * download label hands that address to the system DownloadManager to save it as a PDF in the
 * public Downloads folder. initViews reads the "pdf" and "name" extras into fields that onClick
 * later uses, so the click handler relies on initViews having run first. The download label is
 * hidden only when the "canDownload" extra equals 2; any other value, including a missing extra
 * (read as 0), leaves it visible. No presenter or view class is supplied to the base activity.
 */
package com.milario.component.ui.mine.fix.common.show;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.uistatus.UiStatusController;

/**
 * One contract: its name and file address ("pdf" extra), with a download into the device's
 * Downloads folder unless "canDownload" is 2.
 */
public class DownloadContractActivity extends BaseActivity {

    private TextView tvContractName;
    private TextView tvContractAddress;
    private TextView tvDownload;

    private String pdf;
    private String name;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_download_contract);
        tvContractName = findViewById(R.id.tv_contract_name);
        tvContractAddress = findViewById(R.id.tv_contract_address);
        tvDownload = findViewById(R.id.tv_download);
        tvDownload.setOnClickListener(this::onClick);
        pdf = getIntent().getStringExtra("pdf");
        name = getIntent().getStringExtra("name");
        // The title falls back to a fixed label when the name extra is missing or empty, while the
        // name text view is given the raw value as it came.
        setTitleText(TextUtils.isEmpty(name) ? "合同" : name);
        tvContractName.setText(name);
        tvContractAddress.setText(pdf);
        tvDownload.setVisibility(getIntent().getIntExtra("canDownload", 0) == 2 ? View.GONE : View.VISIBLE);
        bindUiStatus(UiStatusController.CONTENT);
    }

    private void onClick(View view) {
        // Without a file address no request is built; the user only gets a toast.
        if (TextUtils.isEmpty(pdf)) {
            toast("未查找到合同文件");
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdf));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The saved file is the contract name plus ".pdf", or "contract.pdf" when the name is
        // empty; for example, name "A" is saved as Downloads/A.pdf.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, (TextUtils.isEmpty(name) ? "contract" : name) + ".pdf");
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // This confirms only that the download was queued; progress and completion appear in the
        // system notification requested above.
        toast("开始下载");
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
