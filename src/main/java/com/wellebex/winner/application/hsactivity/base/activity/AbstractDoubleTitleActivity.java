/*
 * Base screen whose title bar hides R.id.screen and shows two buttons labelled by getFirstTitle
 * and getSecondTitle (理财 and 资讯 by default). Both buttons share one DoubleTitleTabClickListener,
 * subclasses supply showViewPage and showInfoPage, and the screen title is the name of the
 * MenuManager item for this activity id.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.menu.MenuManager;

/**
 * 具有双标题栏的基类窗口
 * 
 * @see AbstractActivity
 * 
 */
public abstract class AbstractDoubleTitleActivity extends AbstractActivity {
	public LinearLayout financeLayout;
	Button financeButton;
	Button infoButton;
	

	protected String getFirstTitle() {
		return "理财";
	};

	protected String getSecondTitle() {
		return "资讯";
	};
	protected abstract void showViewPage();

	protected abstract void showInfoPage();

	@Override
	protected final void createTitleView() {
		super.createTitleView();
		findViewById(R.id.screen).setVisibility(View.GONE);
		((LinearLayout) findViewById(R.id.title_other_layout))
				.setVisibility(View.VISIBLE);
		financeButton = ((Button) findViewById(R.id.product_finance_btn));
		infoButton = ((Button) findViewById(R.id.product_info_btn));
		financeButton.setText(getFirstTitle());
		infoButton.setText(getSecondTitle());
		financeButton.setOnClickListener(tabClickListener);
		infoButton.setOnClickListener(tabClickListener);

	}

	@Override
	public CharSequence getCustomeTitle() {
		// Dereferences the MenuManager item for getActivityId(), so that item must exist.
		return MenuManager.getInstance().getItem(getActivityId()).getName();
	}

	private View.OnClickListener tabClickListener = new DoubleTitleTabClickListener(this);

	
	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		setContentView(R.layout.product_main_activity);
		// financeLayout is looked up only after product_main_activity has been set as the content.
		financeLayout = ((LinearLayout) findViewById(R.id.finance_main_linear));
	}

}
