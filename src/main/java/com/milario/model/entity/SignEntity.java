/*
 * Uses boxed Integer fields, so signed, signorder and orderday can be null rather than defaulting
 * to 0.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class SignEntity implements Serializable {
    public Integer signed;
    public Integer signorder;
    public String reward_default_day;
    public String reward_default_first;
    public Integer orderday;
}
