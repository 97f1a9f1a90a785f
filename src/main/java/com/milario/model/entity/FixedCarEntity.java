/*
 * One car item with id, title, thumb, type and verify_status, all kept as strings.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class FixedCarEntity implements Serializable {

    public String id;
    public String title;
    public String thumb;
    public String type;
    public String verify_status;

}
