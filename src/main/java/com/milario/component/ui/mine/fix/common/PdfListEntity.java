/*
 * Wraps the list of documents that the list requests return under data.
 */
package com.milario.component.ui.mine.fix.common;

import java.util.List;

public class PdfListEntity {
    public List<PdfEntity> data;
}
