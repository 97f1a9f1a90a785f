/*
 * Wraps the FacAd entries that arrive together in one list.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FacAdEntity {
    public List<FacAd> list;
}
