/*
 * Screen for editing the saved watch list. loadStockCodes reads the stored "prefix-code" entries,
 * keeps the code part as both the list entry and the key of its checked state, and sends a request
 * whose reply goes to dataHandler. Codes and names are kept in two parallel lists that are bound
 * row by row into the adapter. Deleting walks the lists backwards and removes checked codes from
 * both the lists and the stored preferences. All listeners are built in the constructor, so they
 * already exist when onWellebexCreate attaches them.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.DropListener;
import com.wellebex.winner.application.widget.DragListener;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EditMyStockActivity extends AbstractActivity {

	/**
	 * 股票列表
	 */
	ListViewInterceptor listView;
	
	Map<String, Boolean> selectionCache = new HashMap<String, Boolean>();

	/**
	 * 监听点击事件的监听器。
	 */
	private View.OnClickListener clickListener;

	/**
	 * 股票的选中状态
	 */
	HashMap<String, String> checkedState;

	/**
	 * 全选的checkbox
	 */
	CheckBox allCheckBox;

	/**
	 * 上传按钮
	 */
	private Button uploadButton;

	/**
	 * 下载按钮
	 */
	private Button downloadButton;

	/**
	 * 删除按钮
	 */
	private Button deleteButton;

	int selectedIndex = 0;

	StockListAdapter adapter = null;

	ArrayList<String> stockNames = new ArrayList<String>();

	ArrayList<String> stockCodes = new ArrayList<String>();

	Handler dataHandler;

	private DropListener scrollListener;

	private DragListener touchListener;

	/**
	 * Listeners are built here so they already exist when onWellebexCreate attaches them.
	 */
	public EditMyStockActivity() {
		this.clickListener = new EditMyStockClickListener(this);
		this.dataHandler = new EditStockHandler(this);
		this.touchListener = new DragDropListener(this);
		this.scrollListener = new DragMoveListener(this);
	}

	/**
	 * A new adapter is built over the reloaded lists, but it is handed to the list view through a
	 * runnable on the UI thread.
	 */
	final void refreshList() {
		loadStockCodes();
		adapter = new StockListAdapter(this, stockCodes, stockNames);
		this.runOnUiThread(new SetAdapterRunnable(this));
	}

	/**
	 * The name list can be shorter or longer than the code list, so each list is bounds-checked on
	 * its own. The check box reads the string "true" stored under that row's code.
	 */
	static void bindStockItem(EditMyStockActivity activity,
			StockViewHolder holder, int position) {
		if (position < activity.stockCodes.size()) {
			holder.stockCode.setText(activity.stockCodes.get(position));
			holder.checkBox.setChecked(activity.checkedState.get(
					activity.stockCodes.get(position)).equals("true"));
		}
		if (position < activity.stockNames.size()) {
			holder.stockName.setText(activity.stockNames.get(position));
		}
	}

	/**
	 * For the entry "1-600000" the parts are {"1", "600000"}, giving FieldId("600000", (short) 1).
	 * Entries that are null, have no '-' or start with '-' are skipped, and a prefix that fails to
	 * parse is logged and skipped.
	 */
	static ArrayList<FieldId> buildStockList(String[] stockCodes) {
		ArrayList<FieldId> stockList = new ArrayList<FieldId>();
		for (String code : stockCodes) {
			if (code == null || code.indexOf('-') <= 0) {
				continue;
			}
			String[] spec = code.split("-");
			try {
				stockList.add(new FieldId(spec[1], Integer.valueOf(spec[0])
						.shortValue()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return stockList;
	}

	private void loadStockCodes() {
		String[] codes = getWinnerApplication().getPreferences()
				.getMyStockArray();
		if (codes == null) {
			codes = new String[0];
		}
		stockCodes = new ArrayList<String>();
		checkedState = new HashMap<String, String>();
		for (String string : codes) {
			if (string == null || string.indexOf('-') <= 0) {
				continue;
			}
			// The key is the text after the first '-'. A code stored twice appears twice in the
			// list but shares one checked-state entry.
			checkedState.put(string.substring(string.indexOf('-') + 1),
					"false");
			stockCodes.add(string.substring(string.indexOf('-') + 1));
		}
		super.runOnUiThread(new UncheckAllRunnable(this));

		// The request is built from the raw stored entries, not the trimmed codes, because
		// buildStockList needs the prefix.
		TradeRequests.sendRawListBytes(buildStockList(codes),
				new byte[] { 0x01 }, this.dataHandler);
	}

	/**
	 * The wording depends on the mode: cultural is checked first, then commodity or future, and
	 * anything else uses the stock wording.
	 */
	static void showDeleteDialog(EditMyStockActivity activity) {
		String message = "是否删除选中的自选股？";
		if (WinnerApplication.getInstance().getTaskManager().isCulturalType()) {
			message = "是否删除选中的自选产品？";
		} else if (WinnerApplication.getInstance().getTaskManager()
				.isCommodityMode()
				|| WinnerApplication.getInstance().getTaskManager()
						.isFutureType()) {
			message = "是否删除选中的商品？";
		}
		new AlertDialog.Builder(activity).setTitle("提示").setMessage(message)
				.setPositiveButton("确定", new ConfirmClearListener(activity))
				.setNegativeButton("取消", new DismissDialogListener2(activity))
				.show();
	}

	static void deleteSelected(EditMyStockActivity activity) {
		int size = activity.stockCodes.size();
		boolean nothingDeleted = true;
		// 倒序删除，避免索引错位
		for (int i = size - 1; i >= 0; i--) {
			if (activity.checkedState.get(activity.stockCodes.get(i)).equals(
					"true")) {
				activity.getWinnerApplication().getPreferences()
						.removeMyStockByCode(activity.stockCodes.get(i));
				// Removing from the end first keeps lower indices valid. The name is removed only
				// if the name list reaches this index.
				activity.stockCodes.remove(i);
				if (activity.stockNames.size() > i) {
					activity.stockNames.remove(i);
				}
				nothingDeleted = false;
			}
		}
		if (nothingDeleted) {
			StringUtils.showToast(WinnerApplication.getInstance()
					.getTaskManager().isCulturalType() ? "请选中需删除的产品!"
					: WinnerApplication.getInstance().getTaskManager()
							.isCommodityMode() ? "请选中需删除的商品!"
							: "请选中需删除的股票!");
		} else {
			activity.adapter.notifyDataSetChanged();
		}
		// The select-all box is cleared whether or not anything was deleted.
		activity.allCheckBox.setChecked(false);
	}

	/**
	 * With an empty list no row is checked, so this returns true.
	 */
	static boolean isAllChecked(EditMyStockActivity activity) {
		for (int i = 0; i < activity.stockCodes.size(); i++) {
			if (activity.checkedState.get(activity.stockCodes.get(i)).equals(
					"false")) {
				return false;
			}
		}
		return true;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "编辑自选";
	}

	@Override
	public void onExitSoftBoard() {
		// Leaving the soft keyboard reloads the codes and re-sends the request, but does not
		// rebuild the adapter.
		loadStockCodes();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.quote_mystock_edit);
		listView = (ListViewInterceptor) findViewById(R.id.edit_mystock_list);
		listView.setDragListener(touchListener);
		this.listView.setDropListener(this.scrollListener);
		this.uploadButton = (Button) findViewById(R.id.upload_mystock);
		this.downloadButton = (Button) findViewById(R.id.download_mystock);
		this.deleteButton = (Button) findViewById(R.id.download_mystock_delete);
		this.allCheckBox = (CheckBox) findViewById(R.id.all_stock_check_box);
		this.uploadButton.setOnClickListener(this.clickListener);
		this.downloadButton.setOnClickListener(this.clickListener);
		this.deleteButton.setOnClickListener(this.clickListener);
		this.allCheckBox.setOnClickListener(this.clickListener);
		// In the lite version the upload and download buttons are hidden inside the mystock_updown
		// container. They keep their layout space.
		if (getWinnerApplication().getTaskManager()
				.isLiteVersion()) {
			findViewById(R.id.mystock_updown).findViewById(R.id.upload_mystock)
					.setVisibility(View.INVISIBLE);
			findViewById(R.id.mystock_updown).findViewById(
					R.id.download_mystock).setVisibility(View.INVISIBLE);
		}

		// The list is loaded last, after all views are bound, because loading unchecks allCheckBox
		// and binding reads the views.
		refreshList();
	}
}
