/*
 * Shows the regional managers for a province as a list grouped by an initial letter, with a side
 * letter bar for jumping and a floating letter overlay. The result the presenter passes to
 * loadAgentSuccess is keyed by filledData, sorted by PinyinComparator, stored in totalManagers and
 * handed to the adapter. The adapter also records in alphaIndexer the first position of each key.
 * Both scrolling and letter touches show the overlay and post OverlayThread on the handler to hide
 * it 700 ms later. Tapping a manager returns it to the caller as the activity result.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgent;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieChooseManagerPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieChooseManagerView;
import com.milario.component.widget.CharacterParser;
import com.milario.component.widget.place.LetterListView;
import com.milario.utils.FixValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FactorieChooseManagerActivity extends BaseActivity<FactorieChooseManagerPresenter, IFactorieChooseManagerView> implements IFactorieChooseManagerView, AbsListView.OnScrollListener {
    /**
     * Maps each key to the first list position with that key. The adapter's constructor creates
     * it, updateListView fills it, and the letter bar listener reads it.
     */
    private HashMap<String, Integer> alphaIndexer;
    CharacterParser characterParser;
    FactoryManagerAdapter factoryManagerAdapter;
    private Handler handler;
    @BindView(R.id.total_city_letters_lv)
    LetterListView lettersLv;
    private TextView overlay;
    /**
     * This is a Runnable, not a thread; it is posted on the main-thread handler to hide the
     * overlay.
     */
    private OverlayThread overlayThread;
    String province;
    @BindView(R.id.total_city_lv)
    ListView totalAgentLv;
    /**
     * Set once the overlay exists, so onScroll never touches a null overlay.
     */
    private boolean mReady = false;
    /**
     * True only while the user drags or flings the list, so list moves made by the code do not
     * update the overlay.
     */
    private boolean isScroll = false;
    /**
     * The same list the adapter shows, so click and scroll positions index into it directly.
     */
    protected List<BrokerAgent> totalManagers = new ArrayList();

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_choose_manager);
        setTitleText("选择区域经理");
        // Views must be bound before initData uses the list and the letter bar, and inject must
        // run before loadBaseData reads province. initView runs after initData, but the handler,
        // overlay runnable and parser it creates are only used by later callbacks.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initData();
        initView();
        loadBaseData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending hide callbacks keeps OverlayThread from running after the activity is
        // destroyed.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        // The overlay was added straight to the WindowManager, so it must be removed here or the
        // window view outlives the activity.
        if (this.overlay != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(this.overlay);
        }
    }

    private void initData() {
        FactoryManagerAdapter factoryManagerAdapter = new FactoryManagerAdapter(this);
        this.factoryManagerAdapter = factoryManagerAdapter;
        this.totalAgentLv.setAdapter(factoryManagerAdapter);
        this.totalAgentLv.setOnScrollListener(this);
        // Returns the tapped manager under the extra agent with RESULT_OK. The intent's target
        // class is never started; the intent only carries the result back.
        this.totalAgentLv.setOnItemClickListener((parent, view, position, id) -> {
            BrokerAgent brokerAgent = FactorieChooseManagerActivity.this.totalManagers.get(position);
            Intent intent = new Intent(FactorieChooseManagerActivity.this, FactorieRegisterActivity.class);
            intent.putExtra("agent", brokerAgent);
            FactorieChooseManagerActivity.this.setResult(RESULT_OK, intent);
            FactorieChooseManagerActivity.this.finish();
        });
        this.lettersLv.setOnTouchingLetterChangedListener(new LetterListViewListener());
        initOverlay();
    }

    private void initView() {
        this.handler = new Handler();
        this.overlayThread = new OverlayThread();
        this.characterParser = new CharacterParser();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieChooseManagerPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieChooseManagerView.class;
    }

    @Override
    public void loadBaseData() {
        this.mPresenter.loadBroker(this.province);
    }

    @Override // com.milario.component.ui.mine.fix.factorie.view.IFactorieChooseManagerView
    public void loadAgentSuccess(List<BrokerAgent> list, String total_amount) {
        // A null or empty answer returns early and keeps whatever list is already shown.
        if (list == null || list.size() == 0) {
            return;
        }
        List<BrokerAgent> filledData = filledData(list);
        // Sorting must come after keying, because the comparator only reads the keys that
        // filledData sets.
        Collections.sort(filledData, new PinyinComparator());
        this.totalManagers = filledData;
        this.factoryManagerAdapter.updateListView(filledData);
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // States 1 and 2 are touch scroll and fling; idle (0) ends the user scroll.
        if (i == 1 || i == 2) {
            this.isScroll = true;
        } else {
            this.isScroll = false;
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // i is the first visible position, so its key is the letter shown while scrolling.
        if (this.isScroll && this.mReady) {
            String key = this.totalManagers.get(i).getKey();
            this.overlay.setText(key);
            this.overlay.setVisibility(View.VISIBLE);
            // Removing the pending hide before posting restarts the 700 ms timer. The overlay
            // therefore stays up while scrolling continues and hides 700 ms after the last scroll
            // event.
            this.handler.removeCallbacks(this.overlayThread);
            this.handler.postDelayed(this.overlayThread, 700L);
        }
    }

    private void initOverlay() {
        this.mReady = true;
        // Inflated with no parent because it is added to the window manager as its own window, not
        // into this layout.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.life_view_overlay, (ViewGroup) null);
        this.overlay = textView;
        textView.setVisibility(View.INVISIBLE);
        // Not focusable and not touchable, so the overlay never takes input.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(this.overlay, layoutParams);
    }

    private List<BrokerAgent> filledData(List<BrokerAgent> list) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            BrokerAgent brokerAgent = list.get(i);
            // Keys each agent by the first character of getSelling for its nickname, upper-cased.
            // For example, a result starting with z gives Z, and one starting with a digit gives
            // #.
            String substring = this.characterParser.getSelling(list.get(i).nickname).substring(0, 1);
            String upperCase = substring.toUpperCase();
            if (upperCase.matches("[A-Z]")) {
                brokerAgent.setKey(upperCase.toUpperCase());
            } else {
                brokerAgent.setKey("#");
            }
            // The agents themselves get their key set; only the list that holds them is new.
            arrayList.add(brokerAgent);
        }
        return arrayList;
    }

    class PinyinComparator implements Comparator<BrokerAgent> {
        PinyinComparator() {
        }

        @Override // java.util.Comparator
        public int compare(BrokerAgent o1, BrokerAgent o2) {
            // Orders the letters A to Z and puts # last. Comparing # with A returns 1, comparing A
            // with # returns -1, and two # keys are equal.
            if (o2.getKey().equals("#")) {
                return o1.getKey().equals("#") ? 0 : -1;
            }
            if (o1.getKey().equals("#")) {
                return 1;
            }
            return o1.getKey().compareTo(o2.getKey());
        }
    }

    public class FactoryManagerAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<BrokerAgent> totalAgentList;
        /**
         * Three view types to match getItemViewType, which yields 0, 1 and 2 for positions 0, 1
         * and 2 or higher. Every type uses the same row layout.
         */
        final int VIEW_TYPE = 3;

        FactoryManagerAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.totalAgentList = new ArrayList();
            FactorieChooseManagerActivity.this.alphaIndexer = new HashMap();
        }

        public void updateListView(List<BrokerAgent> list) {
            this.totalAgentList = list;
            // Records only where each group starts: for keys A, A, B the map gets A to 0 and B to
            // 2. The first item is compared against a space, which never equals a key, so it is
            // always recorded.
            for (int i = 0; i < this.totalAgentList.size(); i++) {
                String key = this.totalAgentList.get(i).getKey();
                int i2 = i - 1;
                String key2 = i2 >= 0 ? this.totalAgentList.get(i2).getKey() : " ";
                if (!key2.equals(key)) {
                    FactorieChooseManagerActivity.this.alphaIndexer.put(key, Integer.valueOf(i));
                }
            }
            notifyDataSetChanged();
        }

        @Override // android.widget.Adapter
        public int getCount() {
            List<BrokerAgent> list = this.totalAgentList;
            return list == null ? 0 : list.size();
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            return this.totalAgentList.get(position);
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return position;
        }

        @Override // android.widget.BaseAdapter, android.widget.Adapter
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        @Override // android.widget.BaseAdapter, android.widget.Adapter
        public int getItemViewType(int position) {
            return position >= 2 ? 2 : position;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate;
            ViewHolder viewHolder;
            // Recycled rows reuse the holder stored as the view tag, which avoids repeating the
            // findViewById calls.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                inflate = this.inflater.inflate(R.layout.item_choose_agent_list, (ViewGroup) null);
                viewHolder.agentNameTv = (TextView) inflate.findViewById(R.id.agent_name_tv);
                viewHolder.agentPhoneTv = (TextView) inflate.findViewById(R.id.agent_name_phone);
                viewHolder.agentAddressTv = (TextView) inflate.findViewById(R.id.agent_name_address);
                viewHolder.agentKeyTv = (TextView) inflate.findViewById(R.id.agent_key_tv);
                viewHolder.line = inflate.findViewById(R.id.item_choose_line);
                inflate.setTag(viewHolder);
            } else {
                inflate = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }
            BrokerAgent brokerAgent = this.totalAgentList.get(position);
            // Reset to visible first, so a recycled row that had hidden its header shows it again;
            // position 0 always keeps its header.
            viewHolder.agentKeyTv.setVisibility(View.VISIBLE);
            viewHolder.agentKeyTv.setText(brokerAgent.getKey());
            viewHolder.agentNameTv.setText(brokerAgent.nickname);
            viewHolder.agentPhoneTv.setText(FixValues.turn2Star(brokerAgent.phone));
            // With no sale area, the address falls back to province, city and county, leaving
            // county out when it is empty.
            if (TextUtils.isEmpty(brokerAgent.sale_area)) {
                viewHolder.agentAddressTv.setText(brokerAgent.province + brokerAgent.city + (TextUtils.isEmpty(brokerAgent.county) ? "" : brokerAgent.county));
            } else {
                viewHolder.agentAddressTv.setText("销售区域:" + brokerAgent.sale_area);
            }
            if (position >= 1) {
                if (this.totalAgentList.get(position - 1).getKey().equals(brokerAgent.getKey())) {
                    viewHolder.agentKeyTv.setVisibility(View.GONE);
                } else {
                    viewHolder.agentKeyTv.setVisibility(View.VISIBLE);
                }
            }
            // The divider appears only between two rows with the same key; it is hidden on the
            // last row and at the end of each group.
            if (position == this.totalAgentList.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else if (this.totalAgentList.get(position + 1).getKey().equals(brokerAgent.getKey())) {
                viewHolder.line.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line.setVisibility(View.GONE);
            }
            return inflate;
        }

        class ViewHolder {
            TextView agentAddressTv;
            TextView agentKeyTv;
            TextView agentNameTv;
            TextView agentPhoneTv;
            View line;

            ViewHolder() {
            }
        }
    }

    private class LetterListViewListener implements LetterListView.OnTouchingLetterChangedListener {
        private LetterListViewListener() {
        }

        @Override // com.milario.component.widget.place.LetterListView.OnTouchingLetterChangedListener
        public void onTouchingLetterChanged(String s) {
            // Clearing isScroll stops onScroll from replacing the touched letter while
            // setSelection moves the list.
            FactorieChooseManagerActivity.this.isScroll = false;
            // A letter with no managers is ignored and leaves the list and the overlay as they
            // are.
            if (FactorieChooseManagerActivity.this.alphaIndexer.get(s) != null) {
                int intValue = FactorieChooseManagerActivity.this.alphaIndexer.get(s).intValue();
                FactorieChooseManagerActivity.this.totalAgentLv.setSelection(intValue);
                FactorieChooseManagerActivity.this.overlay.setText(s);
                FactorieChooseManagerActivity.this.overlay.setVisibility(View.VISIBLE);
                FactorieChooseManagerActivity.this.handler.removeCallbacks(FactorieChooseManagerActivity.this.overlayThread);
                FactorieChooseManagerActivity.this.handler.postDelayed(FactorieChooseManagerActivity.this.overlayThread, 700L);
            }
        }
    }

    private class OverlayThread implements Runnable {
        private OverlayThread() {
        }

        @Override // java.lang.Runnable
        public void run() {
            FactorieChooseManagerActivity.this.overlay.setVisibility(View.GONE);
        }
    }
}
