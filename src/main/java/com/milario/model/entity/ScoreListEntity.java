/*
 * Adds a list of ScoreEntity items to the paging fields it inherits from CommonPageEntity.
 */
package com.milario.model.entity;

import com.milario.model.bean.ScoreEntity;

import java.util.List;

public class ScoreListEntity extends CommonPageEntity {

     public List<ScoreEntity> list;

}
