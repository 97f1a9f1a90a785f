/*
 * View contract for the start page: it receives a StartEntity, a network error or another error.
 */
package com.milario.view.start;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.StartEntity;

/**
 * 启动页面
 */

public interface IStartPageView extends IBaseView {

    void success(StartEntity data);

    void netError();

    void error();
}
