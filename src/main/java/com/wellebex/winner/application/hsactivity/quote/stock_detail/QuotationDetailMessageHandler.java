package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Message;

import com.wellebex.a.b.quote.QuoteFile;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.fund.TimeStamp;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

//网络回应的处理器
final class QuotationDetailMessageHandler extends DataResponseHandler {
	
	QuotationDetailMessageHandler(QuotationDetailActivity activity) {
		this.activity = activity;
	}

	//根据功能号处理网络回应
	@Override
	public void onMessage(Message msg) {
		
		// Messages with no payload, or with a payload that is not a ResponseEvent, are dropped
		// silently.
		if (msg.obj == null) 
			return;
		
		if (msg.obj instanceof ResponseEvent) {
			//得到这次回应事件，根据功能号进行处理
			ResponseEvent resp = (ResponseEvent)msg.obj;
			//有错提示
			if (resp.getReturnCode() != 0) {
				// Any non-zero error code shows the server text and stops, so no view is updated.
				StringUtils.showToast(resp.getErrorInfo());
				return;
			}
			
			//203的业务，保存服务器时间后调用刷新
			if (resp.getFunctionId() == 203) {
				TimeStamp packet = new TimeStamp(resp.getMessageBody());
        		// The time is stored before requestDetailData so it is already set when that step runs.
        		activity.serverTime = packet.getTimeStamp();
        		QuotationDetailActivity.requestDetailData(activity);
                
            //1039的业务，收到返回的数据包并赋值，然后初始化各种视图
        	} else if (resp.getFunctionId() == 1039) {
        		//得到包并取出数据
        		HoldingMessage packet = new HoldingMessage(resp.getMessageBody());
        		// The packet is handed over through updateStockFromPacket; the views are drawn once
        		// the ticks (538) that this asks for have come.
        		QuotationDetailActivity.updateStockFromPacket(activity, packet);
        		QuotationDetailActivity.requestTicks(activity);
        		
        	//538的业务
            } else if (resp.getFunctionId() == 538) {
    			// A parse failure is only logged, and message 1 is not sent.
    			try {
    				QuoteFile packet = new QuoteFile(resp.getMessageBody(), 0);
    				activity.ticks = packet.getRecords();
    				activity.dataHandler.sendEmptyMessage(1);
    			} catch (Exception e) {
    				e.printStackTrace();
                }//end of try
        	}
            
		}//end if
		
		return;
	}
	
	@Override
	public void onComplete() {
		return;
	}
	
	final QuotationDetailActivity activity;
}
