/*
 * View contract for the video center: it receives a VideoList, the outcome of deleting an item,
 * and a permission description.
 */
package com.milario.view.mine.video;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.VideoList;

public interface IVideoCenterView extends IBaseView {

    //我发布的
    int MY_PUBLISH = 1;
    //我喜欢的
    int MY_LIKE = 2;

    void getVideoSuccess(VideoList data);

    void getVideoFail();

    /**
     * Receives the position that the delete request was made for.
     */
    void deleteSuccess(int position);

    void deleteFail();

    void getPermissionSuccess(String desc);

    void getPermissionFail();
}
