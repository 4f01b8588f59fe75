package com.wellebex.winner.application.hsactivity.trade.base.common;

/**
 * What an entrust view asks of its business (EntrustBusinessHandler.onEntrustViewAction).
 */
public enum EntrustAction {
	VIEW_INIT, QUERY_CODE, CODE_LOST_FOCUS, QUERY_AVAILABLE_FUNDS, QUERY_AVAILABLE_BUY_AMOUNT,
	QUERY_AVAILABLE_SALE_AMOUNT, QUERY_CONTRACT, SPINNER_SELECT, ENTRUST_RESET, DATA_GET, ADDR_GET,
	CONVENTION_DATE_CHANGE, CONVENTION_TYPE_CHANGE, VIEW_TAB_CHANGED
}
