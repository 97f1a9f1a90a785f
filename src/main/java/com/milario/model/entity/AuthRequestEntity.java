/*
 * Plain holder of the name, type and describe strings sent with an auth request.
 */
package com.milario.model.entity;

public class AuthRequestEntity {
    public String name;
    public String type;
    public String describe;
}
