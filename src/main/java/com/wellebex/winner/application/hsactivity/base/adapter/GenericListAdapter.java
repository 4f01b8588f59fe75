/*
 * Shows the records of a DatasetPacket as list rows, with a non-clickable header row wherever the
 * group text changes between consecutive records. setData stores the packet and the grouping
 * source, then rebuildIndex builds positionMap, which maps each list position to a record index or
 * a header mark. getCount, getItem, toDataIndex and getView all read that map, and they move the
 * packet's shared cursor with setIndex before reading it. Record rows are built by reflection from
 * the item class and filled through bind.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInfoItemView;
import com.wellebex.winner.util.StringUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class GenericListAdapter<T extends ListItemView> extends BaseAdapter {
	private final byte SEPARATOR_MARK = -1; // 用来标记标题栏的位置
	private final byte END_MARK = -2; // 用来标记最后一个元素的结束

	private int textSize;
	private int textColor;
	private int[] positionMap;
	private int count;
	private Context context;
	private DatasetPacket data;
	private String displayKey;

	private Class<T> itemClass;
	private ItemTextProvider textProvider; // 分组标题文本提取器
	private int backgroundRes = 0;

	private int mode; // 当前的模式，value参考 MyStockInfoItemView 中的值

	/**
	 * Needs a public constructor that takes only a Context. Any reflection failure is printed and
	 * null is returned instead of throwing.
	 */
	private T createItem(Context context) {
		try {
			Constructor<?> constructor = itemClass
					.getConstructor(new Class<?>[] { Context.class });
			Object[] args = new Object[1];
			args[0] = context;
			return (T) constructor.newInstance(args);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public GenericListAdapter(Context context, Class<T> itemClass) {
		this.context = context;
		this.itemClass = itemClass;
		// The dimension is read in pixels and converted because TextView.setTextSize takes sp by
		// default.
		this.textSize = (int) StringUtils.pxToSp(StringUtils.getDimenPixel(R.dimen.font_smaller));
		this.textColor=0xFF3D73A5;
	}

	private void rebuildIndex() {
		positionMap = null;
		count = 0;
		if (data != null && data.getRecordCount() > 0) {
			// Sized for the worst case of a header before every record plus one end mark. Example:
			// group texts A, A, B give [-1, 0, 1, -1, 2, -2] with count 5, since the end mark is
			// not counted.
			positionMap = new int[data.getRecordCount() * 2 + 1];
				// Starting from empty text means a first record with empty group text gets no
				// header above it.
				String prevText = "";
				for (int i = 0; i < data.getRecordCount(); i++) {
					data.setIndex(i);
					String text = "";
					// A non-empty key wins over the provider. With neither, every record groups
					// under empty text and no headers appear.
					if (!StringUtils.isEmpty(displayKey)) {
						text = data.getString(displayKey);
					} else if (textProvider != null) {
						text = textProvider.getText(data);
					}
					if (StringUtils.isEmpty(text)) {
						text = ""; // 修正空白
					}
					if (!prevText.equals(text)) {
						// 加入顶分隔线
						positionMap[count++] = SEPARATOR_MARK;
						prevText = text;
					}
					positionMap[count++] = i;
				}
				// 加入结束标记
				positionMap[count] = END_MARK;
		}
	}

	public void useDefaultBackground() {
		backgroundRes = R.drawable.geguzixun_bgd;
	}

	public void setTextColor(int color){
		textColor=color;
	}

	/**
	 * The empty key makes rebuildIndex and getView fall back to the provider.
	 */
	public void setDataWithProvider(DatasetPacket data, ItemTextProvider provider) {
		this.textProvider = provider;
		setData(data, "");
	}

	public void setDataWithKey(DatasetPacket data, String key) {
		setData(data, key);
	}

	public int toDataIndex(int position) {
		if (position >= 0 && positionMap[position] != SEPARATOR_MARK
				&& positionMap[position] < data.getRecordCount()) {
			return positionMap[position];
		} else {
			return -1;
		}
	}

	public final void setData(DatasetPacket data, String key) {
		this.data = data;
		this.displayKey = key;
		rebuildIndex();
	}

	public final int getCount() {
		return count;
	}

	/**
	 * Returns the shared packet itself with its cursor on the record, so the result holds only
	 * until the next call that moves the cursor. Header positions give null.
	 */
	public final Object getItem(int position) {
		if (positionMap.length > position && position >= 0
				&& positionMap[position] != SEPARATOR_MARK
				&& positionMap[position] < data.getRecordCount()) {
			data.setIndex(positionMap[position]);
			return data;
		}
		return null;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		try {
			if (position < count) {
				// rebuildIndex always puts a record right after a header, so position + 1 is a
				// record, and its text becomes the header label.
				if (positionMap[position] == SEPARATOR_MARK) {
					data.setIndex(positionMap[position + 1]);
					// Any recycled TextView is taken as a header row. A new one is styled once
					// here, while a reused one only gets its text replaced.
					if (convertView == null || !(convertView instanceof TextView)) {
						TextView tv = new TextView(context);
						if (!StringUtils.isEmpty(displayKey)) {
							tv.setText(data.getString(displayKey));
						} else if (textProvider != null) {
							tv.setText(textProvider.getText(data));
						}
						convertView = tv;

						tv.setTextSize(textSize);
						tv.setEnabled(false);
						tv.setClickable(false);
						tv.setFocusable(false);
						tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
						tv.setTextColor(textColor);
						if (backgroundRes == 0) {
							tv.setBackgroundColor(0xFFF3F3F4);// gray
							tv.setPadding(5, 5, tv.getPaddingRight(), 5);
						} else {
							tv.setBackgroundResource(backgroundRes);
							tv.setPadding(5, 0, tv.getPaddingRight(), 0);
						}
					} else if (!StringUtils.isEmpty(displayKey)) {
						((TextView) convertView).setText(data.getString(displayKey));
					} else if (textProvider != null) {
						((TextView) convertView).setText(textProvider.getText(data));
					}
				} else {
					data.setIndex(positionMap[position]);
					// A header TextView can't serve as a record row, so a fresh item view is
					// created instead.
					if (convertView == null || convertView instanceof TextView) {
						convertView = createItem(context);
					}
					if (convertView instanceof MyStockInfoItemView) {
						((MyStockInfoItemView) convertView).setTextColor(textColor);
					}
					((ListItemView) convertView).bind(data, positionMap[position]);
				}
			}
		} catch (Exception ex) {
			// The failure is printed, and whatever convertView holds at this point is returned.
			ex.printStackTrace();
		}
		return convertView;
	}
}
