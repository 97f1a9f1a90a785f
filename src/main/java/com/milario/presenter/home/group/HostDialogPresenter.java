package com.milario.presenter.home.group;

import com.milario.common.base.IBasePresenter;
import com.milario.model.MainModel;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.FixValues;
import com.milario.view.home.group.IHostDialogView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class HostDialogPresenter  implements IBasePresenter {
    IHostDialogView mView;
    MainModel model;

    public HostDialogPresenter(IHostDialogView mView) {
        this.mView = mView;
        model=new MainModel();
    }
    /**
     * Sends the reminder without observing the result. The subscribe() callbacks are empty, so both
     * success and failure stay silent to the view.
     */
    public void remindMessage(String openid){
        if (model== null)
            model= new MainModel();
        model.remindMessage(FixValues.fixStr2(openid),UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent( ActivityEvent.DESTROY))
                .subscribe(result -> { }, throwable -> { });
    }

}
