/*
 * Writes the password type, old password, new password and its confirmation straight into the data
 * set without adding columns or rows, and skips the write when the data set is null. The
 * superclass receives 103 and 201, and a buffer-built instance sets 201 as its return code.
 * Nothing here compares the new password with its confirmation.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 密码修改
 */
@Deprecated
public final class PasswordChangeRequest extends TradeRequest {

    public PasswordChangeRequest() {
        super(103, 201);
    }

    public PasswordChangeRequest(byte[] buffer) {
        super(buffer);
        setReturnCode(201);
    }

    /**
     * 密码类别
     *
     * @param passwordType 密码类别
     */
    public final void setPasswordType(final String passwordType) {
        if (dataSet != null) {
            dataSet.putString("password_type", passwordType);
        }
    }

    /**
     * 旧密码
     *
     * @param oldPassword 旧密码
     */
    public final void setOldPassword(final String oldPassword) {
        if (dataSet != null) {
            dataSet.putString("old_password", oldPassword);
        }
    }

    /**
     * 新密码
     *
     * @param newPassword 新密码
     */
    public final void setNewPassword(final String newPassword) {
        if (dataSet != null) {
            dataSet.putString("new_password", newPassword);
        }
    }

    /**
     * 新密码确认
     *
     * @param newPasswordCheck 新密码确认
     */
    public final void setNewPasswordCheck(final String newPasswordCheck) {
        if (dataSet != null) {
            dataSet.putString("new_password_check", newPasswordCheck);
        }
    }
}
