/*
 * View contract for the verification detail screen that adds no members to IBaseView.
 */
package com.milario.view.mine.verify;

import com.milario.common.base.IBaseView;

public interface IVerifyDetailView extends IBaseView {
}
