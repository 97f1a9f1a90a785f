/*
 * Serializable app-version record with integer version_code and status beside string fields.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class AppVersion implements Serializable {
    public String versions;
    public int version_code;
    public String vcon;
    public String android;
    public int status;
}
