/*
 * Builds the OTC service entrust form from a layout, maps trade columns to its widgets, and checks
 * price and amount before an order goes out. initViews inflates the layout, binds every field,
 * sets both dates to today and hooks the two date focus listeners. isValid requires a numeric
 * price and a valid amount. The amount must then be a whole multiple of the price, and that
 * multiple must be no smaller than the buytime column. On success, isValid rewrites the begin date
 * to today and the end date to that many months later. onViewInit asks the business to initialise
 * the view and then to query available funds.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.util.StringUtils;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Entrust form for OTC service products. getLabelView returns the value widget for a column and
 * getTextView returns its caption, so both switches must list the same columns.
 */
public class OTCServiceEntrustView extends TradeEntrustMainView {
    /** 标签：代码 */
    private TextView codeLabel;
    /** 标签：名称 */
    private TextView nameLabel;
    /** 标签：价格 */
    private TextView priceLabel;
    /** 标签：可用 */
    private TextView availableLabel;
    /** 标签：交易金额 */
    private TextView amountLabel;

    /** 开始日期标签 */
    private TextView beginDateLabel;
    /** 截止日期标签 */
    private TextView endDateLabel;

    /** 代码输入框 */
    private EditText codeInput;
    /** 名称显示框 */
    private TextView nameText;
    /** 价格显示框 */
    private TextView priceText;
    /** 开始日期控件 */
    private EditText beginDateInput;
    /** 截止日期控件 */
    private EditText endDateInput;
    /** 可用信息显示框 */
    private TextView availableText;
    /** 交易金额输入框 */
    private EditText amountInput;
    /** 提示栏 */
    private TextView tipText;
    
    /**
     * Set only by the constructor that takes an EntrustBusiness. The AttributeSet constructor
     * leaves it null. The date focus listeners reach the entrust page through this field.
     */
    EntrustBusiness business;    

    public OTCServiceEntrustView(Context paramContext, AttributeSet attr) {
        super(paramContext, attr);
    }
    
    public OTCServiceEntrustView(Context paramContext, EntrustBusiness business) {
        super(paramContext);
        this.business = business;
    }

    /**
     * 通过TradeColumn，返回输入或显示控件
     */
    @Override
    public final TextView getLabelView(TradeColumn id) {
        // Columns not listed below, such as buytime or term, fall through and return null.
        TextView view = null;

        switch (id) {
        // Available funds and available shares share the same display widget.
        case available_funds:
        case available_shares:
            view = this.availableText;
            break;
        case code:
            view = this.codeInput;
            break;
        case name:
            view = this.nameText;
            break;
        case price:
            view = this.priceText;
            break;
        case amount:
            view = this.amountInput;
            break;
        case tip:
            view = this.tipText;
            break;
        case begindate:
            view = this.beginDateInput;
            break;
        case enddate:
            view = this.endDateInput;
            break;
        }

        return view;
    }

    @Override
    protected final void initViews() {
        // Inflating must happen before the findViewById calls, and every field must be bound
        // before setFieldText and getLabelView run below.
        inflate(getContext(), R.layout.trade_service_otc_entrust_view, this);
        this.codeLabel = ((TextView) findViewById(R.id.trade_code_label));
        this.nameLabel = ((TextView) findViewById(R.id.trade_name_label));
        this.priceLabel = ((TextView) findViewById(R.id.trade_price_label));
        this.availableLabel = ((TextView) findViewById(R.id.trade_available_label));   //可用  
        this.amountLabel = ((TextView) findViewById(R.id.trade_amount_label));        
        this.beginDateLabel = ((TextView) findViewById(R.id.trade_start_date_label));
        this.endDateLabel = ((TextView) findViewById(R.id.trade_end_date_label));
        
        this.codeInput = ((EditText) findViewById(R.id.trade_code));
        this.nameText = ((TextView) findViewById(R.id.trade_name));
        this.priceText = ((TextView) findViewById(R.id.trade_price));
        this.beginDateInput = ((EditText) findViewById(R.id.startdateET));
        this.endDateInput = ((EditText) findViewById(R.id.enddateET));        
        this.availableText = ((TextView) findViewById(R.id.trade_available));  //可用      
        this.amountInput = ((EditText) findViewById(R.id.trade_amount));
        this.tipText = ((TextView) findViewById(R.id.tip)); 
        addLengthWatcher(this.codeInput, 3);
        addInputField(this.amountInput);
        // TYPE_NULL gives the date fields no soft-keyboard text input. Their values come from the
        // date dialog or from setFieldText.
        this.beginDateInput.setInputType(InputType.TYPE_NULL);
        this.endDateInput.setInputType(InputType.TYPE_NULL);
        // Both dates start at today. isValid overwrites them once a valid amount is entered.
        String strDate = StringUtils.formatDateYyyymmdd(Calendar.getInstance());
        setFieldText(TradeColumn.begindate, strDate);
        setFieldText(TradeColumn.enddate, strDate);
        // The listeners are attached after the initial dates are written.
        getLabelView(TradeColumn.begindate).setOnFocusChangeListener(new BeginDateFocusListener(this));
        getLabelView(TradeColumn.enddate).setOnFocusChangeListener(new EndDateFocusListener(this));;        
    }
    
