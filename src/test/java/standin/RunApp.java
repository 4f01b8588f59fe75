package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.guide.GuideActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

import java.net.BindException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * README's run: starts the stand-in server at winner_config's ports (unless one already runs
 * there), then the app as a device starts it (WinnerApplication, then the launcher
 * SplashActivity), runs its main looper and opens each page that it starts until the home page
 * shows, and prints that page's class, title and visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		try {
			StandinServer.main(new String[] {"--background"});
		} catch (BindException running) {
			System.out.println("stand-in server already running");
		}
		// The host: Robolectric can't answer SDK 35's sandbox check when a tab page (the trade tabs,
		// LocalActivityManager) starts its pages, so the check is off, as in PagesTest.
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
		WinnerApplication app = (WinnerApplication) RuntimeEnvironment.getApplication();
		// The user grants what the start asks for.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// The device's own id, which the start takes as its session.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		Activity page = Robolectric.buildActivity(SplashActivity.class).setup().get();
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null) {
				page = (Activity) Robolectric.buildActivity(
						Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
						.setup().get();
				System.out.println("opened " + page.getClass().getName());
			}
			if (page instanceof GuideActivity && !page.isFinishing()) {
				// The user swipes through the guide and on past its last page.
				ViewPager pager = (ViewPager) page.findViewById(R.id.viewpage);
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
				((GuideActivity) page).onTouch(pager, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 600, 400, 0));
				((GuideActivity) page).onTouch(pager, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 400, 0));
			} else if (!(page instanceof SplashActivity) && !page.isFinishing()) {
				break;
			}
		}
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		System.out.println("page: " + page.getClass().getName());
		System.out.println("title: " + page.getTitle());
		print(page.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
