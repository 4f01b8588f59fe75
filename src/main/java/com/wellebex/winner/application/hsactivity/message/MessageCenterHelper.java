/*
 * Binds and unbinds the user's phone number for the message service. Both entry points act only
 * when function "1-22" is enabled and config message_center_mode equals "1". The preference
 * messagecenter_bind_mobile holds the last bound number: registerMessageService skips the server
 * query when it matches the current user number, bindMobileNumber writes it, and
 * unregisterMessageService clears it.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.content.Context;
import android.os.Handler;

import com.wellebex.sdk.common.message.packet.push.PushDeviceUnbindRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public final class MessageCenterHelper {
    /**
     * Does nothing when the preference disable_message_service is set. Otherwise an unset or
     * different saved number sends queryCustomer with the device id, and the reply goes to
     * handler. Example: saved "" and current number set, so the query is sent.
     */
    public static void registerMessageService(Context context, Handler handler) {
        if (WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-22")) {
            if (WinnerApplication.getInstance().getConfigManager().getConfig("message_center_mode").equals("1")) {
                boolean disabled = WinnerApplication.getInstance().getPreferences().getBooleanValue("disable_message_service");
                String mobileNumber = WinnerApplication.getInstance().getPreferences().getUserTelephone();
                if(!disabled) {
                    String savedNumber = WinnerApplication.getInstance().getPreferences().getValue("messagecenter_bind_mobile");
                    boolean bound = false;
                    if(savedNumber != null && savedNumber.equals(mobileNumber)) {
                        bound = true;
                    }
                    if(!bound) {
                        TradeRequests.queryCustomer(mobileNumber, WinnerApplication.getInstance().getDeviceInfo().getDeviceId(), handler);
                    }
                }
            }
        }
    }

    /**
     * The unbind request goes out whether or not disable_message_service is set. That flag only
     * decides whether the local service is stopped afterwards.
     */
    public static void unregisterMessageService(Context context, Handler handler) {
        if (WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-22")) {
            if (WinnerApplication.getInstance().getConfigManager().getConfig("message_center_mode").equals("1")) {
                String mobileNumber = WinnerApplication.getInstance().getPreferences().getUserTelephone();
                String deviceId = WinnerApplication.getInstance().getDeviceInfo().getDeviceId();
                
                PushDeviceUnbindRequest request = new PushDeviceUnbindRequest();
                request.setPushCtype("Aph");
                request.setPushUserId(mobileNumber);
                request.setDeviceToken(deviceId);
                request.setTerminalId("");
                // sendAsync does not wait for the reply, so the saved number below is cleared
                // whatever the server answers.
                ConnectionManager.sendAsync(request, handler);

                // An empty saved number never equals a set user number, so the next
                // registerMessageService call sends the query again.
                WinnerApplication.getInstance().getPreferences().putPreference("messagecenter_bind_mobile", "");
                if (WinnerApplication.getInstance().getPreferences().getBooleanValue("disable_message_service")) {
                    StringUtils.stopMessageService(context);
                }
            }
        }
    }

    /**
     * 记录当前手机号为消息服务已绑定的手机号
     */
    public static void bindMobileNumber() {
        // After this write, registerMessageService skips the query for as long as the user number
        // stays the same.
        WinnerApplication
                .getInstance()
                .getPreferences().putPreference("messagecenter_bind_mobile",
                        WinnerApplication.getInstance().getPreferences().getUserTelephone());
    }
    
}
