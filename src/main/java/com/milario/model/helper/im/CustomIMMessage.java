/*
 * Holds a custom chat message's fields; the constructor presets businessID to "text_link" and
 * version to 0.
 */
package com.milario.model.helper.im;

public class CustomIMMessage {
    public String businessID;
    public String nickname;
    public String link;
    public String patientHeadImg;
    public int version;

    public CustomIMMessage(){
        businessID = "text_link";
        version = 0;
    }
}
