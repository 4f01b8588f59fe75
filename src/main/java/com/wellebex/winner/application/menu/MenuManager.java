/*
 * Builds, once per process, a table that maps string menu keys to ActivityStruct entries. Each
 * entry pairs a title with the screen class to open, optional menu groups, a numeric argument and
 * often a drawable. The private constructor fills the table in a fixed order and picks some screen
 * classes from task-manager mode flags and configuration values. Near its end it re-puts certain
 * keys for particular modes and app types, then renames entries from the desktop configuration,
 * and along the way it writes titles into shared MenuConstants items. Callers reach the table
 * through getInstance, read it with getItem, and can add query entries at runtime with addItem.
 */
package com.wellebex.winner.application.menu;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.brokers.fzzq.QuanYouHuiActivity;
import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;
import com.wellebex.winner.application.hsactivity.guide.GuideActivity;
import com.wellebex.winner.application.hsactivity.help.HelpActivity;
import com.wellebex.winner.application.hsactivity.home.DesktopWebPageActivity;
import com.wellebex.winner.application.hsactivity.home.HomeConfigActivity;
import com.wellebex.winner.application.hsactivity.home.HybridHomeActivity;
import com.wellebex.winner.application.hsactivity.home.components.IndexWidgetSetting;
import com.wellebex.winner.application.hsactivity.home.components.SalesDepartmentInfoActivity;
import com.wellebex.winner.application.hsactivity.hybird.HybridBrowserActivity;
import com.wellebex.winner.application.hsactivity.info.activity.DisplayContent;
import com.wellebex.winner.application.hsactivity.info.activity.InfoExpandMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoHybridActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoRealtimeActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoSerialsActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceListActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.NewF10QuoteActivity;
import com.wellebex.winner.application.hsactivity.info.activity.StockInformationMoreActivity;
import com.wellebex.winner.application.hsactivity.message.MessageCenterActivity;
import com.wellebex.winner.application.hsactivity.productstore.DetailActivity;
import com.wellebex.winner.application.hsactivity.productstore.HTProductStoreActivity;
import com.wellebex.winner.application.hsactivity.productstore.InvestMoreListViewActivity;
import com.wellebex.winner.application.hsactivity.productstore.MultiFinanMoreListViewActivity;
import com.wellebex.winner.application.hsactivity.productstore.ProductStoreActivity;
import com.wellebex.winner.application.hsactivity.quote.base.activity.QuoteFuctionGuideActivity;
import com.wellebex.winner.application.hsactivity.quote.block.ExitMarketStockActivity;
import com.wellebex.winner.application.hsactivity.quote.block.RegionActivity;
import com.wellebex.winner.application.hsactivity.quote.block.RegionDetailListActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivity;
import com.wellebex.winner.application.hsactivity.quote.contract.ContractActivity;
import com.wellebex.winner.application.hsactivity.quote.dde.QuoteDDEListActivity;
import com.wellebex.winner.application.hsactivity.quote.dde.StockDDEActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundCompanyDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundMarketActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.AHActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.HKMainBordActivity;
import com.wellebex.winner.application.hsactivity.quote.hk_sh.HkShMainBordActivity;
import com.wellebex.winner.application.hsactivity.quote.indexs.DapanStockActivity;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineActivity;
import com.wellebex.winner.application.hsactivity.quote.mystock.EditMyStockActivity;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockActivity;
import com.wellebex.winner.application.hsactivity.quote.option.StockOptionActivity;
import com.wellebex.winner.application.hsactivity.quote.outerexchange.OuterExchangeActivity;
import com.wellebex.winner.application.hsactivity.quote.outerplate.OuterPlateActivity;
import com.wellebex.winner.application.hsactivity.quote.outerplate.ShowDataSetDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.ForeignExchangeSortActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.FuturesPaiming;
import com.wellebex.winner.application.hsactivity.quote.sort.GlobalIndexActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.OuterDiscActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.PaimingStockActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.PaimingStraitActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.QuotationActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.ShareTransferPaimingActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.QuotationDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiActivity;
import com.wellebex.winner.application.hsactivity.quote.volumeEye.VolumeEyeActivity;
import com.wellebex.winner.application.hsactivity.register.PhoneNumLoginActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeScannerActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeUpdaterActivity;
import com.wellebex.winner.application.hsactivity.setting.About;
import com.wellebex.winner.application.hsactivity.setting.FriendRecommendActivity;
import com.wellebex.winner.application.hsactivity.setting.UserSetActivity;
import com.wellebex.winner.application.hsactivity.sites.SiteSelectActivity;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyActivity;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuery;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuestionnaire;
import com.wellebex.winner.application.hsactivity.trade.bank.BankTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.BjhgQuoteQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.BuZaiXuZuoYuYueActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.HistoryDealQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.HistoryEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.QuoteRepurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TDEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TiQianGouHuiActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TiQianGouHuiYuYueChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.TiQianGouHuiYuYueCheXiaoChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.UnfinishCashBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.WeiDaoQiActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.XinKaiHuiGouActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.ZhanQiTiaoZhengActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.ZhiYaKuDengJiMingXiChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.AgencyTransferHisQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyApplyBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyPage;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.BjhgAgencyTransferBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeHistroyPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeMoneyPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTableListPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeWithdrawPage;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FzzqLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LendSellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeFuctionGuideActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeGeneralqueryActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.CulturalBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.CulturalSellActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.DeliveryApplicationActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.DeliveryFlowQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.GoldIntoApplyActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.GoldIntoApplyEntrust;
import com.wellebex.winner.application.hsactivity.trade.cultural.GoldIntoApplyEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.cultural.GoldTransApply;
import com.wellebex.winner.application.hsactivity.trade.cultural.GoldTransApplyBankSecurities;
import com.wellebex.winner.application.hsactivity.trade.cultural.GoldTransApplyEntrust;
import com.wellebex.winner.application.hsactivity.trade.cultural.GoldTransApplyEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.cultural.GoldTransApplyWithdraw;
import com.wellebex.winner.application.hsactivity.trade.cultural.JiaoGeApplicationActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.bargaining.BargainingBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.bargaining.ConfirmBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.bargaining.ConfirmSellActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.bargaining.IntentionBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.bargaining.IntentionSellActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.bargaining.PriceBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.bargaining.PriceSellActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.electronic.OfferPayActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.electronic.TradePaymentPriceActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.entrust.BusinessDelegateActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.entrust.InvestorsBuyEntrustmentActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.entrust.InvestorsSellEntrustmentActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.entrust.SelectedTransactionsActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.entrust.SelectedTransactionsConfigActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.CodeStateActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.CrashRengouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFDealQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFHisEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFMoneyDealQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFMoneyEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.ETFMoneyHisEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.etf.MoneySSCCActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.MoneyShenGouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.MoneyShuHuiActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.RenGouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.SSCCActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.SharesRedemptionActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ShenGouActivity;
import com.wellebex.winner.application.hsactivity.trade.etf.ShuHuiActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractAccountOpenActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractAgreementSignActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractHistroyActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractReserveCashActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractSignActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractTodayActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundEtcContractUnSignActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundFenhongActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundHisApplyActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundHisDealActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundInfoActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundLotActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundMoreAccountActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundPanHouZhuanHuanActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRengouActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRiskQuestionActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShengouActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShuhuiActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundTodayApplyActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundUsersActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesChaCheWeiTuo;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesChengJiaoActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesChiCangActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesLiShiChengjiaoActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesLiShiWeiTuoActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesPuTongWeiTuoActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesWeiTuoActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesZiJinActivity;
import com.wellebex.winner.application.hsactivity.trade.hubeicarbon.CarbonBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.hubeicarbon.CarbonDJBuyerBuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.hubeicarbon.CarbonDJSellerApplyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.hubeicarbon.CarbonGoldTransBankSecurities;
import com.wellebex.winner.application.hsactivity.trade.hubeicarbon.CarbonModifyPwdActivity;
import com.wellebex.winner.application.hsactivity.trade.hubeicarbon.CarbonModifyUserInfoActivity;
import com.wellebex.winner.application.hsactivity.trade.hubeicarbon.CarbonSellActivity;
import com.wellebex.winner.application.hsactivity.trade.hubeicarbon.CarbonTransferActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKAmoutQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKCompanyActionDeclarationActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKFractionBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKFractionSellActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKFundsQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockTabActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKVoteDeclarationActivity;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankAccountActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankFastTransferActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankMasterSlaveActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankTodayMoneyDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankTransferDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.newstock.StockOtherFunctionActivity;
import com.wellebex.winner.application.hsactivity.trade.newstock.StockTabActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketConfirmBuySellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketConfirmSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketFixPriceBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketFixPriceSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketIntentBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketIntentSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketQuoteQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketWeiTuoChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NewthridmarketWeiTuoCheDanActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.ShareTransferEachBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.ShareTransferEachSellActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.ShareTransferLimitBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.ShareTransferLimitSellActivity;
import com.wellebex.winner.application.hsactivity.trade.option.OptionCode;
import com.wellebex.winner.application.hsactivity.trade.option.OptionContractHold;
import com.wellebex.winner.application.hsactivity.trade.option.OptionCovered;
import com.wellebex.winner.application.hsactivity.trade.option.OptionCoveredHold;
import com.wellebex.winner.application.hsactivity.trade.option.OptionEntrust;
import com.wellebex.winner.application.hsactivity.trade.option.OptionExercise;
import com.wellebex.winner.application.hsactivity.trade.option.OptionMoney;
import com.wellebex.winner.application.hsactivity.trade.option.OptionTodayDeal;
import com.wellebex.winner.application.hsactivity.trade.option.OptionTodayEntrust;
import com.wellebex.winner.application.hsactivity.trade.option.OptionTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.option.OptionWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceDelivery;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceInfo;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceOpen;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceShare;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankEarmarkRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankInfo;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankOpen;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPREntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPREntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPRWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankPurchase;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankShare;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeDealHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesDefiniteBuy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesDefiniteSale;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesDeliveryHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesInfo;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesIntentionBuy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesIntentionSale;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesMoney;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesOpen;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPREntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPREntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPRWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPriceBuy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPriceSale;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesPurchase;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesQuote;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesRedeem;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesSubscription;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeDeal;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeDealHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesTradeEntrustHistroy;
import com.wellebex.winner.application.hsactivity.trade.otc.securities.SecuritiesWithdraw;
import com.wellebex.winner.application.hsactivity.trade.otc.service.ServiceEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.service.ServiceUnsubscribe;
import com.wellebex.winner.application.hsactivity.trade.otc.service.ServiceWithdraw;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionContractActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionExchangeActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionHisContractActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionHisEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionReferActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionReturnActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionRqActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionRzActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.convention.ConventionWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanAheadReturnActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanContractBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanHisContractBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanHisDealBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanHisEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanReferActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanTodayDealBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanTodayEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanUserBusiness;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialMarginRQMCActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialMarginRZMRActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialMoneyQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin.SpecialStockQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.AccountEarnestMoneyQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.ClientCreditStocksObjectActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditAllStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditCompactActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditComprehenActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditDebtActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditFinanceObjectActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditFinanceObjectDetailsActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditLimitActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditMoneyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditStockHolderQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditStocksObjectActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditStocksObjectDetailsActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CreditTreatyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CurBargainActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.CurEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DBWLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DanBWBiaoDiChaXunActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DanBWCheDanActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.DanBWDActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FeiJYGHCXActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FinancAllStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FinancStocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.FuZBDLSCXActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.HisBargainActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.HisEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginCashPaymentActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginFundFlowActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginMQHKActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginMQHQActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginNewStockRationActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginRQMCActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginRZMRActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginStockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginStockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MarginXQHQActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MoneyActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.MoneyFlowActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.RateQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.RateQueryUtfActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.StocksActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.TodayContractQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.UnFinishContractQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.WithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.securitiesmargin.XianJinHaiKuanActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.AssignTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BankCurDayFlowActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BankHisFlowActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BankPostBalanceActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BankSecuritiesActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BondActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BondRepurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.ETFCurEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.ETFHisEntrustQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.ETFPurchaseRedemptActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.FundMergeActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.FundSplitActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.NewStockRationActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.OTLofFundPurchaseRedeemActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.PasswordActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.PeiHaoActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.QuanZhengActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STCheckBillActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STChiCangActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STFundFlowActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STHisBargainActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STHisEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STTodayDealActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STTodayEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STZhongQianQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockMarketBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockMarketSellActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockSellActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.StockRepurchaseTabActivity;
import com.wellebex.winner.application.hsactivity.trade.strait.StraitBillActivity;
import com.wellebex.winner.application.hsactivity.trade.strait.StraitBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.strait.StraitProjectInfoActivity;
import com.wellebex.winner.application.hsactivity.trade.strait.StraitTodayEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.strait.StraitZhiDingAcitvity;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgAgreementSignBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgAutomaticSignBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgBuyBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgBuyList;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgCashCancelBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgCashOrderBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgEntrustQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgHisCodeBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgHisEntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgOrderBackBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgOrderCancelBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgUnfinishQueryBusiness;
import com.wellebex.winner.application.hsactivity.trade.szbjhg.SZBjhgWithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.uniauth.DynamicPwdSynActivity;
import com.wellebex.winner.application.hsactivity.trade.uniauth.LastEchoInfoActivity;
import com.wellebex.winner.application.hsactivity.trade.uniauth.ReservedInfoEditActivity;
import com.wellebex.winner.application.hsactivity.trade.uniauth.UnifiedAuthActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.AgreementStatusActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashProtectActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashQueryActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashRedeemActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashRegisterActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.EarningRate;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.FundsReservePositionSetActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.HistoryBenefitActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.ProductPositionAndBenefitInfoActivity;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.ReserveWithdrawActivity;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.requirements.DesktopItem;
import com.wellebex.winner.trade.function.FunctionItem;
import com.wellebex.winner.cache.MenuItem2;

