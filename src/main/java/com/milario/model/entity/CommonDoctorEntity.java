package com.milario.model.entity;

/**
 * Not Serializable; subclasses such as AuthDoctorEntity inherit these four fields.
 */
public class CommonDoctorEntity {
    public String appkey;
    public String v;//版本号
    public String timestamp;//时间戳 格式 yyyyMMddhhmmss
    public String sign;//签名
}
