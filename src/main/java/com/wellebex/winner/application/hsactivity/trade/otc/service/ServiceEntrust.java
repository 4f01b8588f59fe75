/*
 * Drives the OTC service purchase: it creates the entrust view, turns the view's actions into
 * requests, and fills page columns from the replies. A code of at least six characters triggers a
 * product info query. Reply 10000 fills name, TA number, price, term, contract fields, the minimum
 * months from the "otc_service_products" config, and a tip. Reply 405 fills available funds.
 * onSubmit sends a batch payment built from the current column values. Reply 10010 then shows the
 * batch number, clears the form through onSubmitEx and puts focus back on the code field.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import android.content.Intent;
import android.os.Handler;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.a.c.a.a.i.product2.BatchPaymentRequest;
import com.wellebex.a.c.a.a.i.product2.ProdInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * One object serves as both the entrust business that the view notifies and the handler whose
 * handleEvent receives the replies.
 */
public class ServiceEntrust extends EntrustBusiness implements EntrustBusinessHandler {	

    public ServiceEntrust(WinnerTradeEntrustPage paramWinnerTradeEntrustPage) {
        super(paramWinnerTradeEntrustPage);
    }
    
     /**
      * 获取产品最小购买时间
      */
	private String getBuyTime(ProdInfoRequest request, String prodCode){
		
		//产品代码以及购买时间的文本配置
		String xmlResult = WinnerApplication.getInstance().getConfigManager().getConfig("otc_service_products");
		// The config is read as comma-separated CODE-MONTHS entries, and the code is matched
		// case-insensitively with the first match winning. Example: config "A1-3,B2-6" with
		// prodCode "b2" returns "6". The default "1" is kept when the config or code is empty or
		// nothing matches. Each entry must contain a hyphen, because temp[1] is read
		// unconditionally. Entries are not trimmed, so " B2-6" does not match "B2".
		String buyTimeStr = "1";
		//进行非空判断
		if(!TextUtils.isEmpty(xmlResult) && !TextUtils.isEmpty(prodCode)){
			//首先用逗号拆分出产品与时间配置
			String[] prodCodeAndtime = xmlResult.split(",");
			for (int i = 0; i < prodCodeAndtime.length; i++) {
				//用-进行拆分  可以得到产品代码与购买时间
				String[] temp = prodCodeAndtime[i].split("-");
				String code = temp[0];
				String buyTime = temp[1];
				//可得到产品代码以及购买时间，进行非空判断，如果从配置文件中得到的产品代码跟输入框的相等的话，就把购买时间传给委托界面
				if(!TextUtils.isEmpty(code) && code.equalsIgnoreCase(prodCode) && !TextUtils.isEmpty(buyTime)){
					buyTimeStr = buyTime;
					break;
				}
				else
					continue;
			}
		}
		//委托界面从该字段获取购买的最小数量
		return buyTimeStr;
	}
    /**
     * Runs on VIEW_INIT. Without an intent, or without a "serv_code" extra, the code field is left
     * untouched.
     */
    private void onInit() {
        Intent localIntent = getEntrustPage().getIntent();
        
        if(localIntent == null){
        	
        	return;
        }
        String serCode = localIntent.getStringExtra("serv_code");
        if (!TextUtils.isEmpty(serCode)) {
        	getEntrustPage().setValue(TradeColumn.code, serCode);
            EditText codeText = (EditText) getEntrustPage().getView(TradeColumn.code);
            // Puts the cursor after the prefilled code, so further typing appends to it.
            Selection.setSelection(codeText.getText(), serCode.length());
        }
    }
    
    @Override
    public boolean checkEtcContract() {
        // Always true, so no extra contract check is made before submit.
        return true;
    }
    
	@Override
	public String getEntrustConfirmMsg() {
        // The confirmation lists code, name, both dates and amount in this order, which are the
        // same columns onSubmit sends.
        return getEntrustPage().getEntrustConfirmMsg(new TradeColumn[] { TradeColumn.code, TradeColumn.name, TradeColumn.begindate,TradeColumn.enddate,
        		TradeColumn.amount });
	}

	@Override
	public String getListParam() {
		return "";
	}

