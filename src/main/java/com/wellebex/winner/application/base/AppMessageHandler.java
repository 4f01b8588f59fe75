/*
 * Routes response events posted to this handler onto the application object. Messages with no
 * payload, or whose payload is not a ResponseEvent, are ignored. For the rest the function id
 * picks the action: 5006 keeps the event on the application and parses its body, 300 hands it to
 * the config manager, and 232 reads a site name and files it by which pending request id it
 * answers.
 */
package com.wellebex.winner.application.base;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.fund.SiteNameResponse;

/**
 * 应用程序事件处理
 */
final class AppMessageHandler extends Handler {

	final WinnerApplication app;
	
	AppMessageHandler(WinnerApplication app) {
		this.app = app;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj == null) {
			return;
		}
		if (msg.obj instanceof ResponseEvent) {
			ResponseEvent event = (ResponseEvent) msg.obj;
			StockInfoMessage message = null;
			if (event.getFunctionId() == 5006) {
				// The event is stored on the application before its body is parsed, so it is kept
				// even if parsing fails.
				app.networkManager = event;
				message = new StockInfoMessage(event.getMessageBody());
				if (message.listBlocks() != null) {
					StringBuilder sb = new StringBuilder();
					sb.append(message.listBlocks().size());
				}
			}
			if (event.getFunctionId() == 300) {
				app.configManager.handleServerResponse(event);
			}
			// One site name value becomes sessionId for the login reply or userToken for the
			// heartbeat reply. A reply that matches neither request id is dropped.
			if (232 == event.getFunctionId()) {
				String sessionID = new SiteNameResponse(event.getMessageBody()).getSiteName();
				//判断是否为登录请求返回的SiteName
				if (event.getRequestId() == app.loginRequestId) {
					app.initNavigationState();
					WinnerApplication.sessionId = sessionID;
					// Returning here means a login reply is never also handled as a heartbeat
					// reply, even if both ids are equal.
					return;
				}
				//判断请求返回的是否为心跳的SiteName
				if (event.getRequestId() == app.heartbeatRequestId){
					//开启初始化数据请求包
					app.requestInitData();
					WinnerApplication.userToken = sessionID;
				}
			}
		}
	}
}
