/*
 * Container view that, once load is called, inflates its child layout, shows the description text
 * and sends one asynchronous board request. The reply comes to handler, a ResultHandler, which
 * replaces the text and passes the data to shapeView.
 */
package com.wellebex.winner.application.hsactivity.quote.volumeEye;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.VolumeBoardResponse;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.net.ConnectionManager;

public class VolumeEyeMainView extends LinearLayout{

	TextView volumeText;
	VolumeEyeShapeView shapeView;
	String description = "黑球代表大盘会发生系统性风险，红球代表大盘后期趋势会上涨，绿球代表大盘后期趋势会下跌 ";
	private FieldId stockCode = new FieldId("1A0001", 4352);
	private short boardType = 0x10;
	private short begin = 0;
	private short start = 0;
	private short count = 0;
	
	public VolumeEyeMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VolumeEyeMainView(Context context) {
		super(context);
	}
	
	/**
	 * volumeText and shapeView stay null until this runs; the reply code checks both for null
	 * before use.
	 */
	public  void load(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.volume_eye_main_item, this,true);
		volumeText = (TextView)this.findViewById(R.id.volumeeye_text);
		volumeText.setText(description);
		shapeView = (VolumeEyeShapeView) this.findViewById(R.id.volumeeye_shape);
		sendRequest();
	}
	
	/**
	 * Every request field is reset here, so the initial field values never reach the request.
	 * Count 12 goes in as the filter, and begin and start go in as sort field and sort order.
	 */
	private void sendRequest() {
		stockCode = new FieldId("1A0001", 4352);

		boardType = 0x10;
		count = 12;
		begin = 0;
		start = 0;
		VolumeBoardResponse request = new VolumeBoardResponse();
		request.setPacket(stockCode);
		request.setBoardType(boardType);
		request.setSortField(begin);
		request.setSortOrder(start);
		request.setFilter(count);
		ConnectionManager.sendAsync(request, handler);
	}
	
	/**
	 * Field initializers run during construction, so the handler exists before load sends the
	 * request that names it as the reply target.
	 */
	public Handler handler = new ResultHandler(this);

}