import java.util.HashMap;

/**
 * Singleton registry. All its state lives in items, which the constructor fills completely and
 * only addItem changes afterwards. Keys are compared as exact strings and nothing here splits or
 * parses them. So a hyphenated key such as "1-21-4-5" has no link to "1-21-4" in this class, and
 * keys like "1-50_1" or "stock_query" behave the same way as the numeric ones.
 */
public class MenuManager {
	/**
	 * Created lazily by getInstance and never reset in this class. The mode flags, config values
	 * and netReady state read during construction therefore stay fixed in the entries for the life
	 * of the instance.
	 */
	private static MenuManager instance = null;
	/**
	 * Key-to-entry table. A later put with the same key replaces the earlier entry, and the
	 * constructor relies on this for its mode-specific and app-type overrides after the main
	 * listing.
	 */
	private HashMap<String, ActivityStruct> items;

	/**
	 * Reads WinnerApplication's config manager and task manager throughout, so it can only run
	 * once both exist. getInstance is its only caller.
	 */
	private MenuManager() {
		items = new HashMap<String, ActivityStruct>();
		// Held only for the two getTimeout calls that choose the home and info entries. Every
		// other config read below goes through WinnerApplication again.
		ConfigManager cm = WinnerApplication.getInstance().getConfigManager();
		int mode = 0;
		// mode selects the MenuConfig whose primaryMenu and secondaryMenu arrays the entries below
		// receive. Strait mode fixes it at 3. Otherwise it is MenuManager2's defaultMode, which
		// later code also reads as MenuManager2.defaultMode, a static access, so both forms read
		// the same field.
		if (WinnerApplication.getInstance().getTaskManager().isStraitMode()) {
			// getInstance is called before mode is fixed at 3, but no field of the returned object
			// is read in this branch.
			MenuManager2.getInstance();
			mode = 3;
		} else {
			mode = MenuManager2.getInstance().defaultMode;
		}
		// Built once here and shared by every entry that passes menuConfig.primaryMenu or
		// secondaryMenu, so all of them point at the same arrays chosen by mode. The home and info
		// entries are the exception: createItem builds its own MenuConfig from defaultMode rather
		// than from this mode.
		MenuConfig menuConfig = MenuManager2.buildMenuConfig(mode);

		// 启动引导
		items.put("1", new ActivityStruct("新手引导", GuideActivity.class, null, 50));
		// 默认站点选择
		items.put("1-1", new ActivityStruct("站点选择", SiteSelectActivity.class,
				null, 50));
		// Like keys "1" and "1-1" above, this registration entry has null groups, the numeric
		// argument 50 and no drawable.
		items.put("1-3", new ActivityStruct("注册", PhoneNumLoginActivity.class, null, 50));

		// 首页
		items.put("1-4", createItem("1-4", cm.getTimeout("show_type_home")));
		// The "1-4" entry just above comes from createItem, keyed by the show_type_home timeout. A
		// value of 0 gives HomeConfigActivity with null groups, 1 gives HybridHomeActivity with
		// primaryMenu, and 2 gives HomeConfigActivity with primaryMenu. Any other value, for
		// example 3, stores a null value under "1-4", and getItem then returns null for that key.
		// The children "1-4-1" and "1-4-2" are registered whatever happens to "1-4".
		items.put("1-4-1", new ActivityStruct("首页设置",
				IndexWidgetSetting.class, null, 20));
		items.put("1-4-2", new ActivityStruct("营业部",
				SalesDepartmentInfoActivity.class, null, 20));
		// 资讯
		items.put("1-18", createItem("1-18", cm
				.getTimeout("show_type_info")));
		// The "1-18" entry above is chosen the same way by createItem, from the show_type_info
		// timeout. Its title can later be replaced by applyConfigTitles and is copied into
		// MenuConstants.infoMenuItem at the very end of the constructor. That last step needs
		// createItem to have returned a non-null entry here.
		items.put("1-18-1", new ActivityStruct("综合资讯3,4级",
				InfoServiceListActivity.class, null, 30));
		items.put("1-18-2", new ActivityStruct("资讯详情", DisplayContent.class,
				null, 50));
		items.put("1-18-3", new ActivityStruct("资讯标题列表",
				InfoSerialsActivity.class, null, 30));
		
		// Stands apart from the "1-18" children. This class never groups entries by key prefix, so
		// where an entry sits in the listing does not change how it is looked up.
		items.put("1-44", new ActivityStruct("实时资讯", InfoRealtimeActivity.class, null, 30));

		// 行情
		items.put("1-21-31", new ActivityStruct("行情", QuoteFuctionGuideActivity.class,
				menuConfig.primaryMenu, 15));
		// Three keys map to MyStockActivity with primaryMenu: "2-4-1", "1-7" and, further down,
		// "1-12". The class alone can't tell them apart; only the key and title carried with each
		// struct differ. "1-7" is replaced near the end of the constructor when defaultMode is 2,
		// while the other two keep the numeric argument 20.
		items.put("2-4-1", new ActivityStruct("自选", MyStockActivity.class,
				menuConfig.primaryMenu, 20));
		items.put("1-7", new ActivityStruct("自选", MyStockActivity.class,
				menuConfig.primaryMenu, 20));
		items.put("1-7-1", new ActivityStruct("编辑自选", EditMyStockActivity.class,
				null, 30));
		// Strait, special or other mode gives "1-9" PaimingStraitActivity, and any other mode
		// gives PaimingStockActivity. The later test for "1-21-4" checks only strait and other
		// mode. Special mode therefore gets PaimingStraitActivity here but StockTabActivity for
		// the trade entry.
		if (WinnerApplication.getInstance().getTaskManager().isStraitMode()
				|| WinnerApplication.getInstance().getTaskManager()
						.isSpecialMode()
				|| WinnerApplication.getInstance().getTaskManager()
						.isOtherMode()) {
			items.put("1-9", new ActivityStruct("综合排名",
					PaimingStraitActivity.class, menuConfig.primaryMenu, 20));
		} else {
			items.put("1-9", new ActivityStruct("综合排名", PaimingStockActivity.class,
					menuConfig.primaryMenu, 20));
		}
		// "1-37" shares the title of "1-9" but always opens QuotationActivity, whatever the mode
		// flags say.
		items.put("1-37", new ActivityStruct("综合排名", QuotationActivity.class,
				menuConfig.primaryMenu, 20));

		items.put("1-14", new ActivityStruct("港股行情", HKMainBordActivity.class,
				menuConfig.primaryMenu, 20));
		items.put("1-14-1", new ActivityStruct("港股AH", AHActivity.class,
				menuConfig.primaryMenu, 30));
		items.put("1-48", new ActivityStruct("股转市场", ShareTransferPaimingActivity.class, menuConfig.primaryMenu, 20));
		// Only the last character of the outer_disc_futures_data_source value matters. For example
		// "11" or "21" selects OuterDiscActivity, while "10" or "12" selects OuterPlateActivity.
		// endsWith is called directly on the returned value, so the key has to resolve to a
		// non-null string.
		if (WinnerApplication.getInstance().getConfigManager()
				.getValue("outer_disc_futures_data_source").endsWith("1")) {
			items.put("1-15", new ActivityStruct("外盘行情",
					OuterDiscActivity.class, menuConfig.primaryMenu, 20));
		} else {
			items.put("1-15", new ActivityStruct("外盘行情",
					OuterPlateActivity.class, menuConfig.primaryMenu, 20));
		}
		items.put("1-36", new ActivityStruct("沪港通",
				HkShMainBordActivity.class, menuConfig.primaryMenu, 20));
		items.put("1-27", new ActivityStruct("退市板块",
				ExitMarketStockActivity.class, menuConfig.primaryMenu, 20));
		items.put("1-32", new ActivityStruct("全球指数", GlobalIndexActivity.class,
				menuConfig.primaryMenu, 20));
		// "1-15-1" is registered the same way whichever class "1-15" received in the branch above.
		items.put("1-15-1", new ActivityStruct("外盘详情",
				ShowDataSetDetailActivity.class, null, 30));
		items.put("1-8", new ActivityStruct("大盘行情", DapanStockActivity.class,
				menuConfig.primaryMenu, 20));
		items.put("1-10", new ActivityStruct("板块行情", RegionActivity.class,
				menuConfig.primaryMenu, 20));
		// Keeps primaryMenu like its parent "1-10", but passes 21 where the parent passes 20.
		items.put("1-10-1", new ActivityStruct("板块详情",
				RegionDetailListActivity.class, menuConfig.primaryMenu, 21));

		// 根据配置文件的数据来源值来设置显示的页面
		if (WinnerApplication.getInstance().getConfigManager()
				.getValue("foreign_exchange_data_source").endsWith("1")) {
			// Uses the same last-character test as "1-15": a foreign_exchange_data_source value
			// ending in "1" gives ForeignExchangeSortActivity, and anything else gives
			// OuterExchangeActivity. As above, the lookup must return a non-null string.
			items.put("1-16", new ActivityStruct("外汇行情",
					ForeignExchangeSortActivity.class, menuConfig.primaryMenu, 20));
		} else {
			items.put("1-16", new ActivityStruct("外汇行情",
					OuterExchangeActivity.class, menuConfig.primaryMenu, 20));
		}
		items.put("1-35", new ActivityStruct("个股期权",
				StockOptionActivity.class, menuConfig.primaryMenu, 20));
		items.put("1-13", new ActivityStruct("期货行情", FuturesPaiming.class,
				menuConfig.primaryMenu, 20));
		items.put("1-17", new ActivityStruct("基金行情", FundMarketActivity.class,
				menuConfig.primaryMenu, 20));
		items.put("1-17-1", new ActivityStruct("基金公司",
				FundCompanyDetailActivity.class, null, 30));

		// "1-12" is the third key opening MyStockActivity with primaryMenu and 20. It differs from
		// "2-4-1" and "1-7" only in key and title.
		items.put("1-12", new ActivityStruct("最近", MyStockActivity.class,
				menuConfig.primaryMenu, 20));
		items.put("1-23", new ActivityStruct("DDE决策", QuoteDDEListActivity.class,
				menuConfig.primaryMenu, 20));

		// 桌面WEB页面
		items.put("2-15", new ActivityStruct("URL跳转", DesktopWebPageActivity.class,
				menuConfig.primaryMenu, 20));

		// The stock-detail entries from here through "1-6-9" use secondaryMenu where they carry
		// groups. "1-6-7", "1-92", "1-6-5" and "1-6-9" carry null groups instead.
		items.put("1-6-7", new ActivityStruct("电子报价", QuotationDetailActivity.class,
				null, 30));
		items.put("1-6", new ActivityStruct("股票行情", StockDetailActivity.class,
				menuConfig.secondaryMenu, 30));
		items.put("1-6-1", new ActivityStruct("个股综合屏",
				ColligateActivity.class, menuConfig.secondaryMenu, 30));
		items.put("1-6-2", new ActivityStruct("个股分时", FenshiActivity.class,
				menuConfig.secondaryMenu, 30));
		items.put("1-6-3", new ActivityStruct("个股K线", KlineActivity.class,
				menuConfig.secondaryMenu, 30));

		items.put("1-6-4", new ActivityStruct("成交明细", ChengjiaomingxiActivity.class,
				menuConfig.secondaryMenu, 50));
		items.put("1-23-1", new ActivityStruct("资金流", StockDDEActivity.class,
				menuConfig.secondaryMenu, 50));
		// Keyed outside the "1-6" family but registered with the stock-detail screens, with null
		// groups and 50.
		items.put("1-92", new ActivityStruct("个股资讯",
				StockInformationMoreActivity.class, null, 50));

		items.put("1-6-6", new ActivityStruct("个股关联板块", StockBlockActivity.class,
				menuConfig.secondaryMenu, 50));
		items.put("1-6-5", new ActivityStruct("资讯F10", NewF10QuoteActivity.class,
				null, 50));
		items.put("1-6-8", new ActivityStruct("合约详情", ContractActivity.class,
				menuConfig.secondaryMenu, 50));
		items.put("1-6-9", new ActivityStruct("量眼看盘", VolumeEyeActivity.class,
				null, 50));

		// 设置
		items.put("1-20", new ActivityStruct("设置", UserSetActivity.class,
				menuConfig.primaryMenu, 20));
		items.put("1-19", new ActivityStruct("帮助", HelpActivity.class, null, 50));
		items.put("1-22", new ActivityStruct("消息中心", MessageCenterActivity.class,
				null, 20));

		// The trade guide "1-21-32" and the quote guide "1-21-31" above are separate entries. Both
		// use primaryMenu, but the quote guide passes 15 and this one 30.
		items.put("1-21-32", new ActivityStruct("交易", TradeFuctionGuideActivity.class,
				menuConfig.primaryMenu, 30));

		// Default trade login entry with 100. When app_type is "fzzq", the constructor later
		// re-puts this key with FzzqLoginActivity and 40, and the LoginActivity entry is dropped.
		items.put("1-21-1", new ActivityStruct("交易登录", LoginActivity.class,
				null, 100));

		// 交易
		if (WinnerApplication.getInstance().getTaskManager().isStraitMode()
				|| WinnerApplication.getInstance().getTaskManager()
						.isOtherMode()) {
			// Strait or other mode gives "1-21-4" StockTradeActivity with a fixed title. Any other
			// mode gives StockTabActivity, whose title depends on isSecuritiesMode. Both branches
			// pass primaryMenu, 15 and the same drawable, so only the class and possibly the title
			// vary.
			items.put("1-21-4", new ActivityStruct("证券交易", StockTradeActivity.class,
					menuConfig.primaryMenu, 15,
					R.drawable.menu_selector_zhengquan));
		} else {
			// isSecuritiesMode is read once, here, so the stored title does not follow later
			// changes of that flag.
			items.put("1-21-4", new ActivityStruct(
					WinnerApplication.getInstance().getTaskManager()
							.isSecuritiesMode() ? "证券交易" : "普通交易",
					StockTabActivity.class, menuConfig.primaryMenu, 15,
					R.drawable.menu_selector_zhengquan));
		}
		// Leaf trade entries pass a drawable as a fifth constructor argument. Entries such as
		// "1-21-1" or the futures keys use the four-argument form and carry no drawable.
		items.put("1-21-4-1", new ActivityStruct("证券买入", StockBuyActivity.class,
				null, 50, R.drawable.li_trade_buy));
		items.put("1-21-4-2", new ActivityStruct("证券卖出",
				StockSellActivity.class, null, 50, R.drawable.li_trade_sell));
		items.put("1-21-4-3", new ActivityStruct("市价买入",
				StockMarketBuyActivity.class, null, 50, R.drawable.li_trade_sjmr));
		items.put("1-21-4-4", new ActivityStruct("市价卖出",
				StockMarketSellActivity.class, null, 50,
				R.drawable.li_trade_sjmc));
		// The stock withdraw screen registered here is reused later by "1-21-51-3" under the same
		// title.
		items.put("1-21-4-5", new ActivityStruct("撤单", STWithdrawActivity.class,
				null, 50, R.drawable.li_trade_che));
		// The key "1-21-4-5-2" sits under the withdraw key "1-21-4-5", but it is an independent
		// map entry and opens TradeDetailActivity.
		items.put("1-21-4-5-2", new ActivityStruct("通用查询",
				TradeDetailActivity.class, null, 50, R.drawable.li_trade_search));// 交易查询
		items.put("1-21-4-15", new ActivityStruct("权证行权",
				QuanZhengActivity.class, null, 50, R.drawable.li_trade_qzxq));
		items.put("1-21-4-28", new ActivityStruct("债券回购",
				BondRepurchaseActivity.class, null, 50, R.drawable.li_rr_rqmc));
		items.put("1-21-4-26", new ActivityStruct("债券逆回购",
				BondActivity.class, null, 50, R.drawable.li_trade_zqnhg));
		items.put("1-21-4-32", new ActivityStruct("新股配售",
				NewStockRationActivity.class, null, 50,
				R.drawable.li_trade_buy));
		items.put("1-21-4-34", new ActivityStruct("指定交易",
				AssignTradeActivity.class, null, 50, R.drawable.li_trade_buy));
		// Keys "1-21-35" and "1-21-26" through "1-21-34" sit directly under "1-21" rather than
		// under "1-21-4". The strait screens among them are registered in every mode, not only in
		// strait mode.
		items.put("1-21-35", new ActivityStruct("借卖委托",
				LendSellEntrustActivity.class, null, 50,
				R.drawable.li_trade_quedingmaichu));
		items.put("1-21-26", new ActivityStruct("普通委托",
				StraitBuyActivity.class, null, 50, R.drawable.strait_weituo));
		items.put("1-21-27", new ActivityStruct("指定转让",
				StraitZhiDingAcitvity.class, null, 50,
				R.drawable.strait_zhiding));
		items.put("1-21-28", new ActivityStruct("对账单",
				StraitBillActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-34", new ActivityStruct("合约信息",
				StraitProjectInfoActivity.class, null, 50,
				R.drawable.li_trade_search));

		// 期货交易: the futures login's page (PageNavigator) and the pages its menu opens
		items.put("2-6", new ActivityStruct("期货交易", FuturesTradeActivity.class, null, 40));
		// The futures leaves use the "2-8" prefix and pass no drawable. "2-8-13" reuses
		// BankPostBalanceActivity, which also backs "1-21-7-8" and "1-21-6-4".
		items.put("2-8-3", new ActivityStruct("普通委托", FuturesPuTongWeiTuoActivity.class, null, 50));
		items.put("2-8-4", new ActivityStruct("撤单", FuturesChaCheWeiTuo.class, null, 50));
		items.put("2-8-5", new ActivityStruct("当日委托", FuturesWeiTuoActivity.class, null, 50));
		items.put("2-8-6", new ActivityStruct("当日成交", FuturesChengJiaoActivity.class, null, 50));
		items.put("2-8-7", new ActivityStruct("查询资金", FuturesZiJinActivity.class, null, 50));
		items.put("2-8-8", new ActivityStruct("查询持仓", FuturesChiCangActivity.class, null, 50));
		items.put("2-8-9", new ActivityStruct("历史委托", FuturesLiShiWeiTuoActivity.class, null, 50));
		items.put("2-8-10", new ActivityStruct("历史成交", FuturesLiShiChengjiaoActivity.class, null, 50));
		items.put("2-8-13", new ActivityStruct("银行余额", BankPostBalanceActivity.class, null, 50));

		// groupsFor runs now, during construction. If WinnerApplication.netReady is already true
		// the entry stores null groups; otherwise it stores the default menu item array. The
		// result is kept in the struct, so a later change of netReady leaves this entry as it is.
		items.put("1-21-4-27", new ActivityStruct("适当性管理",
				STAdequacyActivity.class, groupsFor("general"), 40,
				R.drawable.menu_selector_zuijinliulan));
		// The two adequacy children pass 60, while the other trade leaves around them pass 50.
		items.put("1-21-4-27-1", new ActivityStruct("风险承受能力评测",
				STAdequacyQuestionnaire.class, null, 60,
				R.drawable.li_trade_fxcsnlpc));
		items.put("1-21-4-27-2", new ActivityStruct("查询风险承受能力等级",
				STAdequacyQuery.class, null, 60, R.drawable.li_trade_search));

		// 证券交易
		items.put("1-21-4-7", new ActivityStruct("查询资金", STMoneyActivity.class,
				null, 50, R.drawable.li_trade_search));
		items.put("1-21-4-6", new ActivityStruct("查询持仓",
				STChiCangActivity.class, null, 50, R.drawable.li_trade_search));
		// Strait mode swaps only the today's-entrust screen "1-21-4-9". The other stock query keys
		// around it are registered the same way in every mode.
		if (WinnerApplication.getInstance().getTaskManager().isStraitMode()) {
			items.put("1-21-4-9", new ActivityStruct("当日委托",
					StraitTodayEntrustActivity.class, null, 50,
					R.drawable.li_trade_search));
		} else {
			items.put("1-21-4-9", new ActivityStruct("当日委托",
					STTodayEntrustActivity.class, null, 50,
					R.drawable.li_trade_search));
		}
		items.put("1-21-4-10", new ActivityStruct("当日成交",
				STTodayDealActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-4-11", new ActivityStruct("历史委托",
				STHisEntrustActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-4-12", new ActivityStruct("历史成交",
				STHisBargainActivity.class, null, 50,
				R.drawable.li_trade_search));
		// "1-21-4-30" reuses STHisBargainActivity from "1-21-4-12", and "1-21-4-31" below reuses
		// STTodayDealActivity from "1-21-4-10". Each pair shares a class and drawable, so only the
		// key and title tell the entries apart.
		items.put("1-21-4-30", new ActivityStruct("成交汇总",
				STHisBargainActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-4-31", new ActivityStruct("当日成交汇总",
				STTodayDealActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-4-8", new ActivityStruct("资金流水",
				STFundFlowActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-4-13", new ActivityStruct("配号",
				PeiHaoActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-4-14", new ActivityStruct("中签",
				STZhongQianQueryActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-4-16", new ActivityStruct("对账单",
				STCheckBillActivity.class, null, 50, R.drawable.li_trade_search));

		 // "1-21-4-23" is put before "1-21-4-22". Insertion order has no effect on HashMap
		 // lookups.
		 items.put("1-21-4-23", new ActivityStruct("eft历史委托查询",
		 ETFHisEntrustQueryActivity.class, null, 50,
		 R.drawable.li_trade_search));
		 items.put("1-21-4-22", new ActivityStruct("eft委托查询",
		 ETFCurEntrustQueryActivity.class, null, 50,
		 R.drawable.li_trade_search));
		// The two lof entries share OTLofFundPurchaseRedeemActivity, and the two etf entries below
		// share ETFPurchaseRedemptActivity. Within each pair only key, title and drawable differ.
		items.put("1-21-4-17", new ActivityStruct("lof申购",
				OTLofFundPurchaseRedeemActivity.class, null, 50,
				R.drawable.li_trade_shengou));
		items.put("1-21-4-18", new ActivityStruct("lof赎回",
				OTLofFundPurchaseRedeemActivity.class, null, 50,
				R.drawable.li_trade_shuhui));
		items.put("1-21-4-19", new ActivityStruct("eft申购",
				ETFPurchaseRedemptActivity.class, null, 50,
				R.drawable.li_trade_shengou));
		items.put("1-21-4-20", new ActivityStruct("eft赎回",
				ETFPurchaseRedemptActivity.class, null, 50,
				R.drawable.li_trade_shuhui));
		items.put("1-21-4-24", new ActivityStruct("基金分拆",
				FundSplitActivity.class, null, 50, R.drawable.li_trade_split));
		items.put("1-21-4-25", new ActivityStruct("基金合并",
				FundMergeActivity.class, null, 50, R.drawable.li_trade_merge));
		// 基金专区
		items.put("1-21-5", new ActivityStruct("基金交易", FundTradeActivity.class,
				groupsFor("general"), 40, R.drawable.menu_selector_jijin));
		// The fund parent "1-21-5" above follows the pattern of the trade section parents such as
		// "1-21-8", "1-21-11" and "1-21-7": groupsFor("general") with 40 and a menu selector
		// drawable.
		items.put("1-21-5-1", new ActivityStruct("基金认购",
				FundRengouActivity.class, null, 50, R.drawable.li_trade_rengou));
		items.put("1-21-5-2", new ActivityStruct("基金申购",
				FundShengouActivity.class, null, 50, R.drawable.li_trade_shengou));
		items.put("1-21-5-3", new ActivityStruct("基金赎回",
				FundShuhuiActivity.class, null, 50, R.drawable.li_trade_shuhui));
		items.put("1-21-5-4", new ActivityStruct("基金分红",
				FundFenhongActivity.class, null, 50, R.drawable.li_trade_fhzz));
		items.put("1-21-5-5", new ActivityStruct("基金撤单",
				FundWithdrawActivity.class, null, 50, R.drawable.li_trade_che));
		// "1-21-5-12" is put before "1-21-5-6". Keys don't need to be added in numeric order or be
		// contiguous.
		items.put("1-21-5-12", new ActivityStruct("基金盘后转换",FundPanHouZhuanHuanActivity.class, null, 50, R.drawable.li_trade_zhuanhuan));
		items.put("1-21-5-6", new ActivityStruct("基金份额",FundLotActivity.class, null, 50, R.drawable.li_trade_fene));
		items.put("1-21-5-7", new ActivityStruct("基金当日申请",
				FundTodayApplyActivity.class, null, 50,
				R.drawable.li_bjhg_dangriweituo));
		items.put("1-21-5-8", new ActivityStruct("基金历史申请",
				FundHisApplyActivity.class, null, 50,
				R.drawable.li_bjhg_history_entrust));
		items.put("1-21-5-9", new ActivityStruct("历史成交查询",
				FundHisDealActivity.class, null, 50,
				R.drawable.li_trade_futures_his_deal));
		items.put("1-21-5-10", new ActivityStruct("基金帐户",
				FundUsersActivity.class, null, 50, R.drawable.li_trade_zhanghu));
		items.put("1-21-5-11", new ActivityStruct("基金行情信息",
				FundInfoActivity.class, null, 50, R.drawable.li_trade_xinxi));
		items.put("1-21-5-15",new ActivityStruct("基金新增开户",
		FundMoreAccountActivity.class, null, 50, R.drawable.fundaccountopen2x));
		items.put("1-21-5-16",new ActivityStruct("基金风险评测",
		FundRiskQuestionActivity.class, null, 50, R.drawable.li_trade_risk_evaluation));

		// "1-21-15" opens TradeMainActivity. The same class also backs "1-21-21", "1-21-22-1",
		// "1-21-22-2", "1-21-22-3", "1-21-23" and "1-21-25", so the key and title are what
		// distinguish these section parents.
		items.put("1-21-15", new ActivityStruct("基金电子合同", TradeMainActivity.class,
				groupsFor("general"), 40, R.drawable.menu_selector_jijin));
		items.put("1-21-15-1", new ActivityStruct("电子合同签署",
				FundEtcContractSignActivity.class, null, 50,
				R.drawable.li_jijin_dzht));
		items.put("1-21-15-6", new ActivityStruct("电子合同解约",
				FundEtcContractUnSignActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-15-3", new ActivityStruct("当日委托",
				FundEtcContractTodayActivity.class, null, 50,
				R.drawable.li_bjhg_dangriweituo));
		items.put("1-21-15-4", new ActivityStruct("历史委托",
				FundEtcContractHistroyActivity.class, null, 50,
				R.drawable.li_bjhg_history_entrust));
		items.put("1-21-15-5", new ActivityStruct("预留现金设置",
				FundEtcContractReserveCashActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-15-7", new ActivityStruct("基金账户开户 ",
				FundEtcContractAccountOpenActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-15-8", new ActivityStruct("电子签名约定书",
				FundEtcContractAgreementSignActivity.class, null, 50,
				R.drawable.li_trade_search));

		// 三板交易
		items.put("1-21-8", new ActivityStruct("三板交易",
				NewthridmarketActivity.class, groupsFor("general"), 40,
				R.drawable.menu_selector_sanban));
		items.put("1-21-8-1", new ActivityStruct("意向买入",
				NewthridmarketIntentBuyActivity.class, null, 50,
				R.drawable.li_trade_buy));
		items.put("1-21-8-2", new ActivityStruct("意向卖出",
				NewthridmarketIntentSellActivity.class, null, 50,
				R.drawable.li_trade_sell));
		items.put("1-21-8-3", new ActivityStruct("定价买入",
				NewthridmarketFixPriceBuyActivity.class, null, 50,
				R.drawable.li_trade_sjmr));
		items.put("1-21-8-4", new ActivityStruct("定价卖出",
				NewthridmarketFixPriceSellActivity.class, null, 50,
				R.drawable.li_trade_sjmc));
		// The confirm buy and sell entries under "1-21-8" pass 100. Their counterparts "1-21-30-5"
		// and "1-21-30-6" use the same classes with 50.
		items.put("1-21-8-5", new ActivityStruct("确定买入",
				NewthridmarketConfirmBuySellActivity.class, null, 100,
				R.drawable.li_trade_quedingmairu));
		items.put("1-21-8-6", new ActivityStruct("确定卖出",
				NewthridmarketConfirmSellActivity.class, null, 100,
				R.drawable.li_trade_quedingmaichu));
		items.put("1-21-8-8", new ActivityStruct("协议行情",
				NewthridmarketQuoteQueryActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-8-7", new ActivityStruct("委托",
				NewthridmarketWeiTuoChaXunActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-8-9", new ActivityStruct("撤单",
				NewthridmarketWeiTuoCheDanActivity.class, null, 50,
				R.drawable.li_trade_che));

		// 股转交易
		items.put("1-21-30", new ActivityStruct("股转交易",
				NewthridmarketActivity.class, groupsFor("general"), 40,
				R.drawable.menu_selector_sanban));
		// "1-21-30" reuses NewthridmarketActivity and every child class of "1-21-8" except the
		// intent pair. It then adds the four ShareTransfer entries from "1-21-30-10" on.
		items.put("1-21-30-3", new ActivityStruct("定价买入",
				NewthridmarketFixPriceBuyActivity.class, null, 50,
				R.drawable.li_trade_sjmr));
		items.put("1-21-30-4", new ActivityStruct("定价卖出",
				NewthridmarketFixPriceSellActivity.class, null, 50,
				R.drawable.li_trade_sjmc));
		items.put("1-21-30-5", new ActivityStruct("协议定价成交买入",
				NewthridmarketConfirmBuySellActivity.class, null, 50,
				R.drawable.li_trade_quedingmairu));
		items.put("1-21-30-6", new ActivityStruct("协议定价成交卖出",
				NewthridmarketConfirmSellActivity.class, null, 50,
				R.drawable.li_trade_quedingmaichu));
		items.put("1-21-30-8", new ActivityStruct("协议行情",
				NewthridmarketQuoteQueryActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-30-7", new ActivityStruct("委托",
				NewthridmarketWeiTuoChaXunActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-30-9", new ActivityStruct("撤单",
				NewthridmarketWeiTuoCheDanActivity.class, null, 50,
				R.drawable.li_trade_che));
		items.put("1-21-30-10", new ActivityStruct("限价买入",
				ShareTransferLimitBuyActivity.class, null, 50,
				R.drawable.li_trade_sjmr));
		items.put("1-21-30-11", new ActivityStruct("限价卖出",
				ShareTransferLimitSellActivity.class, null, 50,
				R.drawable.li_trade_sjmc));
		items.put("1-21-30-12", new ActivityStruct("协议互报成交买入",
				ShareTransferEachBuyActivity.class, null, 50,
				R.drawable.li_trade_quedingmairu));
		items.put("1-21-30-13", new ActivityStruct("协议互报成交卖出",
				ShareTransferEachSellActivity.class, null, 50,
				R.drawable.li_trade_quedingmaichu));

		// 报价回购
		items.put("1-21-11", new ActivityStruct("报价回购",
				QuoteRepurchaseActivity.class, groupsFor("general"), 40,
				R.drawable.menu_selector_baojiahuigou));
		items.put("1-21-11-1", new ActivityStruct("新开回购",
				XinKaiHuiGouActivity.class, null, 50,
				R.drawable.li_bjhg_xinkaihuigou));
		items.put("1-21-11-2", new ActivityStruct("提前购回",
				TiQianGouHuiActivity.class, null, 50,
				R.drawable.li_bjhg_tiqiangouhui));
		items.put("1-21-11-5", new ActivityStruct("展期调整",
				ZhanQiTiaoZhengActivity.class, null, 50,
				R.drawable.li_bjhg_zhanqitiaozheng));
		items.put("1-21-11-6", new ActivityStruct("未到期",
				WeiDaoQiActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-11-3", new ActivityStruct("预约",
				TiQianGouHuiYuYueChaXunActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-11-4", new ActivityStruct("预约撤销",
				TiQianGouHuiYuYueCheXiaoChaXunActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-11-7", new ActivityStruct("质押库登记明细",
				ZhiYaKuDengJiMingXiChaXunActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-11-9", new ActivityStruct("历史委托",
				HistoryEntrustQueryActivity.class, null, 50,
				R.drawable.li_bjhg_history_entrust));
		items.put("1-21-11-10", new ActivityStruct("历史成交",
				HistoryDealQueryActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-11-8", new ActivityStruct("当日委托",
				TDEntrustQueryActivity.class, null, 50,
				R.drawable.li_bjhg_dangriweituo));
		// PresenterActivityStruct takes the page class second and the business class last, and has
		// no groups argument. Here the shared WinnerTradeTablePage is paired with
		// UnfinishCashBusiness. The same page classes recur below with other business classes, so
		// in these entries the business class is what separates one screen from another.
		items.put("1-21-11-11", new PresenterActivityStruct("未到期金额",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				UnfinishCashBusiness.class));
		// "1-21-11-18" pairs WinnerTradeWithdrawPage with BjhgQuoteQueryBusiness rather than using
		// a table page.
		items.put("1-21-11-18", new PresenterActivityStruct("行情",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_search,
				BjhgQuoteQueryBusiness.class));
		items.put("1-21-11-16", new ActivityStruct("不再续做预约",
				BuZaiXuZuoYuYueActivity.class, null, 50,
				R.drawable.li_bjhg_zhanqitiaozheng));

		// 沪港通
		items.put("1-21-39", new ActivityStruct("沪港通",
				HKStockTabActivity.class, groupsFor("general"), 40,
				R.drawable.mi_hugangtong));
		items.put("1-21-39-1", new ActivityStruct("买入",
				HKStockBuyActivity.class, null, 50, R.drawable.li_trade_buy));
		items.put("1-21-39-2", new ActivityStruct("卖出",
				HKStockSellActivity.class, null, 50, R.drawable.li_trade_sell));
		items.put("1-21-39-3", new ActivityStruct("撤单",
				HKWithdrawActivity.class, null, 50, R.drawable.li_trade_che));
		items.put("1-21-39-4", new ActivityStruct("投票申报",
				HKVoteDeclarationActivity.class, null, 50,
				R.drawable.li_trade_shengou));
		items.put("1-21-39-5", new ActivityStruct("公司行为申报",
				HKCompanyActionDeclarationActivity.class, null, 50,
				R.drawable.li_trade_shengou));
		items.put("1-21-39-8", new ActivityStruct("资金",
				HKFundsQueryActivity.class, null, 50, R.drawable.li_trade_search));
		// The odd-lot keys "1-21-39-21" and "1-21-39-22" are not contiguous with "1-21-39-8" and
		// "1-21-39-14". Nothing here requires sibling numbers to be consecutive.
		items.put("1-21-39-21", new ActivityStruct("零股卖出",
				HKFractionSellActivity.class, null, 50, R.drawable.li_trade_sell));
		items.put("1-21-39-22", new ActivityStruct("零股买入",
				HKFractionBuyActivity.class, null, 50, R.drawable.li_trade_buy));
		items.put("1-21-39-14", new ActivityStruct("额度",
				HKAmoutQueryActivity.class, null, 50, R.drawable.li_trade_search));

		// 多银行
		items.put("1-21-7", new ActivityStruct("多银行",
				MultiBankActivity.class, groupsFor("general"), 40,
				R.drawable.menu_selector_duoyinhang));
		items.put("1-21-7-1", new ActivityStruct("存管账户",
				MultiBankAccountActivity.class, null, 50,
				R.drawable.li_trade_search));
		// Both multi-bank transfer directions, "1-21-7-2" and "1-21-7-3", open
		// BankSecuritiesActivity, and so do "1-21-6-1" and "1-21-6-2" below. Only key, title and
		// drawable distinguish the two directions in each pair.
		items.put("1-21-7-2", new ActivityStruct("银行转证券",
				BankSecuritiesActivity.class, null, 50,
				R.drawable.li_trade_bank2stock));
		items.put("1-21-7-3", new ActivityStruct("证券转银行",
				BankSecuritiesActivity.class, null, 50,
				R.drawable.li_trade_stock2bank));
		items.put("1-21-7-8", new ActivityStruct("余额",
				BankPostBalanceActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-7-4", new ActivityStruct("主辅划转",
				MultiBankMasterSlaveActivity.class, null, 50,
				R.drawable.li_trade_mb_zfzjhz));
		items.put("1-21-7-5", new ActivityStruct("一键汇集",
				MultiBankFastTransferActivity.class, null, 50,
				R.drawable.li_trade_mb_yjhj));
		items.put("1-21-7-6", new ActivityStruct("当日资金明细",
				MultiBankTodayMoneyDetailActivity.class, null, 50,
				R.drawable.li_trade_mb_drzjmx));
		items.put("1-21-7-7", new ActivityStruct("转账明细",
				MultiBankTransferDetailActivity.class, null, 50,
				R.drawable.li_trade_search));

		// 银证转账
		items.put("1-21-6", new ActivityStruct("银证",
				BankTradeActivity.class, groupsFor("general"), 40,
				R.drawable.menu_selector_yinzhengzhuanzhang));
		items.put("1-21-6-1", new ActivityStruct("银行转证券",
				BankSecuritiesActivity.class, null, 50,
				R.drawable.li_trade_bank2stock));
		items.put("1-21-6-2", new ActivityStruct("证券转银行",
				BankSecuritiesActivity.class, null, 50,
				R.drawable.li_trade_stock2bank));
		items.put("1-21-6-3", new ActivityStruct("当日转账流水",
				BankCurDayFlowActivity.class, null, 50,
				R.drawable.li_trade_adngrizhuanzhang));
		items.put("1-21-6-5", new ActivityStruct("历史转账流水",
				BankHisFlowActivity.class, null, 50,
				R.drawable.li_trade_historicaloftransfer));
		items.put("1-21-6-4", new ActivityStruct("银行余额",
				BankPostBalanceActivity.class, null, 50,
				R.drawable.li_trade_yue));
		// "1-51" passes primaryMenu directly instead of a groupsFor result, and pairs it with 40
		// and a trade drawable.
		items.put("1-51", new ActivityStruct("股票质押",
				StockRepurchaseTabActivity.class, menuConfig.primaryMenu, 40,
				R.drawable.menu_selector_zhengquan));

		// 修改密码
		items.put("1-21-2", new ActivityStruct("密码", PasswordActivity.class,
				null, 50, R.drawable.menu_selector_mimaxiugai));
		// Six keys open PasswordActivity: "1-21-2" (the only one with a drawable), "1-21-12",
		// "1-21-9-6-1", "1-21-9-6-2", "1-21-16" and "1-21-9-6-3". When defaultMode is 2, all six
		// are re-put near the end of the constructor with 40 instead of 50.
		items.put("1-21-12", new ActivityStruct("密码", PasswordActivity.class, null, 50));
		items.put("1-21-9-6-1", new ActivityStruct("密码", PasswordActivity.class, null, 50));
		items.put("1-21-9-6-2", new ActivityStruct("密码", PasswordActivity.class, null, 50));
		items.put("1-21-16", new ActivityStruct("密码", PasswordActivity.class, null, 50));
		items.put("1-21-9-6-3", new ActivityStruct("密码", PasswordActivity.class, null, 50));
		// "1-21-10" is the only entry opening SwitchSessionActivity.
		items.put("1-21-10", new ActivityStruct("多账号", SwitchSessionActivity.class, null, 50));

		// 融资融券
		items.put("1-21-9", new ActivityStruct("融资融券交易",
				MarginTradeActivity.class, groupsFor("margin"), 15,
				R.drawable.menu_selector_rzrq));
		// The margin parent "1-21-9" above passes groupsFor("margin") with 15. When netReady is
		// false, only "1-21-9", "1-21-22-2" and "1-21-22-3" receive the margin menu array.
		items.put("1-21-9-1-1", new ActivityStruct("普通买入",
				MarginStockBuyActivity.class, null, 50, R.drawable.li_trade_buy));
		items.put("1-21-9-1-2", new ActivityStruct("普通卖出",
				MarginStockSellActivity.class, null, 50, R.drawable.li_trade_sell));
		// The margin market-order entries reuse StockMarketBuyActivity and StockMarketSellActivity
		// from "1-21-4-3" and "1-21-4-4" rather than margin-specific classes.
		items.put("1-21-9-1-3", new ActivityStruct("市价买入",
				StockMarketBuyActivity.class, null, 50, R.drawable.li_trade_sjmr));
		items.put("1-21-9-1-4", new ActivityStruct("市价卖出",
				StockMarketSellActivity.class, null, 50, R.drawable.li_trade_sjmc));
		items.put("1-21-9-1-5", new ActivityStruct("撤单",
				WithdrawActivity.class, null, 50, R.drawable.li_trade_che));
		items.put("1-21-9-1-6", new ActivityStruct("资金",
				MoneyActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-9-1-8", new ActivityStruct("当日委托",
				CurEntrustActivity.class, null, 50,
				R.drawable.li_bjhg_dangriweituo));
		items.put("1-21-9-1-9", new ActivityStruct("当日成交",
				CurBargainActivity.class, null, 50,
				R.drawable.li_trade_futures_today_deal));
		items.put("1-21-9-1-7", new ActivityStruct("股份持仓",
				StocksActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-9-1-10", new ActivityStruct("历史委托",
				HisEntrustActivity.class, null, 50,
				R.drawable.li_bjhg_history_entrust));
		items.put("1-21-9-1-11", new ActivityStruct("历史成交",
				HisBargainActivity.class, null, 50,
				R.drawable.li_trade_futures_his_deal));
		// The two summary entries reuse HisBargainActivity and CurBargainActivity, in the same way
		// that "1-21-4-30" and "1-21-4-31" reuse the plain stock history and today screens.
		items.put("1-21-9-1-13", new ActivityStruct("成交汇总",
				HisBargainActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-9-1-14", new ActivityStruct("当日成交汇总",
				CurBargainActivity.class, null, 50, R.drawable.li_trade_search));
		// The margin statement reuses STCheckBillActivity from "1-21-4-16".
		items.put("1-21-9-1-12", new ActivityStruct("对账单",
				STCheckBillActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-9-1-15", new ActivityStruct("新股配售",
				MarginNewStockRationActivity.class, null, 50,
				R.drawable.li_trade_buy));
		items.put("1-21-9-2-1", new ActivityStruct("融资买入",
				MarginRZMRActivity.class, null, 50, R.drawable.li_rr_rzmr));
		items.put("1-21-9-2-2", new ActivityStruct("卖券还款",
				MarginMQHKActivity.class, null, 50, R.drawable.li_rr_mqhk));
		items.put("1-21-9-2-3", new ActivityStruct("现金还款",
				XianJinHaiKuanActivity.class, null, 50, R.drawable.li_rr_zjhk));
		items.put("1-21-9-2-4", new ActivityStruct("可融资标的",
				CreditFinanceObjectActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-2-5", new ActivityStruct(" 融资负债明细",
				CreditFinanceObjectDetailsActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-2-6", new ActivityStruct("融资个股负债汇总",
				FinancStocksActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-2-7", new ActivityStruct("融资负债汇总",
				FinancAllStocksActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-3-1", new ActivityStruct("融券卖出",
				MarginRQMCActivity.class, null, 50, R.drawable.li_rr_rqmc));
		items.put("1-21-9-3-2", new ActivityStruct("买券还券",
				MarginMQHQActivity.class, null, 50, R.drawable.li_rr_mqhq));
		items.put("1-21-9-3-3", new ActivityStruct("现券还券",
				MarginXQHQActivity.class, null, 50, R.drawable.li_rr_zjhq));
		items.put("1-21-9-3-4", new ActivityStruct("可融券标的",
				CreditStocksObjectActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-3-5", new ActivityStruct("融劵负债明细",
				CreditStocksObjectDetailsActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-3-6", new ActivityStruct("融券个股负债汇总",
				CreditStocksActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-3-7", new ActivityStruct("融券负债汇总",
				CreditAllStocksActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-3-8", new ActivityStruct("客户可融券标的",
				ClientCreditStocksObjectActivity.class, null, 50,
				R.drawable.li_trade_search));
		// Collateral submission "1-21-9-4-1" and return "1-21-9-4-2" both open DanBWDActivity.
		// Only key, title and drawable differ.
		items.put("1-21-9-4-1", new ActivityStruct("担保物的提交",
				DanBWDActivity.class, null, 50, R.drawable.li_rr_dbphz));
		items.put("1-21-9-4-2", new ActivityStruct("担保物的返回",
				DanBWDActivity.class, null, 50, R.drawable.li_rr_dbpfh));
		items.put("1-21-9-4-5", new ActivityStruct("非交易过户",
				FeiJYGHCXActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-9-4-3", new ActivityStruct("担保物撤单",
				DanBWCheDanActivity.class, null, 50, R.drawable.li_trade_che));
		items.put("1-21-9-4-4", new ActivityStruct("担保物标的",
				DanBWBiaoDiChaXunActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-4-6", new ActivityStruct("担保物登录",
				DBWLoginActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-9-5-1", new ActivityStruct("信用负债流水",
				FuZBDLSCXActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-5-6", new ActivityStruct("负债总汇",
				CreditDebtActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-9-5-2", new ActivityStruct("信用合同",
				CreditCompactActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-9-5-3", new ActivityStruct("信用合约",
				CreditTreatyActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-9-5-9", new ActivityStruct("信用资产",
				CreditMoneyActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-9-5-17", new ActivityStruct("信用综合",
				CreditComprehenActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-9-5-8", new ActivityStruct("信用上限",
				CreditLimitActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-9-5-5", new ActivityStruct("未了结合约",
				UnFinishContractQueryActivity.class, null, 50,
				R.drawable.li_trade_search));
		// "1-21-9-5-4" and "1-21-9-5-5" both open UnFinishContractQueryActivity with the same
		// drawable, and differ in key and title.
		items.put("1-21-9-5-4", new ActivityStruct("已了结合约查询",
				UnFinishContractQueryActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-5-7", new ActivityStruct("账号保证金",
				AccountEarnestMoneyQueryActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-5-10", new ActivityStruct("现金预还款查询",
				MarginCashPaymentActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-5-11", new ActivityStruct("利率信息查询",
				RateQueryActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-5-12", new ActivityStruct("信用股东查询",
				CreditStockHolderQueryActivity.class, null, 50,
				R.drawable.li_trade_search));
		// "1-21-9-5-12" and "1-21-9-5-13" carry the same title but open different classes. The
		// second reuses CreditStocksActivity from "1-21-9-3-6".
		items.put("1-21-9-5-13", new ActivityStruct("信用股东查询",
				CreditStocksActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-5-14", new ActivityStruct("当日合约查询",
				TodayContractQueryActivity.class, null, 50,
				R.drawable.li_trade_search));
		// "1-21-9-5-11" and "1-21-9-5-15" also share a title. They open RateQueryActivity and
		// RateQueryUtfActivity respectively.
		items.put("1-21-9-5-15", new ActivityStruct("利率信息查询",
				RateQueryUtfActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-5-16", new ActivityStruct("资金变动流水",
				MoneyFlowActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-9-5-18", new ActivityStruct("资金流水",
				MarginFundFlowActivity.class, null, 50,
				R.drawable.li_trade_search));

		// 现金宝
		items.put("1-21-17", new ActivityStruct("现金宝",
				CashProtectActivity.class, groupsFor("general"), 40,
				R.drawable.menu_selector_xinjinbao));
		items.put("1-21-17-1", new ActivityStruct("收益率",
				EarningRate.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-17-2", new ActivityStruct("持仓和权益",
				ProductPositionAndBenefitInfoActivity.class, null, 50,
				R.drawable.li_trade_positioninfo));
		items.put("1-21-17-3", new ActivityStruct("历史收益",
				HistoryBenefitActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-17-4", new ActivityStruct("协议状态",
				AgreementStatusActivity.class, null, 50,
				R.drawable.li_trade_xieyiweihu));
		items.put("1-21-17-5", new ActivityStruct(" 预约取款",
				ReserveWithdrawActivity.class, null, 50,
				R.drawable.li_trade_yuyuequkuan));
		items.put("1-21-17-6", new ActivityStruct("资金保留额度",
				FundsReservePositionSetActivity.class, null, 50,
				R.drawable.li_trade_fundsset));
		items.put("1-21-17-7", new ActivityStruct("现金产品登记",
				CashRegisterActivity.class, null, 50,
				R.drawable.li_trade_fundsset));
		items.put("1-21-17-8", new ActivityStruct("现金产品查询",
				CashQueryActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-17-9", new ActivityStruct("现金产品赎回",
				CashRedeemActivity.class, null, 50,
				R.drawable.li_trade_shuhui));

		// ETF
		items.put("1-21-13", new ActivityStruct("ETF交易", ETFActivity.class,
				groupsFor("general"), 40, R.drawable.menu_selector_etf));
		// The ETF leaves reuse four activities across the in-market, cross-market, cross-border
		// and money-fund groups: RenGouActivity, ShenGouActivity, ShuHuiActivity and SSCCActivity.
		// SSCCActivity also backs the two cross-market query-and-cancel entries "1-21-13-2-7" and
		// "1-21-13-2-8".
		items.put("1-21-13-1-1", new ActivityStruct("代码信息",
				CodeStateActivity.class, null, 50, R.drawable.li_trade_search));
		items.put("1-21-13-1-2", new ActivityStruct("认购",
				RenGouActivity.class, null, 50, R.drawable.li_trade_rengou));
		items.put("1-21-13-1-3", new ActivityStruct("申购",
				ShenGouActivity.class, null, 50, R.drawable.li_trade_shengou));
		items.put("1-21-13-1-4", new ActivityStruct("赎回",
				ShuHuiActivity.class, null, 50, R.drawable.li_trade_shuhui));
		items.put("1-21-13-1-5", new ActivityStruct("申赎查撤",
				SSCCActivity.class, null, 50, R.drawable.li_trade_che));
		items.put("1-21-13-2-1", new ActivityStruct("跨市认购",
				RenGouActivity.class, null, 50, R.drawable.li_trade_rengou));
		items.put("1-21-13-2-2", new ActivityStruct("跨市申购",
				ShenGouActivity.class, null, 50, R.drawable.li_trade_shengou));
		items.put("1-21-13-2-3", new ActivityStruct("跨市赎回",
				ShuHuiActivity.class, null, 50, R.drawable.li_trade_shuhui));
		items.put("1-21-13-2-4", new ActivityStruct("跨市申赎查撤",
				SSCCActivity.class, null, 50, R.drawable.li_trade_che));
		items.put("1-21-13-2-5", new ActivityStruct("跨市股份换购",
				SharesRedemptionActivity.class, null, 50,
				R.drawable.li_trade_gfhg));
		items.put("1-21-13-2-6", new ActivityStruct("跨市现金认购",
				CrashRengouActivity.class, null, 50,
				R.drawable.li_trade_xjrg));
		items.put("1-21-13-2-7", new ActivityStruct("跨市股份换购查撤",
				SSCCActivity.class, null, 50,
				R.drawable.li_trade_gfhgcc));
		items.put("1-21-13-2-8", new ActivityStruct("跨市现金认购查撤",
				SSCCActivity.class, null, 50,
				R.drawable.li_trade_xjrgcc));
		items.put("1-21-13-3-1", new ActivityStruct("跨境申购",
				ShenGouActivity.class, null, 50, R.drawable.li_trade_shengou));
		items.put("1-21-13-3-2", new ActivityStruct("跨境赎回",
				ShuHuiActivity.class, null, 50, R.drawable.li_trade_shuhui));
		items.put("1-21-13-3-3", new ActivityStruct("跨境申赎查撤",
				SSCCActivity.class, null, 50, R.drawable.li_trade_che));
		// "1-21-13-4-1" to "-3" and "1-21-13-4-7" to "-9" carry the same three titles. The first
		// set opens the general ETF classes and the second the Money-prefixed ones.
		items.put("1-21-13-4-1", new ActivityStruct("货币基金申购",
				ShenGouActivity.class, null, 50,
				R.drawable.li_trade_shengou));
		items.put("1-21-13-4-2", new ActivityStruct("货币基金赎回",
				ShuHuiActivity.class, null, 50,
				R.drawable.li_trade_shuhui));
		items.put("1-21-13-4-3", new ActivityStruct("货币基金申赎查撤",
				SSCCActivity.class, null, 50,
				R.drawable.li_trade_che));
		// From "1-21-13-4-4" the query entries switch to PresenterActivityStruct, pairing table or
		// history pages with ETF business classes. Keys "-4" and "-6" are put before "-5", which
		// lookups don't mind.
		items.put("1-21-13-4-4", new PresenterActivityStruct("ETF当日委托查询",
				WinnerTradeTablePage.class, 50,
				R.drawable.li_trade_search, ETFEntrustQuery.class));
		items.put("1-21-13-4-6", new PresenterActivityStruct("ETF历史委托查询",
				WinnerTradeHistroyPage.class, 50,
				R.drawable.li_trade_search, ETFHisEntrustQuery.class));
		items.put("1-21-13-4-5", new PresenterActivityStruct("ETF当日成交查询",
				WinnerTradeTablePage.class, 50,
				R.drawable.li_trade_search, ETFDealQueryBusiness.class));
		items.put("1-21-13-4-7", new ActivityStruct("货币基金申购",
				MoneyShenGouActivity.class, null, 50,
				R.drawable.li_trade_shengou));
		items.put("1-21-13-4-8", new ActivityStruct("货币基金赎回",
				MoneyShuHuiActivity.class, null, 50,
				R.drawable.li_trade_shuhui));
		items.put("1-21-13-4-9", new ActivityStruct("货币基金申赎查撤",
				MoneySSCCActivity.class, null, 50,
				R.drawable.li_trade_che));
		items.put("1-21-13-4-10", new PresenterActivityStruct("货币基金申赎查询",
				WinnerTradeTablePage.class, 50,
				R.drawable.li_trade_search, ETFMoneyEntrustQuery.class));
		items.put("1-21-13-4-11", new PresenterActivityStruct("货币基金回报查询",
				WinnerTradeTablePage.class, 50,
				R.drawable.li_trade_search, ETFMoneyDealQueryBusiness.class));
		items.put("1-21-13-4-12", new PresenterActivityStruct("货币基金历史申赎查询",
				WinnerTradeHistroyPage.class, 50,
				R.drawable.li_trade_search, ETFMoneyHisEntrustQuery.class));

		// "1-91" and "1-28" are settings-area screens with null groups, 50 and no drawable.
		items.put("1-91", new ActivityStruct("关于", About.class, null, 50));
		items.put("1-28", new ActivityStruct("好友推荐", FriendRecommendActivity.class, null, 50));

		// 统一认证
		items.put("1-21-20", new ActivityStruct("统一认证",
				UnifiedAuthActivity.class, groupsFor("general"), 40,
				R.drawable.menu_selector_tongyirenzheng));
		items.put("1-21-20-1", new ActivityStruct("上次回显信息",
				LastEchoInfoActivity.class, null, 50,
				R.drawable.li_zrt_shangcihuixianxinxi));
		items.put("1-21-20-2", new ActivityStruct("预留信息修改",
				ReservedInfoEditActivity.class, null, 50,
				R.drawable.li_zrt_dongtaimimatongbu));
		items.put("1-21-20-3", new ActivityStruct("动态口令同步",
				DynamicPwdSynActivity.class, null, 50,
				R.drawable.li_zrt_xuyuetiaozhang));

		// 安全助手
		items.put("1-31", new ActivityStruct("安全助手", SafeActivity.class,
				menuConfig.primaryMenu, 20));
		// Quick scan "1-31-1" and full scan "1-31-2" both open SafeScannerActivity and differ only
		// in key and title.
		items.put("1-31-1", new ActivityStruct("快速扫描", SafeScannerActivity.class, null, 30));
		items.put("1-31-2", new ActivityStruct("安全扫描", SafeScannerActivity.class, null, 30));
		items.put("1-31-3", new ActivityStruct("特征码升级", SafeUpdaterActivity.class, null, 30));
		// "5-1" is the only key with the "5" prefix. It passes 100, like "1-21-1", "1-90" and the
		// "1-21-8" confirm entries.
		items.put("5-1", new ActivityStruct("交易锁定", LockActivity.class, null, 100));

		// 多金融产品
		items.put("1-21-21", new ActivityStruct("多金融产品",
				TradeMainActivity.class, groupsFor("general"), 40,
				R.drawable.menu_selector_etf));
		// Every leaf of the multi-product section is a PresenterActivityStruct. Each combines an
		// entrust, table, money, withdraw or history page with a securities, affiance, bank or
		// service business class, under the "1-21-21-1" to "1-21-21-4" prefixes.
		items.put("1-21-21-1-1", new PresenterActivityStruct("开户",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_otc_kaihu,
				SecuritiesOpen.class));
		items.put("1-21-21-1-2", new PresenterActivityStruct("产品信息",
				WinnerTradeTablePage.class, 50, R.drawable.li_otc_chanpinxinxi,
				SecuritiesInfo.class));
		items.put("1-21-21-1-3", new PresenterActivityStruct("认购",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_rengou,
				SecuritiesSubscription.class));
		items.put("1-21-21-1-4", new PresenterActivityStruct("申购",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_shengou,
				SecuritiesPurchase.class));
		items.put("1-21-21-1-5", new PresenterActivityStruct("赎回",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_shuhui,
				SecuritiesRedeem.class));
		items.put("1-21-21-1-6", new PresenterActivityStruct("资产查询",
				WinnerTradeMoneyPage.class, 50, R.drawable.li_trade_search,
				SecuritiesMoney.class));
		items.put("1-21-21-1-7", new PresenterActivityStruct("申赎委托查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				SecuritiesPREntrust.class));
		items.put("1-21-21-1-8", new PresenterActivityStruct("申赎撤单",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_che,
				SecuritiesPRWithdraw.class));
		items.put("1-21-21-1-9", new PresenterActivityStruct("历史申赎委托查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				SecuritiesPREntrustHistroy.class));
		items.put("1-21-21-1-10", new PresenterActivityStruct("交易委托查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				SecuritiesTradeEntrust.class));
		items.put("1-21-21-1-11", new PresenterActivityStruct("历史交易委托查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				SecuritiesTradeEntrustHistroy.class));
		items.put("1-21-21-1-12", new PresenterActivityStruct("交易成交查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				SecuritiesTradeDeal.class));
		items.put("1-21-21-1-13", new PresenterActivityStruct("历史交易成交查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				SecuritiesTradeDealHistroy.class));
		items.put("1-21-21-1-14", new PresenterActivityStruct("历史交割流水查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				SecuritiesDeliveryHistroy.class));
		items.put("1-21-21-1-15", new PresenterActivityStruct("意向买入",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_buy,
				SecuritiesIntentionBuy.class));
		items.put("1-21-21-1-16", new PresenterActivityStruct("意向卖出",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_sell,
				SecuritiesIntentionSale.class));
		items.put("1-21-21-1-19", new PresenterActivityStruct("定价买入",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_sjmr,
				SecuritiesPriceBuy.class));
		items.put("1-21-21-1-20", new PresenterActivityStruct("定价卖出",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_sjmc,
				SecuritiesPriceSale.class));
		items.put("1-21-21-1-17", new PresenterActivityStruct("确定买入",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_quedingmairu,
				SecuritiesDefiniteBuy.class));
		items.put("1-21-21-1-18", new PresenterActivityStruct("确定卖出",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_quedingmaichu,
				SecuritiesDefiniteSale.class));
		items.put("1-21-21-1-21", new PresenterActivityStruct("撤单",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_che,
				SecuritiesWithdraw.class));
		// The agreement-quote entry uses the withdraw page, as "1-21-11-18" does for its quote
		// query.
		items.put("1-21-21-1-22", new PresenterActivityStruct("协议行情",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_search,
				SecuritiesQuote.class));
		items.put("1-21-21-2-1", new PresenterActivityStruct("开户",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_otc_kaihu,
				AffianceOpen.class));
		items.put("1-21-21-2-2", new PresenterActivityStruct("产品信息",
				WinnerTradeTablePage.class, 50, R.drawable.li_otc_chanpinxinxi,
				AffianceInfo.class));
		items.put("1-21-21-2-3", new PresenterActivityStruct("预约认购",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_rengou,
				AffianceSubscription.class));
		items.put("1-21-21-2-4", new PresenterActivityStruct("份额查询",
				WinnerTradeMoneyPage.class, 50, R.drawable.li_trade_search,
				AffianceShare.class));
		items.put("1-21-21-2-5", new PresenterActivityStruct("委托查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				AffianceEntrust.class));
		items.put("1-21-21-2-6", new PresenterActivityStruct("撤单",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_che,
				AffianceWithdraw.class));
		items.put("1-21-21-2-7", new PresenterActivityStruct("历史委托查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				AffianceEntrustHistroy.class));
		items.put("1-21-21-2-8", new PresenterActivityStruct("交割流水查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				AffianceDelivery.class));
		items.put("1-21-21-3-1", new PresenterActivityStruct("开户",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_otc_kaihu,
				BankOpen.class));
		items.put("1-21-21-3-2", new PresenterActivityStruct("产品信息",
				WinnerTradeTablePage.class, 50, R.drawable.li_otc_chanpinxinxi,
				BankInfo.class));
		items.put("1-21-21-3-3", new PresenterActivityStruct("认购",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_rengou,
				BankSubscription.class));
		items.put("1-21-21-3-4", new PresenterActivityStruct("申购",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_shengou,
				BankPurchase.class));
		items.put("1-21-21-3-5", new PresenterActivityStruct("赎回",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_shuhui,
				BankRedeem.class));
		// Earmarked redemption pairs the withdraw page with BankEarmarkRedeem, while the plain
		// redemption "1-21-21-3-5" uses the entrust page.
		items.put("1-21-21-3-6", new PresenterActivityStruct("指定赎回",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_shuhui,
				BankEarmarkRedeem.class));
		items.put("1-21-21-3-7", new PresenterActivityStruct("份额查询",
				WinnerTradeMoneyPage.class, 50, R.drawable.li_trade_search,
				BankShare.class));
		items.put("1-21-21-3-8", new PresenterActivityStruct("申赎委托查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				BankPREntrust.class));
		items.put("1-21-21-3-9", new PresenterActivityStruct("申赎撤单",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_che,
				BankPRWithdraw.class));
		items.put("1-21-21-3-10", new PresenterActivityStruct("历史申赎委托查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				BankPREntrustHistroy.class));
		items.put("1-21-21-3-11", new PresenterActivityStruct("交易委托查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				BankTradeEntrust.class));
		items.put("1-21-21-3-12", new PresenterActivityStruct("历史交易委托查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				BankTradeEntrustHistroy.class));
		items.put("1-21-21-3-13", new PresenterActivityStruct("历史交易成交查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				BankTradeDealHistroy.class));
		// "1-21-21-3-13" and "1-21-21-3-14" both pair WinnerTradeHistroyPage with
		// BankTradeDealHistroy and the same drawable. Only key and title differ.
		items.put("1-21-21-3-14", new PresenterActivityStruct("历史交割流水查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				BankTradeDealHistroy.class));
		items.put("1-21-21-4-1", new PresenterActivityStruct("购买",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_buy,
				ServiceEntrust.class));
		items.put("1-21-21-4-3", new PresenterActivityStruct("撤单",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_che,
				ServiceWithdraw.class));
		items.put("1-21-21-4-2", new PresenterActivityStruct("退订",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_tuiding,
				ServiceUnsubscribe.class));

		// 转融通出借
		items.put("1-21-22-1", new ActivityStruct("转融通出借业务",
				TradeMainActivity.class, groupsFor("general"), 40,
				R.drawable.menu_selector_loan));
		items.put("1-21-22-1-1", new ActivityStruct("转融通出借交易",
				LoanActivity.class, null, 50, R.drawable.li_zrt_chujie));
		items.put("1-21-22-1-2", new ActivityStruct("转融通出借提前索还",
				LoanAheadReturnActivity.class, null, 50,
				R.drawable.li_zrt_suohuan));
		items.put("1-21-22-1-3", new ActivityStruct("转融通出借同意展期",
				LoanReferActivity.class, null, 50,
				R.drawable.li_zrt_tongyizhanqi));
		items.put("1-21-22-1-4", new ActivityStruct("转融通出借可撤单委托查询",
				LoanWithdrawActivity.class, null, 50, R.drawable.li_trade_che));
		// From "1-21-22-1-5" the loan queries use PresenterActivityStruct. The current-day queries
		// and the contract and user queries use the table page, and the historical ones "-8" to
		// "-10" use the history page.
		items.put("1-21-22-1-5", new PresenterActivityStruct("转融通出借合约查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				LoanContractBusiness.class));
		items.put("1-21-22-1-6", new PresenterActivityStruct("转融通当日出借委托查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				LoanTodayEntrustBusiness.class));
		items.put("1-21-22-1-7", new PresenterActivityStruct("转融通当日出借成交查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				LoanTodayDealBusiness.class));
		items.put("1-21-22-1-8", new PresenterActivityStruct("转融通历史出借合约查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				LoanHisContractBusiness.class));
		items.put("1-21-22-1-9", new PresenterActivityStruct("转融通历史出借委托查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				LoanHisEntrustBusiness.class));
		items.put("1-21-22-1-10", new PresenterActivityStruct("转融通历史出借成交查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				LoanHisDealBusiness.class));
		items.put("1-21-22-1-11", new PresenterActivityStruct("转融通出借人信息查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				LoanUserBusiness.class));

		// 转融通约定
		items.put("1-21-22-2", new ActivityStruct("转融通约定业务",
				TradeMainActivity.class, groupsFor("margin"), 40,
				R.drawable.menu_selector_convention));
		// The convention entries open dedicated Activity classes through plain ActivityStruct,
		// unlike the loan queries above, which combine shared pages with business classes.
		items.put("1-21-22-2-1", new ActivityStruct("转融通约定融资",
				ConventionRzActivity.class, null, 50,
				R.drawable.li_zrt_yuedingrz));
		items.put("1-21-22-2-2", new ActivityStruct("转融通约定融券",
				ConventionRqActivity.class, null, 50,
				R.drawable.li_zrt_yuedingrz));
		items.put("1-21-22-2-3", new ActivityStruct("转融通约定委托查询",
				ConventionEntrustActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-22-2-4", new ActivityStruct("转融通约定撤销",
				ConventionWithdrawActivity.class, null, 50,
				R.drawable.li_trade_che));
		items.put("1-21-22-2-5", new ActivityStruct("转融通约定展期",
				ConventionReferActivity.class, null, 50,
				R.drawable.li_zrt_yuedingzhanqi));
		items.put("1-21-22-2-6", new ActivityStruct("转融通约定归还",
				ConventionReturnActivity.class, null, 50,
				R.drawable.li_zrt_yuedingguihuan));
		items.put("1-21-22-2-7", new ActivityStruct("转融通头寸合约转换",
				ConventionExchangeActivity.class, null, 50,
				R.drawable.li_zrt_heyuezhuanhuan));
		items.put("1-21-22-2-8", new ActivityStruct("转融通约定合约查询",
				ConventionContractActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-22-2-9", new ActivityStruct("转融通历史约定委托查询",
				ConventionHisEntrustActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-22-2-10", new ActivityStruct("转融通历史约定合约查询",
				ConventionHisContractActivity.class, null, 50,
				R.drawable.li_trade_search));

		// 专项融资融券
		items.put("1-21-22-3", new ActivityStruct("专项融资融券",
				TradeMainActivity.class, groupsFor("margin"), 40,
				R.drawable.menu_selector_convention));
		items.put("1-21-22-3-1", new ActivityStruct("专项融资买入",
				SpecialMarginRZMRActivity.class, null, 50,
				R.drawable.li_rr_rzmr));
		items.put("1-21-22-3-2", new ActivityStruct("专项融券卖出",
				SpecialMarginRQMCActivity.class, null, 50,
				R.drawable.li_rr_rqmc));
		items.put("1-21-22-3-3", new ActivityStruct("专项头寸资金查询",
				SpecialMoneyQueryActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-22-3-4", new ActivityStruct("专项头寸股份查询",
				SpecialStockQueryActivity.class, null, 50,
				R.drawable.li_trade_search));

		// 天天利财
		items.put("1-21-23", new ActivityStruct("天天利财",
				TradeMainActivity.class, groupsFor("general"), 40,
				R.drawable.menu_selector_convention));
		// "1-21-23-1-1" passes 100 with the entrust page. Its parent key "1-21-23-1", put just
		// after it, lists products through the withdraw page with SZBjhgBuyList.
		items.put("1-21-23-1-1", new PresenterActivityStruct("买入",
				WinnerTradeEntrustPage.class, 100, R.drawable.li_trade_buy,
				SZBjhgBuyBusiness.class));
		items.put("1-21-23-1", new PresenterActivityStruct("产品购买",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_buy,
				SZBjhgBuyList.class));
		items.put("1-21-23-2", new PresenterActivityStruct("撤单",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_che,
				SZBjhgWithdrawBusiness.class));
		items.put("1-21-23-3", new PresenterActivityStruct("委托查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				SZBjhgEntrustQueryBusiness.class));
		items.put("1-21-23-4", new PresenterActivityStruct("提前终止",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_zrt_suohuan,
				SZBjhgOrderBackBusiness.class));
		// "1-21-23-4" and "1-21-23-5" both use SZBjhgOrderBackBusiness with the entrust page and
		// the same drawable. Only key and title tell them apart.
		items.put("1-21-23-5", new PresenterActivityStruct("大额预约终止",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_zrt_suohuan,
				SZBjhgOrderBackBusiness.class));
		items.put("1-21-23-6", new PresenterActivityStruct("预约终止撤销",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_che,
				SZBjhgOrderCancelBusiness.class));
		items.put("1-21-23-7", new PresenterActivityStruct("预约取款",
				WinnerTradeEntrustPage.class, 50, R.drawable.ttlc_qukuan,
				SZBjhgCashOrderBusiness.class));
		items.put("1-21-23-8", new PresenterActivityStruct("预约取款撤销",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_che,
				SZBjhgCashCancelBusiness.class));
		items.put("1-21-23-9", new PresenterActivityStruct("未到期合约查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				SZBjhgUnfinishQueryBusiness.class));
		items.put("1-21-23-10", new PresenterActivityStruct("历史委托查询 ",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				SZBjhgHisEntrustBusiness.class));
		items.put("1-21-23-11", new PresenterActivityStruct("历史产品查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				SZBjhgHisCodeBusiness.class));
		items.put("1-21-23-12", new PresenterActivityStruct("报价回购协议签署",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_zrt_xuyuetiaozhang,
				SZBjhgAgreementSignBusiness.class));
		items.put("1-21-23-13", new PresenterActivityStruct("余额自动委托开关",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_zrt_xuyuetiaozhang,
				SZBjhgAutomaticSignBusiness.class));

		// 个股期权
		items.put("1-21-24", new ActivityStruct("个股期权",
				OptionTradeActivity.class, groupsFor("option"), 15,
				R.drawable.menu_selector_etf));
		// The option parent above passes groupsFor("option"). Because groupsFor tests only for
		// "margin", this yields the same default array as "general" when netReady is false. The
		// option leaves are PresenterActivityStruct entries over entrust, withdraw, table and
		// money pages.
		items.put("1-21-24-1-1", new PresenterActivityStruct("买卖委托",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_otc_kaihu,
				OptionEntrust.class));
		items.put("1-21-24-1-2", new PresenterActivityStruct("期权行权",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_otc_kaihu,
				OptionExercise.class));
		items.put("1-21-24-1-3", new PresenterActivityStruct("备兑划转",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_otc_kaihu,
				OptionCovered.class));
		items.put("1-21-24-1-4", new PresenterActivityStruct("委托撤单",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_otc_kaihu,
				OptionWithdraw.class));
		items.put("1-21-24-2-1", new PresenterActivityStruct("当日委托",
				WinnerTradeTablePage.class, 50, R.drawable.li_otc_kaihu,
				OptionTodayEntrust.class));
		items.put("1-21-24-2-2", new PresenterActivityStruct("当日成交",
				WinnerTradeTablePage.class, 50,
				R.drawable.li_trade_futures_today_deal, OptionTodayDeal.class));
		items.put("1-21-24-2-3", new PresenterActivityStruct("合约持仓",
				WinnerTradeTablePage.class, 50, R.drawable.li_otc_kaihu,
				OptionContractHold.class));
		items.put("1-21-24-2-4", new PresenterActivityStruct("备兑持仓",
				WinnerTradeTablePage.class, 50, R.drawable.li_otc_kaihu,
				OptionCoveredHold.class));
		items.put("1-21-24-2-5", new PresenterActivityStruct("资金查询",
				WinnerTradeMoneyPage.class, 50, R.drawable.li_otc_kaihu,
				OptionMoney.class));
		items.put("1-21-24-2-6", new PresenterActivityStruct("代码查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_otc_kaihu,
				OptionCode.class));

		// These keys belong under "1-21-11" even though they are put after the option section.
		// Position in the constructor has no effect on lookups. "1-21-11-12" and "1-21-11-13"
		// share BankjhgAgencyPage with different business classes.
		items.put("1-21-11-15", new PresenterActivityStruct("报价回购业务申请",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_quan_gou_tong,
				BjhgAgencyApplyBusiness.class));
		items.put("1-21-11-12", new PresenterActivityStruct("泉购通",
				BjhgAgencyPage.class, 50, R.drawable.li_quan_gou_tong,
				BjhgAgencyEntrustBusiness.class));
		items.put("1-21-11-13", new PresenterActivityStruct("泉银通",
				BjhgAgencyPage.class, 50, R.drawable.li_quan_yin_tong,
				BjhgAgencyTransferBusiness.class));
		items.put("1-21-11-14", new PresenterActivityStruct("泉银通历史查询 ",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				AgencyTransferHisQueryBusiness.class));

		// 出入金
		items.put("1-21-25", new ActivityStruct("出入金",
				TradeMainActivity.class, groupsFor("general"), 40,
				R.drawable.menu_selector_yinzhengzhuanzhang));
		// isBankTransferMode chooses only the business class for "1-21-25-1". Title, page class
		// and drawable are the same in both branches.
		if (WinnerApplication.getInstance().getTaskManager().isBankTransferMode()) {
			items.put("1-21-25-1", new PresenterActivityStruct("出金申请",
					WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_stock2bank,
					GoldTransApplyBankSecurities.class));
		} else {
			items.put("1-21-25-1", new PresenterActivityStruct("出金申请",
					WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_stock2bank,
					GoldTransApply.class));
		}
		// The withdrawal status and history queries do not depend on isBankTransferMode. They use
		// the table and history pages with GoldTransApply-prefixed business classes.
		items.put("1-21-25-2", new PresenterActivityStruct("出金申请状态查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				GoldTransApplyEntrust.class));
		items.put("1-21-25-3", new PresenterActivityStruct("历史出金申请状态查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				GoldTransApplyEntrustHistroy.class));
		items.put("1-21-25-4", new PresenterActivityStruct("出金申请撤单",
				WinnerTradeWithdrawPage.class, 50, R.drawable.li_trade_che,
				GoldTransApplyWithdraw.class));
		// The deposit entries "1-21-25-5" to "-7" mirror the withdrawal entries "-1" to "-3",
		// using the entrust, table and history pages in the same order.
		items.put("1-21-25-5", new PresenterActivityStruct("入金申请",
				WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_bank2stock,
				GoldIntoApplyActivity.class));
		items.put("1-21-25-6", new PresenterActivityStruct("入金申请状态查询",
				WinnerTradeTablePage.class, 50, R.drawable.li_trade_search,
				GoldIntoApplyEntrust.class));
		items.put("1-21-25-7", new PresenterActivityStruct("历史入金申请状态查询",
				WinnerTradeHistroyPage.class, 50, R.drawable.li_trade_search,
				GoldIntoApplyEntrustHistroy.class));

		// Five keys ("1-24", "1-25", "1-33", "1-34" and "1-93") open InfoHybridActivity with
		// primaryMenu and 20. The key and title are all that differ between them.
		items.put("1-24", new ActivityStruct("操盘", InfoHybridActivity.class,
				menuConfig.primaryMenu, 20));
		items.put("1-25", new ActivityStruct("研究", InfoHybridActivity.class,
				menuConfig.primaryMenu, 20));
		items.put("1-33", new ActivityStruct("我的信息", InfoHybridActivity.class,
				menuConfig.primaryMenu, 20));
		items.put("1-34", new ActivityStruct("产品中心", InfoHybridActivity.class,
				menuConfig.primaryMenu, 20));
		items.put("1-93", new ActivityStruct("数据", InfoHybridActivity.class,
				menuConfig.primaryMenu, 20));
		// The plain web page "1-90" and the browser "1-26" carry null groups. The first passes 100
		// and the second 50.
		items.put("1-90", new ActivityStruct("单纯web页面", HtmlActivity.class, null, 100));
		items.put("1-26", new ActivityStruct("浏览器", HybridBrowserActivity.class, null, 50));

		// 理财商城
		if (WinnerApplication.getInstance().getConfigManager()
				.getValue("products_mall_mode").equals("2:金玉管家")) {
			// products_mall_mode must equal one exact string to select HTProductStoreActivity. Any
			// other value, including one that differs only in spacing, falls to
			// ProductStoreActivity with a different title. equals is called on the returned value,
			// so the key must resolve to a non-null string.
			items.put("1-50", new ActivityStruct("金玉管家",
					HTProductStoreActivity.class, menuConfig.primaryMenu, 15));
		} else {
			items.put("1-50", new ActivityStruct("理财",
					ProductStoreActivity.class, menuConfig.primaryMenu, 15));
		}
		// The "1-50_" keys are independent map entries. getItem("1-50") never returns them, and
		// applyConfigTitles renames them only if the desktop map has those exact keys.
		items.put("1-50_1", new ActivityStruct("详情", DetailActivity.class, null, 30));
		items.put("1-50_2", new ActivityStruct("理财", InvestMoreListViewActivity.class, null, 20));
		items.put("1-50_3", new ActivityStruct("理财", MultiFinanMoreListViewActivity.class, null, 20));
		// "stock_query" and "stock_other" both open StockOtherFunctionActivity with 30. Only their
		// keys and titles differ.
		items.put("stock_query", new ActivityStruct("查询", StockOtherFunctionActivity.class, null, 30));
		items.put("stock_other", new ActivityStruct("其他", StockOtherFunctionActivity.class, null, 30));
		items.put("1-52", new ActivityStruct("泉友会", QuanYouHuiActivity.class,
				menuConfig.primaryMenu, 15));

		// The delivery, exchange and carbon entries from here to "1-21-55" mix ActivityStruct and
		// PresenterActivityStruct. Where PresenterActivityStruct is used, the Activity-named class
		// sits in the business-class slot after the drawable.
		items.put("1-21-40", new PresenterActivityStruct("提货申请",
				WinnerTradeEntrustPage.class, 50,
				R.drawable.li_zrt_xuyuetiaozhang,
				DeliveryApplicationActivity.class));
		items.put("1-21-41", new ActivityStruct("提货申请查询",
				DeliveryFlowQueryActivity.class, null, 50,
				R.drawable.li_trade_search));
		items.put("1-21-47", new PresenterActivityStruct("交割申请",
				WinnerTradeEntrustPage.class, 50,
				R.drawable.li_zrt_xuyuetiaozhang,
				JiaoGeApplicationActivity.class));
		items.put("1-21-42", new ActivityStruct("样例交易所买入",
				CulturalBuyActivity.class, null, 50, R.drawable.li_trade_buy));
		items.put("1-21-43", new ActivityStruct("样例交易所买出",
				CulturalSellActivity.class, null, 50,
				R.drawable.li_trade_sell));
		// "1-21-44", "1-21-45", "1-21-46" and "1-21-51" to "1-21-55" all open
		// BargainingBuyActivity with groupsFor("general") and 40. Only key, title and drawable
		// distinguish these section parents.
		items.put("1-21-44", new ActivityStruct("协商议价",
				BargainingBuyActivity.class, groupsFor("general"), 40,
				R.drawable.mi_xieshangyijia));
		items.put("1-21-44-2", new ActivityStruct("意向买入",
				IntentionBuyActivity.class, null, 50,
				R.drawable.li_trade_buy));
		items.put("1-21-44-3", new ActivityStruct("意向卖出",
				IntentionSellActivity.class, null, 50,
				R.drawable.li_trade_sell));
		items.put("1-21-44-4", new ActivityStruct("定价买入",
				PriceBuyActivity.class, null, 50,
				R.drawable.li_trade_sjmr));
		items.put("1-21-44-5", new ActivityStruct("定价卖出",
				PriceSellActivity.class, null, 50,
				R.drawable.li_trade_sjmc));
		items.put("1-21-44-6", new ActivityStruct("确定买入",
				ConfirmBuyActivity.class, null, 50,
				R.drawable.li_trade_quedingmairu));
		items.put("1-21-44-7", new ActivityStruct("确定卖出",
				ConfirmSellActivity.class, null, 50,
				R.drawable.li_trade_quedingmaichu));

		 items.put("1-21-45", new
		 ActivityStruct("做市委托",BargainingBuyActivity.class,groupsFor("general"),
		 40, R.drawable.mi_weituo));
		 items.put("1-21-45-2", new
		 ActivityStruct("市商委托",BusinessDelegateActivity.class,null, 50,
		 R.drawable.li_weituo));
		// Both click-to-deal entries carry the same title and drawable. "1-21-45-3" lists through
		// WinnerTradeTableListPage, and its child "1-21-45-3-1" opens the entrust page with 60.
		items.put("1-21-45-3", new PresenterActivityStruct("点选成交",
				WinnerTradeTableListPage.class, 50,
				R.drawable.li_chengjiao,
				SelectedTransactionsActivity.class));
		items.put("1-21-45-3-1", new PresenterActivityStruct("点选成交",
				WinnerTradeEntrustPage.class, 60,
				R.drawable.li_chengjiao,
				SelectedTransactionsConfigActivity.class));

		 items.put("1-21-45-5", new ActivityStruct("投资者买入委托",
		 InvestorsBuyEntrustmentActivity.class,
		 null, 50, R.drawable.li_mairuweituo));
		 items.put("1-21-45-6", new ActivityStruct("投资者卖出委托",
		 InvestorsSellEntrustmentActivity.class,
		 null, 50, R.drawable.li_maichuweituo));

		items.put("1-21-46", new ActivityStruct("电子报价交易",
				BargainingBuyActivity.class, groupsFor("general"), 40,
				R.drawable.mi_baojia));
		items.put("1-21-46-2", new PresenterActivityStruct("报价买单",
				WinnerTradeEntrustPage.class, 50,
				R.drawable.li_jingjiamaidan, OfferPayActivity.class));
		items.put("1-21-46-3", new PresenterActivityStruct("补缴价款查询",
				WinnerTradeWithdrawPage.class , 50,
				R.drawable.li_trade_futures_today_deal,
				TradePaymentPriceActivity.class));// 补缴价款查询

		
		// "1-21-51" reuses the title of "1-21-44" under a different key and drawable.
		items.put("1-21-51", new ActivityStruct("协商议价",
				BargainingBuyActivity.class, groupsFor("general"), 40,
				R.drawable.mi_carbon_consult));
		items.put("1-21-51-1", new ActivityStruct("买入", CarbonBuyActivity.class, null, 50, R.drawable.li_trade_buy));
		items.put("1-21-51-2", new ActivityStruct("卖出",
				CarbonSellActivity.class, null, 50,
				R.drawable.li_trade_sell));
		// "1-21-51-3" reuses STWithdrawActivity and the drawable of the stock withdraw entry
		// "1-21-4-5".
		items.put("1-21-51-3", new ActivityStruct("撤单", STWithdrawActivity.class,
				null, 50, R.drawable.li_trade_che));
		
		items.put("1-21-52", new ActivityStruct("定价转让",
				BargainingBuyActivity.class, groupsFor("general"), 40,
				R.drawable.mi_carbon_price_entrust));
		// The seller's price entrust is a PresenterActivityStruct over the entrust page, while the
		// buyer's entrust "1-21-52-2" is a plain ActivityStruct.
		items.put("1-21-52-1", new PresenterActivityStruct("卖方申请定价委托",
				WinnerTradeEntrustPage.class , 50,
				R.drawable.li_trade_sjmc, CarbonDJSellerApplyEntrustActivity.class));
		items.put("1-21-52-2", new ActivityStruct("买方买入委托",
				CarbonDJBuyerBuyEntrustActivity.class, null, 50,
				R.drawable.li_trade_sjmr));
		
		items.put("1-21-53", new ActivityStruct("持碳转入转出",
				BargainingBuyActivity.class, groupsFor("general"), 40,
				R.drawable.mi_carbon_transfer));
		items.put("1-21-53-1", new PresenterActivityStruct("持碳转入转出",
				WinnerTradeEntrustPage.class , 50,
				R.drawable.li_trade_transfer, CarbonTransferActivity.class));
		
		items.put("1-21-54", new ActivityStruct("银行转账",
				BargainingBuyActivity.class, groupsFor("general"), 40,
				R.drawable.mi_carbon_trans_bank));
		items.put("1-21-54-1", new PresenterActivityStruct("银行转交易所",
				WinnerTradeEntrustPage.class, 50,
				R.drawable.li_trade_bank2gold,
				CarbonGoldTransBankSecurities.class));
		// Both bank-transfer directions pair the entrust page with CarbonGoldTransBankSecurities.
		// Key, title and drawable are the only differences.
		items.put("1-21-54-2", new PresenterActivityStruct("交易所转银行",
				WinnerTradeEntrustPage.class, 50,
				R.drawable.li_trade_gold2bank,
				CarbonGoldTransBankSecurities.class));
		
		items.put("1-21-55", new ActivityStruct("其他功能", BargainingBuyActivity.class, groupsFor("general"), 40,
				R.drawable.mi_carbon_other));
		// "1-21-55-1" reuses STChiCangActivity from "1-21-4-6" with a different drawable.
		items.put("1-21-55-1", new ActivityStruct("资金持仓", STChiCangActivity.class,
				null, 50, R.drawable.li_trade_hold));
		items.put("1-21-55-3", new PresenterActivityStruct("更改密码", WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_modifypwd, CarbonModifyPwdActivity.class));
		items.put("1-21-55-4", new PresenterActivityStruct("更改信息", WinnerTradeEntrustPage.class, 50, R.drawable.li_trade_modifyinfo, CarbonModifyUserInfoActivity.class));

		// 基金行情菜单标题取桌面配置
		DesktopItem jijinDesk = WinnerApplication.getInstance().getTaskManager().getDesktopItems().get("1-17");
		// If the desktop configuration has a "1-17" item, its name becomes the title of
		// MenuConstants.jijinMenuItem. That is a static field, so the change is visible wherever
		// MenuConstants is read. The "1-17" registry entry itself is renamed later by
		// applyConfigTitles.
		if(jijinDesk != null){
			String jijinTitle = jijinDesk.getName();
			MenuConstants.jijinMenuItem.title = jijinTitle;
		}

		// When defaultMode is 2, "1-7" is replaced by an entry with the same title, class and
		// groups but 15 instead of 20, and the earlier entry is discarded. "2-4-1" and "1-12" keep
		// 20.
		if (MenuManager2.defaultMode == 2) {
			items.put("1-7", new ActivityStruct("自选", MyStockActivity.class,
					menuConfig.primaryMenu, 15));
		}

		// app_type is checked for null before the comparisons, so a missing value skips both
		// branches and leaves the MenuConstants titles and "1-21-1" unchanged.
		String app_type = WinnerApplication.getInstance().getConfigManager().getValue("app_type");
		if (app_type != null && app_type.equals("fzzq")) {
			// For app_type "fzzq", the shared outer-market, info and fund menu items are pointed
			// at other string resources. "1-21-1" is also re-put with FzzqLoginActivity and 40,
			// replacing the LoginActivity entry with 100.
			MenuConstants.waipanMenuItem.titleRes = R.string.mt_WaiPan_fzzq;
			items.put("1-21-1", new ActivityStruct("交易登录", FzzqLoginActivity.class, null, 40));

			MenuConstants.infoMenuItem.titleRes = R.string.mt_ZiXun_fzzq;
			MenuConstants.jijinMenuItem.titleRes = R.string.mt_JiJinHangQing_fzzq;
			// The ETF menu title is assigned exactly as menu_etf_name returns it.
			String etftitle = WinnerApplication.getInstance().getConfigManager().getValue("menu_etf_name");

			MenuConstants.etfMenuItem.title = etftitle;
		} else if (app_type != null && app_type.equals("xnzq")) {
			// The "xnzq" branch changes only the info item's title resource. The other
			// MenuConstants items and "1-21-1" keep their earlier values.
			MenuConstants.infoMenuItem.titleRes = R.string.mt_ZiXun_xnzq;
		}
		// Same condition as the "1-7" override above. The six PasswordActivity keys are re-put
		// with 40 instead of 50, and "1-21-2" keeps its drawable.
		if (2 == MenuManager2.defaultMode) {
			items.put("1-21-2", new ActivityStruct("密码", PasswordActivity.class,null, 40, R.drawable.menu_selector_mimaxiugai));
			items.put("1-21-12", new ActivityStruct("密码", PasswordActivity.class,null, 40));
			items.put("1-21-9-6-1", new ActivityStruct("密码",PasswordActivity.class, null, 40));
			items.put("1-21-9-6-2", new ActivityStruct("密码",PasswordActivity.class, null, 40));
			items.put("1-21-16", new ActivityStruct("密码",PasswordActivity.class, null, 40));
			items.put("1-21-9-6-3", new ActivityStruct("密码",PasswordActivity.class, null, 40));
		}

		// Runs after every put and override so that desktop names land on the final entries. If it
		// ran earlier, entries replaced afterwards, such as "1-7", "1-21-1" or the password keys,
		// would lose the desktop name and show their hard-coded titles.
		applyConfigTitles();
		// Reads "1-18" after the renaming, so the info menu title follows the desktop name when
		// one exists and otherwise uses createItem's title. This overwrites any title set on
		// infoMenuItem earlier. It needs createItem to have produced a non-null "1-18" entry,
		// which happens only for show_type_info values 0, 1 or 2.
		MenuConstants.infoMenuItem.title = this.getItem("1-18").getName();

	}



	/**
	 * Double-checked creation under the class lock. The outer check skips locking once instance is
	 * set, and the inner check stops a second thread that also saw null from building another
	 * registry. The first caller pays for the whole constructor, including every config and
	 * task-manager read.
	 */
	public static MenuManager getInstance() {
		if (instance == null) {
			synchronized (MenuManager.class) {
				if (instance == null) {
					instance = new MenuManager();
				}
			}
		}
		return instance;
	}

	// 按配置的显示方式创建首页和资讯菜单项
	private static ActivityStruct createItem(String key,
			int defaults) {
		// Builds its own MenuConfig from MenuManager2's defaultMode. In strait mode, where the
		// constructor uses mode 3, the home and info entries therefore still get menus built from
		// defaultMode. defaults is the int that the constructor obtains from
		// ConfigManager.getTimeout for the display-type key.
		MenuConfig menuConfig = MenuManager2.buildMenuConfig(MenuManager2.getInstance().defaultMode);
		// Stays null for any key other than "1-4" or "1-18", and for any defaults value outside 0
		// to 2. For example, a timeout of 3 returns null, and the constructor stores that null
		// under the key.
		ActivityStruct item = null;
		if ("1-4".equals(key)) {
			// For the home key, 0 gives HomeConfigActivity without groups, and 2 gives the same
			// class with primaryMenu. 1 switches to HybridHomeActivity with primaryMenu. All three
			// pass 10 and the same title.
			switch (defaults) {
			case 0:
				item = new ActivityStruct("首页", HomeConfigActivity.class, null,
						10);
				break;
			case 1:
				item = new ActivityStruct("首页", HybridHomeActivity.class,
						menuConfig.primaryMenu, 10);
				break;
			case 2:
				item = new ActivityStruct("首页", HomeConfigActivity.class,
						menuConfig.primaryMenu, 10);
				break;
			}
		} else if ("1-18".equals(key)) {
			switch (defaults) {
			case 0:
				// In case 0 the two branches differ only in the numeric argument: 15 when
				// defaultMode is 2, otherwise 20.
				if (MenuManager2.defaultMode == 2) {
					item = new ActivityStruct("综合资讯",
							InfoServiceMainActivity.class,
							menuConfig.primaryMenu, 15);
				} else {
					item = new ActivityStruct("综合资讯",
							InfoServiceMainActivity.class,
							menuConfig.primaryMenu, 20);
				}
				break;
			case 1:
				// Case 1 ignores defaultMode and always returns HybridBrowserActivity with 20 and
				// its own title.
				item = new ActivityStruct("泉友会资讯",
						HybridBrowserActivity.class, menuConfig.primaryMenu, 20);
				break;
			case 2:
				if (MenuManager2.defaultMode == 2) {
					// Case 2 compares info_data_mode with TradeStrings.defaultZero. A match
					// selects InfoServiceMainActivity, and anything else selects
					// InfoExpandMainActivity. The defaultMode test again only switches between 15
					// and 20; for example, defaultMode 2 with a non-matching info_data_mode gives
					// InfoExpandMainActivity with 15. equals is called on the returned value, so
					// that key must resolve to a non-null string.
					if (WinnerApplication
							.getInstance()
							.getConfigManager()
							.getValue("info_data_mode")
							.equals(TradeStrings.defaultZero)) {
						item = new ActivityStruct("综合资讯",
								InfoServiceMainActivity.class,
								menuConfig.primaryMenu, 15);
					} else {
						item = new ActivityStruct("综合资讯",
								InfoExpandMainActivity.class,
								menuConfig.primaryMenu, 15);
					}
				} else {
					if (WinnerApplication
							.getInstance()
							.getConfigManager()
							.getValue("info_data_mode")
							.equals(TradeStrings.defaultZero)) {
						item = new ActivityStruct("综合资讯",
								InfoServiceMainActivity.class,
								menuConfig.primaryMenu, 20);
					} else {
						item = new ActivityStruct("综合资讯",
								InfoExpandMainActivity.class,
								menuConfig.primaryMenu, 20);
					}
				}
				break;
			}
		} else if ("1-21-1".equals(key)) {
		}
		// The "1-21-1" branch above is empty, so that key also returns null. The constructor calls
		// this method only for "1-4" and "1-18".
		return item;
	}

	// 用桌面配置的名称覆盖菜单项标题
	private void applyConfigTitles() {
		// Walks every key of the desktop item map. Wherever this registry has an entry under the
		// same key, its name is replaced with the desktop item's name. Desktop keys with no entry
		// are skipped, and registry entries with no desktop key keep their titles. For example, a
		// desktop item "1-17" renames the fund market entry in the registry.
		HashMap<String, DesktopItem> desktopItems = WinnerApplication
				.getInstance().getTaskManager().getDesktopItems();
		for (String tem : desktopItems.keySet()) {
			ActivityStruct struct = getItem(tem);
			// getItem returns null both for absent keys and for keys stored with a null value, so
			// a null produced by createItem is skipped here as well.
			if (struct != null) {
				struct.setName(desktopItems.get(tem).getName());
			}
		}
	}

	/**
	 * Chooses the menu groups for trade section parents, once, at construction time. While
	 * WinnerApplication.netReady is true it returns null for every input. Otherwise "margin" gets
	 * marginMenuItems, and any other string, including "general" and "option", gets
	 * defaultMenuItems. When netReady is false, item must be non-null because equals is called on
	 * it.
	 */
	private static MenuItem2[] groupsFor(String item) {
		if (WinnerApplication.netReady) {
			return null;
		} else {
			if (item.equals("margin")) {
				return MenuConstants.marginMenuItems;
			} else {
				return MenuConstants.defaultMenuItems;
			}
		}

	}

	/**
	 * Returns the stored entry for key, or null when the key is absent. Entries added by addItem
	 * come back the same way as those from the constructor. The returned object is the one held in
	 * the map, so setName on it, as applyConfigTitles does, changes the registry itself.
	 */
	public final ActivityStruct getItem(String key) {
		// containsKey followed by get. A key mapped to null also yields null, so the result is the
		// same as a plain get.
		if (items.containsKey(key)) {
			return items.get(key);
		} else {
			return null;
		}
	}

	/**
	 * Registers a runtime function item under its own key. The entry always uses
	 * TradeGeneralqueryActivity with null groups, 50 and the search drawable, titled by
	 * getCaption. Nothing is added when tem, its key or its action is null; the action is only
	 * tested, not stored. An existing entry under the same key, including one from the
	 * constructor, is replaced.
	 */
	public final void addItem(FunctionItem tem) {
		if (tem != null && tem.getKey() != null && tem.getAction() != null) {
			items.put(tem.getKey(), new ActivityStruct(tem.getCaption(),
					TradeGeneralqueryActivity.class, null, 50,
					R.drawable.li_trade_search));
		}
	}
}
