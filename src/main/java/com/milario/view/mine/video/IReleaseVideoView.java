/*
 * View contract for publishing a video: it receives the tag list and the publish outcome, and each
 * has its own fail callback.
 */
package com.milario.view.mine.video;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.VideoTagEntity;

import java.util.List;

public interface IReleaseVideoView extends IBaseView {

    void getTagSuccess(List<VideoTagEntity> data);

    void getTagFail();

    void releaseSuccess();

    void releaseFail();
}
