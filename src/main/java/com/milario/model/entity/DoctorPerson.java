/*
 * Person profile record. birthday and creationDate are boxed Longs that may be null, and birthStr
 * is a separate String field. hasIdentityNumber, relation and identityType are ints, so they read
 * 0 when never set.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorPerson implements Serializable {

    public String identityStatus;
    public String id;
    public String customerId;
    public String familyRelation;
    public String identityNumber;
    public String weight;
    public String age;
    public String height;
    public String name;
    public String pastHistory;
    public String maritalStatus;
    public String allergies;
    public Long birthday;
    public String birthStr;
    public Long creationDate;
    public String channelUserId;
    public String gender;
    public String parentCustomerId;

    public int hasIdentityNumber;

    public int relation;

    public int identityType;
}
