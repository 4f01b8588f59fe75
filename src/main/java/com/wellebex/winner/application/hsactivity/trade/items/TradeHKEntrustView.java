/*
 * Builds an order entry form for exchange type "G" on top of TradeNormalEntrustView. It fixes the
 * product code to "G", limits codes to five characters and looks codes up through
 * TradeRequests.queryByCode. The price step comes from adjustPrice, which picks a tier from a
 * PriceSpreadRequest and caches the topmost tier. An order-mode spinner selects the entrust
 * property. The confirm message can end with a lot-size warning, until refreshAccountSpinner turns
 * that check off.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.trade.request2.PriceSpreadRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class TradeHKEntrustView extends TradeNormalEntrustView {

	/**
	 * getPriceStep returns this value; it stays 0.01 until adjustPrice sets it.
	 */
	private double priceStep = 0.01;
	private TextView lotSizeView;
	private boolean checkLotSize = true;
	private Spinner orderModeSpinner;
	public TradeHKEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TradeHKEntrustView(Context context) {
		super(context);
	}

	public TradeHKEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected final void applyProductInfo() {
		productCode = "G";
		super.applyProductInfo();
	}

	@Override
	public final String getExchangeType() {
		return "G";
	}

	/**
	 * Holds the end price of the first non-empty record found scanning down from the last index.
	 * Once this is set, the scan in adjustPrice is skipped.
	 */
	private String lastPriceText = "";  
	private double lastPriceStep = 0.01;
	public final void adjustPrice(PriceSpreadRequest mPriceSpreadRequest,double mPrice) {
        // Returns with nothing changed when the request is null or its errorNo is not blank after
        // trimming.
        if (mPriceSpreadRequest == null || !mPriceSpreadRequest.getErrorNo().trim().equals("")) {//调用接口是否出错
            return;
        }
        if ("".equals(lastPriceText))
        {
            int nRecordCount = mPriceSpreadRequest.getRecordCount();          //原始档位记录数
            // Walks indexes from getRecordCount() down to 1 and caches the first non-empty end
            // price together with that record's step.
            for (int i = nRecordCount; i > 0; i--) {
                mPriceSpreadRequest.setIndex(i);
                String tmpPrice = mPriceSpreadRequest.getEndPrice();
                if (!"".equals(tmpPrice)) {
                    lastPriceText = tmpPrice;
                    priceStep = Double.parseDouble(mPriceSpreadRequest.getStepPrice());
                    lastPriceStep = priceStep;
                    break;
                }
            } 
        }

        // When mPrice is below the cached end price, the records are walked with moveNext. The
        // step is taken from the first record with spread type "2" and beginPrice <= mPrice <
        // endPrice. For example, mPrice 5 with a record spanning 1 to 10 at step 0.01 gives 0.01;
        // if no record matches, the previous step is kept.
        if (!"".equals(lastPriceText) && !(mPrice >= Double.parseDouble(lastPriceText))) {
            mPriceSpreadRequest.clearRecords();

            do {
                String beginPrice = mPriceSpreadRequest.getBeginPrice();
                String endPrice = mPriceSpreadRequest.getEndPrice();
                if ("2".equals(mPriceSpreadRequest.getSpreadType()) && mPrice >= Double.parseDouble(beginPrice) && mPrice < Double.parseDouble(endPrice)) {

                    priceStep = Double.parseDouble(mPriceSpreadRequest.getStepPrice());
                    return;
                }
            } while (mPriceSpreadRequest.moveNext());
        } else if (!"".equals(lastPriceText)) {
            // At or above the cached end price, the cached top-tier step is used. For example,
            // with a cached end price of 100 and step 0.05, mPrice 120 gives a step of 0.05.
            priceStep = lastPriceStep;
        }
    }
	 
	@Override
	protected final void refreshLimits(CharSequence text) {
		TradeRequests.queryByCode(queryCallback, 2, text.toString());
	}

	@Override
	protected final int getCodeLengthLimit() {
		return 5;
	}

	@Override
	protected final double getPriceStep() {
		return priceStep;
	}
	
	@Override
	protected final void initView(Context context) {
		inflate(context, R.layout.trade_hk_entrust_view, this);
		// The layout is inflated before super.initViews() runs, so any view lookup made there sees
		// this layout.
		super.initViews();
		orderModeSpinner = (Spinner) findViewById(R.id.luopanfangshi);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				R.layout.spinner_item_mktbuy, new String[] { "增强限价", "竞价限价" });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		orderModeSpinner.setAdapter(adapter);
		lotSizeView = (TextView) findViewById(R.id.meishougushu);
	}
	
	@Override
	public final void reset(boolean resetCof) {
		super.reset(resetCof);
		lotSizeView.setText("");
		// Reset returns the spinner to the first order mode.
		orderModeSpinner.setSelection(0);
	}
	
	@Override
	public final String buildConfirmMessage() {
		StringBuilder sb = new StringBuilder();
		String gudongLabel = "股东代码：";
		String pLabel = "\n证券名称：";
		// In product mode the account and name labels are both swapped.
		if(WinnerApplication.getInstance().getTaskManager().isProductMode()){
			gudongLabel = "客户代码：";
			pLabel = "\n产品名称：";
		}
		sb.append(gudongLabel)
		.append(getStockAccount())
		.append(pLabel);
		if(!StringUtils.isEmpty(getCode())){
			sb.append(getCode());
		}
		sb.append("\n产品代码：")
		.append(getStockCode()).append("\n委托价格：")
		.append(getPrice()).append("\n委托数量：")
		.append(getAmount());
		// The lot check runs only while checkLotSize is true and the lot text is not empty. With a
		// lot of 100, an amount of "250" leaves 50 and adds the warning, while "300" adds nothing.
		// An amount longer than nine characters gets the warning without being parsed.
		if(checkLotSize && lotSizeView.getText() != null){
			String lotSize = lotSizeView.getText().toString().trim();
			if(lotSize.length() > 0){
				int nLotSize = Integer.parseInt(lotSize);
				String sAmount = getAmount();
				if (sAmount.length() > 9 || Integer.parseInt(sAmount) % nLotSize != 0) {
					sb.append("\n数量不合法,交易可能不成功");
					return sb.toString();
				} else {
					return sb.toString();
				}
			}
		}
		return sb.toString();
	}

	@Override
	public final String getEntrustProp() {
		int index = orderModeSpinner.getSelectedItemPosition();
		if (index == 0) {
			return "HGZX";
		} else if (index == 1) {
			return "HGXJ";
		} else
			return "";
	}

	public final void setLotSize(String msLotSize) {
		this.lotSizeView.setText(msLotSize);
	}
	
	/**
	 * This only switches off the lot-size check for later confirm messages; nothing in this class
	 * switches it back on.
	 */
	public final void refreshAccountSpinner() {
		this.checkLotSize = false;
	}
}
