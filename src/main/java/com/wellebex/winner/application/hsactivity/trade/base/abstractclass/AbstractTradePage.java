package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.os.Handler;
import android.widget.PopupWindow;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.MenuManager;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * Base of the trade pages whose work is done by a business class (the presenter of the page's
 * PresenterActivityStruct), which initBusiness loads before the page is built. Replies to the
 * requests sent with mHandler come to handleEvent, error replies first to handleErrorEvent.
 */
public abstract class AbstractTradePage extends TradeAbstractActivity {

	protected DataResponseHandler mHandler = new TradePageHandler(this);

	PopupWindow mPopupWindow;

	public Handler getHandler() {
		return mHandler;
	}

	/**
	 * Answers from the intent, so that it also works in initBusiness, before AbstractActivity's
	 * onCreate has read the activity id.
	 */
	@Override
	public ActivityStruct getActivityStruct() {
		return MenuManager.getInstance().getItem(getIntent().getStringExtra("activity_id"));
	}

	/**
	 * True when the error reply has been handled; false leaves it to the default error handling.
	 */
	protected boolean handleErrorEvent(ResponseEvent event) {
		return false;
	}

	/**
	 * Replies to this page's requests. Pages that send none leave it as it is.
	 */
	protected void handleEvent(ResponseEvent event) {
	}

	/**
	 * Loads the page's business from its activity struct.
	 */
	protected void initBusiness() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The business must be there before super.onCreate runs onWellebexCreate.
		initBusiness();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected boolean onCreateTitleView() {
		if ("1-21-1".equals(getActivityId())) {
			return false;
		}
		mPopupWindow = createTradeTitle(new AbstractTradePageClickListener(this));
		return true;
	}
}
