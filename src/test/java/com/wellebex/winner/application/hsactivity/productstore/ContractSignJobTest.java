package com.wellebex.winner.application.hsactivity.productstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.SessionStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The product store's financing product: its detail (page 1-50_1, as the 融资 list opens it) leads
 * to the contract sign page.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractSignJobTest {

	@Test
	public void financingDetailOpensContractSign() throws Exception {
		SessionStart.connect();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Intent intent = new Intent();
		intent.putExtra("product_detail_type", "1");
		intent.putExtra("product_code", "RZ0001");
		intent.putExtra("product_name", "股票质押融资");
		ActivityNavigator.startPageWithIntent(host, "1-50_1", intent);
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
				shadowOf(host.getApplication()).getNextStartedActivity()).setup().get();

		detail.findViewById(R.id.submit).performClick();
		Intent sign = shadowOf(detail.getApplication()).getNextStartedActivity();
		assertEquals(ContractSignActivity.class.getName(), sign.getComponent().getClassName());
		Robolectric.buildActivity(ContractSignActivity.class, sign).setup();
	}
}
