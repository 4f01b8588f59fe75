/*
 * Turns navigation requests into page starts through ActivityNavigator, each page named by a
 * dashed menu ID with its arguments in Intent extras. Stock pages go through openStockPage, which
 * picks the page ID from the target class and the security's category. Trade and other guarded
 * pages go through openPage, which checks the cached user session and may send the user to login,
 * to a default page for their level, or to a toast instead. A static packet passes quote data from
 * openWithSession to the opened page through getCachedSession.
 */
package com.wellebex.winner.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.IndexWidgetSetting;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.NewF10QuoteActivity;
import com.wellebex.winner.application.hsactivity.info.activity.StockInformationMoreActivity;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivity;
import com.wellebex.winner.application.hsactivity.quote.contract.ContractActivity;
import com.wellebex.winner.application.hsactivity.quote.dde.StockDDEActivity;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.settings.SettingsStore;
import com.wellebex.winner.cache.QuoteInfo;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.cache.UserSession;

import java.util.ArrayList;

/**
 * 界面导航器
 */
public final class PageNavigator {

	/**
	 * 股票页集合
	 */
	static ArrayList<Class> stockActivityClasses = new ArrayList<Class>();
	static {
		// For some security categories, these classes open under the shared "1-6" page instead of
		// their own ID; openStockPage does the check.
		stockActivityClasses.add(ChengjiaomingxiActivity.class);
		stockActivityClasses.add(NewF10QuoteActivity.class);
		stockActivityClasses.add(StockBlockActivity.class);
		stockActivityClasses.add(StockInformationMoreActivity.class);
		stockActivityClasses.add(StockDDEActivity.class);
	}


	/**
	 * 获取已经缓存的会话
	 *
	 * @param typeIndex 类型
	 * @return 行情会话
	 */
	public static DatasetPacket getCachedSession(int typeIndex) {

		// Returns the packet last stored by openWithSession. An index of -1 leaves it as it is;
		// any other index is written onto the shared instance, so every later caller sees that
		// index.
		if (cachedSession == null) {
			return null;
		} else {
			if (typeIndex != -1) {
				cachedSession.setIndex(typeIndex);
			}
			return cachedSession;
		}
	}

	/**
	 * 根据代码打开页面
	 *
	 * @param activity 父页面
	 * @param topCode  界面代码
	 */
	public static void openByCode(Activity activity, int topCode) {
		// Codes with no case, and code 2, do nothing. For example, 61 goes to openSHA, which opens
		// the market list page "1-9" with market type 4353.
		switch (topCode) {
			case 0:
				ActivityNavigator.startPage(activity, "1-4");
				break;
			case 666:
				openIndexZZ(activity);
				break;
			case 999:
				openIndexSZ(activity);
				break;
			case 1000:
				ActivityNavigator.startPage(activity, "1-19");
				break;
			case 1003:
				// 上证综合指数
				SecurityQuote shSwap = new SecurityQuote();
				// Builds a SecurityQuote from a fixed key string via StringUtils.parseStockKey;
				// openStockPage then picks the page ID.
				shSwap.setSecurity(StringUtils.parseStockKey("4352-1A0001"));
				shSwap.setCode("上证指数");
				openStockPage(activity, StockDetailActivity.class, shSwap);
				break;
			case 1004:
				// 深圳成分指数
				SecurityQuote szSwap = new SecurityQuote();
				szSwap.setSecurity(StringUtils.parseStockKey("4608-2A01"));
				szSwap.setCode("深证成指");
				// This index opens ColligateActivity, while case 1003 opens StockDetailActivity;
				// both page IDs are chosen in openStockPage.
				openStockPage(activity, ColligateActivity.class, szSwap);
				break;
			case 2:
				break;
			case 31:
				openCYBS(activity);
				break;
			case 60:
				openHSA(activity);
				break;
			case 61:
				openSHA(activity);
				break;
			case 62:
				openSHB(activity);
				break;
			case 63:
				openSZA(activity);
				break;
			case 64:
				openSZB(activity);
				break;
			case 65:
				openSHDebt(activity);
				break;
			case 66:
				openSZDebt(activity);
				break;
		}
	}

