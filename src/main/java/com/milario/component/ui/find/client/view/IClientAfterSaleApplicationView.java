/*
 * Declares the callbacks for an after-sale application view: a submit result, loaded cancel data,
 * and a list of tags.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ClientCommonEntity;
import com.milario.model.entity.VideoTagEntity;

import java.util.List;

public interface IClientAfterSaleApplicationView extends IBaseView {
    /**
     * Takes no arguments, so the view gets only the signal and no result data.
     */
    void lawsuitsubmitSuccess();

    void loadCancelDataSuccess(ClientCommonEntity clientCommonEntity);

    /**
     * Receives the tag list as VideoTagEntity items from the shared model package.
     */
    void setOtherSales(List<VideoTagEntity> videoTags);
}
