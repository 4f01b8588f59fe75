/*
 * Top-up entrust page built on RepurchaseNormalEntrustPage around a RepurchaseBuchangView that
 * queries the contract named by the intent's contract_id. The view's method spinner picks the
 * path: position 0 sends one EntrustSubmitRequest per selected stock with a positive share count,
 * any other position sends a single ContractRemarkRequest for the applied amount. Per-stock
 * replies with function id 7789 are counted down through pendingCount and named through
 * pendingNames, keyed by the sequence number each send returned; the last reply shows one combined
 * toast and queries the contract again. selectedStocks, stockData and the pending fields are
 * inherited and shared across these methods.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.credit.request.ContractRemarkRequest;
import com.wellebex.trade.credit.request.EntrustRequest;
import com.wellebex.trade.credit.request.EntrustSubmitRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseBuchangView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RepurchaseBuCangEntrustPage extends RepurchaseNormalEntrustPage {

    /**
     * Kept so the contract can be queried again once every per-stock submission has replied.
     */
    private String contractId;

    @Override
    public CharSequence getCustomeTitle() {
        return "补仓 ";
    }

    @Override
    protected String getEntrustConfirmMsg() {
        String msg = "";
        // Returns the empty message when nothing is selected or the applied amount is not
        // positive.
        if(selectedStocks == null || entrustView.getApplyAmount() <= 0)
            return msg;

        // Spinner position 0 builds an itemized message: agreement, code, name, the total in two
        // decimals (1234.5 shows as 1234.50), then one line per stock whose volume is positive.
        if (((RepurchaseBuchangView) entrustView).methodSpinner.getSelectedItemPosition() == 0) {
            DecimalFormat format = new DecimalFormat("0.00");
            msg = "协议编号:" + ((RepurchaseBuchangView) entrustView).getAgreementText() + "\n";
            msg = msg + "股票代码:" + ((RepurchaseBuchangView) entrustView).getCodeText() + "\n";
            msg = msg + "股票名称:" + ((RepurchaseBuchangView) entrustView).getNameText() + "\n";
            msg = msg + "市值合计:" + format.format(entrustView.getApplyAmount()) + "\n";

            for(Map.Entry<Integer, String> entry : selectedStocks.entrySet()){
                int index = entry.getKey();
                String vol = entry.getValue();

                // stockData acts as a cursor: setIndex moves it to the selected row before
                // getString reads that row's name.
                stockData.setIndex(index);
                if(!StringUtils.isEmpty(vol) && Double.parseDouble(vol) > 0){
                    msg = msg + stockData.getString("stock_name") + "   补仓股数:" + vol + "\n";
                }
            }
        } else {
            // Other positions show the raw double, so an amount of 1500 appears as 1500.0.
            msg = "补仓金额:" + entrustView.getApplyAmount() + "\n";
        }

        msg = msg + "确认委托？";
        return msg;
    }

    @Override
    protected boolean handleErrorEvent(ResponseEvent response) {
        // Every error closes the progress dialog and shows the server's error text as a toast.
        dismissProgressDialog();
        StringUtils.showToast(this, response.getErrorInfo());
        return true;
    }

    @Override
    protected void handleEvent(ResponseEvent event) {
        int functionId = event.getFunctionId();
        if (functionId == 7789) {
            // Each 7789 reply stands for one per-stock submission: the count drops and the name
            // stored under its request id is appended to resultMsg.
            pendingCount--;
            resultMsg += pendingNames.get(event.getRequestId()) + ":委托成功\n";

            // Only the reply that brings pendingCount to zero or below closes progress, shows the
            // collected lines and queries the contract again.
            if (pendingCount <= 0) {
                dismissProgressDialog();
                StringUtils.showToast(this, resultMsg);

                pendingNames = null;
                //清空界面，重新请求数据
                ((RepurchaseBuchangView) entrustView).queryContract(contractId);
            }
            //清空勾选项
            selectedStocks = new HashMap<Integer,String>();
            // Selections and inputs are cleared on every 7789 reply, not only on the last one.
            getEntrustMainView().clearInputs();
        } else if(functionId == 28538) {
            // A 28538 reply shows a fixed success toast and clears selections and inputs without
            // querying the contract again.
            StringUtils.showToast(this, "委托成功");
            selectedStocks = new HashMap<Integer,String>();
            getEntrustMainView().clearInputs();
        } else
            super.handleEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 300 with Activity.RESULT_CANCELED.
        if(300 == requestCode && resultCode == Activity.RESULT_CANCELED){
            // Fee and commission texts are reset before the returned total is applied.
            entrustView.setTradeFeeText("");
            entrustView.setCommissionText("");

            if(data != null)
                entrustView.setApplyText(data.getStringExtra("total"));
            // With no data, or a returned total whose apply amount is not positive, the field is
            // blanked and nothing is sent.
            if(data == null || entrustView.getApplyAmount() <= 0){
                entrustView.setApplyText("");
                return;
            }

            // Counters are zeroed, then one EntrustRequest goes out per selected stock with a
            // positive volume and pendingQueries counts the sends.
            pendingQueries = 0;
            accumulatedFirst = 0;
            accumulatedSecond = 0;
            for(Map.Entry<Integer, String> entry : selectedStocks.entrySet()){
                int index = entry.getKey();
                String vol = entry.getValue();

                // Blank or non-positive volumes are skipped; non-numeric text makes
                // Double.parseDouble throw.
                if(StringUtils.isEmpty(vol) || Double.parseDouble(vol) <= 0)
                    continue;

                // Progress is shown only when at least one request is sent.
                showProgressDialog();
                stockData.setIndex(index);
                EntrustRequest request = new EntrustRequest();
                request.setExchangeType(((RepurchaseBuchangView) entrustView).getContractQuery().getExchangeType());
                request.setStockAccount(((RepurchaseBuchangView) entrustView).getContractQuery().getStockAccount());//股东代码
                request.setStockCode(stockData.getString("stock_code"));//股票
                request.setFunderNo(((RepurchaseBuchangView) entrustView).getContractQuery().getFunderNo());
                request.setEntrustAmount(vol);//委托数量
                request.setEntrustDate(((RepurchaseBuchangView) entrustView).getContractQuery().getEntrustDate());//委托日期
                request.setDateBack(((RepurchaseBuchangView) entrustView).getContractQuery().getDateBack());//约定购回日期
                request.setJoinContractId(((RepurchaseBuchangView) entrustView).getContractQuery().getContractId());//合约编号
                request.setSrpKind(((RepurchaseBuchangView) entrustView).getContractQuery().getSrpKind());//回购代码
                TradeRequests.sendRequestWithFlag(request, mHandler,false);
                pendingQueries++;
            }
        }
    }

    @Override
    protected void onSubmit() {
        // A missing selection map or a non-positive applied amount stops with a prompt before
        // anything is sent.
        if(selectedStocks == null || entrustView.getApplyAmount() <= 0){
            showToast("请输入补仓股数");
            return;
        }
        
        if (((RepurchaseBuchangView) entrustView).methodSpinner.getSelectedItemPosition() == 0) {
            // Counters and the name map are reset first, so pendingCount ends equal to the
            // requests actually sent: selections {3:"100", 5:"0", 7:"200"} send two and leave
            // pendingCount at 2.
            pendingCount = 0;
            pendingNames = new HashMap<Integer, String>();
            resultMsg = "";
            Iterator<Map.Entry<Integer, String>> iter = selectedStocks.entrySet().iterator();

            showProgressDialog();
            while (iter.hasNext()) {
                Map.Entry<Integer, String> entry = iter.next();
                int pos = entry.getKey().intValue();
                String stockVol = entry.getValue();

                if(StringUtils.isEmpty(stockVol) || Double.parseDouble(stockVol) <= 0)
                    continue;

                stockData.setIndex(pos);
                EntrustSubmitRequest request = new EntrustSubmitRequest();
                request.setExchangeType(((RepurchaseBuchangView) entrustView).getContractQuery().getExchangeType());
                request.setStockAccount(((RepurchaseBuchangView) entrustView).getContractQuery().getStockAccount());//股东代码
                request.setStockCode(stockData.getString("stock_code"));//股票代码
                request.setFunderNo(((RepurchaseBuchangView) entrustView).getContractQuery().getFunderNo());
                // The order is given by share count; the balance is fixed at "0".
                request.setEntrustBalance("0");  //委托金额
                request.setEntrustAmount(stockVol);//委托数量
                request.setEntrustDate(((RepurchaseBuchangView) entrustView).getContractQuery().getEntrustDate());//委托日期
                request.setDateBack(((RepurchaseBuchangView) entrustView).getContractQuery().getDateBack());//约定购回日期
                request.setSrpKind(((RepurchaseBuchangView) entrustView).getContractQuery().getSrpKind());//回购代码
                request.setPapercontId(((RepurchaseBuchangView) entrustView).getContractQuery().getPapercontId());//协议编号
                request.setSrpKindCode("");
                request.setFundUsage(((RepurchaseBuchangView) entrustView).getContractQuery().getFundUsage());
                request.setJoinContractId(((RepurchaseBuchangView) entrustView).getContractQuery().getContractId());//合约编号
                // The returned sequence number keys pendingNames, the key handleEvent looks up
                // with event.getRequestId().
                int seq = TradeRequests.sendRequestWithFlag(request, mHandler,false);

                pendingNames.put(seq, stockData.getString("stock_name"));
                pendingCount++;
            }
        } else {
            // Other spinner positions send one ContractRemarkRequest carrying the applied amount
            // as balance plus the contract's exchange type, code, kind, apply type and id.
            showProgressDialog();
            //提交补充担保品
            ContractRemarkRequest request = new ContractRemarkRequest();
            request.setExchangeType(((RepurchaseBuchangView) entrustView).getContractQuery().getExchangeType());
            request.setStockCode(((RepurchaseBuchangView) entrustView).getContractQuery().getStockCode());
            request.setEntrustBalance(String.valueOf(((RepurchaseBuchangView) entrustView).getApplyAmount()));
            request.setSrpKind(((RepurchaseBuchangView) entrustView).getContractQuery().getSrpKind());
            request.setSrpApplyType(((RepurchaseBuchangView) entrustView).getContractQuery().getSrpApplyType());
            request.setContractId(((RepurchaseBuchangView) entrustView).getContractQuery().getContractId());
            TradeRequests.sendRequestWithFlag(request, mHandler, false);
        }
    }

    @Override
    protected TradeEntrustMainView onCreateEntrustMain() {
        mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
        entrustView = new RepurchaseBuchangView(this);

        // The contract id is read from the intent and queried at once; both submit paths later
        // read contract fields through getContractQuery.
        contractId = getIntent().getStringExtra("contract_id");
        ((RepurchaseBuchangView) entrustView).queryContract(contractId);
        entrustView.setOnClickListener(new RepurchaseBuCangClickListener(this));
        return entrustView;
    }

    @Override
    public DatasetPacket onListQuery() {
        return null;
    }
}
