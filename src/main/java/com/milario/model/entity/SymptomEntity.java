/*
 * A text item with a selected flag that starts false. The one-argument constructor sets only txt,
 * so selected stays false.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class SymptomEntity implements Serializable {

    public boolean selected=false;

    public String txt;


    public SymptomEntity(){}

    public SymptomEntity(String txt){
        this.txt=txt;
    }

}
