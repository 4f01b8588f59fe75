/*
 * Builds a home-screen icon entry from a page tag and a code, choosing a drawable by the tag. Each
 * known tag maps to one drawable. Any other tag gives an entry whose iconRes stays at -1.
 */
package com.wellebex.winner.cache;

import com.wellebex.stockwinner.hbtjs.R;

public final class HomeIcon {
	public String code = null;
	public int iconRes = -1;
	/**
	 * Holds the tag string passed to forCode.
	 */
	public Object tag;

	public static HomeIcon forCode(String tag, String code) {
		HomeIcon ret = new HomeIcon();
		ret.code = code;
		ret.tag = tag;

		int iconRes;
		// Tags are compared with equals on the tag, so a null tag throws NullPointerException.
		// Some icons serve several tags: forCode("1-9", c), forCode("2-11", c) and forCode("1-37",
		// c) all get home_ranking.
		if(tag.equals("1-7") || tag.equals("2-4-1")){
			iconRes = R.drawable.home_optional; // 自选
		}else if(tag.equals("1-8")){
			iconRes = R.drawable.home_marketindex; //市场指数
		}else if(tag.equals("1-9") || tag.equals("2-11") || tag.equals("1-37")){
			iconRes = R.drawable.home_ranking; //综合排名
		}else if(tag.equals("1-13")){
			iconRes = R.drawable.home_futures; //期货
		}else if(tag.equals("1-15")){
			iconRes = R.drawable.home_waipan; //外盘
		}else if(tag.equals("1-16")){
			iconRes = R.drawable.home_foreignexchange; //外汇
		}else if(tag.equals("1-14")){
			iconRes = R.drawable.home_hk; //港股
		}else if(tag.equals("1-17")){
			iconRes = R.drawable.home_fund; //基金
		}else if(tag.equals("1-23")){
			iconRes = R.drawable.home_dde; //DDE决策
		}else if(tag.equals("1-10")){
			iconRes = R.drawable.home_bankuai; //板块
		}else if(tag.equals("1-27")){
			iconRes = R.drawable.home_delisting; //退市整理
		}else if(tag.equals("1-32")){
			iconRes = R.drawable.home_quanqiuzs48; //全球指数
		}else if(tag.equals("1-35")){
			iconRes = R.drawable.home_geguqiquan; //个股期权
		}else if(tag.equals("1-48")){
			iconRes = R.drawable.home_rank_gz;
		}else if(tag.equals("1-51")){
			iconRes = R.drawable.menu_gupiaozhiya;	//股票质押
		}else if(tag.equals("1-36")){
			iconRes = R.drawable.home_hugangtong; //沪港通
		} else {
			// An unknown tag returns early, leaving iconRes at -1 so callers can tell there is no
			// icon.
			return ret; 
		}
		ret.iconRes = iconRes;
		return ret;
	}
}
