package com.wellebex.winner.application.base;

import com.wellebex.winner.cache.SecurityQuote;

import java.util.List;

/**
 * 菜单数据
 */
public final class MenuData {
	/** 可配置的项目 */
	public List<SecurityQuote> items;
}
