/*
 * Describes one FAQ entry: question and answer text, two code strings and an int type. It
 * implements Serializable for Java serialization.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.io.Serializable;

public class FactorieFaqEntity  implements Serializable {
    public String question;
    public String answers;
    public String vd_code;
    public String collect_oil_number;
    public int type;
}
