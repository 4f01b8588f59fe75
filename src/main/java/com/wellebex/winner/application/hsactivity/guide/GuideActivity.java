/*
 * Shows a three-page swipe guide, sets a default content text size preference, and extracts a
 * bundled zip into app storage when StringUtils reports it available. GuidePageListener keeps
 * currentPage and the dot indicator in step with the pager, and onTouch uses currentPage to decide
 * when a leftward swipe ends the guide and which page opens next. onDestroy then marks first_time
 * as false.
 */
package com.wellebex.winner.application.hsactivity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.hybrid.BaseActivity;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.base.items.NoticeNum;
import com.wellebex.winner.application.widget.ImageLinearLayout;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.util.ZipExtractor;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity
  implements View.OnTouchListener
{
  int currentPage;
  ViewPager viewPager;
  /**
   * X of the last ACTION_DOWN, truncated to int, which move events are measured against.
   */
  private int touchStartX;
  NoticeNum dotIndicator;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.guide_layout);
    viewPager = (ViewPager)findViewById(R.id.viewpage);

    PreferenceManager.getDefaultSharedPreferences(this)
      .edit().putString("pref_content_text_size_key", "16").apply();
    ArrayList<View> pages = new ArrayList<View>();
    pages.add(new ImageLinearLayout(this, R.drawable.guide_1));
    pages.add(new ImageLinearLayout(this, R.drawable.guide_2));
    pages.add(new ImageLinearLayout(this, R.drawable.guide_3));
    viewPager.setAdapter(new GuidePagerAdapter(this, pages));
    viewPager.setOnTouchListener(this);
    viewPager.setOnPageChangeListener(new GuidePageListener(this));
    dotIndicator = ((NoticeNum)findViewById(R.id.dot));
    // One dot per page, so three dots.
    dotIndicator.setNoticeCount(pages.size());
    String homePath = getFilesDir().getPath();
    String cpsc = homePath + "/cpsc.zip";
    String srcZip = homePath + "/src";
    if (StringUtils.isCpscFileAvailable())
    {
      // The asset is copied into the files directory first because unzip reads it from that path
      // and writes into the src folder.
      ZipExtractor.getInstance().copyAssetFile("cpsc.zip", cpsc, homePath);
      ZipExtractor.getInstance().unzip(cpsc, srcZip);
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    WinnerApplication.getInstance().getPreferences().putValue("first_time", "false");
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
    case MotionEvent.ACTION_MOVE:
	    // swiping left on the last page leaves the guide
	    if (this.touchStartX - event.getX() > 100.0F && currentPage == viewPager.getAdapter().getCount() - 1) {
	    WinnerApplication appInstance = WinnerApplication.getInstance();
	    // No account and registration forbidden: the stored phone number is saved as
	    // user_telephone and the user goes straight on, to page 1-4 or home depending on trade
	    // type.
	    if (!appInstance.getPreferences().hasUserAccount() && appInstance.getConfigManager().getBoolean("is_forbidden_reg")) {
    	appInstance.getPreferences().putValue("user_telephone", appInstance.getPreferences().getPhoneNumber());
  	
    	if(!appInstance.getTaskManager().isTradeType()){
    		ActivityNavigator.startPage(this, "1-4");
    	}else{
    		PageNavigator.openHome(this);
    	}
	    } else if (!appInstance.getPreferences().hasUserAccount()) {
    	Intent intent = new Intent();
    	String next_activity_id = appInstance.getTaskManager().isTradeType() ? "1-21-1" : "1-4";
    	
    	intent.putExtra("next_activity_id", next_activity_id);
    	ActivityNavigator.startPageWithIntent(this, "1-3", intent);
	    } else if(!appInstance.getTaskManager().isTradeType()){
	    	ActivityNavigator.startPage(this, "1-4");
	    } else {
	    	PageNavigator.openHome(this);
	    }
	    finish();
	    }
    	break;
    case MotionEvent.ACTION_DOWN:
      touchStartX = (int)event.getX();
      break;
    }
    // Returning false leaves the event to the ViewPager, so normal paging still works.
    return false;
  }
}
