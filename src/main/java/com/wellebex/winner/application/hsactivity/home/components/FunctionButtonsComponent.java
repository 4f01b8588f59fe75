/*
 * Builds the home screen's function buttons. createView inflates the container, walks the desktop
 * items from the task manager, and asks buttonForFunction for one button per function code. Each
 * button is kept in buttonsByKey and added to the container. buttonForFunction maps a code to an
 * icon, a target activity and a view id, with a few choices driven by config or task-manager mode.
 * createButton inflates the layout given by getItemLayoutId, which subclasses override to change
 * the button look.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.help.HelpActivity;
import com.wellebex.winner.application.hsactivity.home.DesktopWebPageActivity;
import com.wellebex.winner.application.hsactivity.home.HomeConfigActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoHybridActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoRealtimeActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.message.MessageCenterActivity;
import com.wellebex.winner.application.hsactivity.quote.block.ExitMarketStockActivity;
import com.wellebex.winner.application.hsactivity.quote.block.RegionActivity;
import com.wellebex.winner.application.hsactivity.quote.dde.QuoteDDEListActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundMarketActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.HKMainBordActivity;
import com.wellebex.winner.application.hsactivity.quote.indexs.DapanStockActivity;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockActivity;
import com.wellebex.winner.application.hsactivity.quote.option.StockOptionActivity;
import com.wellebex.winner.application.hsactivity.quote.outerexchange.OuterExchangeActivity;
import com.wellebex.winner.application.hsactivity.quote.outerplate.OuterPlateActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.ForeignExchangeSortActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.FuturesPaiming;
import com.wellebex.winner.application.hsactivity.quote.sort.GlobalIndexActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.OuterDiscActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.PaimingStockActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.PaimingStraitActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.QuotationActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.ShareTransferPaimingActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeActivity;
import com.wellebex.winner.application.hsactivity.setting.About;
import com.wellebex.winner.application.hsactivity.setting.UserSetActivity;
import com.wellebex.winner.requirements.DesktopItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 首页那些功能按钮
 * 
 * 
 */
public class FunctionButtonsComponent extends HomeComponent {

	private LinearLayout buttonContainer;

	/**
	 * Buttons keyed by function code. The map is created on first use and cleared on each later
	 * createView, so a rebuild starts empty.
	 */
	private Map<String, Button> buttonsByKey = null;

