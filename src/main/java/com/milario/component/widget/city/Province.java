package com.milario.component.widget.city;

/**
 * Holds one province row: ids and parent links, a region name plus two Object-typed name fields,
 * letter and code fields, and numeric type and visibility flags.
 */
public class Province {

    public int parentId;
    public String parentPath;
    public int id;
    public String rowId;
    public String diagnosisRegionId;
    public int agencyId;
    public String regionName;
    public Object regionNameEN;
    public Object regionNameTW;
    public String firstLetter;
    public String cityCode;
    public String adCode;
    public int shippingId;
    public int regionType;
    public int visible;
}
