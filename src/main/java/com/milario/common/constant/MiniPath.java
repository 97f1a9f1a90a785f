/*
 * Holds the mini-program app id and home page path.
 */
package com.milario.common.constant;

public class MiniPath {
    //医助端
    public static final String MINI_DOCTOR_APP_ID = "YOUR_MINI_PROGRAM_ID";
    public static final String DOCTOR_HOME  ="pages/index/main";
}
