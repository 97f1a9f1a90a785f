/*
 * One page of factories: paging fields with next and previous page urls, data as FactoryFindEntity
 * rows, and project as ClientProjectEntity rows.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class ClientFactoryListEntity {

    public int current_page;
    public int from;
    public int last_page;
    public String next_page_url;
    public String path;
    public int per_page;
    public String prev_page_url;
    public int to;
    public int total;
    public List<FactoryFindEntity> data;
    public List<ClientProjectEntity> project;

}
