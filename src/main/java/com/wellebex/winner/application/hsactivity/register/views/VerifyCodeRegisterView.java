/*
 * Registration view where the user enters a phone number, asks for a verification code and then
 * submits that code. The get-code button is enabled only while the phone text is exactly 11
 * characters, and VerifyCodeClickListener handles its click. For a function 210 reply, after the
 * base handling, a zero error number with no certificate shows a code-sent toast. submit checks
 * both inputs and then calls notifyStart, requestVerifyCode and sendRecommend.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.LoginRequest2;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.util.StringUtils;

/**
 * 获取验证码的注册页面
 */
public class VerifyCodeRegisterView extends RegisterView {

    /**
     * Package-visible so VerifyCodeClickListener can animate it; it stays null until initViews
     * assigns it.
     */
    Button verifyButton;

    private EditText verifyInput;

    public VerifyCodeRegisterView(Context context) {
        super(context);
        initViews();
    }

    public VerifyCodeRegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {

        // The button has to be assigned before the onAfterSend call below, which enables or
        // disables it.
        verifyButton = (Button) findViewById(R.id.register_get_verify);
        verifyButton.setOnClickListener(verifyClickListener);

        verifyInput = (EditText) findViewById(R.id.register_verify);
        // Sets the button's first enabled state from any phone text already present.
        this.onAfterSend(readPhoneNumber());
    }


    /**
     * Field initializers run after super() returns and before the constructor body, so this
     * listener already exists when initViews attaches it.
     */
    private View.OnClickListener verifyClickListener = new VerifyCodeClickListener(this);

    @Override
    protected final String getHelpText() {
        return config.getConfig("reg_help");
    }

    @Override
    protected final void handleResponse(ResponseEvent event) {
        // Base handling runs first for every event, whatever its function id.
        super.handleResponse(event);

        switch (event.getFunctionId()) {
            // For 210, a nonzero error number returns silently, and a zero error number with an
            // empty certificate is read as the code having been sent.
            case 210:
                final LoginRequest2 request2 = new LoginRequest2(event.getMessageBody());
                if (request2.getErrorNo() != 0L) {
                    return;
                }
                if (TextUtils.isEmpty(request2.getVcCertificate())) {
                    StringUtils.showToast("验证码已发送，请查收！");
                }
        }
    }

    @Override
    public final void bindKeyBoard(MySoftKeyBoard keyBoard) {
        super.bindKeyBoard(keyBoard);
        keyBoard.bindEditText(verifyInput);
    }

    @Override
    protected final void onAfterSend(String content) {

        // Exactly 11 characters enables the button; both 10 and 12 disable it, while submit
        // accepts 12 or more.
        if (content.length() == 11) {
            verifyButton.setEnabled(true);
        } else {
            verifyButton.setEnabled(false);
        }
    }


    @Override
    protected final int getLayoutId() {
        return R.layout.register_verify;
    }

    @Override
    protected final void submit() {
        String phoneNumber = readPhoneNumber();
        // Rejects empty input or input under 11 characters, so notifyStart and the request are
        // skipped.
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
        // Sent only after both checks pass; sendRecommend follows at once without waiting for the
        // reply.
        requestVerifyCode(verifyCode);
        // 发送推荐。
        sendRecommend();
    }
}