	/**
	 * 打开分时页面
	 *
	 * @param activity 当前activity
	 * @param stock    证券信息
	 */
	public static void openFenshiDetail(Activity activity, SecurityQuote stock) {
		final Intent activityIntent = new Intent();
		activityIntent.putExtra("stock_key", stock);
		// The "fenshi_detail_key" flag is set along with the stock and sent to page "1-6-2".
		activityIntent.putExtra("fenshi_detail_key", true);
		ActivityNavigator.startPageWithIntent(activity, "1-6-2", activityIntent);
	}

	public static void openFaInfo(Activity activity, String activityId, SecurityQuote stock) {
		final Intent activityIntent = new Intent();
		activityIntent.putExtra("stock_key", stock);
		activityIntent.putExtra("info_site", "FA");
		// The caller chooses the page ID, and the trailing false is passed to startPageInternal
		// unchanged.
		ActivityNavigator.startPageInternal(activity, activityId, activityIntent, false);

	}

	/**
	 * 打开某个市场的股票列表
	 */
	private static void openMarket(Activity activity, short marketType, String marketName) {
		final Intent activityIntent = new Intent();
		// The market type goes in as a short extra, so the "1-9" page must read it with the same
		// type.
		activityIntent.putExtra("market_type", marketType);
		activityIntent.putExtra("market_name", marketName);
		ActivityNavigator.startPageWithIntent(activity, "1-9", activityIntent);
	}

	/**
	 * Holds only the most recent packet; each openWithSession call replaces it, and it is not
	 * cleared after reading.
	 */
	private static DatasetPacket cachedSession;


	/**
	 * 打开首页
	 *
	 * @param context ApplicationContext
	 */
	public static void openHome(final Context context) {
		// With no page ID and no intent, openPage chooses the page from the login state and user
		// level.
		openPage(context, null, null);
	}

	/**
	 * 直接使用行情会话打开页面
	 *
	 * @param context     应用程序上下文
	 * @param quoteSet 行情会话
	 * @param activityIntent  参数信息
	 * @param activityId      页面ID，依赖于菜单信息
	 */
	public static void openWithSession(final Context context, final DatasetPacket quoteSet,
	                                   final Intent activityIntent, String activityId) {
		// Stored before the page starts, so the new page can fetch it via getCachedSession;
		// activityIntent must not be null.
		cachedSession = quoteSet;
		// The title extra is the quote manager's function value for this page ID.
		activityIntent.putExtra("title", WinnerApplication.getInstance().getQuoteManager().getFunctionValue(activityId));
		ActivityNavigator.startPageWithIntent(context, activityId, activityIntent);
	}

	public static void openStockInfo(Context context, QuoteInfo quoteinfo) {
		Intent intent = new Intent();
		intent.putExtra("stock_key", quoteinfo);
		ActivityNavigator.startPageWithIntent(context, "1-6-7", intent);
	}

	/**
	 * 打开股票详细信息页面
	 *
	 * @param context 上下文
	 * @param stock   证券信息
	 */
	public static void openStockDetail(Context context, SecurityQuote stock) {
		openStockPage(context, StockDetailActivity.class, stock);
	}

