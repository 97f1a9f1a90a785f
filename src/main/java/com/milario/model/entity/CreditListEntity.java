/*
 * Adds a list of CreditEntity records to what CommonPageEntity carries.
 */
package com.milario.model.entity;

import java.util.List;

public class CreditListEntity extends CommonPageEntity {
    public List<CreditEntity> list;
}
