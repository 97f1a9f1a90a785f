/*
 * Uploads picked images and PDF files, one request per file, and reports each result to an
 * UploadListener along with its position in the combined batch. handleFiles drops a trailing entry
 * named "hsyx" from the file list, calls startUpload, then starts the uploads with an index each
 * and a shared total. upload wraps one file as a multipart part and parses the response into a
 * DoctorFileList.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.bean.PDFFileInfo;
import com.milario.model.entity.DoctorFileList;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorUploadView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DoctorUploadPresenter implements IBasePresenter {

    /**
     * Callbacks for one batch: startUpload once, then, for each file, uploadProgress on success or
     * uploadFail on a server or parse error, keyed by index and total.
     */
    public interface UploadListener{
        void startUpload();
        void uploadProgress(int current,int total,int type,DoctorFileList list);
        void uploadFail();
        void uploadFinish();
    }

    IDoctorUploadView mView;
    DoctorModel model;

    public DoctorUploadPresenter(IDoctorUploadView view){
        this.mView = view;
        model = new DoctorModel();
    }

    public void handleFiles(final String token, List<String> images, ArrayList<PDFFileInfo> files, final UploadListener listener){
        if(files != null && files.size() > 0){
            // The match ignores case and checks only the last position. The entry is removed from
            // the caller's own list.
            if("hsyx".equalsIgnoreCase(files.get(files.size() - 1).getFileName())){
                files.remove(files.size() - 1);
            }
        }

        // startUpload is called even when both lists are empty, and in that case no upload
        // follows.
        listener.startUpload();

        // type 1->图片 2->PDF
        int type = 0;

        if(images != null && images.size() != 0){
            type = 1;
            if(files != null && files.size() != 0){
                // With both kinds, files take the first indices and images follow. For example, 2
                // PDFs and 3 images give the PDFs indices 0 and 1 with type 2, the images 2, 3 and
                // 4 with type 1, and a total of 5.
                int totalImageSize = images.size() + files.size();
                for(int i = 0;i<files.size();i++){
                    String path = files.get(i).getFilePath();
                    upload(i,totalImageSize,token,path,listener,2);
                }
                for(int i = 0;i<images.size();i++){
                    String path = images.get(i);
                    upload(files.size() + i,totalImageSize,token,path,listener,type);
                }
            }else {
                for(int i = 0;i<images.size();i++){
                    String path = images.get(i);
                    upload(i,images.size(),token,path,listener,type);
                }
            }
        }else if(files != null && files.size() != 0){
            type = 2;
            int totalImageSize = files.size();
            for(int i = 0;i<files.size();i++){
                String path = files.get(i).getFilePath();
                upload(i,totalImageSize,token,path,listener,type);
            }
        }
    }



    /**
     * index and totalImageSize pass through untouched, so the listener can place each result;
     * every call sends a single part named files.
     */
    private void upload(final int index, final int totalImageSize, final String token, String path, final UploadListener listener, final int type){
        final List<MultipartBody.Part> datas = new ArrayList<>();
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file name is URL-encoded for the part's filename, and the body is sent with media
        // type multipart/form-data.
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("files", URLEncoder.encode(file.getName()), requestBody);
        datas.add(multipartBody);

        model.uploadFile(token,datas)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        try{
                            String json = GsonUtils.getInstance().toJson(responseOne.data);
                            DoctorFileList fileList = GsonUtils.getInstance()
                                    .fromJson(json,DoctorFileList.class);
                            listener.uploadProgress(index,totalImageSize,type,fileList);
                        }catch (Exception e){
                            e.printStackTrace();
                            listener.uploadFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        listener.uploadFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
