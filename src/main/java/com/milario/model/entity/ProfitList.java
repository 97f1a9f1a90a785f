/*
 * Total count string with a WithdrawEntity list, and paging helpers that count ten items per page.
 */
package com.milario.model.entity;

import com.milario.utils.FixValues;

import java.util.List;

public class ProfitList {
    public String total;
    public List<WithdrawEntity> list;

    public int getTotalDataSize()
    {
        return Integer.parseInt(FixValues.fixStr2(total));
    }

    /**
     * True while the parsed total exceeds page times ten. A total of 25 gives true for page 2 and
     * false for page 3. Any parse failure returns false.
     */
    public boolean canLoadMore(int page)
    {
        try{
            int totalSize = getTotalDataSize();
            return totalSize > page * 10;
        }catch (Exception e)
        {
            return false;
        }
    }
}
