/*
 * Scans external storage for PDF files on a background thread, lists them, and lets the user tick
 * files up to the limit before returning them. loadBaseData reads the paths already chosen, runs
 * the scan, then replaces mFiles on the UI thread. The click listener and selectedFiles both read
 * the isSelect flags in mFiles, which is the adapter's list. Chosen files arrive as a JSON string
 * but leave as a parcelable list under the same "entity" key.
 */
package com.milario.component.ui.common;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.PdfAdapter;
import com.milario.model.bean.PDFFileInfo;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Picks up to MAX_COUNT PDF files from the device. The files already chosen come in the "entity"
 * extra and start ticked; the picked files go back in the "entity" result extra.
 */
public class PdfActivity extends BaseActivity {
    private static final int MAX_COUNT = 10;
    /**
     * Directories deeper than this are not listed: the root is depth 0, so seven levels, depths 0
     * through 6, are searched.
     */
    private static final int MAX_DEPTH = 6;

    @BindView(R.id.pdf_recycler_view)
    RecyclerView mRecyclerView;

    private final List<PDFFileInfo> mFiles = new ArrayList<>();
    private PdfAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        setTitleText("选择文件");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PdfAdapter(mFiles);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PDFFileInfo file = mFiles.get(position);
            // Ticking is refused once MAX_COUNT files are selected, but unticking is always
            // allowed. With 10 files ticked, an 11th tap shows the limit toast and changes
            // nothing.
            if (!file.isSelect() && selectedFiles().size() >= MAX_COUNT) {
                toast("最多选择" + MAX_COUNT + "个文件");
                return;
            }
            file.setSelect(!file.isSelect());
            mAdapter.notifyItemChanged(position);
        });
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Paths are compared rather than objects, so a file given earlier starts ticked when the
        // scan finds it at the same absolute path; entries without a path are ignored.
        Set<String> chosen = new HashSet<>();
        String json = getIntent().getStringExtra("entity");
        if (!TextUtils.isEmpty(json)) {
            List<PDFFileInfo> given = GsonUtils.getInstance().fromJson(json, new TypeToken<List<PDFFileInfo>>() {
            }.getType());
            if (given != null) {
                for (PDFFileInfo info : given) {
                    if (info.getFilePath() != null) {
                        chosen.add(info.getFilePath());
                    }
                }
            }
        }
        showProgress();
        // The file walk runs off the UI thread; only the list swap, the adapter update and the
        // status change go back to it.
        new Thread(() -> {
            List<PDFFileInfo> found = new ArrayList<>();
            findPdfs(Environment.getExternalStorageDirectory(), 0, found, chosen);
            runOnUiThread(() -> {
                hideProgress();
                mFiles.clear();
                mFiles.addAll(found);
                mAdapter.setNewData(mFiles);
                // An empty result shows the error status instead of an empty list.
                bindUiStatus(found.isEmpty() ? UiStatusController.LOAD_ERROR : UiStatusController.CONTENT);
            });
        }).start();
    }

    private void findPdfs(File dir, int depth, List<PDFFileInfo> found, Set<String> chosen) {
        File[] files = dir == null ? null : dir.listFiles();
        // listFiles returns null for unreadable paths or non-directories, which ends that branch
        // of the walk.
        if (files == null || depth > MAX_DEPTH) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        for (File file : files) {
            if (file.isDirectory()) {
                // Directories whose names start with a dot are skipped, but files whose names
                // start with a dot are not.
                if (!file.getName().startsWith(".")) {
                    findPdfs(file, depth + 1, found, chosen);
                }
            } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
                PDFFileInfo info = new PDFFileInfo();
                info.setFileName(file.getName());
                info.setFilePath(file.getAbsolutePath());
                info.setFileSize(file.length());
                info.setTime(format.format(file.lastModified()));
                info.setSelect(chosen.contains(file.getAbsolutePath()));
                found.add(info);
            }
        }
    }

    private ArrayList<PDFFileInfo> selectedFiles() {
        ArrayList<PDFFileInfo> selected = new ArrayList<>();
        for (PDFFileInfo info : mFiles) {
            if (info.isSelect()) {
                selected.add(info);
            }
        }
        return selected;
    }

    @OnClick(R.id.pdf_confirm)
    void confirm() {
        Intent data = new Intent();
        // If nothing is ticked, an empty list is returned.
        data.putParcelableArrayListExtra("entity", selectedFiles());
        setResult(RESULT_OK, data);
        finish();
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
