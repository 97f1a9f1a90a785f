/*
 * Backs a manager list screen with an agent filter split into three groups, a year and month
 * filter, and the manager page request. initAgent turns the server's agent list into three lists,
 * all agents, regional-type agents and partner-type agents, each headed by a 全部 entry, and passes
 * them to initDropView. getAgents later hands one group back with its selection cleared. getYears
 * and getMonths build the date lists lazily, and loadManagers posts the caller's filters and
 * delivers RegionalData, with every request ending at the activity's DESTROY event.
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
import com.milario.component.ui.mine.fix.manager.view.IRegionalChildManagerViewA;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class RegionalChildManagerPresenterA implements IBasePresenter {


    IRegionalChildManagerViewA mView;
    RegionalModelApi modelApi;
    /**
     * Groups come in a fixed order: index 0 all agents, 1 regional, 2 partner; each list starts
     * with a 全部 header whose id is "-1", "regional" or "partner".
     */
    List<List<RegionalAgent>> agents;
    List<List<RegionalDate.RegionalMonth>> monthData;
    List<RegionalDate> dates;

    public RegionalChildManagerPresenterA(IRegionalChildManagerViewA mView) {
        // Starts empty so getAgents and the appends in initAgent never meet a null list.
        agents = new ArrayList<>();
        this.mView = mView;
        modelApi = new RegionalModelApi();
    }

    /**
     * index picks a group (0, 1 or 2); before initAgent has filled agents, the list is empty and
     * get throws IndexOutOfBoundsException.
     */
    public List<RegionalAgent> getAgents(int index){
        List<RegionalAgent> regionalAgents = agents.get(index);
        // Every entry, header included, is deselected in place, and the list object held in agents
        // is itself returned; because the regional and partner groups share agent objects with
        // group 0, deselecting one group also clears those agents in group 0.
        for(int i=0;i<regionalAgents.size();i++){
            RegionalAgent regionalAgent = regionalAgents.get(i);
            regionalAgent.selected = false;
            regionalAgents.set(i,regionalAgent);
        }
        return regionalAgents;
    }

    /**
     * Builds the three groups with only their headers and appends them to agents, then hands them
     * to the view; used when the server answers with a non-1 code.
     */
    private void addHeaderOnlyAgents(){
        String[] ids = {"-1","regional","partner"};
        for(int i=0;i<ids.length;i++){
            List<RegionalAgent> list = new ArrayList<>();
            RegionalAgent header = new RegionalAgent();
            header.id = ids[i];
            header.nickname = "全部";
            // i==0 selects only the "-1" header of the all-agents group.
            header.selected = i==0;
            list.add(header);
            agents.add(list);
        }
        mView.initDropView(agents);
    }

    public void initAgent(){
        modelApi.loadRegionalManagers()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        if(t.code==1){
                            String json = GsonUtils.getInstance().toJson(t.data);
                            RegionalData regionalData = GsonUtils.getInstance().fromJson(json, RegionalData.class);
                            // An empty or absent agent list still yields three groups, each
                            // holding only its header.
                            if(regionalData.agents==null||regionalData.agents.size()==0){
                                // agents is replaced here rather than appended to, so this branch
                                // leaves exactly three groups.
                                agents = new ArrayList<>();

                                List<RegionalAgent> allList=new ArrayList<>();
                                List<RegionalAgent> regionalList=new ArrayList<>();
                                List<RegionalAgent> partnerList=new ArrayList<>();

                                RegionalAgent regionalAgent1 = new RegionalAgent();
                                regionalAgent1.id = "-1";
                                regionalAgent1.nickname = "全部";
                                regionalAgent1.selected = true;
                                allList.add(0,regionalAgent1);

                                RegionalAgent regionalAgent2 = new RegionalAgent();
                                regionalAgent2.id = "regional";
                                regionalAgent2.nickname = "全部";
                                regionalAgent2.selected = false;
                                regionalList.add(0,regionalAgent2);

                                RegionalAgent regionalAgent3 = new RegionalAgent();
                                regionalAgent3.id = "partner";
                                regionalAgent3.nickname = "全部";
                                regionalAgent3.selected = false;
                                partnerList.add(0,regionalAgent3);

                                agents.add(allList);
                                agents.add(regionalList);
                                agents.add(partnerList);

                            }else{
                                //全部
                                RegionalAgent regionalAgent1 = new RegionalAgent();
                                regionalAgent1.id = "-1";
                                regionalAgent1.nickname = "全部";
                                regionalAgent1.selected = true;
                                // The "-1" header is inserted into the server's own list, which
                                // then becomes group 0 as it is.
                                regionalData.agents.add(0,regionalAgent1);

                                List<RegionalAgent> allList = regionalData.agents;

                                List<RegionalAgent> regionalList=new ArrayList<>();
                                List<RegionalAgent> partnerList=new ArrayList<>();

                                // Agents are placed by reference into the regional and partner
                                // groups by a case-insensitive type match; an agent of any other
                                // type appears only in group 0.
                                for(RegionalAgent regionalAgent:regionalData.agents){
                                    if("regional".equalsIgnoreCase(regionalAgent.type)){
                                        // Only the flag changes, and since the object is shared,
                                        // the agent is deselected in group 0 as well.
                                        regionalAgent.selected = false;
                                        regionalList.add(regionalAgent);
                                    }else if("partner".equalsIgnoreCase(regionalAgent.type)){
                                        regionalAgent.selected = false;
                                        partnerList.add(regionalAgent);
                                    }
                                }
                                // The subgroup headers are inserted at index 0 after the matching
                                // loop, so they come before the matched agents.
                                RegionalAgent regionalAgent2 = new RegionalAgent();
                                regionalAgent2.id = "regional";
                                regionalAgent2.nickname = "全部";
                                regionalAgent2.selected = false;
                                regionalList.add(0,regionalAgent2);

                                RegionalAgent regionalAgent3 = new RegionalAgent();
                                regionalAgent3.id = "partner";
                                regionalAgent3.nickname = "全部";
                                regionalAgent3.selected = false;
                                partnerList.add(0,regionalAgent3);

                                agents.add(allList);
                                agents.add(regionalList);
                                agents.add(partnerList);
                            }
                            // Both success branches reach this call with the groups in the order
                            // all, regional, partner.
                            mView.initDropView(agents);
                        }else{
                            mView.toast(t.msg);
                            // A non-1 code toasts the message and falls back to header-only
                            // groups.
                            addHeaderOnlyAgents();
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On failure the same three header-only groups are built inline and
                        // appended, so the drop-down still gets a usable filter with no server
                        // data.
                        List<RegionalAgent> allList=new ArrayList<>();
                        List<RegionalAgent> regionalList=new ArrayList<>();
                        List<RegionalAgent> partnerList=new ArrayList<>();

                        RegionalAgent regionalAgent1 = new RegionalAgent();
                        regionalAgent1.id = "-1";
                        regionalAgent1.nickname = "全部";
                        regionalAgent1.selected = true;
                        allList.add(0,regionalAgent1);

                        RegionalAgent regionalAgent2 = new RegionalAgent();
                        regionalAgent2.id = "regional";
                        regionalAgent2.nickname = "全部";
                        regionalAgent2.selected = false;
                        regionalList.add(0,regionalAgent2);

                        RegionalAgent regionalAgent3 = new RegionalAgent();
                        regionalAgent3.id = "partner";
                        regionalAgent3.nickname = "全部";
                        regionalAgent3.selected = false;
                        partnerList.add(0,regionalAgent3);

                        agents.add(allList);
                        agents.add(regionalList);
                        agents.add(partnerList);
                        mView.initDropView(agents);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * params carries the caller's filters; it is logged as JSON and then sent to
     * loadRegionalManagers(params), a different call from the no-argument one initAgent uses.
     */
    public void loadManagers(Map<String,String> params,boolean showProgress){
        if(showProgress){
            mView.showProgress();
        }
        KLog.e(GsonUtils.getInstance().toJson(params));
        modelApi.loadRegionalManagers(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Progress is hidden on every result even when showProgress was false; UI
                        // CONTENT is set on success, error code and failure alike.
                        mView.hideProgress();
                        if(t.code==1){
                            String json = GsonUtils.getInstance().toJson(t.data);
                            RegionalData regionalData = GsonUtils.getInstance().fromJson(json, RegionalData.class);
                            // The reply is parsed into RegionalData, the same type initAgent reads
                            // its agents from, and handed to loadManagersSuccess.
                            mView.loadManagersSuccess(regionalData);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                         }else{
                            // A non-1 code delivers no data; the screen stays in CONTENT and the
                            // server message is toasted.
                            mView.bindUiStatus(UiStatusController.CONTENT);
                            mView.toast(t.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On failure the status is set before the progress is hidden, and the
                        // visible result matches the non-1 code path.
                        mView.bindUiStatus(UiStatusController.CONTENT);
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Lazy accessors: whichever is called first builds both date lists through initDate.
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
        // Built once; an existing non-empty dates list makes later calls return without changes.
        if(dates==null||dates.size()==0){
            dates = new ArrayList<>();
            monthData = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so month ends up between 1 and 12.
            int month = calendar.get(Calendar.MONTH)+1;
            int start = year;
            // Years descend from the current year to 2020 inclusive, each labelled as the number
            // followed by 年.
            int end=2020;
            //当前年
            for(int i=start;i>=end;i--){
                RegionalDate regionalDate = new RegionalDate();
                regionalDate.year = i+"年";

                //当前年的月
                List<RegionalDate.RegionalMonth> regionalMonths = new ArrayList<>();
                // Only the current year is cut at today's month: with month 5 it lists 1月 to 5月,
                // while every earlier year lists 1月 to 12月.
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
                // The 全部 year with its single 全部 month is appended last to both lists, keeping
                // them the same length and aligned by index.
                RegionalDate regionalDate = new RegionalDate();
                regionalDate.year = "全部";

                List<RegionalDate.RegionalMonth> regionalMonths = new ArrayList<>();
                    RegionalDate.RegionalMonth regionalMonth = new RegionalDate.RegionalMonth();
                    regionalMonth.month = "全部";
                    regionalMonths.add(regionalMonth);
                dates.add(regionalDate);
                monthData.add(regionalMonths);
            }
        }
    }

}
