/*
 * The grouped repurchase list is shown as editable rows. Header items become plain date bars. Each
 * record item gets an amount field plus the record's stock_name and back_balance. getView inflates
 * a new view on every call, so typed text and focus are kept on the adapter in inputValues and
 * focusedPosition. They are reapplied on each bind, and InputTextWatcher and BalanceFocusListener
 * write them back. One MySoftKeyBoard is created lazily and shared by all rows.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;

import java.util.HashMap;

/**
 * 输入页面的适配器
 *
 */

public final class StockRepurchaseEditAdapter extends StockRepurchaseDateItems {
    protected View.OnClickListener itemClickListener;
    protected ScrollView scrollView;
    protected AmountChangeListener dataChangeListener;
    protected Activity activity;
    protected MySoftKeyBoard softKeyBoard;

    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public final void setDataChangeListener(AmountChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Keys are list positions, not record indexes. setInputValues swaps in the caller's map, and
     * InputTextWatcher writes into that map from then on.
     */
    protected HashMap<Integer, String> inputValues = new HashMap<Integer, String>();

    public final void setInputValues(HashMap<Integer, String> inputValues) {
        this.inputValues = inputValues;
    }

    public StockRepurchaseEditAdapter(Activity activity, String date) {
        super(activity, date);
        this.activity = activity;
    }

    @Override
    protected final void bindView(int position, View view) {
        // Only header items go through the parent's binding; record rows are filled completely in
        // getView.
        if (getItemType(position) == -1) {
            super.bindView(position, view);
        }
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
    	
        View view;
        if (getItemType(position) == -1) {
        	view = new TextView(context);
        	view.setBackgroundResource(R.drawable.zixun_datebar);
        }
        else{
        	view = View.inflate(context, R.layout.winner_trade_edit_item, null);
        	LinearLayout item = (LinearLayout) view.findViewById(R.id.item);
        	item.setTag(position);
        	if (itemClickListener != null) {
        		item.setOnClickListener(itemClickListener);
        	}
        	// setScrollView must be called before the first record row is bound, because the
        	// keyboard is attached to the scroll view only when it is created here.
        	if (softKeyBoard == null) {
        		softKeyBoard = new MySoftKeyBoard(this.activity, 0);
        		if (this.scrollView != null) {
        			softKeyBoard.attachScrollView(this.scrollView);
        		}
        	}
        	EditText et = (EditText) view.findViewById(R.id.trade_option);
        	softKeyBoard.bindEditText(et);
        	// Restores text typed earlier at this position, since the view was just inflated
        	// empty.
        	if (inputValues.get(position) != null) {
        		et.setText(inputValues.get(position));
        	}		
        	if (position == focusedPosition) {
        		et.requestFocus();
        	}
        	if (data != null) {
        		data.setIndex(getItemType(position));
        		TextView name = (TextView) view.findViewById(R.id.name);
        		name.setText(data.getString("stock_name"));
        		TextView money = (TextView) view.findViewById(R.id.money);
        		money.setText(data.getString("back_balance"));
        	}
            // The listeners are added after setText and requestFocus. Restoring saved text
            // therefore does not pass back through InputTextWatcher, and BalanceFocusListener does
            // not fire for the restored focus.
            et.addTextChangedListener(new InputTextWatcher(this, position));
            et.setOnFocusChangeListener(new BalanceFocusListener(this, et, position, position));
        }
        bindView(position, view);
        return view;
    }

    /**
     * Holds the position of the row whose field last gained focus, or -1 for none. getView
     * requests focus on that row again.
     */
    int focusedPosition = -1;
}
