package com.milario.view.home.group;

import com.milario.common.base.IBaseView;

/**
 * 确认开团对话框
 */
public interface IHostDialogView extends IBaseView {
}
