/*
 * Backs a factory list screen with three kinds of data: the agent list for its drop-down filter,
 * year and month choices for a date filter, and the factory page itself. initAgent fetches agents
 * and passes them to initDropView. getYears and getMonths build the date lists lazily from the
 * device calendar. loadFactories posts the caller's filter map and delivers a RegionalFactoryData,
 * and every request ends with the activity's DESTROY event.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalAgent;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalData;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalDate;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalFactoryData;
import com.milario.component.ui.mine.fix.manager.view.IRegionalChildFactoryViewA;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class RegionalChildFactoryPresenterA implements IBasePresenter {


    IRegionalChildFactoryViewA mView;
    RegionalModelApi modelApi;

    /**
     * monthData and dates are parallel lists: entry i of monthData holds the months for year entry
     * i of dates.
     */
    List<List<RegionalDate.RegionalMonth>> monthData;
    List<RegionalDate> dates;
    /**
     * Set by initAgent: the server's agents on code 1, or an empty list when they are absent or
     * the first request fails.
     */
    List<RegionalAgent> agents;

    public RegionalChildFactoryPresenterA(IRegionalChildFactoryViewA mView) {
        this.mView = mView;
        modelApi = new RegionalModelApi();
    }

    public void initAgent(){
        modelApi.loadRegionalManagers()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // A response with any other code leaves agents unchanged and does not call
                        // initDropView.
                        if(t.code==1){
                            String json = GsonUtils.getInstance().toJson(t.data);
                            RegionalData regionalData = GsonUtils.getInstance().fromJson(json, RegionalData.class);
                            agents = regionalData.agents;
                            // Normalized to an empty list so the drop-down receives a non-null
                            // list.
                            if(agents==null){
                                agents=new ArrayList<>();
                            }
                            mView.initDropView(agents);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On failure the last loaded agents are kept; only a never-loaded list is
                        // replaced by an empty one.
                        if(agents==null){
                            agents = new ArrayList<>();
                        }
                        mView.initDropView(agents);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Both getters call initDate on first use; getYears checks dates and getMonths checks
     * monthData, but initDate fills both together.
     */
    public List<RegionalDate> getYears(){
        if(dates==null||dates.size()==0){
            initDate();
        }
        return dates;
    }

    public List<List<RegionalDate.RegionalMonth>> getMonths(){
        if(monthData==null||monthData.size()==0){
            initDate();
        }
        return monthData;
    }


    public void initDate(){
        // The guard makes initDate build only once; later calls return without touching either
        // list.
        if(dates==null||dates.size()==0){
            dates = new ArrayList<>();
            monthData = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
            int month = calendar.get(Calendar.MONTH)+1;
            int start = year;
            // Years run downward from the current one to 2020 inclusive; if the current year were
            // earlier, the loop would not run and only the 全部 entry would remain.
            int end=2020;
            //当前年
            for(int i=start;i>=end;i--){
                RegionalDate regionalDate = new RegionalDate();
                regionalDate.year = i+"年";

                //当前年的月
                List<RegionalDate.RegionalMonth> regionalMonths = new ArrayList<>();
                // Only the current year is cut at today's month: in the third month it gets 1月, 2月
                // and 3月, while each earlier year gets all 12.
                if(start==i){
                    for(int j=0;j<month;j++){
                        RegionalDate.RegionalMonth regionalMonth = new RegionalDate.RegionalMonth();
                        regionalMonth.month = (j+1)+"月";
                        regionalMonths.add(regionalMonth);
                    }
                }else{
                    //如果不是当前年，则默认显示
                    for(int j=0;j<12;j++){
                        RegionalDate.RegionalMonth regionalMonth = new RegionalDate.RegionalMonth();
                        regionalMonth.month = (j+1)+"月";
                        regionalMonths.add(regionalMonth);
                    }
                }
                dates.add(regionalDate);
                monthData.add(regionalMonths);
            }

            {
                // A final 全部 year with a single 全部 month is appended to both lists, so it is the
                // last index in each.
                RegionalDate regionalDate = new RegionalDate();
                regionalDate.year = "全部";

                List<RegionalDate.RegionalMonth> regionalMonths = new ArrayList<>();
                    RegionalDate.RegionalMonth regionalMonth = new RegionalDate.RegionalMonth();
                    regionalMonth.month = "全部";
                    regionalMonths.add(regionalMonth);
                monthData.add(regionalMonths);
                dates.add(regionalDate);
            }
        }
    }


    /**
     * map holds whatever filter keys the caller built; it is logged as JSON and then sent
     * unchanged.
     */
    public void loadFactories(Map<String,String> map,boolean showProgress){
        if (showProgress){
            mView.showProgress();
        }
        KLog.e(GsonUtils.getInstance().toJson(map));
        modelApi.loadRegionalFactories(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Progress is hidden on every result even when showProgress was false; UI
                        // CONTENT is set on success, error code and failure alike.
                        mView.hideProgress();
                        if(t.code==1){
                            String json = GsonUtils.getInstance().toJson(t.data);
                            // The untyped t.data becomes a RegionalFactoryData by a JSON round
                            // trip before it is delivered.
                            RegionalFactoryData regionalFactoryData = GsonUtils.getInstance().fromJson(json, RegionalFactoryData.class);
                            mView.loadFactoriesSuccess(regionalFactoryData);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                         }else{
                            // A non-1 code delivers nothing; it still shows CONTENT and toasts the
                            // server message.
                            mView.bindUiStatus(UiStatusController.CONTENT);
                            mView.toast(t.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
