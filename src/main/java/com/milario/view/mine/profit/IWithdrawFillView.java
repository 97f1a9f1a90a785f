/*
 * View contract for the withdrawal form. It reports withdrawal results and switches between
 * WeChat, Alipay and bank binding views. It also fills a bank picker from a BankList, asks the
 * user to confirm the chosen bank details and receives bank card OCR results.
 */
package com.milario.view.mine.profit;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.BankList;
import com.milario.model.entity.BankcardOcrEntity;
import com.milario.model.entity.PromoteRecords;

public interface IWithdrawFillView extends IBaseView {

    /**
     * Holds storage permissions only, while needPermission below adds CAMERA; the two names differ
     * by a single letter, so use the right one.
     */
    String[] needPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    String[] needPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    void withdrawSuccess(PromoteRecords data);

    void withdrawFail();

    void bandWxView();

    void bandAlipayView();

    void bandBankView();

    void initOptionsPickerView(BankList mBankList);

    void showConfirmDialog(String bankCardType, String bankTypeIcon, String bankName, String bankCardName);

    void bankcardOcrSuccess(BankcardOcrEntity data);
}
