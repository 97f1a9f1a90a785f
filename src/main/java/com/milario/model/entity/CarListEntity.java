/*
 * Serializable wrapper holding a list of CarEntity records under list.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class CarListEntity implements Serializable {
    public List<CarEntity> list;

}
