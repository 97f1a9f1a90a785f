/*
 * Loads and edits the user's profile. getPersonInfo fetches the profile, keeps it as localUser and
 * copies avatar, nickname, gender and birthday into the cached user held by UserInfoManager.
 * handleAlter then routes one change. An avatar change first gets an upload token from
 * CommonModel, uploads the file through the Qiniu UploadManager and sends the resulting key. Other
 * fields go straight to alter. alter writes the changed field into both the cached user and
 * localUser after the server accepts it.
 */
package com.milario.presenter.mine.other;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.AccountModel;
import com.milario.model.CommonModel;
import com.milario.model.bean.User;
import com.milario.model.entity.QiNiuToken;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.IPersonInfoView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonInfoPresenter implements IBasePresenter {
    IPersonInfoView mView;
    AccountModel model;
    CommonModel commonModel;
    UploadManager uploadManager;
    List<QiNiuToken.QToken> tokens;
    /**
     * Profile from the last successful getPersonInfo. handleAlter and alter read and write it, so
     * they rely on that load having completed first.
     */
    User localUser;
    private String localPath;
    /**
     * Editable copies of the profile fields, filled by getPersonInfo and changed through the
     * setters; they start as empty strings.
     */
    private String nickname="";
    private String gender="";
    private String birthday="";

    public PersonInfoPresenter(IPersonInfoView view){
        mView=view;
        uploadManager=new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
        model=new AccountModel();
        commonModel=new CommonModel();
    }

    public User getUser(){
        return localUser;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * 处理修改
     * @param type  1:修改头像 2:修改昵称 3:修改性别 4:修改生日
     */
    public void handleAlter(String nickName,String localPath,String sex,String birthday,String type){
        // Each check returns early when the new value equals the stored one, ignoring case, so no
        // request is sent; for example, type "2" with an unchanged nickname does nothing. For type
        // "1" the new local path is compared with the stored avatar string.
        if("2".equalsIgnoreCase(type)&&localUser.nickname.equalsIgnoreCase(nickName)){
            return;
        }
        if("3".equalsIgnoreCase(type)&&localUser.gender.equalsIgnoreCase(sex)){
            return;
        }
        if("4".equalsIgnoreCase(type)&&localUser.birthdays.equalsIgnoreCase(birthday)){
            return;
        }
        if("1".equalsIgnoreCase(type)&&localUser.avatar.equalsIgnoreCase(localPath)){
            return;
        }
        // Only type "1" needs an upload; every other type value, including unrecognised ones, goes
        // to alterUserInfo.
        if("1".equalsIgnoreCase(type)){
            alterWithPic(nickName,localPath,sex,birthday,type);
        }else{
            alterUserInfo(nickName,localPath,sex,birthday,type);
        }
    }

    /**
     * 获取个人信息
     */
    public void getPersonInfo(){
        if(model==null){
            model=new AccountModel();
        }
        model.getPersonInfo(UserInfoManager.getUser().openId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try{
                            String data= GsonUtils.getInstance().toJson(response.data);
                            User user=GsonUtils.getInstance().fromJson(data,User.class);
                            // Both localUser and the editable fields are refreshed from the server
                            // copy.
                            localUser =user;
                            localPath=user.avatar;
                            nickname=user.nickname;
                            gender=user.gender;
                            birthday=user.birthdays;
                            // Only these four fields are copied onto the cached user; its other
                            // fields keep their values before updateUser stores it.
                            User localU=UserInfoManager.getUser();
                            localU.avatar=user.avatar;
                            localU.nickname=user.nickname;
                            localU.gender=user.gender;
                            localU.birthdays=user.birthdays;
                            UserInfoManager.updateUser(localU);
                            mView.success(user);
                            mView.bindBaseView();
                        }catch (Exception e){
                            e.printStackTrace();
                            // Any exception while parsing or copying puts the page in the
                            // load-error state, the same as a request failure.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.fail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.fail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 有图片类型的修改
     */
    private void alterWithPic(String nickname,String path,String gender,String birthday,String type){
        if(commonModel==null){
            commonModel=new CommonModel();
        }
        mView.showProgress();
        // Requests upload tokens with argument "1", parses the data as a list of QToken and passes
        // the list on; uploadPic uses only its first entry.
        commonModel.getToken("1").compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try{
                            String d= GsonUtils.getInstance().toJson(response.data);
                            List<QiNiuToken.QToken> qTokens=GsonUtils.getInstance().fromJson(d,new TypeToken<ArrayList<QiNiuToken.QToken>>(){}.getType());
                            // An empty or missing token list ends the flow with the upload-failure
                            // toast, hiding the progress shown above.
                            if(qTokens!=null&&qTokens.size()>0){
                                uploadPic(nickname,path,gender,birthday,type,qTokens);
                            }else{
                                mView.hideProgress();
                                mView.toast("上传失败，请稍后重试");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.hideProgress();
                            mView.toast("上传失败，请稍后重试");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast("上传失败，请稍后重试");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Uploads the file at path under a key built from a fixed prefix, the current user's id and
     * the current time in milliseconds, so repeated uploads by the same user get distinct keys.
     */
    private void uploadPic(String nickname,String path,String gender,String birthday,String type,List<QiNiuToken.QToken> qTokens){
        if(uploadManager==null){
            uploadManager=new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
        }
        // Newlines are stripped from the first token before it is used.
        String token=qTokens.get(0).unload_token.replace("\n","").replace("","");
        uploadManager.put(new File(path),"hsyx_android"+ UserInfoManager.getUser().id+System.currentTimeMillis(), token,
                (key, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    if(info.isOK()) {
                        KLog.e(key);
                        // The upload key, not the local path, is what alter sends and stores as
                        // the new avatar.
                        alter(nickname,key,gender,birthday,type);
                    } else {
                        KLog.e(info.error);
                        KLog.e(info.toString());
                        // Progress shown in alterWithPic stays visible until this failure branch
                        // or until alter finishes.
                        mView.hideProgress();
                        mView.toast("上传失败，请稍后重试");
                    }
                }, null);
    }
    /**
     * Shows progress and forwards any non-avatar change to alter; type "1" is handled by
     * alterWithPic instead.
     */
    private void alterUserInfo(String nickname,String path,String gender,String birthday,String type){
        if(model==null){
            model=new AccountModel();
        }
        mView.showProgress();
        if(!"1".equalsIgnoreCase(type)){
            alter(nickname,path,gender,birthday,type);
        }
    }

    private void alter(String nickname,String path,String gender,String birthday,String type){
        if(model==null){
            model=new AccountModel();
        }
        // Every field value is sent on each call, and type tells the server which one to change.
        model.alterUserInfo(UserInfoManager.getUser().openId,type,path,nickname,gender,birthday)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.hideProgress();
                        try{
                            User user=UserInfoManager.getUser();
                            // Only the field named by type is updated locally; any type other than
                            // "1", "2" or "3" is treated as a birthday change.
                            if("1".equalsIgnoreCase(type)){
                                user.avatar=path;
                                localUser.avatar=path;
                            }else if("2".equalsIgnoreCase(type)){
                                user.nickname=nickname;
                                localUser.nickname=nickname;
                            }else if("3".equalsIgnoreCase(type)){
                                user.gender=gender;
                                localUser.gender=gender;
                            }else{
                                user.birthdays=birthday;
                                localUser.birthdays=birthday;
                            }
                            // The cached user is saved before alterSuccess receives it.
                            UserInfoManager.updateUser(user);
                            mView.alterSuccess(user);
                        }catch (Exception e){
                            // Any exception while copying the value locally is reported with a
                            // fixed failure toast and alterFail.
                            mView.toast("修改失败，请稍后重试");
                            mView.alterFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // The server's message is toasted, then alterFail lets the view restore
                        // its state.
                        mView.toast(e.getMsg());
                        mView.alterFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
