/*
 * Extends the shared appkey, version, timestamp and sign envelope with a body string.
 */
package com.milario.model.entity;

public class AuthDoctorEntity extends CommonDoctorEntity {
    public String body;

}
