/*
 * Generic reply envelope: string code, status and message fields, with the payload of type T in
 * data or result.
 */
package com.milario.model.bean;

import com.milario.model.entity.CommonPageEntity;

/**
 * @describe：用于统一解析返回数据
 */

public class ResponseBean<T> extends CommonPageEntity {

    public String code;
    public String error;
    public String message;
    public String status;
    public String msg;
    public T data;
    public T result;

}
