/*
 * Single-choice list dialog built on BlockingDialog. It lists the given strings, preselects the
 * first one, and on confirm returns the checked string as the dialog result.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

public final class AccountChoiceDialog extends BlockingDialog {
	
	private ListView listView;

	public AccountChoiceDialog(Context context, List<String> bizArray){
		super(context);
		
		listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter(context, 
        				android.R.layout.simple_list_item_single_choice, bizArray));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Row 0 starts checked, so confirming without tapping a row returns the first entry.
        listView.setItemChecked(0, true);
        
        this.setTitle("请选择一个股东账号");
        
        this.setView(listView);
        this.setConfirmButton();
	}
	
	@Override
	protected final Object loadResult(int position){
		
		// Only the positive button yields a value; any other button code gives null. Example: with
		// rows "A" and "B", tapping B and then confirming returns "B".
		if(position == DialogInterface.BUTTON_POSITIVE && listView != null){
			return listView.getItemAtPosition(listView.getCheckedItemPosition());
		}
		
		return null;
	}
}
