/*
 * Binds rows of up to eight values, laid out as four lines of two columns, from a RecordRequest
 * using the trade_sixinfo_forth_list_item layout, with all binding done inside getView. setData
 * chooses the column indexes. getView moves the shared record to the row's position, strips spaces
 * from each value and colours the whole row with resolveColor according to the kind set by
 * setColumnIndex. List positions map one to one onto record indexes, since there are no group rows
 * here.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class SixInfoForthAdapter extends BaseAdapter {
  //服务器返回的对应的列号（对应的是获取的表头的下标）。
  protected List<Integer> columns;
  /**
   * Cap on values per row and the size of the default column list; it must not exceed the eight
   * text views and four lines that getView looks up.
   */
  protected int columnCount = 8;
  protected Context context;
  protected RecordRequest data;
  /**
   * -1 selects neither colour rule, so rows stay FLAT_COLOR until setColumnIndex is called.
   */
  private int columnIndex = -1;

  public SixInfoForthAdapter(Context paramContext) {
    this.context = paramContext;
  }

  /**
   * 根据记录内容获取文字颜色。
   */
  private static int resolveColor(RecordRequest record, int kind) {
    String str = "";
    if (kind == 1) {
      str = record.getString("income_balance");
      if (str.length() == 0)
        str = record.getString("hold_profit");
      if (str.length() != 0)
        try {
          double d = Double.parseDouble(str);
          if (d > 0.0D)
            return ColorUtils.UP_COLOR;
          return ColorUtils.DOWN_COLOR;
        } catch (NumberFormatException localNumberFormatException) {
          if (str.startsWith("-"))
            return ColorUtils.DOWN_COLOR;
          return ColorUtils.UP_COLOR;
        }
    } else if (kind == 0) {
      str = record.getString("entrust_bs");
      if (StringUtils.isEmpty(str))
        str = record.getString("bs_name");
      // The direction codes are checked only when entrust_bs or bs_name has text; entrust_bs_name
      // is a fallback read only when both are blank.
      if (!StringUtils.isBlank(str)) {
        if (("1".equals(str)) || ("买入".equals(str)) || ("买".equals(str))) {
          return ColorUtils.UP_COLOR;
        }
        if (("2".equals(str)) || ("卖出".equals(str)) || ("卖".equals(str)))
          return ColorUtils.DOWN_COLOR;
      } else {
        str = record.getString("entrust_bs_name");
        if (!StringUtils.isBlank(str)) {
          if ("买入".equals(str)) {
            return ColorUtils.UP_COLOR;
          }
          if ("卖出".equals(str)) {
            return ColorUtils.DOWN_COLOR;
          }
        }
      }
    }

    return ColorUtils.FLAT_COLOR;
  }

  public final int getCount() {
    if (this.data == null)
      return 0;
    return this.data.getRecordCount();
  }

  public final Object getItem(int paramInt) {
    if (this.data == null)
      return null;
    this.data.setIndex(paramInt);
    return this.data;
  }

  public final long getItemId(int paramInt) {
    return paramInt;
  }

  public final View getView(int paramInt, View convertView, ViewGroup parent) {
    View v;
    if (convertView == null) {
      v = View.inflate(this.context,
          R.layout.trade_sixinfo_forth_list_item, null);
    } else {
      v = convertView;
    }

    LinearLayout[] arrayOfLinearLayout = new LinearLayout[4];
    arrayOfLinearLayout[0] = ((LinearLayout) v.findViewById(R.id.sixinfo_firstlinear));
    arrayOfLinearLayout[1] = ((LinearLayout) v.findViewById(R.id.sixinfo_secondlinear));
    arrayOfLinearLayout[2] = ((LinearLayout) v.findViewById(R.id.sixinfo_thirdlinear));
    arrayOfLinearLayout[3] = ((LinearLayout) v.findViewById(R.id.sixinfo_forthlinear));

    TextView[] arrayOfTextView = new TextView[8];
    arrayOfTextView[0] = ((TextView) v.findViewById(R.id.tv0));
    arrayOfTextView[1] = ((TextView) v.findViewById(R.id.tv1));
    arrayOfTextView[2] = ((TextView) v.findViewById(R.id.tv2));
    arrayOfTextView[3] = ((TextView) v.findViewById(R.id.tv3));
    arrayOfTextView[4] = ((TextView) v.findViewById(R.id.tv4));
    arrayOfTextView[5] = ((TextView) v.findViewById(R.id.tv5));
    arrayOfTextView[6] = ((TextView) v.findViewById(R.id.tv6));
    arrayOfTextView[7] = ((TextView) v.findViewById(R.id.tv7));

    int i = (this.columns == null) ? 0 : this.columns.size();
    // Lines needed at two values each, rounded up: 7 columns give 4 lines, 3 give 2.
    int j = (i + 1) / 2;
    int k;
    int m;
    int n;
    String str;
    for (k = 0; k < 4; k++)
      if ((k < j) && (this.data != null))
        arrayOfLinearLayout[k].setVisibility(View.VISIBLE);
      else
        arrayOfLinearLayout[k].setVisibility(View.GONE);
    if (this.data != null) {
      this.data.setIndex(paramInt);
      m = 0;
      // Stops at the smaller of the column list size and columnCount, so a longer list shows only
      // its first eight columns.
      while ((m < i) && (m < this.columnCount)) {//使用服务器返回数据对应的列号遍历。
        n = this.columns.get(m).intValue();
        str = this.data.getValueAt(n);
        // Every space is removed from the value, for example "1 000" becomes "1000".
        str = str.replaceAll(" ", "");
        arrayOfTextView[m].setText(str);
        arrayOfTextView[m].setTextColor(resolveColor(this.data, this.columnIndex));
        m++;
      }
    }
    return v;
  }

  public final void setColumnIndex(int paramInt) {
    this.columnIndex = paramInt;
  }

  /**
   * 设置数据和表列信息。
   * @param data 数据记录
   * @param columns 显示的列，对应的服务器返回数据表头的下标。
   */
  public final void setData(RecordRequest data, List<Integer> columns) {
    this.data = data;
    if (columns == null) {//没有则默认显示
      // Default columns 0 to columnCount-1 are set only when the record has second-row title
      // indexes; otherwise the earlier columns are kept.
      if (this.data.getSecondRowTitledIndexes() != null) {
        this.columns = new ArrayList<Integer>(this.columnCount);
        for (int i = 0; i < this.columnCount; i++) {
          this.columns.add(Integer.valueOf(i));
        }
      }
      return;
    }
    this.columns = columns;
  }
}
