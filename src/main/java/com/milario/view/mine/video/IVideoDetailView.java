/*
 * View contract for the video detail page with two-level comments. It receives the detail and
 * pages of first-level comments. Pages of second-level comments arrive together with position,
 * page and page-size values. New comments arrive with their parent and root ids, and like results
 * arrive for the video or for a comment.
 */
package com.milario.view.mine.video;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milario.common.base.IBaseView;
import com.milario.model.bean.FirstLevelBean;
import com.milario.model.bean.SecondLevelBean;
import com.milario.model.entity.VideoCommentList;
import com.milario.model.entity.VideoCommentListT;
import com.milario.model.entity.VideoDetailEntity;

public interface IVideoDetailView extends IBaseView {

    void loadDetailSuccess(VideoDetailEntity data);

    void getFirstCommentsSuccess(VideoCommentList data);

    void getSecondCommentsSuccess(String s, VideoCommentListT data, int position, int page, int pageSize);

    /**
     * The parentId and rootId arrive with the new item, so the view can tell where the comment
     * belongs.
     */
    void addCommentSuccess(MultiItemEntity data, int parentId, int rootId);

    void doLikeOrUnLike();

    void likeOrUnLikeCommentSuccess(int likeNum, int type, FirstLevelBean firstLevelBean, SecondLevelBean bean);

    void shareSuccess();
}
