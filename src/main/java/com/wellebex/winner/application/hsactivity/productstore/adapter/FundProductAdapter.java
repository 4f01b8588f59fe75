package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.base.adapter2.PacketListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.FundListItemView;
import com.wellebex.winner.util.StringUtils;

/**
 * Fund list rows. Money funds (prod_type "5") show the seven-day yield and the gain per ten
 * thousand; other funds show the unit and the accumulated net value.
 */
public final class FundProductAdapter extends PacketListAdapter<FundListItemView> {

	public FundProductAdapter(Context context, Class<FundListItemView> viewClass) {
		super(context, viewClass);
	}

	@Override
	public final void fillItem(BaseListItemView view, DatasetPacket data, int index) {
		data.setIndex(index);
		FundListItemView item = (FundListItemView) view;
		item.setName(data.getString("prod_abbrname"));
		item.setCode(data.getString("prod_code"));
		item.setRisk(StringUtils.getRiskLevelText(data.getString("prod_risk_level")));
		if ("5".equals(data.getString("prod_type"))) {
			item.setSevenDayLabel("七日年化");
			item.setSevenDayValue(data.getString("prod_year_yield_rate"));
			item.setTenThousandLabel("万份收益");
			item.setTenThousandValue(data.getString("gain"));
		} else {
			item.setSevenDayLabel("单位净值");
			item.setSevenDayValue(data.getString("prod_nav"));
			item.setTenThousandLabel("累积净值");
			item.setTenThousandValue(data.getString("prod_nav_total"));
		}
	}
}
