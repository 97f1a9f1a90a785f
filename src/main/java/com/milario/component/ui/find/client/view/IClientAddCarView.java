/*
 * Marker view interface that adds no callbacks beyond those inherited from IBaseView.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;

public interface IClientAddCarView extends IBaseView {

}