	public FunctionButtonsComponent(AbstractActivity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public final void loadData() {

	}

	@Override
	public void createView(ViewGroup parent) {
		// Inflating with a non-null parent attaches the layout and returns parent itself, so
		// function_buttons is looked up across the whole parent.
		buttonContainer = (LinearLayout) ((LinearLayout) (LayoutInflater
				.from(activity).inflate(
						R.layout.home_functionbuttons_layout, parent)))
				.findViewById(R.id.function_buttons);
		ViewGroup container = buttonContainer;
		HashMap<String, DesktopItem> items = WinnerApplication.getInstance()
				.getTaskManager().getDesktopItems();
		// Button order follows the HashMap's key iteration, which does not keep insertion order.
		Set<String> keySet = items.keySet();
		Iterator<String> iterator = keySet.iterator();
		if (buttonsByKey == null) {
			buttonsByKey = new HashMap<String, Button>();
		} else {
			buttonsByKey.clear();
		}
		while (iterator.hasNext()) {
			String functionCode = iterator.next();
			// Each desktop item's name becomes its button label.
			String itemName = items.get(functionCode).getName();
			Button b = buttonForFunction(functionCode, itemName);
			// Codes with no mapping return null and get no button or map entry.
			if (b != null) {
				buttonsByKey.put(functionCode, b);
				container.addView(b);
			}
		}
	}

	/**
	 * Inflating with a null parent drops the item layout's root layout params, so the container
	 * supplies default params when the button is added.
	 */
	private Button createButton(String label, int imageId, Class<?> target,
			int id) {
		Button b = (Button) activity.getLayoutInflater().inflate(
				getItemLayoutId(), null);
		b.setId(id);
		b.setText(label);
		// 布局模式为 1 时图标在左侧，否则在上方
		if (HomeConfigActivity.layoutMode == 1) {
			b.setCompoundDrawablesWithIntrinsicBounds(imageId, 0, 0, 0);
		} else {
			b.setCompoundDrawablesWithIntrinsicBounds(0, imageId, 0, 0);
		}

		// The listener receives the target class. This is null for the trade codes (1-21, 2-6) and
		// for 1-46.
		b.setOnClickListener(new HomeMenuClickListener(this, target));
		return b;
	}

	/**
	 * Returns a button for a known function code and null for any other. Several codes share one
	 * setup; for example, 1-7 and 2-4-1 both open MyStockActivity with id 1.
	 */
	protected final Button buttonForFunction(String functionCode, String itemName) {

		if (functionCode.equals("1-7") || functionCode.equals("2-4-1")) {

			return createButton(itemName, R.drawable.home_optional,
					MyStockActivity.class, 1);

		}
		// Trade codes 1-21 and 2-6 get the same button, with id 2 and no target class, whatever
		// the task-manager mode.
		if (functionCode.equals("1-21") || functionCode.equals("2-6")) {
			if (!WinnerApplication.getInstance().getTaskManager().isStraitMode()
					&& !WinnerApplication.getInstance().getTaskManager()
							.isTradeType()) {
				return createButton(itemName, R.drawable.home_trade, null, 2);
			}
			return createButton(itemName, R.drawable.home_trade, null, 2);
		}
		if (functionCode.equals("1-18")) {

			return createButton(itemName, R.drawable.icon_shishizixun,
					InfoServiceMainActivity.class, 3);
		}
		if (functionCode.equals("1-8")) {

			return createButton(itemName, R.drawable.home_marketindex,
					DapanStockActivity.class, 4);
		}

		if (functionCode.equals("1-9") || functionCode.equals("2-11")) {
			// Ranking opens the strait list when the task manager reports strait mode, and the
			// stock list otherwise.
			if(WinnerApplication.getInstance().getTaskManager()
					.isStraitMode()){
			return createButton(itemName, R.drawable.home_ranking,
					PaimingStraitActivity.class, 5);
			}else{
				return createButton(itemName, R.drawable.home_ranking,
						PaimingStockActivity.class, 5);
			}
		}

		if (functionCode.equals("1-13")) {

			return createButton(itemName, R.drawable.home_futures,
					FuturesPaiming.class, 6);
		}
		if (functionCode.equals("1-15")) {
			String dataSource = WinnerApplication.getInstance()
					.getConfigManager()
					.getString("outer_disc_futures_data_source");
			// A data source value ending in "1" selects OuterDiscActivity. Any other value selects
			// OuterPlateActivity.
			if (dataSource.endsWith("1")) {
				return createButton(itemName, R.drawable.home_waipan,
						OuterDiscActivity.class, 7);
			} else {
				return createButton(itemName, R.drawable.home_waipan,
						OuterPlateActivity.class, 7);
			}

		}
		if (functionCode.equals("1-16")) {
			String dataSource = WinnerApplication
					.getInstance()
					.getConfigManager()
					.getString(
							"foreign_exchange_data_source");
			// Same rule for foreign exchange: a value ending in "1" selects
			// ForeignExchangeSortActivity, and any other value selects OuterExchangeActivity.
			if (dataSource.endsWith("1")) {
				return createButton(itemName, R.drawable.home_foreignexchange,
						ForeignExchangeSortActivity.class, 8);
			} else {
				return createButton(itemName, R.drawable.home_foreignexchange,
						OuterExchangeActivity.class, 8);

			}
		}
		if (functionCode.equals("1-14")) {

			return createButton(itemName, R.drawable.home_hk,
					HKMainBordActivity.class, 9);
		}
		if (functionCode.equals("1-20") || functionCode.equals("2-3")) {
			return createButton(itemName, R.drawable.home_set,
					UserSetActivity.class, 13);
		}
		if (functionCode.equals("1-17")) {

			return createButton(itemName, R.drawable.home_fund,
					FundMarketActivity.class, 15);
		}
		if (functionCode.equals("1-22")) {

			return createButton(itemName, R.drawable.home_messagecenter,
					MessageCenterActivity.class, 25);
		}
		if (functionCode.equals("1-23")) {

			return createButton(itemName, R.drawable.home_dde,
					QuoteDDEListActivity.class, 26);
		}
		if (functionCode.equals("1-10")) {

			return createButton(itemName, R.drawable.home_bankuai,
					RegionActivity.class, 27);
		}

		// Codes 2-4-5, 2-4-3, 2-4-2 and 2-4-4 all open FuturesPaiming with the same icon. They
		// differ only in button id, from 28 to 31.
		if (functionCode.equals("2-4-5")) {

			return createButton(itemName, R.drawable.home_futures,
					FuturesPaiming.class, 28);
		}
		if (functionCode.equals("2-4-3")) {

			return createButton(itemName, R.drawable.home_futures,
					FuturesPaiming.class, 29);
		}
		if (functionCode.equals("2-4-2")) {
			return createButton(itemName, R.drawable.home_futures,
					FuturesPaiming.class, 30);
		}
		if (functionCode.equals("2-4-4")) {

			return createButton(itemName, R.drawable.home_futures,
					FuturesPaiming.class, 31);
		}

		if (functionCode.equals("1-27")) {

			return createButton(itemName, R.drawable.home_delisting,
					ExitMarketStockActivity.class, 32);
		}
		if (functionCode.equals("1-24")) {

			// Codes 1-24, 1-25, 1-93, 1-33 and 1-34 all target InfoHybridActivity. Only their
			// icons and ids differ.
			return createButton(
					itemName,
					R.drawable.home_meiricaopan,
					InfoHybridActivity.class,
					91);
		}
		if (functionCode.equals("1-25")) {

			return createButton(itemName, R.drawable.home_news,
					InfoHybridActivity.class, 92);
		}
		if (functionCode.equals("1-93")) {

			return createButton(itemName, R.drawable.home_data,
					InfoHybridActivity.class, 93);
		}
        if(functionCode.equals("2-15"))
        {
            return createButton(itemName, R.drawable.home_waipan,
                    DesktopWebPageActivity.class, 93);
        }
		if (functionCode.equals("1-31")) {

			return createButton(itemName, R.drawable.home_anquan,
					SafeActivity.class, 0x000005e);
		}
		if (functionCode.equals("1-32")) {

			return createButton(itemName, R.drawable.home_quanqiuzs48,
					GlobalIndexActivity.class, 0x000005f);
		}
		if (functionCode.equals("1-33")) {

			return createButton(itemName, R.drawable.home_wodexinxi,
					InfoHybridActivity.class, 0x0000060);
		}
		if (functionCode.equals("1-34")) {

			return createButton(itemName, R.drawable.home_chanpinzhongxin1,
					InfoHybridActivity.class, 0x0000061);
		}

		if (functionCode.equals("1-35")) {

			return createButton(itemName, R.drawable.home_geguqiquan,
					StockOptionActivity.class, 0x000023);
		}
		// 1-12 and 1-45 target MyStockActivity like 1-7, but with their own icons and ids.
		if (functionCode.equals("1-12")) {

			return createButton(itemName, R.drawable.home_histroy,
					MyStockActivity.class, 10);
		}
		if (functionCode.equals("1-43")) {

			return createButton(itemName, R.drawable.icon_kehufuwu,
					SalesDepartmentInfoActivity.class, 43);
		}
		if (functionCode.equals("1-44")) {

			return createButton(itemName, R.drawable.icon_shishizixun,
					InfoRealtimeActivity.class, 44);
		}
		if (functionCode.equals("1-45")) {

			return createButton(itemName, R.drawable.icon_zixuanzixun,
					MyStockActivity.class, 45);
		}
		if (functionCode.equals("1-46")) {

			return createButton(itemName, R.drawable.icon_yuyuekaihu, null,
					46);
		}
		
		if (functionCode.equals("1-19")) {

			return createButton(itemName, R.drawable.home_help, HelpActivity.class, 19);
		}
		if (functionCode.equals("1-48")) {
			return createButton(itemName, R.drawable.home_rank_gz, ShareTransferPaimingActivity.class, 48);
		}
		if (functionCode.equals("1-91")) {

			return createButton(itemName, R.drawable.home_about, About.class, 98);
		}
		// 1-21-4 and 1-21-11 both target About, with ids 99 and 100.
		if (functionCode.equals("1-21-4")) {
			return createButton(itemName, R.drawable.home_baojiahuigou, About.class, 99);
		}
		if (functionCode.equals("1-21-11")) {
			return createButton(itemName, R.drawable.home_yinzhengzhuanzhang, About.class, 100);
		}
		if (functionCode.equals("1-36")) {
			return createButton(itemName, R.drawable.home_hugangtong, HKMainBordActivity.class, 101);
		}
		if (functionCode.equals("1-37")) {
			return createButton(itemName, R.drawable.home_ranking, QuotationActivity.class, 0x000066);
		}

		// Unknown codes fall through to null. Both createView here and the one in CircleComponent
		// skip null buttons.
		return null;
	}

	/**
	 * Item layout inflated for each button. CircleComponent overrides it with its own layout.
	 */
	protected int getItemLayoutId() {
		return R.layout.home_function_button_item;
	}

	/**
	 * This component sends no requests, so it ignores any reply.
	 */
	@Override
	public final void onMessage(ResponseEvent msg) {
	}

	@Override
	public final void onShow() {
	}

	@Override
	public final void onHide() {
	}
}
