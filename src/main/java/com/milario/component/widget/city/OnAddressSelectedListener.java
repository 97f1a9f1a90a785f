package com.milario.component.widget.city;

/**
 * Callback that hands back the chosen province, city, county and street together.
 */
public interface OnAddressSelectedListener {

    /**
     * 返回地址数据
     */
    void onAddressSelected(Province province, City city, County county, Street street);

}
