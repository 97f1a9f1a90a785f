/*
 * Wraps a single list of PostSaleEntity records, with no paging fields.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class PostSaleList implements Serializable{

    public List<PostSaleEntity> list;

}
