/*
 * Requests a registration verification code when the get-code button of a VerifyCodeRegisterView
 * is clicked. It checks the phone number and may start an animation on the button for a configured
 * time. It then fills a LoginRequest2 with the phone, action, client name, version, device
 * identifiers and optional invitation code, and sends it asynchronously with the view's handler.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.fund.LoginRequest2;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.util.WinnerViews;

final class VerifyCodeClickListener implements View.OnClickListener {
    final VerifyCodeRegisterView view;

    VerifyCodeClickListener(final VerifyCodeRegisterView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View v) {
        if (v.getId() == R.id.register_get_verify) {
            final String telephone = view.readPhoneNumber();
            // Same length rule as submit: empty input or input under 11 characters is rejected
            // before any request is built.
            if (TextUtils.isEmpty(telephone) || telephone.length() < 11) {
                StringUtils.showToast("手机号码输入不正确！");
                return;
            }
            final String time = WinnerApplication.getInstance().getConfigManager()
                    .getConfig("reg_protect_time");
            // Animates only for a non-empty, all-digit value other than exactly "0". For example
            // "60" animates, "00" still passes and parses to 0, and an empty or non-numeric value
            // skips the animation.
            if (!StringUtils.isEmpty(time) && StringUtils.isDigitsOnly(time)
                    && !time.equals("0")) {
                WinnerViews.startAnimation(view.verifyButton,
                        Integer.parseInt(time), true);
            }

            final LoginRequest2 request2 = new LoginRequest2();
            request2.setVcMobileTel(telephone);
            request2.setLActionIn(1L);
            String platfromName = WinnerApplication.getInstance().getConfigManager().getConfig("platfrom_full_name");
            // Falls back to "Aph" when the platform name config is empty or missing.
            request2.setVcClientVersion(TextUtils.isEmpty(platfromName) ? "Aph" : platfromName);
            request2.setVcVersion("1.1.1.9");
            final TelephonyManager tm = (TelephonyManager) view.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Both identifiers can come back null when the device doesn't provide them, and they
            // are set on the request as they are.
            final String imei = tm.getDeviceId();
            final String imsi = tm.getSubscriberId();
            request2.setVcImei(imei);
            request2.setVcImsi(imsi);
            // 邀约码
            if (view.recommendInput != null) {
                // The invitation code is attached only when the view has a recommend input;
                // otherwise that field stays unset.
                request2.setVcContent(view.recommendInput.getText().toString());
            }
            // The reply goes to view.handler, not to this listener.
            ConnectionManager.sendAsync(request2, view.handler);
        }
    }
}
