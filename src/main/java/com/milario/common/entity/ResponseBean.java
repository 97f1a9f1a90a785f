/*
 * Generic response wrapper with paging fields; the payload is in data or result.
 */
package com.milario.common.entity;

public class ResponseBean<T> extends CommonPageEntity {
    public String code;
    public T data;
    public String message;
    public String error;
    public String msg;
    public String status;
    public T result;

}
