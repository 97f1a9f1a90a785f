/*
 * Shows banks grouped under letter headers beside a letter side bar, and reports the bank the user
 * taps through the event bus before closing. initViews sets up the list and side bar, then asks
 * the presenter for banks. The presenter answers through loadBankSuccess, which turns the bank
 * entities into a sorted header-and-row list with sortData and hands that list to the adapter.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.find.client.model.entity.ClientCityNameEntity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieBankAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankCardBanksEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieChooseBankTypePresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieChooseBankTypeView;
import com.milario.component.widget.CharacterParser;
import com.milario.component.widget.SideBarOne;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/factorie/profit/FactorieChooseBankTypeActivity")
public class FactorieChooseBankTypeActivity extends BaseActivity<FactorieChooseBankTypePresenter, IFactorieChooseBankTypeView> implements IFactorieChooseBankTypeView {

    @BindView(R.id.rv_city_name_list)
    RecyclerView recyclerView;
    @BindView(R.id.side_bar)
    SideBarOne sideBar;
    FactorieBankAdapter mAdapter;
    CharacterParser characterParser;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_choose_bank_type);
        ButterKnife.bind(this);
        setTopLineGone();
        ARouter.getInstance().inject(this);
        setTitleText("选择银行");
        characterParser = new CharacterParser();
        // initCities must run before addListener and loadBaseData, because the side-bar listener
        // and loadBankSuccess both use mAdapter, which is created here.
        initCities();
        addListener();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.bankCardBanks();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieChooseBankTypePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieChooseBankTypeView.class;
    }

    private void initCities() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView.ItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) decoration).setDrawable(getResources().getDrawable(R.drawable.default_list_divider_life));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows arrive later through setNewData in
        // loadBankSuccess.
        mAdapter = new FactorieBankAdapter(null);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClientCityNameEntity cityNameEntity = mAdapter.getItem(position);
            // only bank rows (type 2) are selectable, letter headers are not
            if (cityNameEntity.itemType != 2) {
                return;
            }
            // The chosen bank's title and id go out on the default event bus and the screen
            // closes, so the result reaches whatever subscribes to this event rather than coming
            // back as an activity result.
            BaseEvent.FactorieBankEvent event = new BaseEvent.FactorieBankEvent(cityNameEntity.title, cityNameEntity.id);
            EventBus.getDefault().post(event);
            finish();
        });
    }

    private void addListener() {
        sideBar.setOnTouchingLetterChangedListener(charVal -> {
            // A value of -1 from the side bar carries no letter and is ignored; any other value
            // indexes SideBarOne.characters.
            if (charVal == -1) {
                return;
            }
            int selectToScrollPosition = mAdapter.getSrcollPosition(SideBarOne.characters[charVal]);
            // The adapter returns -1 when no row matches the letter, and the list then does not
            // scroll.
            if (selectToScrollPosition == -1) {
                return;
            }
            recyclerView.smoothScrollToPosition(selectToScrollPosition);

        });

    }

    @Override
    public void loadBankSuccess(List<FactorieBankCardBanksEntity> entities) {
        List<ClientCityNameEntity> cityNameEntities = sortData(entities);
        mAdapter.setNewData(cityNameEntities);
    }


    /**
     * Builds the list in two passes. The first makes one type-2 row per bank, with chars set to
     * the upper-cased first letter of the name's spelling from CharacterParser. The second sorts
     * by that letter and walks the rows, inserting a type-1 header the first time each A–Z letter
     * appears. For banks whose spellings start with z, b, b, the result is header B, both B banks
     * in their input order (the sort is stable), header Z, then the Z bank. A null input gives an
     * empty list.
     */
    public List<ClientCityNameEntity> sortData(List<FactorieBankCardBanksEntity> cityNameEntities) {
        List<ClientCityNameEntity> entities = new ArrayList<>();
        if (cityNameEntities == null) {
            return entities;
        }
        for (int i = 0; i < cityNameEntities.size(); i++) {
            ClientCityNameEntity cityNameEntity = new ClientCityNameEntity();
            cityNameEntity.title = cityNameEntities.get(i).name;
            cityNameEntity.id = cityNameEntities.get(i).id;
            cityNameEntity.image = cityNameEntities.get(i).image;
            cityNameEntity.itemType = 2;
            String pinyin = characterParser.getSelling(cityNameEntities.get(i).name);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            cityNameEntity.chars = sortString;
            entities.add(cityNameEntity);
        }
        // Sorting by chars keeps each letter's rows together, so the map check below adds exactly
        // one header per letter, just before its first bank.
        Collections.sort(entities, (o1, o2) -> o1.chars.compareTo(o2.chars));
        List<ClientCityNameEntity> mEntities = new ArrayList<>();
        Map<String, ClientCityNameEntity> map = new HashMap<>();
        for (ClientCityNameEntity entity : entities) {
            String indexChar = entity.chars;
            // insert a letter header (type 1) before the first bank of each letter
            if (indexChar.matches("[A-Z]") && !map.containsKey(indexChar)) {
                ClientCityNameEntity indexCityNameEntity = new ClientCityNameEntity();
                indexCityNameEntity.itemType = 1;
                indexCityNameEntity.title = indexChar;
                map.put(indexChar, indexCityNameEntity);
                mEntities.add(indexCityNameEntity);

                // Rows copied into the output carry id, image and title but not chars.
                ClientCityNameEntity cityNameEntity = new ClientCityNameEntity();
                cityNameEntity.itemType = 2;
                cityNameEntity.id = entity.id;
                cityNameEntity.image = entity.image;
                cityNameEntity.title = entity.title;
                mEntities.add(cityNameEntity);
            } else {
                ClientCityNameEntity cityNameEntity = new ClientCityNameEntity();
                cityNameEntity.itemType = 2;
                cityNameEntity.id = entity.id;
                cityNameEntity.image = entity.image;
                cityNameEntity.title = entity.title;
                mEntities.add(cityNameEntity);
            }
        }
        return mEntities;
    }
}
