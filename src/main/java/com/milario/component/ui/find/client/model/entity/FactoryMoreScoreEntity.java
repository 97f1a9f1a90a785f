/*
 * One page of ratings: paging fields and data rows of FactoryFindEntity.ScoreDataBean, the same
 * type the factory record embeds.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class FactoryMoreScoreEntity {

    public int current_page;
    public int from;
    public int last_page;
    public String next_page_url;
    public String path;
    public int per_page;
    public int to;
    public int total;
    public List<FactoryFindEntity.ScoreDataBean> data;
}