   @Override
   public final boolean isValid() {
	   
       CharSequence text = this.priceText.getText();
       // A null price text counts as invalid, the same as a non-numeric one.
       boolean valid = text != null ? StringUtils.isDoubleNumeric(text.toString()) :  false;
       
       if (!valid) {
           StringBuilder message = new StringBuilder("请输入正确的");

           CharSequence priceLabelText = this.priceLabel.getText();

           StringUtils.showToast(message.append(priceLabelText).toString());
           // Returns false here. The amount is not checked when the price is bad.
           return valid;
       }
       else{
           valid = isValidAmount(this.amountInput);
           
           if (!valid) {
               StringBuilder message = new StringBuilder("请输入正确的");
               CharSequence amountLabelText = this.amountLabel.getText();
               StringUtils.showToast(message.append(amountLabelText).toString());
           }
           else{
        	   Double transAmount = Double.parseDouble(this.amountInput.getText().toString());
        	   Double price = Double.parseDouble(text.toString());
        	   // The default minimum is one month. If buytime is empty or not numeric the default
        	   // stays. A fractional value is truncated by the cast, so "2.5" becomes 2.
        	   int buytime =1;
        	   String strTime = getFieldValue(TradeColumn.buytime);
        	   if(StringUtils.isDoubleNumeric(strTime)){
        		   buytime = (int) Double.parseDouble(getFieldValue(TradeColumn.buytime));
        	   }
        	   // 金额须为单价的整数倍，且倍数不少于最少购买月数
        	   BigDecimal amount = BigDecimal.valueOf(transAmount.doubleValue());
        	   // BigDecimal.valueOf uses the double's decimal string, so amount 0.3 with price 0.1
        	   // leaves remainder 0.0 and passes. The price must be nonzero, because
        	   // BigDecimal.remainder throws ArithmeticException on a zero divisor.
        	   BigDecimal decPrice = BigDecimal.valueOf(price.doubleValue());
        	   if(amount.remainder(decPrice).signum()==0){
        		   // Example: price 100, amount 300, buytime 2 gives remainder 0 and buyNum 3, and
        		   // 3 >= 2 passes. Amount 250 leaves remainder 50 and fails with the message
        		   // below.
        		   int buyNum = amount.divideToIntegralValue(decPrice).intValue();
        		   if(buyNum>=buytime){
        			   //设置开始时间和到期时间
        			   String strDate = StringUtils.formatDateYyyymmdd(Calendar.getInstance());
                       setFieldText(TradeColumn.begindate, strDate);
                       Calendar calendar = Calendar.getInstance();
                       // Calendar.add clamps to the last valid day of the month, so Jan 31 plus
                       // one month ends on the last day of February.
                       calendar.add(Calendar.MONTH, buyNum);
                       String strEndDate = StringUtils.formatDateYyyymmdd(calendar);
                       setFieldText(TradeColumn.enddate, strEndDate);
				}
        		   else{
        			   StringBuilder message = new StringBuilder("请输入");
                       // This branch shows the same message as the non-multiple branch below, so
                       // the user cannot tell which rule failed.
                       StringUtils.showToast(message.append(buytime).append("或").append(buytime).append("以上整数倍产品单价的金额").toString());
                       return false;
        		   }
        	   }
        	   else{
        		   StringBuilder message = new StringBuilder("请输入");
                   StringUtils.showToast(message.append(buytime).append("或").append(buytime).append("以上整数倍产品单价的金额").toString());
                   return false;
        	   }
           }
           // Reached with true after the dates were set, or with false when isValidAmount rejected
           // the amount and its toast was shown.
           return valid;
       }
   }

    @Override
    public final TextView getTextView(TradeColumn id) {
        // Each caption mirrors a getLabelView case. The tip column maps to tipText in both
        // methods.
        TextView view = null;
        switch (id) {
        case available_shares:
        case available_funds:
            view = this.availableLabel;
            break;
        case code:
            view = this.codeLabel;
            break;
        case name:
            view = this.nameLabel;
            break;
        case price:
            view = this.priceLabel;
            break;
        case amount:
            view = this.amountLabel;
            break;
        case tip:
            view = this.tipText;
            break;
        case begindate:
        	view = this.beginDateLabel;
        	break;
        case enddate:
        	view = this.endDateLabel;
        	break;
        }

        return view;
    } 

    @Override
    public final void clearInputs() {
        this.codeInput.setText("");
        this.nameText.setText("");
        this.priceText.setText("");
        // The dates are emptied here rather than reset to today, so they stay blank until isValid
        // writes them again.
        this.beginDateInput.setText("");
        this.endDateInput.setText("");
        this.amountInput.setText("");
        this.tipText.setText("");
        // clearInputs also empties the code and lets the code field take focus again. onInvalidCode keeps
        // the code so a new lookup can refill the rest.
        this.codeInput.setFocusable(true);
    }

    @Override
    protected final void onInvalidCode() {
        // Available funds stays as well as the code, so the funds figure survives a failed product
        // lookup.
        this.nameText.setText("");
        this.priceText.setText("");
        this.beginDateInput.setText("");
        this.endDateInput.setText("");
        this.amountInput.setText("");
        this.tipText.setText("");
    }
    
	@Override
	protected final void onViewInit() {
        // VIEW_INIT goes first, so the business can fill the code from its intent before the funds
        // query is sent.
        notifyAction(EntrustAction.VIEW_INIT);
        notifyAction(EntrustAction.QUERY_AVAILABLE_FUNDS);
	}

}
