/*
 * Holds one contract document; Gson fills its fields, and contract_address or file_path gives the
 * file location.
 */
package com.milario.component.ui.mine.fix.common;

public class PdfEntity {
    public int fileType;
    public String contract_address;
    public String updated_at;
    public String name;
    public String content;
    public String size;
    public String file_path;
    public String file_name;
}
