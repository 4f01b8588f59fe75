/*
 * Adapts a RecordRequest, a table whose current row is moved with setIndex, to list rows of up to
 * six values laid out as three lines of two columns. setData picks the column indexes, getView
 * inflates or reuses a row, and bindView moves the record to the row's record index, fills the
 * text views and colours them using the kind set by setColumnIndex. Subclasses change how
 * positions map to records by overriding getItemType and getCount. The record's current index is
 * shared, so getItem and bindView each move it.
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

public class SixInfoBaseAdapter extends BaseAdapter {
  protected List<Integer> columns;
  protected Context context;
  public RecordRequest data;
  /**
   * Kind passed to resolveColor; -1 matches neither branch there, so text stays FLAT_COLOR until
   * setColumnIndex is called.
   */
  private int columnIndex = -1;

  public SixInfoBaseAdapter(Context paramContext) {
    this.context = paramContext;
  }

  protected void bindView(int paramInt, View paramView) {
    LinearLayout[] localLinearLayout = new LinearLayout[3];
    localLinearLayout[0] = ((LinearLayout) paramView.findViewById(R.id.sixinfo_firstlinear));
    localLinearLayout[1] = ((LinearLayout) paramView.findViewById(R.id.sixinfo_secondlinear));
    localLinearLayout[2] = ((LinearLayout) paramView.findViewById(R.id.sixinfo_thirdlinear));
    TextView[] arrayOfTextView = new TextView[6];
    arrayOfTextView[0] = ((TextView) paramView.findViewById(R.id.tv0));
    arrayOfTextView[1] = ((TextView) paramView.findViewById(R.id.tv1));
    arrayOfTextView[2] = ((TextView) paramView.findViewById(R.id.tv2));
    arrayOfTextView[3] = ((TextView) paramView.findViewById(R.id.tv3));
    arrayOfTextView[4] = ((TextView) paramView.findViewById(R.id.tv4));
    arrayOfTextView[5] = ((TextView) paramView.findViewById(R.id.tv5));
    int n = (this.columns == null) ? 0 : this.columns.size();
    // Two values per line, rounded up: 5 columns give 3 visible lines, 2 give 1 and none give 0.
    int i = (1 + n) / 2;
    //三行布局，每行两列。
    for (int j = 0; j < 3; j++)
      if ((j < i) && (this.data != null))
        localLinearLayout[j].setVisibility(View.VISIBLE);
      else
        localLinearLayout[j].setVisibility(View.GONE);
    if (this.data != null) {
      // getItemType turns the list position into a record index, so subclasses that add extra rows
      // still read the right record.
      this.data.setIndex(getItemType(paramInt));
      int k = 0;
      // Only six text views exist; for example, 8 chosen columns still fill only tv0 to tv5.
      while ((k < 6) && (k < n)) {//使用服务器返回数据对应的列号遍历。
        arrayOfTextView[k].setText(this.data.getValueAt(this.columns
                .get(k).intValue()));
        // The colour depends on the whole record, not the column, so every value in a row gets the
        // same colour.
        arrayOfTextView[k].setTextColor(resolveColor(this.data, this.columnIndex));
        k++;
      }
    }
  }

  public int getCount() {
    if (this.data == null)
      return 0;
    return this.data.getRecordCount();
  }

  public Object getItem(int paramInt) {
    if (this.data == null)
      return null;
    this.data.setIndex(getItemType(paramInt));
    return this.data;
  }

  public int getItemType(int paramInt) {
    return paramInt;
  }

  public long getItemId(int paramInt) {
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    if (paramView == null)
      paramView = View.inflate(this.context,
          R.layout.trade_sixinfo_list_item, null);
    bindView(paramInt, paramView);
    return paramView;
  }

  public final void setColumnIndex(int paramInt) {
    this.columnIndex = paramInt;
  }

  public void setData(RecordRequest data, List<Integer> paramList) {
    this.data = data;
    // Without a column list, columns 0 to 5 are used only when the record has second-row title
    // indexes; otherwise the earlier columns stay. data must be non-null here.
    if (paramList == null) {//没有表头信息。默认显示6个。
      if (this.data.getSecondRowTitledIndexes() != null) {
        this.columns = new ArrayList<Integer>(6);
        this.columns.add(Integer.valueOf(0));
        this.columns.add(Integer.valueOf(1));
        this.columns.add(Integer.valueOf(2));
        this.columns.add(Integer.valueOf(3));
        this.columns.add(Integer.valueOf(4));
        this.columns.add(Integer.valueOf(5));
      }
      return;
    }
    this.columns = paramList;
  }

  /**
   * 根据记录内容返回文字颜色。
   * @param data 要处理的数据
   * @param kind 0表示按买卖方向着色，1表示按收益着色，其他值使用默认颜色
   * @return 颜色值
   */
  public int resolveColor(RecordRequest data, int kind) {
    String temp = "";
    // income_balance is tried first, then hold_profit; for example, "12.5" gives UP_COLOR.
    if (kind == 1) {//收益列表的处理。
      temp = data.getString("income_balance");
      if (temp.length() == 0) {
        temp = data.getString("hold_profit");
      }
      if (temp.length() != 0) {
        try {
          double instr = Double.parseDouble(temp);
          // Zero counts as down, so "0.00" gives DOWN_COLOR.
          if (instr > 0) {
            return ColorUtils.UP_COLOR;
          } else {
            return ColorUtils.DOWN_COLOR;
          }
        } catch (NumberFormatException e) {
          // Unparseable text falls back to its sign: a leading "-" gives DOWN_COLOR, anything else
          // UP_COLOR.
          if (temp.startsWith("-")) {
            return ColorUtils.DOWN_COLOR;
          } else {
            return ColorUtils.UP_COLOR;
          }
        }
      }
    } else if (kind == 0) {//委托列表的处理。
      // entrust_bs is read first, then bs_name when it is empty. Codes 1 and 2 and the buy and
      // sell words are recognised, and any other non-blank value gives FLAT_COLOR.
      temp = data.getString("entrust_bs");
      if (StringUtils.isEmpty(temp)) {
        temp = data.getString("bs_name");
      }
      if (!StringUtils.isBlank(temp)) {
        if ("1".equals(temp) || "买入".equals(temp) || "买".equals(temp)) {
          return ColorUtils.UP_COLOR;
        } else if ("2".equals(temp) || "卖出".equals(temp) || "卖".equals(temp)) {
          return ColorUtils.DOWN_COLOR;
        }
      } else {
        temp = data.getString("entrust_bs_name");
        if (!StringUtils.isBlank(temp)) {
          if ("买入".equals(temp)) {
            return ColorUtils.UP_COLOR;
          } else if ("卖出".equals(temp)) {
            return ColorUtils.DOWN_COLOR;
          }
        }
      }
    }

    return ColorUtils.FLAT_COLOR;
  }
}
