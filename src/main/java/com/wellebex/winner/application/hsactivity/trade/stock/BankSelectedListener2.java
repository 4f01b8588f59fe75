/*
 * Refreshes the currency spinner each time a bank is chosen, then clears the transfer inputs. It
 * rebuilds activity.bankNames, which TransferClickListener indexes with the currency spinner's
 * position to get the money type it sends.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class BankSelectedListener2 implements android.widget.AdapterView.OnItemSelectedListener {

	final BankSecuritiesActivity activity;

	BankSelectedListener2(BankSecuritiesActivity bankSecuritiesActivity) {
		activity = bankSecuritiesActivity;
	}

	/**
	 * The position indexes bankAccounts directly, so the bank spinner must list accounts in the same
	 * order as that array.
	 */
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		if (activity.bankAccounts != null) {
			String selectedText = ((TextView) view).getText().toString();
			// list holds display names and bankNames holds the matching tags at the same index, so
			// a currency spinner position maps to a tag; at most one entry is ever added.
			List list = new ArrayList();
			activity.bankNames = new ArrayList();
			// An entry is added only when the chosen row's text equals that account's unit, its
			// tag is non-blank, and the tag yields a non-blank currency name.
			if (selectedText.equals(activity.bankAccounts[position].getUnit()) && activity.bankAccounts[position].getTag() != null
					&& activity.bankAccounts[position].getTag().trim().length() > 0) {
				String currencyName = StringUtils.getCurrencyName(activity.bankAccounts[position].getTag());
				if (currencyName.trim().length() > 0) {
					list.add(currencyName);
					activity.bankNames.add(activity.bankAccounts[position].getTag());
				}
			}
			// With no entry the row is hidden and bankNames stays empty, so TransferClickListener
			// skips the currency check and sends an empty money type.
			if (activity.bankNames.size() > 0) {
				String as[] = new String[list.size()];
				list.toArray(as);
				ArrayAdapter arrayadapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, as);
				arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				activity.moneyTypeSpinner.setAdapter(arrayadapter);
				activity.moneyTypeRow.setVisibility(View.VISIBLE);
			} else {
				activity.moneyTypeRow.setVisibility(View.GONE);
			}
			activity.moneyTypeSpinner.setSelection(0);
		}
		// Runs even when bankAccounts is null.
		activity.clearInputs();
	}

	public final void onNothingSelected(AdapterView parent) {
	}
}
