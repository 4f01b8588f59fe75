package com.wellebex.sdk.message.core.packet.error;

import com.wellebex.sdk.message.core.util.FormattedException;

/**
 * An error in a message, its text made from a pattern and arguments.
 */
public class MessageException extends FormattedException {
	public MessageException(String pattern, Object... arguments) {
		super(pattern, arguments);
	}
}
