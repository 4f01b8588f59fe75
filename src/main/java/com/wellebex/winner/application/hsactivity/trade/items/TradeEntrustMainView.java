/*
 * Serves as the base LinearLayout for entry forms. Both constructors inflate the layout chosen by
 * getLayoutId and then call the initViews hook. Subclasses override lookup hooks such as
 * getLabelView, getTextView and getSpinner, which return null by default. Final helpers such as
 * getEditText, setFieldText and getFieldValue are built on those hooks. addLengthWatcher and
 * bindSpinner attach listener objects created with this view. onTextChanged turns a six-character
 * code into a QUERY_CODE action for the EntrustActionListener set through setListener, which
 * itself sends VIEW_INIT at once.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeEntrustMainView extends LinearLayout  {
	
	/**
	 * Maps each LengthLimitListener created in addLengthWatcher to the edit box it watches. The
	 * map is created on first use.
	 */
	Map<CodeInputListener, EditText> entrustFieldMap;
	/**
	 * Holds values for columns that have no label view, so setFieldText and getFieldValue still
	 * work for those columns.
	 */
	private Map<TradeColumn, String> priceTextMap;
	/**
	 * Created on the first addInputField call, so getInputFields returns null until a field has
	 * been added.
	 */
	private List<EditText> inputFields;
	/**
	 * This initializer runs before the constructor body, so the listener already exists when
	 * initViews calls bindSpinner.
	 */
	private AdapterView.OnItemSelectedListener itemSelectedListener = new EntrustItemSelectedListener(this);
	protected EntrustActionListener listener;

	public TradeEntrustMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both steps run inside this constructor. A subclass's getLayoutId and initViews therefore
		// run before that subclass's own field initializers, and those initializers then overwrite
		// any values that initViews set.
		inflateLayout();
		initViews();
	}

	public TradeEntrustMainView(Context context) {
		super(context);
		inflateLayout();
		initViews();
	}
	
	protected void initViews() {
		
	}
	
	protected final void addInputField(EditText field) {
		if (inputFields == null) {
			inputFields = new ArrayList<EditText>();
		}
		inputFields.add(field);
	}
	
	/**
	 * Returns false for null, for values within ±0.0001 of zero, for negatives, and for text that
	 * Double.parseDouble rejects. Text that parses is then split on "." and every part must pass
	 * isDoubleNumeric; for example, "12.5" is checked as "12" and "5".
	 */
	public static boolean isValidAmount(EditText amountView) {
	    if (amountView == null) {
	        return false;
	    }
	    try {
	        double amount = Double.parseDouble(amountView.getText()
	                                                     .toString());
	        if ((amount > -0.0001) && (amount < 0.0001)) {
	            return false;
	        } else if (amount <= -0.0001) {
	            return false;
	        }
	    } catch (Exception e) {
	        return false;
	    }
	    boolean isValid = true;
	    String[] tempStr = amountView.getText().toString().split("\\.");
	    for (int i = 0; i < tempStr.length; i ++) {
	        isValid = isValid && StringUtils.isDoubleNumeric(tempStr[i]);
	    }
	    return isValid;
	}
	
	/** 为输入框添加输入限制监听，并记录该输入框 */
	protected final void addLengthWatcher(EditText edit, int limitRes){	
		// A null edit box is ignored entirely: it is not recorded and no watcher is attached.
		if (edit == null) {
			return;
		}
		addInputField(edit);
		LengthLimitListener listener = new LengthLimitListener(this);
		InputTypeWatcher watcher = new InputTypeWatcher(limitRes, 100);
		watcher.setListener(listener);
		edit.addTextChangedListener(watcher);
		
		if (edit != null) {
			if (entrustFieldMap == null) {
				entrustFieldMap = new HashMap<CodeInputListener, EditText>();
			}
			entrustFieldMap.put(listener, edit);
		}
	}
	
	protected void onTextChanged(EditText view, CharSequence s) {
		switch (view.getId()) {
		case R.id.trade_code:
		case R.id.cpdm_edit:
			// Only trade_code and cpdm_edit are handled. Any length other than 6 calls
			// onInvalidCode, which does nothing by default, and sends no action. Exactly six
			// characters send QUERY_CODE.
			if (s.length() != 6) {
				onInvalidCode();
				return;
			}
			notifyAction(EntrustAction.QUERY_CODE);
			break;
		default:
			break;
		}
	}
	
	protected void onInvalidCode() {
	}
	
	protected final void bindSpinner(Spinner spinner) {
		if (spinner == null) {
			return;
		}
		spinner.setOnItemSelectedListener(itemSelectedListener);
	}
	
	protected void onItemSelected(AdapterView<?> adpaerView, int postion){
		
	}
	
	private void inflateLayout() {
		int layoutId = getLayoutId();
		// -1 means the constructor inflates nothing. This is the default, so a subclass that keeps
		// it must inflate its own layout.
		if (layoutId != -1) {
			inflate(getContext(), layoutId, this);
		}
	}
	
	protected int getLayoutId() {
		return -1;
	}
	
	public final void notifyAction(EntrustAction action) {
		// Actions sent before a listener is set are dropped. setListener sends VIEW_INIT through
		// onViewInit once a listener is present.
		if (this.listener != null) {
			listener.onAction(action);
		}
	}

	public void clearInputs() {
		
	}
	
	public boolean isValid() {
		return true;
	}
	
	public TextView getLabelView(TradeColumn column) {
		return null;
	}
	
	/**
	 * The column's field when it is an input box, else null.
	 */
	public final EditText getEditText(TradeColumn column) {
		// Returns null when there is no label view or when that view is not an EditText.
		TextView view = getLabelView(column);
		return view instanceof EditText ? (EditText) view : null;
	}

	public final List<EditText> getInputFields() {
		return inputFields;
	}
	
	public Spinner getSpinner(TradeColumn column) {
		return null;
	}

	public LinearLayout getLayout(TradeColumn column) {
		return null;
	}
	
	public CheckBox getCheckBox(TradeColumn column) {
		return null;
	}
	
	public TableRow getRow(TradeColumn column) {
		return null;
	}
	
	public TextView getTextView(TradeColumn column) {
		return null;
	}
	
	public RadioGroup getRadioGroup(TradeColumn column) {
		return null;
	}
	
	public Button getButton(TradeColumn column) {
		return null;
	}
	
	public final void setFieldText(TradeColumn column, int stringId) {
		// The int and CharSequence overloads write only to getTextView and have no fallback. A
		// String argument selects the String overload at compile time, and that overload uses
		// getLabelView and the map instead.
		TextView textView = getTextView(column);
		if (textView != null) {
			textView.setText(stringId);
		}
	}
	
	public final void setFieldText(TradeColumn column, CharSequence text) {
		TextView textView = getTextView(column);
		if (textView != null) {
			textView.setText(text);
		}
	}
	
	public final void setFieldText(TradeColumn column, String text) {
		TextView textView = getLabelView(column);
		if (textView != null) {
			// A null text is shown as "" in the label view.
			textView.setText(text == null ?"":text);
		} else {
			if (priceTextMap == null) {
				priceTextMap = new HashMap<TradeColumn, String>();
			}
			// A null text removes the stored value, so getFieldValue returns null again for that
			// column.
			if (text == null) {
				priceTextMap.remove(column);
				return;
			}
			priceTextMap.put(column, text);
		}
	}
	
	/**
	 * The label view's text takes precedence. Otherwise the map value is used, and a column with
	 * neither gives null.
	 */
	public final String getFieldValue(TradeColumn column) {
		String text = null;
		TextView textView = getLabelView(column);
		if (textView != null) {
			text = textView.getText().toString();
		} else if (priceTextMap != null && priceTextMap.containsKey(column)) {
			text = priceTextMap.get(column);
		} 
		return text;
	}
	
	protected void onViewInit() {
		notifyAction(EntrustAction.VIEW_INIT);
	}

	public final void setListener(EntrustActionListener listener) {
		// Setting the listener calls onViewInit at once, which by default sends VIEW_INIT to the
		// new listener. With a null listener nothing is sent.
		this.listener = listener;
		onViewInit();
	}
}
