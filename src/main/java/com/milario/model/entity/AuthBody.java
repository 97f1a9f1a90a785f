/*
 * Carries policy fields and renders them as hand-built JSON-like text, with single-quoted values,
 * rather than through a serializer. toString yields one object, and toStringBefore wraps the same
 * object in square brackets to give a one-element array.
 */
package com.milario.model.entity;

public class AuthBody {
    public String customerId;
    public String packageCode;
    public String userName;
    public String endDate;
    public String startDate;
    public String policyNo;
    public String businessNo;

    @Override
    public String toString() {
        return "{" +
                "customerId:'" + customerId + '\'' +
                ", packageCode:'" + packageCode + '\'' +
                ", userName:'" + userName + '\'' +
                ", endDate:'" + endDate + '\'' +
                ", startDate:'" + startDate + '\'' +
                ", policyNo:'" + policyNo + '\'' +
                ", businessNo:'" + businessNo + '\'' +
                '}';
    }

    /**
     * Same fields and order as toString; only the outer brackets differ. For example, customerId 7
     * with every other field null gives [{customerId:'7', packageCode:'null', ...}].
     */
    public String toStringBefore() {
        return "[{" +
                "customerId:'" + customerId + '\'' +
                ", packageCode:'" + packageCode + '\'' +
                ", userName:'" + userName + '\'' +
                ", endDate:'" + endDate + '\'' +
                ", startDate:'" + startDate + '\'' +
                ", policyNo:'" + policyNo + '\'' +
                ", businessNo:'" + businessNo + '\'' +
                "}]";
    }
}
