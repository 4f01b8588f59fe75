/*
 * Builds the home grid of function buttons from the configuration string "desktop_function".
 * createView inflates home_ninecase_layout into the parent and turns each entry into a button
 * through the superclass's buttonForFunction. It then hands the list to a ButtonGridAdapter on the
 * grid. Entries whose button comes back null are left out, so the grid can hold fewer buttons than
 * entries.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

import java.util.ArrayList;

public final class NineCaseView extends FunctionButtonsComponent {
	private NineCaseGridView gridView;
	private ArrayList<Button> buttons;

	public NineCaseView(AbstractActivity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public final void createView(ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup view = (ViewGroup) inflater.inflate(
				R.layout.home_ninecase_layout, parent);

		gridView = (NineCaseGridView) view.findViewById(R.id.ninecase);

		buttons = new ArrayList<Button>();
		String desktopFuncs = WinnerApplication.getInstance()
				.getConfigManager().getString("desktop_function");

		// Entries are comma-separated "first:second" pairs, and any part past the second is
		// ignored. For example, "a:b,,c" gives one button for a:b, skips the empty entry, and
		// skips c because it has no colon.
		String[] desktopFuns = desktopFuncs.split(",");
		for (int i = 0; i < desktopFuns.length; i++) {
			String name = desktopFuns[i];
			if (name != null && name.length() > 0) {
				if (name.split(":").length < 2) {
					continue;
				}
				String s = name.split(":")[0];
				String b = name.split(":")[1];
				Button button = this.buttonForFunction(s, b);
				if (button != null) {
					button.setCompoundDrawablePadding(15);
				}

				if (button != null) {
					buttons.add(button);
				}
			}

		}
		gridView.setAdapter(new ButtonGridAdapter(this, this.activity, buttons));
	}

	@Override
	protected final int getItemLayoutId() {
		return R.layout.home_ninecase_button_item;
	}

}
