/*
 * Unchecked exception that keeps the raw pattern and the text MessageFormatter builds from it.
 */
package com.wellebex.sdk.message.core.util;

public class FormattedException extends RuntimeException {
	protected String pattern;
	protected String message;
	
	public FormattedException(String pattern, Object... arguments) {
		this.pattern = pattern;
		this.message = MessageFormatter.format(pattern, arguments);
	}

	@Override
	public String getMessage() {
		// For example, pattern "bad id" with argument 7 gives "[bad id] bad id 7".
		return "[" + this.pattern + "] " + this.message;
	}
	
}