	/**
	 * 打开股票的交易页面
	 *
	 * @param context      当前调用的Context
	 * @param stock        证券信息
	 * @param isBuy        买卖
	 * @param defaultPrice 默认价格
	 */
	public static void openOrder(Context context, SecurityQuote stock, boolean isBuy, double defaultPrice) {
		final Intent activityIntent = new Intent();
		/** 买入传 2 */
		final String tradeIndex = (true == isBuy) ? "2" : "1";
		activityIntent.putExtra("index", tradeIndex);
		activityIntent.putExtra("stock_key", stock);
		activityIntent.putExtra("trade_is_buy_key", isBuy);
		// The price is added only when above 1e-5, so a default price of 0 or less adds no
		// "stock_price_key" extra.
		if (1e-5 < defaultPrice) {
			activityIntent.putExtra("stock_price_key", defaultPrice);
		}
		/** 设置窗口默认不是五档行情买入 */
		activityIntent.putExtra("trade_is_market_key", false);
		/** 快速下单 */
		String activityId = null;
		// Strait or other mode uses "1-21-26" with a "buysell" extra. Otherwise buy uses
		// "1-21-4-1" and sell uses "1-21-4-2", replaced by "1-21-42" and "1-21-43" when
		// isCulturalType is true.
		if (WinnerApplication.getInstance().getTaskManager().isStraitMode()
				|| WinnerApplication.getInstance().getTaskManager().isOtherMode()) {
			activityId = "1-21-26";
			activityIntent.putExtra("buysell", isBuy ? "buy" : "sell");
		} else {
			if (isBuy) {
				activityId = "1-21-4-1";

				boolean isBuySoldierEnable = WinnerApplication.getInstance().getTaskManager().isCulturalType();

				if (isBuySoldierEnable)
					activityId = "1-21-42";
			} else {
				activityId = "1-21-4-2";

				boolean isSellSoldierEnable = WinnerApplication.getInstance().getTaskManager().isCulturalType();

				if (isSellSoldierEnable)
					activityId = "1-21-43";
			}
		}

		// Going through openPage adds the login and level checks, and a tertiary-level user has
		// the buy/sell IDs remapped there.
		openPage(context, activityId, activityIntent);
	}

	/**
	 * 直接打开股票信息窗口
	 *
	 * @param context      当前调用的Context
	 * @param _cls         窗口类
	 * @param stock        证券信息
	 */
	public static void openStockPage(Context context, Class<? extends Activity> _cls, SecurityQuote stock) {
		// The class goes into the intent and also decides below which page ID is opened.
		final Intent activityIntent = new Intent(context, _cls);
		activityIntent.putExtra("stock_key", stock);
		activityIntent.putExtra("info_site", "FA");
		boolean isAssect = false;// 为true时统一打开"1-6"页面
		// Security IDs whose high byte masks to 0x2300 send all five listed classes to "1-6".
		// Category 0x2000 and 0x4000 do the same except ChengjiaomingxiActivity, and category
		// 0x1000 with index 0 does so except StockDDEActivity. For example, StockBlockActivity
		// with a 0x2000 security opens "1-6", while ChengjiaomingxiActivity with it opens "1-6-4".
		if ((stock.getSecurityId() & 0xFF00) == 0x2300) {
			isAssect = stockActivityClasses.contains(_cls);
		} else if (stock.getSecurity().getTypeCategory() == 0x2000) {
			isAssect = stockActivityClasses.contains(_cls);
			isAssect = isAssect && (_cls != ChengjiaomingxiActivity.class);
		} else if (stock.getSecurity().getTypeCategory() == 0x4000) {
			isAssect = stockActivityClasses.contains(_cls);
			isAssect = isAssect && (_cls != ChengjiaomingxiActivity.class);
		} else if (stock.getSecurity().getTypeCategory() == 0x1000 && stock.getSecurity().getIndex() == 0) {
			isAssect = stockActivityClasses.contains(_cls);
			isAssect = isAssect && (_cls != StockDDEActivity.class);
		}
		if (!isAssect) {
			String statActivityId = "1-6";
			// isAssignableFrom also matches subclasses, and the first matching branch wins, so a
			// class that extends more than one listed class takes the earliest ID.
			if (FenshiActivity.class.isAssignableFrom(_cls)) {
				statActivityId = "1-6-2";
			} else if (StockDetailActivity.class.isAssignableFrom(_cls)) {
				statActivityId = "1-6";
			} else if (KlineActivity.class.isAssignableFrom(_cls)) {
				statActivityId = "1-6-3";
			} else if (ChengjiaomingxiActivity.class.isAssignableFrom(_cls)) {
				statActivityId = "1-6-4";
			} else if (NewF10QuoteActivity.class.isAssignableFrom(_cls)) {
				statActivityId = "1-6-5";
			} else if (IndexWidgetSetting.class.isAssignableFrom(_cls)) {
				statActivityId = "1-4-1";
			} else if (ColligateActivity.class.isAssignableFrom(_cls)) {
				statActivityId = "1-6-1";
			} else if (StockDDEActivity.class.isAssignableFrom(_cls)) {
				statActivityId = "1-23-1";
			} else if (StockBlockActivity.class.isAssignableFrom(_cls)) {
				statActivityId = "1-6-6";
			} else if (ContractActivity.class.isAssignableFrom(_cls)) {
				statActivityId = "1-6-8";
			} else if (StockInformationMoreActivity.class.isAssignableFrom(_cls)) {
				// This class has its own page "1-92" and returns early so the shared start call
				// below is skipped.
				ActivityNavigator.startPageWithIntent(context, "1-92", activityIntent);
				return;
			} else {
				// 未知的窗口类不打开页面
				return;
			}

			ActivityNavigator.startPageWithIntent(context, statActivityId, activityIntent);
		} else {
			ActivityNavigator.startPageWithIntent(context, "1-6", activityIntent);
		}
	}

