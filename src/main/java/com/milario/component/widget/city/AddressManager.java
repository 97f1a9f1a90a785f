/*
 * Supplies province, city, county and street lists to an address picker from one of two sources,
 * chosen by whether token is empty. With a token, each level is loaded through DoctorModel by
 * region id. Without one, loadProvinceByClient also hands back the whole tree, which the field
 * listener caches, and later levels are built locally from it using list positions as ids. So in
 * that mode getProvinceList must finish before getCityList, which must run before getCountyList
 * because it sets selectProvince.
 */
package com.milario.component.widget.city;

import android.text.TextUtils;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.CitysEntity;
import com.milario.model.DoctorModel;

import java.util.ArrayList;
import java.util.List;

public class AddressManager {
    IBaseView mView;
    String token;
    DoctorModel model;
    /**
     * Caches the full tree passed back in local mode; citysEntities stays null until this callback
     * fires.
     */
    AddressAllDataListener listener = citysEntities -> this.citysEntities = citysEntities;
    List<CitysEntity> citysEntities;

    public AddressManager(IBaseView mView, String token) {
        this.mView = mView;
        this.token = token;
        model = new DoctorModel();
    }

    public void getProvinceList(AddressDataListener listener) {
        if (model == null) {
            model = new DoctorModel();
        }
        if (TextUtils.isEmpty(token)) {
            model.loadProvinceByClient(mView, this.listener, listener);
        } else {
            model.loadProvince(mView, token, listener);
        }
    }

    public CitysEntity selectProvince;

    public void getCityList(String parentId, AddressDataListener listener) {
        if (model == null) {
            model = new DoctorModel();
        }
        if (TextUtils.isEmpty(token)) {
            List<City> infos = new ArrayList<>();
            // In local mode parentId is parsed as an index into the cached list, not a region id;
            // a non-numeric or out-of-range value throws.
            CitysEntity citysEntity = citysEntities.get(Integer.parseInt(parentId));
            selectProvince = citysEntity;
            for (int i = 0; i < citysEntity.city.size(); i++) {
                City city = new City();
                city.regionName = citysEntity.city.get(i).name;
                // Ids are positions within the parent's list, so the same id recurs under
                // different provinces, and getCountyList reads them back as indexes.
                city.id = i;
                infos.add(city);
            }
            listener.loadCity(infos);
        } else {
            model.loadCityList(mView, token, parentId, listener);
        }
    }

    public void getCountyList(String parentId, AddressDataListener listener) {
        if (model == null) {
            model = new DoctorModel();
        }
        if (TextUtils.isEmpty(token)) {
            List<County> infos = new ArrayList<>();

            // Looks the city up in the province saved by the last getCityList call, so that call
            // must come first.
            CitysEntity.CityBean cityBean = selectProvince.city.get(Integer.parseInt(parentId));
            for (int i = 0; i < cityBean.area.size(); i++) {
                County county = new County();
                county.regionName = cityBean.area.get(i);
                county.id = i;
                infos.add(county);
            }

            listener.loadCountyList(infos);
        } else {
            model.loadCountryList(mView, token, parentId, listener);
        }
    }

    public void getStreetList(String id, AddressDataListener baseDataListsner) {
        if (model == null) {
            model = new DoctorModel();
        }
        if (TextUtils.isEmpty(token)) {
            // The local tree has no street level, so the listener receives null instead of a list.
            baseDataListsner.loadStreetList(null);
        } else {
            model.loadStreetList(mView, token, id, baseDataListsner);
        }

    }

    public interface AddressDataListener {
        void getProvince(List<Province> list);

        void loadCity(List<City> list);

        void loadCountyList(List<County> list);

        void loadStreetList(List<Street> list);
    }

    public interface AddressAllDataListener {
        void loadAllCity(List<CitysEntity> list);
    }
}
