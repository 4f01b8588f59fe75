/*
 * This is the futures order entry page built on WinnerTradeEntrustPage. It collects contract code,
 * side, reason, price and amount, and submits them as a FuturesEntrustRequest. Requests go out
 * through TradeRequests or ConnectionManager with mHandler, and handleEvent routes each reply by
 * function id into the form fields. On create it asks for the available balance. When the session
 * has no extras, it also asks for unit names, which are then cached per contract. Defaults can
 * come from the Intent, and tapping a query-list entry preloads an order on the opposite side.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.chart.indicator.RealtimeMessage;
import com.wellebex.a.c.a.a.i.futures.FuturesAccountRequest;
import com.wellebex.a.c.a.a.i.futures.FuturesBalanceRequest;
import com.wellebex.a.c.a.a.i.futures.FuturesEntrustRequest;
import com.wellebex.a.c.a.a.i.futures.FuturesOrderRequest;
import com.wellebex.a.c.a.a.i.futures.FuturesQueryRequest;
import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.StraitBuyEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * @desc 买入
 */
public class StraitBuyActivity extends WinnerTradeEntrustPage {

    /**
     * Quote for the current contract. It is seeded from the Intent, replaced when a 217 reply
     * holds exactly one record, and read when a 527 reply arrives.
     */
    SecurityQuote stockInfo;

    // 代码与价格已填写且非转让时，查询可委托数量
    static void requestEnableAmount(StraitBuyActivity activity) {
        if (!activity.getValue(TradeColumn.code).equals("")
                && !activity.getValue(TradeColumn.price).equals("")
                && !activity.getSpinner(TradeColumn.reason).getSelectedItem().equals("转让")) {
            FuturesOrderRequest request = new FuturesOrderRequest();
            request.setFuturesAccount(WinnerApplication.getInstance().getCacheManager().getCurrentSession().getAttributes().get("futu_account_comm"));
            request.setContractCode(activity.getValue(TradeColumn.code));
            // The side is sent as spinner position + 1, so position 0 goes as "1" and position 1
            // as "2". Direction is fixed at "1" and hedge type at "0" here, whereas onSubmit takes
            // the direction from the reason spinner.
            request.setEntrustBs("" + (activity.getSpinner(TradeColumn.bs).getSelectedItemPosition() + 1));
            request.setFutuEntrustPrice(activity.getValue(TradeColumn.price));
            request.setFuturesDirection("1");
            request.setHedgeType("0");
            // handleEvent parses the 1003 reply as a FuturesOrderRequest and writes its enable
            // amount into maxcanamount.
            TradeRequests.sendRequestWithFlag(request, activity.mHandler, false);
        }
    }

    // 在委托列表中查找同一合约、相反方向的记录，填入其可用数量
    static void updateEnableAmountFromList(StraitBuyActivity activity) {
        String code = activity.getValue(TradeColumn.code);
        // The placeholder is written first, so a search with no match shows "- -" rather than an
        // old amount.
        activity.setValue(TradeColumn.maxcanamount, "- -");
        if (activity.mTradeQuery != null && !StringUtils.isBlank(code)) {
            String bs = activity.getSpinner(TradeColumn.bs).getSelectedItem().toString();
            // The side is matched in both code and label form. Anything other than "2" or 卖出
            // counts as buy.
            boolean isBuy = !bs.equals("2") && !bs.equals("卖出");
            int count = activity.mTradeQuery.getRecordCount();
            for (int i = 0; i < count; i++) {
                activity.mTradeQuery.setIndex(i);
                // Requires the same contract, ignoring case, and a record on the opposite side.
                // For example, a buy selection takes the enable_amount of the first sell record
                // for that code; only the first match is used.
                if (activity.mTradeQuery.getString("contract_code").equalsIgnoreCase(code) && (isBuy
                        ? activity.mTradeQuery.getString("entrust_bs").equals("2")
                        || activity.mTradeQuery.getString("entrust_bs").equals("卖出")
                        : activity.mTradeQuery.getString("entrust_bs").equals("1")
                        || activity.mTradeQuery.getString("entrust_bs").equals("买入"))) {
                    activity.setValue(TradeColumn.maxcanamount, activity.mTradeQuery.getString("enable_amount"));
                    return;
                }
            }
        }
    }

    @Override
    protected String getEntrustConfirmMsg() {
        return "合约代码：" + getValue(TradeColumn.code) + "\n买卖方向：" + getSpinner(TradeColumn.bs).getSelectedItem() + "\n订立转让：" + getSpinner(TradeColumn.reason).getSelectedItem() +
                "\n委托价格：" + getValue(TradeColumn.price) + "\n委托数量：" + getValue(TradeColumn.amount) + "\n确认进行委托？";
    }