	/**
	 * 打开某个URL
	 *
	 * @param context 上下文
	 * @param url     URL地址
	 */
	public static void openUrl(Context context, String url) {
		Intent intent = new Intent();
		// Hands the parsed URL to whatever app handles a VIEW intent; this bypasses
		// ActivityNavigator and the menu IDs.
		intent.setAction("android.intent.action.VIEW");
		final Uri uri = Uri.parse(url);
		intent.setData(uri);
		context.startActivity(intent);
	}

	/**
	 * 打开某一功能页
	 * <p/>
	 * 该方法能够智能识别是否已登录，用户级别／组等信息，以便显示正确的页面
	 *
	 * @param context        当前调用的Context
	 * @param nextActivityId 将要访问的功能页ID
	 * @param activityIntent 附加信息，可为null
	 */
	public static void openPage(Context context, String nextActivityId, Intent activityIntent) {
		// A null session means not logged in, a ready session opens the container page "5-1", and
		// a session that is not ready opens the target directly after level checks.
		final UserSession userSession = WinnerApplication.getInstance().getCacheManager().getUserSession();
		if (activityIntent == null) {
			// A fresh intent lets the extras below be added when the caller passed none.
			activityIntent = new Intent();
		}
		if (userSession == null) {
			// If the user must complete their info, "1-3" opens first, with the target (or
			// "1-21-1" by default) passed as "next_activity_id".
			if (SettingsStore.shouldPerfectUserInfo()) {
				if (nextActivityId == null) {
					nextActivityId = "1-21-1";
				}
				activityIntent.putExtra("next_activity_id", nextActivityId);
				ActivityNavigator.startPageWithIntent(context, "1-3", activityIntent);
				return;
			}
			// "stock_key" is read back as a SecurityQuote to find its category.
			SecurityQuote stock = (SecurityQuote) activityIntent.getSerializableExtra("stock_key");
			// Targets under "1-21-5", or a stock of category 0x1000, mark the login as trade type
			// "1" before the login page "1-21-1" opens.
			if ((nextActivityId != null && nextActivityId.startsWith("1-21-5"))
					|| (stock != null && stock.getSecurity().getTypeCategory() == 0x1000)) {
				activityIntent.putExtra("login_trade_type", "1");
			}
			activityIntent.putExtra("next_activity_id", nextActivityId);
			ActivityNavigator.startPageWithIntent(context, "1-21-1", activityIntent);
		} else {
			if (userSession.isReady()) {
				if (nextActivityId == null) {
					// With no target, the default follows the user level: primary "1-21-4",
					// secondary "2-6", tertiary "1-21-9", quaternary "1-21-24", and anything else
					// "1-21-4".
					if (userSession.isPrimaryLevel()) {
						nextActivityId = "1-21-4";
					} else if (userSession.isSecondaryLevel()) {
						nextActivityId = "2-6";
					} else if (userSession.isTertiaryLevel()) {
						nextActivityId = "1-21-9";
					} else if (userSession.isQuaternaryLevel()) {
						nextActivityId = "1-21-24";
					} else {
						nextActivityId = "1-21-4";
					}
				}
				// The real target goes in the "id" extra, and the container page "5-1" is the one
				// started.
				activityIntent.putExtra("id", nextActivityId);
				ActivityNavigator.startPageWithIntent(context, "5-1", activityIntent);
			} else {
				// With a null or empty target, the same level defaults are opened directly via
				// startPage, with no title or extras.
				if (nextActivityId == null || nextActivityId.equals("")) {
					String errorNextActivityId = "1-21-4";
					if (userSession.isPrimaryLevel()) {
						errorNextActivityId = "1-21-4";
					} else if (userSession.isSecondaryLevel()) {
						errorNextActivityId = "2-6";
					} else if (userSession.isTertiaryLevel()) {
						errorNextActivityId = "1-21-9";
					} else if (userSession.isQuaternaryLevel()) {
						errorNextActivityId = "1-21-24";
					} else {
						errorNextActivityId = "1-21-4";
					}
					ActivityNavigator.startPage(context, errorNextActivityId);
				} else {
					// Targets under "1-21-5" or "1-21-11" need primary level; any other level gets
					// a toast and nothing opens.
					if ((nextActivityId.startsWith("1-21-5") || nextActivityId
							.startsWith("1-21-11")) && !userSession.isPrimaryLevel()) {
						StringUtils.showToast("当前账号无权限，请进行账号切换或者重新登陆。");
						return;
					}
					if (userSession.isTertiaryLevel()) {
						// For tertiary users the buy/sell pages are remapped; for example
						// openOrder's buy ID "1-21-4-1" becomes "1-21-9-1-1".
						if (nextActivityId.equals("1-21-4-1")) {
							nextActivityId = "1-21-9-1-1";
						} else if (nextActivityId.equals("1-21-4-2")) {
							nextActivityId = "1-21-9-1-2";
						}
					}
					// The title is looked up after remapping, so it matches the page that actually
					// opens.
					activityIntent.putExtra("title", WinnerApplication.getInstance().getQuoteManager().getFunctionValue(nextActivityId));
					ActivityNavigator.startPageWithIntent(context, nextActivityId, activityIntent);
				}
			}
		}
	}

