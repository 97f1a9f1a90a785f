/*
 * One page of JdType rows, with total count, page number and page size.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class JdTypeEntity implements Serializable {

    public int total;
    public int pageNo;
    public int pageSize;
    public List<JdType> rows;


}
