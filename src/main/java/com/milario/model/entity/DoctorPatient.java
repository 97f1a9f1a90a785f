/*
 * Pairs a userToken with a userId, both held as Strings.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorPatient implements Serializable {
    
    public String userToken;
    public String userId;

}
