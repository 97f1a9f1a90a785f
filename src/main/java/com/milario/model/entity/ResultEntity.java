/*
 * Holds the outcome of an operation as public fields: a boolean result, a url, a nested ResultInfo
 * with like counts and user lists, and a TopicEntity comment. None of it has any logic.
 */
package com.milario.model.entity;

import com.milario.model.bean.TopicEntity;

import java.io.Serializable;
import java.util.List;

public class ResultEntity implements Serializable {
    public boolean result;
    public String url;
    public ResultInfo info;
    public TopicEntity.Comment comment;

    /**
     * Its likePeps list reuses TrendEntity.LikePepsBean, which is Serializable too.
     */
    public static class ResultInfo implements Serializable {
        public boolean liked;
        public int momentId;
        public int uid;
        public int likeCnt;
        public List<TrendEntity.LikePepsBean> likePeps;
        public int momentCommentId;
    }
}