	public static void openInfoDetail(Context context, String serial, String title, String date,
	                                  String activityId, String index_no, String attatch_num) {
		// serial is stored under "summary_key" and activityId under "info_serial"; the receiving
		// page "1-18-2" must read the keys as spelled here, including "atattch_num".
		final Intent activityIntent = new Intent();
		activityIntent.putExtra("content_title_key", title);
		activityIntent.putExtra("info_date", date);
		activityIntent.putExtra("summary_key", serial);
		activityIntent.putExtra("info_serial", activityId);
		activityIntent.putExtra("index_no", index_no);
		activityIntent.putExtra("atattch_num", attatch_num);
		ActivityNavigator.startPageWithIntent(context, "1-18-2", activityIntent);
	}

	public static void openPageWithMarket(Context context, String title, short aType) {
		final Intent activityIntent = new Intent();
		// The market code goes in as a short extra with the title, and page "1-13" is always the
		// one opened.
		activityIntent.putExtra("page_market", aType);
		activityIntent.putExtra("page_title", title);
		ActivityNavigator.startPageWithIntent(context, "1-13", activityIntent);
	}

	/**
	 * 根据交易子线打开交易页面
	 *
	 * @param activity  当前调用的BaseActivity
	 * @param tradeType 交易子线
	 */
	public static void openTradeTab(Activity activity, int tradeType) {
		// Only the trade string resource opens anything; any other value is ignored. The page is
		// then chosen by openPage's defaults.
		if (tradeType == R.string.mt_JiaoYi) {
			openPage(activity, null, null);
		}
	}

