package com.milario.model.bean;

import java.io.Serializable;

/**
 * Serializable, so an instance can be handed between screens in an Intent or Bundle.
 */
public class AddEvaluationBean implements Serializable {

    public String id;//	string	否		病案ID
    public int patientScore;//	number	是		服务评分(1~10)
    public String evaluateIds;//	string	是		问题选项ID(多选逗号隔开)
    public String patientEvaluateMessage;//	string	否		患者评价

}
