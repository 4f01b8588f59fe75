package com.wellebex.winner.application.hsactivity.info.adapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One column of the information service tree: its service code and name, where it sits in the
 * tree and its sub-columns. Passed between pages as a serializable extra.
 */
public class InfoServiceNode implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String code;
	private final String name;
	private String parentNo;
	private String siteCode;
	private String serviceCode;
	private String lockFlag;
	private String flag;
	private ArrayList<InfoServiceNode> children = new ArrayList<InfoServiceNode>();

	public InfoServiceNode(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public final String getCode() {
		return code;
	}

	public final String getName() {
		return name;
	}

	public final ArrayList<InfoServiceNode> getChildren() {
		return children;
	}

	public final void setChildren(ArrayList<InfoServiceNode> children) {
		this.children = children;
	}

	public final void setParentNo(String parentNo) {
		this.parentNo = parentNo;
	}

	public final String getSiteCode() {
		return siteCode;
	}

	public final void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	public final void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public final String getLockFlag() {
		return lockFlag;
	}

	public final void setLockFlag(String lockFlag) {
		this.lockFlag = lockFlag;
	}

	public final String getFlag() {
		return flag;
	}

	public final void setFlag(String flag) {
		this.flag = flag;
	}
}
