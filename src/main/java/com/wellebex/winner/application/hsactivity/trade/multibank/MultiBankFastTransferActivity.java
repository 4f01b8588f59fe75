/*
 * Collect screen that moves funds from several checked bank accounts. startCollect loads the
 * account list through FastTransferHandler, while the rows and the select-all box keep the
 * adapter's check marks in step. confirmCollect puts the checked rows with a positive
 * enable_balance into failedIndexes and asks for confirmation. Each answered transfer raises
 * doneCount, and success replies remove their row from failedIndexes. Once doneCount equals
 * totalCount, showTransferResult reports the outcome and clears requestIds, which ties each
 * reply's request id to its row.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

import java.util.ArrayList;

public class MultiBankFastTransferActivity extends TradeListActivity<SixTradeCheckView>
{
	/**
	 * Error text per account row, filled from replies and reset by each confirmCollect.
	 */
	SparseArray<String> errorMessages;
	private Button collectButton;
	CheckBox selectAllBox;
	/**
	 * Counts answered transfers of the current batch; showTransferResult does nothing until this
	 * equals totalCount.
	 */
	int doneCount;
	int totalCount;
	/**
	 * Maps each request id to its row index; both reply handlers read it to find a reply's row.
	 */
	SparseIntArray requestIds;
	/**
	 * Rows picked for collection; the entries still here once all replies are in are the failed
	 * accounts.
	 */
	ArrayList<Integer> failedIndexes;
	TradeItemAdapter<SixTradeCheckView> accountAdapter;
	RecordRequest accountData;
	private int counter = 0;
	/**
	 * Stays true until the first account-list load, when SelectAllResetTask ticks select-all once
	 * and sets it to false.
	 */
	boolean allChecked = true;
	DataResponseHandler transferListener = new FastTransferHandler(this);
	CompoundButton.OnCheckedChangeListener itemCheckListener = new ItemCheckedListener(this);
	CompoundButton.OnCheckedChangeListener selectAllListener = new SelectAllCheckedListener(this);

	// Shows the result dialog once every transfer request has been answered
	void showTransferResult()
	{
		if (this.doneCount == this.totalCount)
		{
			dismissProgressDialog();
			AlertDialog.Builder builder;
			DialogInterface.OnClickListener listener;
			// With no rows left, every transfer succeeded, and closing the dialog reloads the
			// account list through ConfirmCollectListener.
			if (this.failedIndexes.size() == 0)
			{
				this.WaringDialogMessage = "转账成功";
				builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert);
				listener = new ConfirmCollectListener(this);
			} else
			{
				this.WaringDialogMessage = "以下账号转账失败:\r\n";
				// Each row adds one line: bank name, fund account in brackets, then that row's
				// error text; a row with no stored error appends the text null, as Java string
				// joining does.
				for (Integer index : this.failedIndexes)
				{
					int position = index;
					this.accountData.setIndex(position);
					this.WaringDialogMessage = this.WaringDialogMessage
							+ this.accountData.getString("bank_name") + "("
							+ this.accountData.getString("fund_account")
							+ ")" + this.errorMessages.get(position) + "\r\n";
				}
				builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert);
				listener = new FailedResultCloseListener(this);
			}
			builder.setNegativeButton("关闭", listener).setTitle("一键汇集")
					.setMessage(this.WaringDialogMessage).show();
			// After clearing, ids from this batch read as 0 in a later one.
			this.requestIds.clear();
		}
	}

	/**
	 * Shows the progress dialog and requests the account list (function 9602); FastTransferHandler
	 * closes the dialog when the reply or completion arrives.
	 */
	final void startCollect()
	{
		showProgressDialog();
		TradeRequests.sendRequestWithFlag(new RecordRequest(103, 9602), this.transferListener, true);
	}

	void checkAllItems()
	{
		// Only rows that are current children of the list are marked, each with its view, and
		// child indexes serve as positions.
		int childCount = this.listView.getChildCount();
		for (int position = 0; position < childCount; position++)
			this.accountAdapter.markChecked(position, (SixTradeCheckView) this.listView.getChildAt(position));
	}

	void uncheckAllItems()
	{
		int childCount = this.listView.getChildCount();
		for (int position = 0; position < childCount; position++)
			this.accountAdapter.unmarkChecked(position, (SixTradeCheckView) this.listView.getChildAt(position));
	}

	// Collects the checked accounts with a positive enable balance and asks for confirmation
	void confirmCollect()
	{
		// getCount covers every row of the adapter, not only the visible ones.
		int size = this.listView.getCount();
		// Both collections are rebuilt on each confirm, so the results of an earlier batch are
		// dropped.
		this.failedIndexes = new ArrayList<Integer>();
		this.errorMessages = new SparseArray<String>();
		for (int i = 0; i < size; i++)
		{
			if (this.accountAdapter.isChecked(i))
			{
				ArrayList<Integer> failedList = this.failedIndexes;
				this.accountData.setIndex(i);
				// Unchecked rows and rows with a zero or negative balance are skipped, and a
				// non-numeric balance makes parseDouble throw. Example: rows 0 to 2 all checked,
				// with balances 0, 150.5 and 20, give failedIndexes [1, 2].
				if (Double.parseDouble(this.accountData.getString("enable_balance")) > 0.0D)
					failedList.add(Integer.valueOf(i));
			}
		}
		AlertDialog.Builder builder;
		String negativeText;
		// With nothing picked, only a notice is shown, with one button and no listener; otherwise
		// the positive button gets a FundCollectListener for this activity.
		if (this.failedIndexes.size() > 0)
		{
			this.WaringDialogMessage = "确定要归集选择的账号?";
			builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton("确定", new FundCollectListener(this));
			negativeText = "取消";
		} else
		{
			this.WaringDialogMessage = "请选择需要归集可用资金大于零的账号";
			builder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert);
			negativeText = "确定";
		}
		builder.setNegativeButton(negativeText, null).setTitle("一键汇集")
				.setMessage(this.WaringDialogMessage).show();
	}

	@Override
	protected final void onListItemClicked(ListView l, View v, int position, long id)
	{
		// A row tap flips that row's check mark through the adapter, passing the tapped view.
		this.accountAdapter.toggleChecked(position, (SixTradeCheckView) v);
	}

	@Override
	public CharSequence getCustomeTitle()
	{
		return "一键汇集";
	}

	@Override
	protected final boolean refreshData()
	{
		// A refresh reloads the account list the same way startCollect does.
		startCollect();
		return true;
	}

	@Override
	public final CompoundButton.OnCheckedChangeListener getCheckedListener()
	{
		return this.itemCheckListener;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.multi_bank_fast_transfer);
		this.selectAllBox = ((CheckBox) findViewById(R.id.choiceAll));
		this.collectButton = ((Button) findViewById(R.id.huiji));
		// The listeners are attached before super.onWellebexCreate, and requestIds is created only
		// after it returns.
		this.selectAllBox.setOnCheckedChangeListener(this.selectAllListener);
		this.collectButton.setOnClickListener(new CollectButtonListener(this));
		super.onWellebexCreate(savedInstanceState);
		this.requestIds = new SparseIntArray();
	}
}
