/*
 * Handler for the reply to VolumeEyeMainView's board request. A failed reply only shows its error
 * text as a toast. A function 5010 reply is parsed into a VolumeBoardResponse; the newest row with
 * a nonzero KindB picks the explanatory text, which is posted to the main view, and the whole
 * response goes to the shape view for drawing.
 */
package com.wellebex.winner.application.hsactivity.quote.volumeEye;

import android.os.Handler;
import android.os.Message;

import com.wellebex.chart.indicator.VolumeBoardResponse;
import com.wellebex.holding.msg.Metrics;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.StringUtils;

final class ResultHandler extends Handler {

    ResultHandler(VolumeEyeMainView mainView) {
        this.mainView = mainView;
    }

	public final void handleMessage(Message msg) {
        if (msg.obj == null)
            return;

        if (msg.obj instanceof ResponseEvent) {
            ResponseEvent e = (ResponseEvent) msg.obj;

            // Any nonzero return code counts as failure; a null or empty error text shows no
            // toast.
            if (e.getReturnCode() != 0) {
                String errorString = e.getErrorInfo();
                if (errorString != null && errorString.length() > 0)
                    StringUtils.showToast(errorString);
                return;
            }

            int funcId = e.getFunctionId();
			// 表盘数据
            if (funcId == 5010) {
                VolumeBoardResponse res = new VolumeBoardResponse(e.getMessageBody());
                
                // 把最后一个有效状态的柱子取出来
                Metrics data2 = null;
                // Scans back from the last row and stops at the first nonzero KindB; if no row has
                // one, data2 stays null and the plain description is shown.
                for (int i = res.getItemCount() - 1; i >= 0 ; i--) {
                	res.selectRow(i);
                	Metrics item = res.getCurrentItem();
                	if (item.getKindB() != 0) {
                		data2 = item;
                		break;
                	}
                }
                
                String infoText = mainView.description;
                if (data2 != null) {
                	// LengthB is the value VolumeEyeShapeView ORs with an opaque alpha to color
                	// the marker, so each case matches one marker color; any other value keeps the
                	// plain description.
                	switch (data2.getLengthB()) {
	                case 0x000000:
	                	infoText = "最近一次风险出现在20120918日，系统性风险非常高，市场中长期跌幅比较大，会达到20%以上。" + mainView.description;
	                	break;
	
	                case 0x00FF00:
	                	infoText = "大盘在20120918交易日开始变盘，前期上涨趋势已经不能持续，有下跌的风险。" + mainView.description;
	                	break;
	
	                case 0xFF0000:
	                	infoText = "系统性风险已经充分释放，可以考虑买入。" + mainView.description;
	                    infoText = "大盘在20120918交易日开始变盘，前期下跌趋势已经开始扭转，可以考虑买入。"+ mainView.description;
	                	break;
                	}
                }
                
                mainView.post(new SetTextRunnable(mainView, infoText));
                
                if(mainView.shapeView!=null)
                	mainView.shapeView.setData(res);
            }            
        }
    }

    final VolumeEyeMainView mainView;
}
