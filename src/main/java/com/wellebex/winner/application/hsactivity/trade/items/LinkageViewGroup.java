/*
 * Pairs a security code input with a name display. Text changes in the code field reach an
 * InputTypeWatcher that reports to an InputChangeListener bound to this group. onInputChanged
 * stores the text and starts a code query whose replies go to a QuoteResponseHandler holding this
 * group. showCodeSuggestions turns a StockInfoRequest result into "code-name" drop-down entries
 * for the code field. validateInput requires both the code and the name to be non-empty.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.packet.AccountItem;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeAdapter;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.HashMap;

public class LinkageViewGroup extends LinearLayout
{
	/**
	 * Static, so every instance shares it, and the latest input from any group overwrites the
	 * value.
	 */
	static String lastInput;
	private TextView codeLabel;
	AutoCompleteTextView codeEdit;
	private TextView nameLabel;
	TextView nameEdit;
	int maxInputLength = 6;
	boolean pendingQuery = false;
	/**
	 * Created with this group so query replies can reach its views.
	 */
	Handler handler = new QuoteResponseHandler(this);
	/**
	 * Holds whatever TradeRequests.queryByCode returned for the latest input.
	 */
	int filterResult;
	ResultCallback listener;

	public LinkageViewGroup(Context paramContext)
	{
		super(paramContext);
		initView(paramContext);
	}

	public LinkageViewGroup(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		initView(paramContext);
	}

	private void initView(Context paramContext)
	{
		inflate(paramContext, R.layout.linkage_view, this);
		findViews();
		findViewById(R.id.clear_code_img).setOnClickListener(new ClearTextClickListener(this));
		InputTypeWatcher localInputTypeWatcher = new InputTypeWatcher(3, 6);
		localInputTypeWatcher.setListener(new InputChangeListener(this));
		this.codeEdit.addTextChangedListener(localInputTypeWatcher);
	}

	// Fills the code field's drop-down with the "code-name" entries of a query result.
	static void showCodeSuggestions(LinkageViewGroup group, StockInfoRequest packet)
	{
		// Both containers are sized from getRecordCount. Rows with the same getKey collapse to one
		// map entry, but every row still gets its own entry string.
		HashMap<String, AccountItem> itemsByKey = new HashMap<String, AccountItem>(packet.getRecordCount());
		String[] entries = new String[packet.getRecordCount()];
		packet.clearRecords();
		int i = 0;
		while (packet.moveNext())
		{
			AccountItem item = new AccountItem(packet.getStockCode(), (short) packet.getStockType());
			item.setName(packet.getStockName());
			itemsByKey.put(item.getKey(), item);
			// A row with code A and name B becomes the entry A-B.
			entries[i] = packet.getStockCode() + "-" + packet.getStockName();
			i++;
		}
		TradeCodeAdapter adapter = new TradeCodeAdapter(group.getContext(), itemsByKey, entries);
		// Filtering on the current text starts before the adapter is attached, so the list already
		// matches what was typed.
		adapter.getFilter().filter(group.codeEdit.getText());
		group.codeEdit.setAdapter(adapter);
	}

	private void findViews()
	{
		this.codeEdit = ((AutoCompleteTextView)findViewById(R.id.code_et));
		this.codeLabel = ((TextView)findViewById(R.id.code_label));
		this.nameLabel = ((TextView)findViewById(R.id.name_label));
		this.nameEdit = ((TextView)findViewById(R.id.name_et));
		// With a threshold of 1, suggestions may show after a single character. The drop-down is
		// limited to a quarter of SplashActivity.screenHeight.
		this.codeEdit.setThreshold(1);
		this.codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);
	}

	public final AutoCompleteTextView getCodeEdit()
	{
		return this.codeEdit;
	}

	public final void setListener(ResultCallback paramResultCallback)
	{
		this.listener = paramResultCallback;
	}

	protected void onInputChanged(CharSequence paramCharSequence)
	{
		lastInput = paramCharSequence.toString();
		this.filterResult = TradeRequests.queryByCode(this.handler, 4, lastInput);
	}

	public final void setCodeLabel(String paramString)
	{
		this.codeLabel.setText(paramString);
	}

	/**
	 * With clearCode false only the name is emptied, and the code the user typed stays in place.
	 */
	public final void clearInputs(boolean clearCode)
	{
		if (clearCode)
			this.codeEdit.setText("");
		this.nameEdit.setText("");
	}

	public final String getName()
	{
		return this.nameEdit.getText().toString();
	}

	/**
	 * post queues a CallbackRunnable on this view's message queue, so the callback runs later on
	 * the UI thread and not inside the current call.
	 */
	protected final void postListener(ResultCallback paramResultCallback)
	{
		post(new CallbackRunnable(this, paramResultCallback));
	}

	public final void setNameLabel(String paramString)
	{
		this.nameLabel.setText(paramString);
	}

	public final void setCode(String paramString)
	{
		this.codeEdit.setText(paramString);
	}

	/**
	 * An empty name is reported as codeisinvalidate, so a code with no name filled in counts as
	 * not recognised.
	 */
	public final boolean validateInput()
	{
		if (TextUtils.isEmpty(this.codeEdit.getText()))
		{
			StringUtils.postMessageId(R.string.codeisnull);
			return false;
		}
		if (TextUtils.isEmpty(this.nameEdit.getText()))
		{
			StringUtils.postMessageId(R.string.codeisinvalidate);
			return false;
		}
		return true;
	}

	public final String getCode()
	{
		return this.codeEdit.getText().toString();
	}
}
