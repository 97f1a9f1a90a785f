/*
 * Adds a list of FirstLevelBean items to what ResponseBean carries.
 */
package com.milario.model.entity;

import com.milario.common.entity.ResponseBean;
import com.milario.model.bean.FirstLevelBean;

import java.util.List;

public class VideoCommentList extends ResponseBean {


    public List<FirstLevelBean> list;

}
