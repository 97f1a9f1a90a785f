/*
 * Minimal response wrapper: an int code, a success flag, a payload and a message.
 */
package com.milario.common.entity;

public class ResponseOne<T> {
    public int code;
    public boolean success;
    public T data;
    public String message;

}
