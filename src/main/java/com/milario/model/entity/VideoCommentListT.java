/*
 * A Serializable wrapper around one list of SecondLevelBean items, with no paging fields.
 */
package com.milario.model.entity;

import com.milario.model.bean.SecondLevelBean;

import java.io.Serializable;
import java.util.List;

public class VideoCommentListT implements Serializable {


    public List<SecondLevelBean> list;


}
