/*
 * Row view for a quote list that colours each record as buy (up colour), sell (down colour) or
 * neutral (flat colour), and shows its action button only for the two fixed-price transaction
 * types. Colour is taken from bs_name, otherwise from entrust_bs_name, and finally from the
 * normalized trans_type. bindButton relabels the button with the opposite direction, wires one
 * listener to both the button and its parent row, then calls the base bind. bindExtra stores the
 * computed colour as the row's text colour.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.util.ColorUtils;

public class NewThridmarketQuoteView extends SixTradeButtonView {

    public NewThridmarketQuoteView(Context context) {
        super(context);
    }

    /**
     * Accepts either the short code or its label. For example, "定价卖" becomes "6S", and any other
     * value becomes "", which callers treat as not a fixed-price type.
     */
    private static String normalizeTransType(String transTypeName) {
        if (transTypeName.equals("6B") || transTypeName.equals("定价买")) {
            return "6B";
        } else if (transTypeName.equals("6S") || transTypeName.equals("定价卖")) {
            return "6S";
        }
        return "";
    }

    @Override
    public int getColorFor(RecordRequest record, int position) {
        // A non-empty bs_name that matches neither buy nor sell skips the entrust_bs_name check
        // and falls straight through to trans_type.
        String name = record.getString("bs_name");
        if (name.length() != 0) {
            if ("1".equals(name) || "买".equals(name))
                return ColorUtils.UP_COLOR;
            else if ("2".equals(name) || "卖".equals(name))
                return ColorUtils.DOWN_COLOR;
        } else {
            name = record.getString("entrust_bs_name");
            if (name.length() != 0) {
                if ("买入".equals(name))
                    return ColorUtils.UP_COLOR;
                else if ("卖出".equals(name))
                    return ColorUtils.DOWN_COLOR;
            }
        }
            // Runs for every record that earlier checks did not colour, whichever name field was
            // read.
            String transTypeName = record.getString("trans_type");
            if ("6B".equals(normalizeTransType(transTypeName))) {
                return ColorUtils.UP_COLOR;
            } else if ("6S".equals(normalizeTransType(transTypeName))) {
                return ColorUtils.DOWN_COLOR;
            }
        // Reached only when nothing matched a colour. An empty trans_type hides and disables the
        // button. Otherwise the button is set visible only if it is already enabled, so a button
        // disabled earlier stays as it was.
        if (TextUtils.isEmpty(transTypeName)) {
            cancelButton.setVisibility(View.GONE);
            cancelButton.setEnabled(false);
        } else if(cancelButton.isEnabled()) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setEnabled(true);
		}
        return ColorUtils.FLAT_COLOR;
    }

    @Override
    public void bindButton(DatasetPacket dataset, int position, String title,
            OnClickListener listener) {
        // Moves the dataset cursor to this row so the getString calls below read this row's
        // fields.
        dataset.setIndex(position);
        String transTypeName = dataset.getString("trans_type");
        // A "6B" row gets the title "定卖" and a "6S" row gets "定买". Any other row keeps the title
        // passed in.
        if ("6B".equals(NewThridmarketTradeView.normalizeTransType(transTypeName))) {
            title = "定卖";
        } else if ("6S".equals(NewThridmarketTradeView.normalizeTransType(transTypeName))) {
            title = "定买";
        }
	    // True only for the two fixed-price types, so every other row ends up with a hidden,
	    // disabled button.
	    if(shouldShowButton(dataset)){
	        cancelButton.setText(title);
	        cancelButton.setTag(position);
	        cancelButton.setOnClickListener(listener);
	
	        // Tagging the parent with the position lets the shared listener tell which row was
	        // tapped, whether on the button or the surrounding row.
	        LinearLayout parent = (LinearLayout) cancelButton.getParent();
	        parent.setTag(position);
	        parent.setOnClickListener(listener);
			if(!cancelButton.isEnabled()) {
				cancelButton.setEnabled(true);
				cancelButton.setVisibility(View.VISIBLE);
			}
		} else {
			cancelButton.setEnabled(false);
			cancelButton.setVisibility(View.GONE);
		}
        super.bind(dataset, position);
    }

    @Override
    protected void bindExtra(RecordRequest record) {
        super.bindExtra(record);
        // Colour is computed with position 0 and kept in textColor for the base class to apply.
        this.textColor = getColorFor(record, 0);
    }

	@Override
	protected boolean shouldShowButton(DatasetPacket dataset) {
		String transTypeName = dataset.getString("trans_type");
		// The isEmpty test also covers null, so normalizeTransType is called only on a non-empty
		// string.
		boolean result = !TextUtils.isEmpty(transTypeName) && ("6B".equals(normalizeTransType(transTypeName)) || "6S".equals(normalizeTransType(transTypeName)));
		return result;
	}
}
