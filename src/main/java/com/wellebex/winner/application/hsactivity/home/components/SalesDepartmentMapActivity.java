/*
 * Shows one sales department on a map. onCreate reads latitude, longitude and a display name from
 * the intent. It sets a custom title bar with that name and a back button, sets up the map view
 * around the point, and adds a single marker overlay there. The map manager is created with mapKey
 * and a BaiduMapErrorListener before the layout is set. The pause, resume, destroy, save and
 * restore callbacks all forward to mapView, which onCreate assigns.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.a_2;
import com.baidu.mapapi.map.MapView;
import com.wellebex.stockwinner.hbtjs.R;

public class SalesDepartmentMapActivity extends Activity implements com.baidu.mapapi.map.b {
	private a_2 mapManager = null;
	private String mapKey = "YOUR_BAIDU_MAP_KEY";
	private TextView titleView;
	private ImageView backButton;

	private double latitude;
	private double longitude;
	private String coordinateName;

	@Override
	public final void a() {
		new StringBuilder("zoomlevel:").append((int) com.baidu.platform.a.d.x.h());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView and setFeatureInt after it,
		// otherwise Android rejects the custom title.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		mapManager = new a_2(this);
		mapManager.a(mapKey, new BaiduMapErrorListener(this));

		setContentView(R.layout.sale_department_map_activity);
		Intent intent = getIntent();

		// Double.valueOf throws if an extra is missing or not numeric, so callers must pass "lat"
		// and "lon" as number strings.
		latitude = Double.valueOf(intent.getStringExtra("lat"));
		longitude = Double.valueOf(intent.getStringExtra("lon"));
		coordinateName = intent.getStringExtra("coordinate_name");
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.department_title);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(coordinateName);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setImageResource(R.drawable.home_title_btn_back);
		backButton.setOnClickListener(new MapCloseClickListener(this));
		mapView = (MapView) findViewById(R.id.bmapsView);

		MapView.f();

		com.baidu.platform.a.d.x.h();

		mapView.setLongClickable(true);
		mapView.g();
		mapView.c();
		mapView.h();

		// Degrees are multiplied by 1E6 and truncated to int, with longitude passed first. For
		// example, latitude 30.5 becomes 30500000.
		com.baidu.platform.a.a.a point = new com.baidu.platform.a.a.a((int) (longitude * 1E6), (int) (latitude * 1E6));

		baiduMap = mapView.i();
		baiduMap.b(point);
		baiduMap.a(20);

		mapView.a(mapManager, this);
		Drawable marker = getResources().getDrawable(R.drawable.btn_add);

		mapView.k().clear();

		com.baidu.platform.a.a.a centerPoint = new com.baidu.platform.a.a.a((int) (longitude * 1E6), (int) (latitude * 1E6));
		com.baidu.mapapi.map.g item = new com.baidu.mapapi.map.g(centerPoint, "P1", coordinateName);
		item.a(marker);
		DepartmentMarkerOverlay itemOverlay = new DepartmentMarkerOverlay(this, marker, this);
		itemOverlay.addMarker(item);
		mapView.k().add(itemOverlay);

		mapView.j();
	}

	@Override
	protected void onDestroy() {
		mapView.l();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mapView.a();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.a(savedInstanceState);
	}

	@Override
	protected void onResume() {
		/*
		 * MapView的生命周期与Activity同步
		 */
		mapView.b();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.b(outState);
	}

	/**
	 * Assigned in onCreate and used by every lifecycle override above.
	 */
	MapView mapView;
	com.baidu.mapapi.map.c baiduMap;
}
