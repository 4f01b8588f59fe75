/*
 * An entry form for an agency trade with three tabs (登记 register, 修改 modify, 取消 cancel), built as
 * radio buttons in initViews. The checked tab's Integer tag goes through onTabChecked, which sets
 * which rows show, which inputs are enabled and where focus lands, and stores it in tabIndex.
 * isValid then reads tabIndex to decide whether the amount is required. initViews also fills the
 * account spinner from the current session and sends a StockInfoRequest whose reply goes to an
 * AccountListHandler. The base TradeEntrustMainView reaches the widgets through the TradeColumn
 * lookups.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.trade.packet.stock.StockInfoRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BjhgAgencyEntrustView extends TradeEntrustMainView {

   
    public AutoCompleteTextView codeInput;
    private TextView codeNameText;
    
    TextView enableBalanceText;
    
    private TextView stateText;
    private Spinner accountSpinner;
    
    
    EditText amountInput;
    
    TableRow accountRow;
    TableRow inputRow;
    TableRow stateRow;
    ArrayAdapter<String> adapter;
    RadioButton currentTab;
    RadioGroup tabGroup;
    /**
     * Starts at 0 to match the register tab, so a first onTabChecked call for tag 0 only records
     * currentTab and skips the layout switch.
     */
    int tabIndex = 0;
    /**
     * Created once on the first addTab and shared by every tab; zero width with weight 1 splits
     * the group's width equally, so three tabs get a third each.
     */
    private RadioGroup.LayoutParams tabLayoutParams;
    private CompoundButton.OnCheckedChangeListener tabListener;
    
    
    private DataResponseHandler resultCallback;
    
    public BjhgAgencyEntrustView(Context context) {
        super(context);

    }

    public BjhgAgencyEntrustView(Context context, AttributeSet base) {
        super(context, base);
    }

    
    /**
     * Builds a text-only tab by hiding the radio drawable, tags it with its index and appends it
     * to the end of the host group.
     */
    private RadioButton addTab(String name, Object tag, RadioGroup host,
            CompoundButton.OnCheckedChangeListener clickListener) {
        RadioButton tab = new RadioButton(getContext());
        tab.setButtonDrawable(android.R.color.transparent);
        tab.setBackgroundResource(R.drawable.tabs_item_bg);
        tab.setTextColor(getResources().getColorStateList(
                R.color.color_list_trade_main_tab));
        tab.setGravity(Gravity.CENTER);
        tab.setText(name);
        tab.setTag(tag);
        tab.setOnCheckedChangeListener(clickListener);
        if (tabLayoutParams == null) {
            tabLayoutParams = new RadioGroup.LayoutParams(0,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            tabLayoutParams.weight = 1.0f;
        }
        host.addView(tab, tabLayoutParams);
        return tab;
    }

    /**
     * 切换登记/修改/取消标签时更新界面
     */
    static void onTabChecked(BjhgAgencyEntrustView view, CompoundButton button) {
        // currentTab is updated even when the index is unchanged, so getLabelView(viewtab) always
        // returns the last checked button.
        view.currentTab = (RadioButton) button;
        // The tag must be the Integer set by addTab; any other tag type throws ClassCastException
        // here.
        int index = (Integer) button.getTag();
        // Re-checking the tab that is already active does nothing more, so the inputs are cleared
        // only on a real switch.
        if (view.tabIndex != index) {
            switch (index) {
            case 0:
                view.stateRow.setVisibility(View.GONE);
                view.clearInputs();
                view.codeInput.setEnabled(true);
                view.amountInput.setEnabled(true);
                view.notifyAction(EntrustAction.VIEW_TAB_CHANGED);
                view.codeInput.setFocusableInTouchMode(true);
                view.codeInput.requestFocus();
                view.accountRow.setVisibility(View.VISIBLE);
                view.inputRow.setVisibility(View.VISIBLE);
                break;
            case 1:
                // Modify shows the state row and hides the account row, and focus goes to the
                // amount rather than the code.
                view.stateRow.setVisibility(View.VISIBLE);
                view.clearInputs();
                view.codeInput.setEnabled(true);
                view.amountInput.setEnabled(true);
                view.notifyAction(EntrustAction.VIEW_TAB_CHANGED);
                view.codeInput.setFocusableInTouchMode(true);
                view.amountInput.requestFocus();
                view.accountRow.setVisibility(View.GONE);
                view.inputRow.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Cancel disables and unfocuses both inputs and hides the account and input rows,
                // leaving the code as the only value, which isValid still requires.
                view.stateRow.setVisibility(View.GONE);
                view.clearInputs();
                view.codeInput.setEnabled(false);
                view.codeInput.setFocusable(false);
                view.amountInput.setEnabled(false);
                view.notifyAction(EntrustAction.VIEW_TAB_CHANGED);
                view.enableBalanceText.requestFocus();
                view.accountRow.setVisibility(View.GONE);
                view.inputRow.setVisibility(View.GONE);
                break;
            default:
                break;
            }
            // Stored after the switch, so an unknown index with no layout case is still recorded
            // and read by isValid.
            view.tabIndex = index;
        }
    }
    
    
    private void inflateLayout() {
        // Row 0 of the pairs holds the exchange values and row 1 the matching account values, at
        // the same positions.
        CharSequence[][] gdArray = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getSortedPairs();      
        // With no accounts the user gets a toast and the spinner is left without an adapter.
        if (gdArray == null || gdArray[0].length == 0) {
            StringUtils.showToast("股东代码不存在!");
            return;
        }
        CharSequence[] sp_Items = new CharSequence[gdArray[0].length];
        for(int i = 0; i < sp_Items.length; i++){
            // Each item reads "<exchange name>-<account>"; for example exchange name N and account
            // A give the item "N-A".
            sp_Items[i] = StringUtils.getExchangeName(gdArray[0][i]).toString() + "-" +gdArray[1][i];
        }
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                this.getContext(), R.layout.spinner_item_mktbuy,
                sp_Items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accountSpinner.setAdapter(adapter);
    }   


    @Override
    public final boolean isValid() {
        // Only the first rule that fails is shown; the base class check runs only if all of these
        // pass.
        String msg = null;
        if (StringUtils.isEmpty(codeInput.getText()
                .toString())) {
            msg = "股票代码不能为空!";
        } else if (tabIndex!= 2 && StringUtils.isEmpty(amountInput.getText().toString())) {
            msg = "预留金额不能为空!";
        } else if (tabIndex != 2 && !StringUtils.isEmpty(amountInput.getText().toString()) &&
                !isValidAmount(amountInput)) {
            msg = "预留金额不合法，请重新输入";
        } else {
            return super.isValid();
        }

        StringUtils.showToast(msg);
        return false;
    }

    @Override
    public final void clearInputs() {
        // Empties the code, the looked-up name and the amount. It runs on every tab switch.
        codeInput.setText("");
        codeNameText.setText("");
        amountInput.setText("");
    }

    
    @Override
    protected final int getLayoutId() {
        return R.layout.bjhg_agency_entrust_view;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final TextView getLabelView(final TradeColumn viewCode) {
        // Maps a TradeColumn to its widget; any column not listed returns null.
        TextView view = null;
        switch (viewCode) {
        case name:
            view = codeNameText;
            break;
        case code:
            view = codeInput;
            break;
        case enable_balance: //可用金额
            view = enableBalanceText;
            break;
        case amount:
        	view = amountInput;
        	break;
            
        case viewtab: 
        	view = currentTab;
        	break;
            
        case state:
            view = stateText;
            break;
        default:
            break;
        }
        return view;
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public final RadioGroup getRadioGroup(final TradeColumn viewCode) {
        // Only viewtab is answered; every other column returns null.
        RadioGroup view = null;
        switch (viewCode) {  
        case viewtab: 
        	view = tabGroup;
        	break; 
        default:
            break;
        }
        return view;
    }

    @Override
    protected final void initViews() {

        // Rows and inputs are looked up before the tabs are added and the first one clicked, so
        // tab handling that touches them finds them set.
        accountSpinner = (Spinner)this
        	.findViewById(R.id.bjhg_agency_account_sp);
        codeInput = (AutoCompleteTextView) findViewById(R.id.trade_code);

        codeNameText = (TextView) findViewById(R.id.bjhg_agency_code_name_tv);
        
        
        enableBalanceText = (TextView)findViewById(R.id.bjhg_agency_enable_balance_tv);
        
        
        stateRow = (TableRow)findViewById(R.id.bjhg_agency_state_tr);
        accountRow = (TableRow)findViewById(R.id.bjhg_agency_account_tr);
        inputRow = (TableRow)findViewById(R.id.bjhg_agency_input_tr);
        


        stateText = (TextView) findViewById(R.id.bjhg_agency_state_sp);
       
        List<String> arr = new ArrayList<String>();
        arr.add("0");
        arr.add("1");

        amountInput = (EditText) findViewById(R.id.bjhg_agency_remainder_money_ed);

        tabGroup = (RadioGroup) findViewById(R.id.trade_tabs);
        tabListener = new TabCheckedListener(this);
        // The register tab is added and clicked before the modify and cancel tabs exist.
        currentTab = addTab("登记", 0, tabGroup, tabListener);
        currentTab.performClick();
        addTab("修改", 1, tabGroup,tabListener);
        addTab("取消", 2, tabGroup, tabListener);



        List<String> lists = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getValuesByKey().get("2");
        String[] names = new String[lists.size()];
        for (int i = 0; i < lists.size(); i++)
        {
        	names[i] = lists.get(i);
        }

        
        // Must run after accountSpinner is found, since it sets that spinner's adapter.
        inflateLayout();
        
        addLengthWatcher(codeInput, 3);// 设置代码输入限制
        addInputField(amountInput);

        // The request reply is delivered to this handler, which is built with this view.
        resultCallback = new AccountListHandler(this);
        TradeRequests.sendRequestWithFlag(new StockInfoRequest(),
                resultCallback, false);
        
        // Suggestions drop down after a single typed character.
        codeInput.setThreshold(1);
        // The drop-down is a quarter of the screen height; a 1920-pixel screen gives 480.
        codeInput.setDropDownHeight(SplashActivity.screenHeight/4);

        InputTypeWatcher watcher = new InputTypeWatcher(3, 6);
        watcher.setListener(new AccountInputWatcher(this));

        codeInput.addTextChangedListener(watcher);


    }



    /**
     * 输入代码后的一些操作
     * */

    @Override
    protected final void onInvalidCode() {
        // Clears the name and amount but keeps the typed code so the user can correct it.
        codeNameText.setText("");
        amountInput.setText("");
    }

    @Override
    public final Spinner getSpinner(final TradeColumn spinnerCode) {
        Spinner spinner = null;
        switch (spinnerCode) {
        case stockaccount:
            spinner = accountSpinner;
            break;
        default:
            break;
        }
        return spinner;
    }
    
}
