package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.stock.STTodayDealActivity;

/**
 * 融资融券当日成交（1-21-9-1-9）与当日成交汇总（1-21-9-1-14），查询同普通交易的当日成交
 */
public class CurBargainActivity extends STTodayDealActivity {
}
