/*
 * Pairs the gou-prefixed color, thumb and title strings with a list of HomeActive entries.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class HomeActiveEntity implements Serializable {


    public String goucolor;
    public String gouthumb;
    public String goutitle;
    public List<HomeActive> list;

}
