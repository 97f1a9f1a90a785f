/*
 * Plain holder of four public int counts, each 0 until set.
 */
package com.milario.component.ui.mine.fix.factorie.model;

public class MessageCountEntity {
    public int all;
    public int xitong;
    public int huodong;
    public int jiaoyi;
}
