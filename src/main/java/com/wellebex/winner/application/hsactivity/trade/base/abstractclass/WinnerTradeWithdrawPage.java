/*
 * An order-withdrawal page that hands its adapter, request packet, submit action, confirmation
 * text and event handling to a PaymentPriceCallback strategy, built by reflection from the menu
 * structure. The base option activity calls these hooks. When a response arrives the strategy sees
 * it first, and a response carrying the strategy's withdraw function id then triggers requestData
 * to refresh the list. Without a strategy the page uses CancelOptionAdapter and the default
 * confirmation text, and sends no request.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.trade.base.items.CancelOptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.PresenterActivityStruct;

import java.lang.reflect.Constructor;

/**
 * 撤单页面,具体业务由策略类提供
 */
public class WinnerTradeWithdrawPage extends AbstractTradeOptionActivity {
	
	/**
	 * Null when the presenter class is of another type or cannot be built.
	 */
	private PaymentPriceCallback withdrawStrategy;

	@Override
	protected final TradeOptionAdapter createOptionAdapter() {
		// The strategy's own adapter is used when it offers one; otherwise a CancelOptionAdapter
		// is made.
		if (withdrawStrategy != null && withdrawStrategy.onCreateOptionAdapter() != null) {
			return withdrawStrategy.onCreateOptionAdapter();
		}
		return new CancelOptionAdapter(this);
	}

	@Override
	protected final void onWithdrawEvent(ResponseEvent event) {
		// Every event reaches the strategy first, including the withdraw response itself.
		if (withdrawStrategy != null) {
			withdrawStrategy.handleOtherEvent(event);
		}
		int functionId = -1;
		if (withdrawStrategy != null) {
			functionId = withdrawStrategy.getWithdrawFunctionId();
		}
		// Without a strategy functionId stays -1, so only an event whose function id is -1 would
		// refresh the list.
		if (event.getFunctionId() == functionId) {
			requestData();
		}
	}

	@Override
	protected final void submitWithdraw(int itemPosition) {
		// Does nothing when there is no strategy.
		if (withdrawStrategy != null)
			withdrawStrategy.onSubmit(itemPosition);
	}

	@Override
	protected final DatasetPacket createRequestPacket() {
		if (withdrawStrategy != null)
			return withdrawStrategy.onCreatePacket();
		return null;
	}

	/**
	 * 获取撤单确认信息
	 */
	@Override
	protected final String getWithdrawConfirmMessage(int position) {
		// The strategy's text applies to every row; "确认撤单?" is used when there is no strategy or
		// it returns null.
		String msg = null;
		if (withdrawStrategy != null) {
			msg = withdrawStrategy.getWithdrawConfirmMsg();
		}
		if (msg == null)
			msg = "确认撤单?";
		return msg;
	}
	
    @Override
    protected void initBusiness() {
    	// 加载 Business 策略
    	ActivityStruct structAs = this.getActivityStruct();
    	if (structAs instanceof PresenterActivityStruct) {
    		Class<PaymentPriceCallback> superPresenter = PaymentPriceCallback.class;
    		Class presenter = ((PresenterActivityStruct) structAs).getPresenterClass();
    		if (superPresenter.isAssignableFrom(presenter)) {
    			try {
    				// Needs a public constructor taking an AbstractTradePage; any failure is
    				// printed and leaves withdrawStrategy null.
    				Constructor<PaymentPriceCallback> con = presenter.getConstructor(AbstractTradePage.class);
    				withdrawStrategy = con.newInstance(this);
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		}
    	}
    }
    
    @Override
    public void setContentView(int layoutResID) {
    	super.setContentView(layoutResID);
    }
}
