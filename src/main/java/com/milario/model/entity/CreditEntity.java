/*
 * Describes one credit product as private String fields, exposed through plain getters and setters
 * with no logic between them. Values such as minRate, maxLines and maxTimeLimit are kept as text,
 * so any numeric comparison or formatting happens in callers. No serialVersionUID is declared, so
 * the JVM derives one from the class shape. Adding, removing or renaming a field therefore makes
 * previously serialized copies fail to load.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class CreditEntity implements Serializable{
    private String awardCond;
    private String awardWay;
    private String bonusProportion;
    private String dataCycle;
    private String fastLoanTime;
    private String logo;
    /**
     * minLines/maxLines, minRate/maxRate and minTimeLimit/maxTimeLimit come in pairs. This class
     * never compares them, so nothing here ensures that a min value is not above its max.
     */
    private String maxLines;
    private String maxRate;
    private String maxTimeLimit;
    private String minLines;
    private String minRate;
    private String minTimeLimit;
    private String productClassify;
    /**
     * productCode and productId are independent Strings, and the class neither links nor checks
     * them against each other.
     */
    private String productCode;
    private String productId;
    private String productName;
    private String productStatus;

    /**
     * The accessors are declared in a different order from the fields. That has no effect on
     * default Java serialization, which matches fields by name rather than by order.
     */
    public String getAwardWay() {
        return awardWay;
    }

    public void setAwardWay(String awardWay) {
        this.awardWay = awardWay;
    }

    public String getFastLoanTime() {
        return fastLoanTime;
    }

    public void setFastLoanTime(String fastLoanTime) {
        this.fastLoanTime = fastLoanTime;
    }

    public String getMaxTimeLimit() {
        return maxTimeLimit;
    }

    public void setMaxTimeLimit(String maxTimeLimit) {
        this.maxTimeLimit = maxTimeLimit;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public String getBonusProportion() {
        return bonusProportion;
    }

    public void setBonusProportion(String bonusProportion) {
        this.bonusProportion = bonusProportion;
    }

    public String getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(String maxRate) {
        this.maxRate = maxRate;
    }

    public String getMinTimeLimit() {
        return minTimeLimit;
    }

    public void setMinTimeLimit(String minTimeLimit) {
        this.minTimeLimit = minTimeLimit;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMinLines() {
        return minLines;
    }

    public void setMinLines(String minLines) {
        this.minLines = minLines;
    }

    public String getDataCycle() {
        return dataCycle;
    }

    public void setDataCycle(String dataCycle) {
        this.dataCycle = dataCycle;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductClassify() {
        return productClassify;
    }

    public void setProductClassify(String productClassify) {
        this.productClassify = productClassify;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(String maxLines) {
        this.maxLines = maxLines;
    }

    public String getMinRate() {
        return minRate;
    }

    public void setMinRate(String minRate) {
        this.minRate = minRate;
    }

    public String getAwardCond() {
        return awardCond;
    }

    public void setAwardCond(String awardCond) {
        this.awardCond = awardCond;
    }

}
