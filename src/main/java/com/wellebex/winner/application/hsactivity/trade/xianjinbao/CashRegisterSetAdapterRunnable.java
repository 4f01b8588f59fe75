/*
 * Runnable that CashRegisterResultHandler posts to the UI thread; it attaches the activity's
 * listAdapter to codeSpinner, reading the field when it runs rather than when it is constructed.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

/**
 * 现金宝登记交易返回处理类设置适配器运行类
 */
final class CashRegisterSetAdapterRunnable implements Runnable {
	/**
	 * 现金宝登记交易返回处理类
	 */
	final CashRegisterResultHandler handler;

	/**
	 * 现金宝登记交易返回处理类设置适配器运行类
	 * @param handler 现金宝登记交易返回处理类
	 */
	CashRegisterSetAdapterRunnable(CashRegisterResultHandler handler) {
		this.handler = handler;
	}

	public final void run() {
		handler.activity.codeSpinner.setAdapter(this.handler.activity.listAdapter);
	}
}
