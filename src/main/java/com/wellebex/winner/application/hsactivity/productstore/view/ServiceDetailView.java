/*
 * Shows the detail of one service product. loadDetail remembers the product code and sends query
 * 729002 for it with kind "s", and the reply goes to ServiceDetailHandler. fillDetail posts a
 * ServiceDetailBindTask on that same handler, so the widgets are filled on the handler's thread.
 * The submit button is wired to a ServiceDetailSubmitListener that holds this view.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.net.ConnectionManager;

/**
 * 类 名 称： ServiceDetailView	
 * 类 描 述： 产品超市详情界面-服务产品详情
 *
 */
public class ServiceDetailView extends LinearLayout{

	TextView topValue;
	
	/**
	 * 产品介绍
	 */
	TextView productExplain;
	
	TextView msg1;
	
	TextView msg2;
	
	TextView msg4;
	
	TextView msg3;
	
	TextView msg5;
	
	/**
	 * 产品代码
	 */
	String prodCode;
	
	/**
	 * 点击响应
	 */
	private OnClickListener clickListener = new ServiceDetailSubmitListener(this);
	
	/**
	 * 提交按钮
	 */
	Button submitButton;
	
	public ServiceDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ServiceDetailView(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.product_service_detail_view, this, true);
		
		topValue = (TextView)this.findViewById(R.id.top_value);
		productExplain = (TextView)this.findViewById(R.id.product_explain);
		
		((TextView)findViewById(R.id.top_unit)).setText("元/月");
		msg1 =  (TextView)this.findViewById(R.id.msg_1);
		msg2 =  (TextView)this.findViewById(R.id.msg_2);
		msg3 =  (TextView)this.findViewById(R.id.msg_3);
		msg4 =  (TextView)this.findViewById(R.id.msg_4);
		msg5 =  (TextView)this.findViewById(R.id.msg_5);
		
		submitButton = (Button)this.findViewById(R.id.submit);
		submitButton.setOnClickListener(clickListener);
	}
	
	/**
	 * 在界面线程中填充详情
	 */
	static void fillDetail(ServiceDetailView view, DatasetPacket response) {
		// The handler field is always set here, because field initializers run before either
		// constructor calls init.
		view.handler.post(new ServiceDetailBindTask(view, response));
	}
	
	/**
	 * 按产品代码查询详情
	 * @param prodCode
	 */
	public final void loadDetail(String prodCode){
		// 729002 is the same function id the insurance detail handler accepts.
		DatasetPacket request = new DatasetPacket(115, 729002);
		request.putString("prod_code", prodCode);
		request.putString("prod_kind", "s");
		// The code is stored before the request goes out, so it is available before the reply
		// arrives.
		this.prodCode = prodCode;
		
		ConnectionManager.sendRequest(request, handler);
	}
	
	/**
	 * 处理数据
	 */
	Handler handler = new ServiceDetailHandler(this);
}
