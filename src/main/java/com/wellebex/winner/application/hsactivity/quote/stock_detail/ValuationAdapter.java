/*
 * List adapter that shows QuoteEntry items in reverse order, one row per item with a formatted
 * amount and a date-time. Items are replaced through clear followed by addAll. getView reuses row
 * views through a ValuationViewHolder stored as each view's tag.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.a.b.quote.QuoteEntry;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.DecimalUtils;
import com.wellebex.winner.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 估值适配器
public final class ValuationAdapter extends BaseAdapter {

	// 适配器所用的数据
	private List<QuoteEntry> items;
	private LayoutInflater inflater;
	/**
	 * Holds the holder of the row being bound; every getView call overwrites it, so it is only
	 * meaningful inside that call.
	 */
	private ValuationViewHolder holder;

	// 构造器
	public ValuationAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
		items = new ArrayList<QuoteEntry>();
	}

	// 格式化日期
	private static String formatDate(String date, String time) {
		// Any parse error, or a null parse result, leaves the placeholder "--".
		String result = "--";
		// The date must be in yyyyMMdd form and formatTime must yield HH:mm:ss, because the two
		// are joined with no separator before parsing.
		String dateTime = date + StringUtils.formatTime(time);
		SimpleDateFormat drop = new SimpleDateFormat("yyyyMMddHH:mm:ss");
		SimpleDateFormat add = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date dd = drop.parse(dateTime);
			if (dd != null) {
				result = add.format(dd);
			}
		} catch (Exception e) {
		}
		return result;
	}

	// 清空适配器内容
	public final void clear() {
		items.clear();
		return;
	}

	// 添加新内容
	public final void addAll(List<QuoteEntry> quotes) {
		// The new items are appended, not swapped in, so callers call clear first to refresh; a
		// null list throws, as ArrayList.addAll does.
		items.addAll(quotes);
		return;
	}

	// 获得所有的项目数量
	@Override
	public final int getCount() {
		return items.size();
	}

	// 获得指定位置的项目内容
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	// 获得指定位置的项目ID
	@Override
	public final long getItemId(int position) {
		return position;
	}

	// 构造指定位置的视图
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// 尝试重用缓存
		if (convertView == null) {
			// 重建视图
			convertView = inflater.inflate(R.layout.quote_quotation_detail_valuation_list_item, null);
			holder = new ValuationViewHolder(this);
			holder.priceView = ((TextView) convertView.findViewById(R.id.TV_quotation_valuation_price));
			holder.dateView = ((TextView) convertView.findViewById(R.id.TV_quotation_valuation_date));
			convertView.setTag(holder);
		} else {
			// 重用
			holder = (ValuationViewHolder) convertView.getTag();
		}

		// 倒序填写相关的数据，然后返回视图
		QuoteEntry quote = items.get(getCount() - position - 1);
		holder.priceView.setText(DecimalUtils.formatAmount(Long.valueOf(quote.getClose())));
		// The entry's time field supplies the date part and its open field the time of day.
		holder.dateView.setText(formatDate("" + quote.getTime(), "" + quote.getOpen()));

		return convertView;
	}

}