    @Override
    protected void handleEvent(ResponseEvent event) {
        super.handleEvent(event);
        // An empty or "0" error number counts as success and shows the entrust number. In both
        // cases the list is queried again and the inputs are cleared.
        if (event.getFunctionId() == 1004) {
            dismissProgressDialog();
            FuturesEntrustRequest response = new FuturesEntrustRequest(event.getMessageBody());

            if (StringUtils.isEmpty(response.getErrorNo()) || "0".equals(response.getErrorNo()))
                StringUtils.showToast(this, "委托成功，委托编号：" + response.getEntrustNo());
            else
                StringUtils.showToast(this, response.getErrorInfo());
            listQuery();
            getEntrustMainView().clearInputs();
        } else if (event.getFunctionId() == 1003) {
            FuturesOrderRequest response = new FuturesOrderRequest(event.getMessageBody());
            setValue(TradeColumn.maxcanamount, response.getEnableAmount());
        } else if (event.getFunctionId() == 1508) {
            // This is the reply to the balance request sent in onWellebexCreate.
            FuturesBalanceRequest response = new FuturesBalanceRequest(event.getMessageBody());
            setValue(TradeColumn.enable_balance, response.getEnableBalance());
        } else if (event.getFunctionId() == 1510) {
            FuturesAccountRequest response = new FuturesAccountRequest(event.getMessageBody());
            // Every contract's unit_name is cached in the session by contract code, which the
            // lookup in onWellebexCreate reads. The unit column changes only for the current code.
            for (int i = 0; i < response.getRecordCount(); i++) {
                response.setIndex(i);
                String contractCode = response.getString("contract_code");
                String unitDegree = response.getString("unit_name");
                if (contractCode.equals(getValue(TradeColumn.code))) {
                    setValue(TradeColumn.unit, unitDegree);
                }
                WinnerApplication.getInstance().getCacheManager().getCurrentSession().putExtra(contractCode, unitDegree);
            }
        } else if (event.getFunctionId() == 217) {
            StockInfoRequest response = new StockInfoRequest(event.getMessageBody());
            if (response.getDataSet() != null) {
                int count = response.getRecordCount();
                // Only a one-record answer is used, since count > 0 && count == 1 is just count ==
                // 1. Zero or several records leave stockInfo unchanged and send no quote request.
                if (count > 0 && count == 1) {
                    stockInfo = new SecurityQuote();
                    stockInfo.setSecurity(new FieldId(response.getStockCode(), (short) (int) response.getStockType()));
                    stockInfo.setCode(response.getStockName());
                    RealtimeMessage realtimeMsg = new RealtimeMessage();
                    realtimeMsg.setSecurityInfo(stockInfo.getSecurity());
                    // The 527 branch below parses RealtimeMessage replies and fills the price from
                    // them.
                    ConnectionManager.sendAsync(realtimeMsg, mHandler);
                }
            }
        } else if (event.getFunctionId() == 527) {
            RealtimeMessage realtimeMessage = new RealtimeMessage(event.getMessageBody());
            if (stockInfo != null) {
                realtimeMessage.loadSecurity(stockInfo.getSecurity());
                FieldId stock = stockInfo.getSecurity();
                String buyOne = StringUtils.formatPrice(stock, realtimeMessage.getBuyPrice());
                String sellOne = StringUtils.formatPrice(stock, realtimeMessage.getSellPrice());
                String xianjia = StringUtils.formatPrice(stock, realtimeMessage.getOpenPrice());
                String zuoshou = StringUtils.formatPrice(stock, realtimeMessage.getPreClose());
                String jinkai = StringUtils.formatPrice(stock, (stockInfo.getPrevClose()));
                // All five strings are parsed before any choice is made. One unparsable value,
                // such as an empty string, throws, and the catch leaves the price field as it was.
                try {
                    float tempBuyOne = Float.parseFloat(buyOne);
                    float tempXianJia = Float.parseFloat(xianjia);
                    float tempZuoshou = Float.parseFloat(zuoshou);
                    float tempJinkai = Float.parseFloat(jinkai);
                    float tempSellOne = Float.parseFloat(sellOne);
                    // A buy takes the first value above 0.00001 in the order sellOne, xianjia,
                    // zuoshou, jinkai. Any other side starts with buyOne, then uses the same
                    // fallbacks. For example, a buy with sellOne 0 and xianjia 3.25 sets the price
                    // to 3.25.
                    if ((getSpinner(TradeColumn.bs).getSelectedItem()).equals("买入")) {
                        if (!StringUtils.isEmpty(sellOne) && tempSellOne > 0.00001) {
                            setValue(TradeColumn.price, sellOne);
                        } else if (!StringUtils.isEmpty(xianjia) && tempXianJia > 0.00001) {
                            setValue(TradeColumn.price, xianjia);
                        } else if (!StringUtils.isEmpty(zuoshou) && tempZuoshou > 0.00001) {
                            setValue(TradeColumn.price, zuoshou);
                        } else if (!StringUtils.isEmpty(jinkai) && tempJinkai > 0.00001) {
                            setValue(TradeColumn.price, jinkai);
                        }
                    } else {
                        if (!StringUtils.isEmpty(buyOne) && tempBuyOne > 0.00001) {
                            setValue(TradeColumn.price, buyOne);
                        } else if (!StringUtils.isEmpty(xianjia) && tempXianJia > 0.00001) {
                            setValue(TradeColumn.price, xianjia);
                        } else if (!StringUtils.isEmpty(zuoshou) && tempZuoshou > 0.00001) {
                            setValue(TradeColumn.price, zuoshou);
                        } else if (!StringUtils.isEmpty(jinkai) && tempJinkai > 0.00001) {
                            setValue(TradeColumn.price, jinkai);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected TradeEntrustMainView onCreateEntrustMain() {
        return new StraitBuyEntrustView(this);
    }

    @Override
    protected void onEntrustViewAction(EntrustAction action) {
        EntrustAction entrustAction = EntrustAction.CODE_LOST_FOCUS;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        getSpinner(TradeColumn.bs).setOnItemSelectedListener(new StraitBuyReasonSelectedListener(this));
        getSpinner(TradeColumn.reason).setOnItemSelectedListener(new StraitBuyTextSelectedListener(this));
        getView(TradeColumn.code).addTextChangedListener(new StraitBuyCodeWatcher(this));
        getView(TradeColumn.price).addTextChangedListener(new StraitBuyAmountWatcher(this));
        // The balance is requested on every creation, and the 1508 branch shows it in
        // enable_balance.
        FuturesBalanceRequest balanceRequest = new FuturesBalanceRequest();
        balanceRequest.setFuturesAccount(WinnerApplication.getInstance().getCacheManager().getCurrentSession().getAttributes().get("futu_account_comm"));
        TradeRequests.sendRequestWithFlag(balanceRequest, mHandler, false);
        // Unit names are fetched only while the session's extras are null. The 1510 branch stores
        // each one with putExtra under its contract code.
        if (WinnerApplication.getInstance().getCacheManager().getCurrentSession().extras == null) {
            FuturesAccountRequest quotyRequest = new FuturesAccountRequest();
            quotyRequest.setFuturesAccount(WinnerApplication.getInstance().getCacheManager().getCurrentSession().getAttributes().get("futu_account_comm"));
            TradeRequests.sendRequestWithFlag(quotyRequest, mHandler, false);
        }


        Intent intent = getIntent();
        // A SecurityQuote passed under stock_key sets the code field from its security name. The
        // unit is then looked up in the session cache by that code.
        stockInfo = (SecurityQuote) intent.getSerializableExtra("stock_key");
        if (stockInfo != null) {
            setValue(TradeColumn.code, stockInfo.getSecurityName());
            setValue(TradeColumn.unit, WinnerApplication.getInstance().getCacheManager().getCurrentSession().getExtra(getValue(TradeColumn.code)));
        }

        if (intent.getExtras() != null && intent.getExtras().getString("buysell") != null) {
            // "buy" selects position 0, and any other buysell value selects position 1, matching
            // the position + 1 side encoding used in requests.
            getSpinner(TradeColumn.bs).setSelection(intent.getExtras().getString("buysell").equals("buy") ? 0 : 1);
        }
        if (intent.getExtras() != null) {
            // Bundle.getDouble returns 0.0 when stock_price_key is missing. That fails the >
            // 0.00001 test, so the price field is left alone.
            float price = (float) intent.getExtras().getDouble("stock_price_key");
            if (price > 0.00001) {
                setValue(TradeColumn.price, String.valueOf(price));
            }
        }
    }

    @Override
    protected void onListClicked(String itemText) {
        // Reads the current row of mTradeQuery, so that cursor must already point at the clicked
        // record. A recorded buy ("1" or 买入) selects position 1 and anything else selects position
        // 0, so the new order takes the opposite side.
        if (mTradeQuery.getString("entrust_bs").equals("1") || mTradeQuery.getString("entrust_bs").equals("买入")) {
            getSpinner(TradeColumn.bs).setSelection(1);
        } else {
            getSpinner(TradeColumn.bs).setSelection(0);
        }
        setValue(TradeColumn.code, mTradeQuery.getString("contract_code"));
        setValue(TradeColumn.maxcanamount, mTradeQuery.getString("enable_amount"));//可用持仓数量

        // Reason index 1 is sent by onSubmit as direction "2".
        getSpinner(TradeColumn.reason).setSelection(1);
    }

    @Override
    public DatasetPacket onListQuery() {
        return new FuturesQueryRequest();
    }

    @Override
    protected void onSubmit() {
        // The progress dialog opened here is dismissed in the 1004 branch of handleEvent.
        showProgressDialog();
        FuturesEntrustRequest request = new FuturesEntrustRequest();
        request.setFuturesAccount(WinnerApplication.getInstance().getCacheManager().getCurrentSession().getAttributes().get("futu_account_comm"));
        request.setContractCode(getValue(TradeColumn.code));
        request.setEntrustBs("" + (getSpinner(TradeColumn.bs).getSelectedItemPosition() + 1));
        request.setFutuEntrustPrice(getValue(TradeColumn.price));
        // Both spinners are encoded as position + 1. For example, bs position 1 with reason
        // position 1 sends entrust_bs "2" and direction "2".
        request.setFuturesDirection("" + (getSpinner(TradeColumn.reason).getSelectedItemPosition() + 1));
        request.setHedgeType("0");
        request.setEntrustAmount(getValue(TradeColumn.amount));
        TradeRequests.sendRequestWithFlag(request, mHandler, false);
    }
}
