/*
 * Holds one start-page entry: its id, parent id, name, image and type string.
 */
package com.milario.model.bean;

import java.io.Serializable;

public class StartPageEntity implements Serializable {
   // "thumb": "",四级tab icon
    public String id;
    public String pid;
    public String advname;
    public String thumb;
    public String types;

}