	/**
	 * 直接打开DDE
	 *
	 * @param activity 当前activity
	 * @param stock    证券信息
	 */
	public static void openDde(Activity activity, SecurityQuote stock) {
		final Intent activityIntent = new Intent();
		// Unlike openDdeFromContext, this skips openStockPage and always opens "1-23-1", whatever
		// the security's category.
		activityIntent.putExtra("stock_key", stock);
		ActivityNavigator.startPageWithIntent(activity, "1-23-1", activityIntent);
	}


	private static void openIndexSZ(Activity activity) {
		final Intent activityIntent = new Intent();
		activityIntent.putExtra("index_type", "sz_indexs");
		ActivityNavigator.startPageWithIntent(activity, "1-8", activityIntent);
	}

	private static void openIndexZZ(Activity activity) {
		final Intent activityIntent = new Intent();
		activityIntent.putExtra("index_type", "zz_indexs");
		ActivityNavigator.startPageWithIntent(activity, "1-8", activityIntent);
	}

	private static void openHSA(Activity activity){
		// Each market helper passes a fixed market type and its display name to openMarket, which
		// opens "1-9".
		openMarket(activity, (short) 4865, "沪深A股");
	}

	private static void openSHA(Activity activity) {
		openMarket(activity, (short) 4353, "上证A股");
	}

	private static void openSHB(Activity activity) {
		openMarket(activity, (short) 4354, "上证B股");
	}

	private static void openSZA(Activity activity) {
		openMarket(activity, (short) 4609, "深证A股");
	}

	private static void openSZB(Activity activity) {
		openMarket(activity, (short) 4610, "深证B股");
	}

	private static void openCYBS(Activity activity) {
		openMarket(activity, (short) 4621, "创业板");
	}

	private static void openSHDebt(Activity activity) {
		openMarket(activity, (short) 4355, "上证债券");
	}

	private static void openSZDebt(Activity activity) {
		openMarket(activity, (short) 4611, "深证债券");
	}

	public static void openTickDetail(Context context, SecurityQuote stock) {
		// These wrappers all go through openStockPage, so the category rules there can send them
		// to "1-6" instead of their own page.
		openStockPage(context, ChengjiaomingxiActivity.class, stock);
	}

	public static void openTrend(Activity activity, SecurityQuote stock) {
		openStockPage(activity, FenshiActivity.class, stock);
	}

	public static void openInfoMore(Context context, SecurityQuote stock) {
		openStockPage(context, StockInformationMoreActivity.class, stock);
	}

	public static void openKline(Activity activity, SecurityQuote stock) {
		openStockPage(activity, KlineActivity.class, stock);
	}

	public static void openDdeFromContext(Context context, SecurityQuote stock) {
		openStockPage(context, StockDDEActivity.class, stock);
	}

	public static void openContract(Activity activity, SecurityQuote stock) {
		openStockPage(activity, ContractActivity.class, stock);

	}

	public static void openBlock(Context context, SecurityQuote stock) {
		openStockPage(context, StockBlockActivity.class, stock);
	}

	public static void openF10(Activity activity, SecurityQuote stock) {
		openStockPage(activity, NewF10QuoteActivity.class, stock);
	}

	public static void openStockSmart(Activity activity, SecurityQuote stock) {
		// On a stock page other than InfoServiceMainActivity, or on IndexWidgetSetting, the same
		// page type is reopened for the new stock.
		if ((!(activity instanceof InfoServiceMainActivity)
				&& activity instanceof AbstractStockActivity)
				|| activity instanceof IndexWidgetSetting) {
			openStockPage(activity, activity.getClass(), stock);
		} else {
			// Security ID 12803 is copied into a QuoteInfo and opened on "1-6-7"; all other stocks
			// open the detail page.
			if (12803 == stock.getSecurityId()) {
				QuoteInfo quote = new QuoteInfo();
				quote.setQuote(stock.getSecurity());
				quote.setCode(stock.getCode());
				openStockInfo(activity, quote);
			} else {
				openStockDetail(activity, stock);
			}
		}
	}
}
