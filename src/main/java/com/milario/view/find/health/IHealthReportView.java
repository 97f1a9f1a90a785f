/*
 * Declares a single callback that hands a ReportEntity to implementing views.
 */
package com.milario.view.find.health;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.ReportEntity;

public interface IHealthReportView extends IBaseView {
     void bindData(ReportEntity body);
}
