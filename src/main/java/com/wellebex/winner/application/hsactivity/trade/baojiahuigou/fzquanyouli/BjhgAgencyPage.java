/*
 * An activity page that pairs the agency entrust form with a query list. initBusiness builds the
 * query helper by reflection from the activity's presenter class, which needs a public constructor
 * taking BjhgAgencyPage, and installs it as tradeEntrust. getQueryItems and listQuery then rely on
 * that helper. The first listQuery adds one radio tab per helper query and checks the first. Each
 * call then runs the base query and attaches the item click listener to the list.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeEntry;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.PresenterActivityStruct;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public class BjhgAgencyPage extends WinnerTradeEntrustPage {
    
    private BjhgAgencyQueryHelper queryHelper;

    private RadioGroup.LayoutParams tabLayoutParams;

    public RadioGroup queryTabGroup;
    
    
    /**
     * Cleared after the first listQuery, so the query tabs are added only once.
     */
    private boolean needsRadioInit = true;
    
    ListView tradeList;
    
    public Button submitButton;
    
    protected AdapterView.OnItemClickListener itemClickListener = new AgencyItemClickListener(this);
    
        /**
         * Uses the helper's parameters once tradeEntrust is set; otherwise it sends a single code
         * column mapped to "stock_code".
         */
        protected final ArrayList<TradeEntry> getQueryItems() {
        ArrayList<TradeEntry> items = new ArrayList<TradeEntry>();
        if (tradeEntrust != null) {
            return queryHelper.getListParams();
        } else {
            items.add(new TradeEntry(TradeColumn.code, "stock_code"));
            return items;
        }
    }

    /**
     * 初始化Activity的界面
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.winner_trade_entrust_radio_query_activity;
    }

    /**
     * 初始化Activity的内容数据
     */
    @Override
    protected void initBusiness() {
        ActivityStruct activityStruct = this.getActivityStruct();
        if (activityStruct instanceof PresenterActivityStruct) {
            PresenterActivityStruct presenterActivityStruct 
            	= (PresenterActivityStruct) activityStruct;
            Class<?> baseCls = BjhgAgencyQueryHelper.class;
            Class<?> subCls = presenterActivityStruct.getPresenterClass();
            // A presenter class that is not a BjhgAgencyQueryHelper is ignored, leaving
            // queryHelper null.
            if (baseCls.isAssignableFrom(subCls)) {
                try {
                    Constructor<?> constructor = subCls
                            .getConstructor(new Class<?>[] { BjhgAgencyPage.class });
                    queryHelper = (BjhgAgencyQueryHelper) constructor
                            .newInstance(this);
                    super.tradeEntrust = queryHelper;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    
    @Override
    public void listQuery() {
    	
   
        if(needsRadioInit) { // 首次查询时初始化查询的子页面（radiobutton）
        	queryTabGroup = (RadioGroup) findViewById(R.id.query_radio_group);
            if (queryHelper != null) {
            	ArrayList<Integer> querys = queryHelper.getRadioQuery();
            	for (int i = 0; i < querys.size(); i++)
            	{
            		int query = querys.get(i);
            		// Each query value becomes the tab text through setText(int), so it is read as
            		// a string resource id; the tag is the position i.
            		RadioButton radio = addTab(query, i, queryTabGroup, null);
                    if(i==0) {
                    	// Tabs are non-clickable for touches, but performClick still toggles the
                    	// first one, which checks it.
                    	radio.performClick();
                    }
            	}
            }
            needsRadioInit = false;
        }
        
        
        // Runs after the tabs are set up, so the first tab is already checked when the base query
        // starts.
        super.listQuery();
        
        tradeList = (ListView) findViewById(R.id.trade_list);
        

        tradeList.setOnItemClickListener(itemClickListener);
        
        
        
        // 暂时将listview的数据源置空
        tradeList.setAdapter(null);

    }
    
    
    /**
     * 在tab上添加一个radio button
     */
    private RadioButton addTab(int name, Object tag, RadioGroup host,
            CompoundButton.OnCheckedChangeListener clickListener) {
        RadioButton tab = new RadioButton(this);
        tab.setButtonDrawable(android.R.color.transparent);
        tab.setBackgroundResource(R.drawable.tabs_item_bg);
        tab.setTextColor(getResources().getColorStateList(
                R.color.color_list_trade_main_tab));
        tab.setGravity(Gravity.CENTER);
        tab.setText(name);
        tab.setTag(tag);
        // The clickListener argument is not used; every tab gets its own AgencyQueryCheckListener
        // for this page.
        tab.setClickable(false);
        tab.setOnCheckedChangeListener(new AgencyQueryCheckListener(this));
        if(tabLayoutParams==null) {
        	tabLayoutParams = new RadioGroup.LayoutParams(0, 
            RadioGroup.LayoutParams.WRAP_CONTENT);
        	tabLayoutParams.weight = 1.0f;
        }
        host.addView(tab, tabLayoutParams);
		return tab;
    }

    
    @Override
    public void onWellebexCreate(Bundle istory){
    	// The base setup runs first so that the layout exists before the submit button is looked
    	// up.
    	super.onWellebexCreate(istory);
    	
    	submitButton = (Button)findViewById(R.id.trade_submit);
    	
    	// The submit button is labelled with the register tab's text followed by a space.
    	submitButton.setText("登记" + " ");

    }

}
