/*
 * Friend recommendation screen whose button is handled by a FriendRecommendClickListener that
 * receives this activity and the edit text view itself, not its current text.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * Friend recommendation screen: one input field and one button, wired in onWellebexCreate.
 */
public class FriendRecommendActivity extends AbstractActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return "好友推荐";
	}

	String friendName;
	/**
	 * Built at construction with this activity, before onWellebexCreate runs.
	 */
	Handler handler = new FriendRecommendMessageHandler(this) ;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		setContentView(R.layout.friend_recommend_activity);

		Button button1 = (Button) findViewById(R.id.button1);
		EditText editText = (EditText) findViewById(R.id.editText1);
		button1.setOnClickListener(new FriendRecommendClickListener(this,editText));
		

	}

	

}
