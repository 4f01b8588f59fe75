/*
 * Registration view for third-party login that needs only a phone number and a verification code.
 * Construction runs initViews after the superclass constructor: it looks up the code input, runs
 * onAfterSend once with the phone text and hides the recommend row. submit checks both inputs and
 * then calls notifyStart, requestVerifyCode and sendRecommend in that order.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.util.StringUtils;

/**
 * 第三方登陆。
 * 只需要验证码即可
 */
public class ThirdPartyLoginView extends RegisterView {

    private EditText verifyInput;

    public ThirdPartyLoginView(Context context) {
        super(context);
        initViews();
    }

    public ThirdPartyLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        verifyInput = (EditText) findViewById(R.id.register_verify);
        // Runs onAfterSend once with the phone text present at construction, before the user types
        // anything.
        this.onAfterSend(readPhoneNumber());

        this.hideRecommendRow();
    }


    @Override
    protected final String getHelpText() {
        return config.getConfig("reg_help");
    }

    @Override
    public final void bindKeyBoard(MySoftKeyBoard keyBoard) {
        super.bindKeyBoard(keyBoard);
        // The superclass binds its inputs first, then the verification code field is added to the
        // same keyboard.
        keyBoard.bindEditText(verifyInput);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.register_third_party_view;
    }

    @Override
    protected final void submit() {
        String phoneNumber = readPhoneNumber();
        // Rejects empty input or input under 11 characters; longer input, such as 12 digits,
        // passes this check.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) {
            StringUtils.showToast("手机号码输入不正确！");
            return;
        }

        final String verifyCode = verifyInput.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            StringUtils.showToast("请输入验证码！");
            return;
        }
        // 请求前
        notifyStart();
        // Reached only when both checks pass, right after notifyStart; sendRecommend follows at
        // once without waiting for a reply.
        requestVerifyCode(verifyCode);
        sendRecommend();
    }
}