    @Override
    public void handleEvent(ResponseEvent paramResponseEvent) {
		
		// Only an answer with exactly one record fills the form. Zero or several records leave
		// earlier values in place.
		if (paramResponseEvent.getFunctionId() == 10000) { // 查询产品信息
        	ProdInfoRequest prodInfoRequest = new ProdInfoRequest(paramResponseEvent.getMessageBody());
        	if (prodInfoRequest.getRecordCount() == 1) {
        		getEntrustPage().setValue(TradeColumn.name, prodInfoRequest.getProdName());
        		getEntrustPage().setValue(TradeColumn.prodta_no, prodInfoRequest.getProdtaNo());
        		//关于购买时间 ，暂时在全局配置文件中实现
        		String buyTime = getBuyTime(prodInfoRequest, getEntrustPage().getValue(TradeColumn.code));
        		String price = prodInfoRequest.getIssuePrice();
            	getEntrustPage().setValue(TradeColumn.price, price);
            	getEntrustPage().setValue(TradeColumn.term, prodInfoRequest.getProdTerm());
            	// The view's isValid reads this column as the minimum number of months. The tip
            	// below shows the same value to the user.
            	getEntrustPage().setValue(TradeColumn.buytime, buyTime);
            	getEntrustPage().setValue(TradeColumn.econtract_flag, prodInfoRequest.getEcontractFlag());
            	getEntrustPage().setValue(TradeColumn.econtract_content, prodInfoRequest.getEcontractContent());
            	// With buyTime "3" the tip repeats 3 in every slot, matching the minimum that
            	// isValid enforces.
            	String tip = "本产品至少购买" + buyTime + "个月,请输入" + buyTime + "或" + buyTime + "以上整数倍产品单价的金额。";
            	getEntrustPage().setValue(TradeColumn.tip, tip);
        	}
        	return;
        } else if (paramResponseEvent.getFunctionId() == 405) { //查询可用资金的返回
        	AssetBalanceRequest  queryMoney = new AssetBalanceRequest(paramResponseEvent.getMessageBody());
        	// An empty funds answer leaves the previous available funds text unchanged.
        	if (queryMoney.getRecordCount() > 0) {
        		getEntrustPage().setValue(TradeColumn.available_funds, queryMoney.getEnableBalance());
        	}
        	return;
        }
        else{
           if(10010 == paramResponseEvent.getFunctionId()){
        	   //提交买入委托的结果
               BatchPaymentRequest submitRequest = new BatchPaymentRequest(paramResponseEvent.getMessageBody());
               StringUtils.showPopup(getContext(),"委托成功，委托号："+submitRequest.getBatchNo());
               //委托成功后，清空代码名字等一系列内容
               getEntrustPage().onSubmitEx();     //清空代码名字等内容
               
               //获取焦点，让代码输入框闪烁
               EditText codeInput = (EditText) getEntrustPage().getView(TradeColumn.code);
               // The null check means a page without a code view simply skips the refocus.
               if(codeInput != null){  
                   
                   codeInput.requestFocus();
               }
               
           } 
        }
	
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		
		// Passing this sets the view's business field, which the date focus listeners need to
		// reach the entrust page.
		return new OTCServiceEntrustView(getContext(),this);
	}

	@Override
	public void onEntrustViewAction(EntrustAction paramEntrustAction) {
		
        switch (paramEntrustAction) {
        case QUERY_CODE:
            String code = getEntrustPage().getValue(TradeColumn.code);
            // Codes shorter than six characters send no query at all.
            if (code != null && code.length() >= 6) {
                Handler localHandler = getHandler();
                ProdInfoRequest localActivityRequest = new ProdInfoRequest();
                if (code != null)
                    localActivityRequest.setProdCode(code);
                TradeRequests.sendRequestWithFlag(localActivityRequest, localHandler, false);
                // The TA number is cleared as soon as the query goes out. Until the 10000 reply
                // refills it, a previous product's TA number cannot be submitted.
                getEntrustPage().setValue(TradeColumn.prodta_no, null);
            }
            break;
        case VIEW_INIT:
        	onInit();
            break;
        case QUERY_AVAILABLE_FUNDS:  // 查询资金
            TradeRequests.queryAssetBalance("0", getHandler());
			break;
        }
	}

	@Override
	public DatasetPacket onListQuery() {
		
		// No list query is used, so null is returned.
		return null;
	}

	/**
	 * Submits the column values as they stand. The dates are the ones isValid set, the share
	 * count is always "1", and the amount carries the quantity.
	 */
	@Override
	public void onSubmit() {

		String code = getEntrustPage().getValue(TradeColumn.code); 
		// This is the TA number set by the last single-record product reply, or null right after a
		// new lookup was sent.
		String productCode  = getEntrustPage().getValue(TradeColumn.prodta_no);
		String beginDate  = getEntrustPage().getValue(TradeColumn.begindate);
		String endDate  = getEntrustPage().getValue(TradeColumn.enddate);
		String amount = getEntrustPage().getValue(TradeColumn.amount);

		Handler handler = getHandler();
		BatchPaymentRequest businessRequest = new BatchPaymentRequest();
		//产品TA代码
		businessRequest.setProdtaNo(productCode);
		//产品代码
		businessRequest.setProdCode(code);
		//交易金额
		businessRequest.setConsumeBalance(amount);
		//交收日期
		businessRequest.setBeginDate(beginDate);
		//到期日期
		businessRequest.setEndDate(endDate);
		//份数
		businessRequest.putString("share_count", "1");
		TradeRequests.sendRequestWithFlag(businessRequest, handler, false);
	}

}
