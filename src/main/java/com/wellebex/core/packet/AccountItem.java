package com.wellebex.core.packet;

/**
 * A security offered for a typed code: its code, code type and name, keyed by the code in the
 * suggestion maps of the entrust views.
 */
public class AccountItem {
	private String code;
	private short codeType;
	private String name;

	public AccountItem() {
	}

	public AccountItem(String code, short codeType) {
		this.code = code;
		this.codeType = codeType;
	}

	public final String getCode() {
		return code;
	}

	public final short getCodeType() {
		return codeType;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final void setCodeType(short codeType) {
		this.codeType = codeType;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getKey() {
		return code;
	}
}
