/*
 * Shows one selectable list row: it inflates a layout holding name, code, amount and a radio
 * button. bind fills those three texts from the record at the given index and clears the radio
 * button. It then colours all three texts by the sign of income_balance.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;
import com.wellebex.winner.util.ColorUtils;

public class STXialaView extends ListItemView
{
  public TextView currentAmountView;
  public TextView nameView,codeView;
  /**
   * Unchecked on every bind; nothing in this class checks it, so selection state is left to
   * callers.
   */
  public RadioButton radioButton;


  public STXialaView(Context paramContext)
  {
    super(paramContext);
    LayoutInflater inflater = (LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.trade_xiala_item, this, true);
    this.nameView = ((TextView)findViewById(R.id.stock_name));
    this.currentAmountView = ((TextView)findViewById(R.id.current_amount));
    this.codeView = ((TextView)findViewById(R.id.stock_code));
    this.radioButton = ((RadioButton) findViewById(R.id.m_radio_button));
  }

  @Override
  public final void bind(DatasetPacket data, int index)
  {
    super.bind(data, index);

    // The cast requires callers to pass a RecordRequest, and setIndex must come before the
    // getString calls so that they read the row at index.
    RecordRequest record = (RecordRequest)data;

    record.setIndex(index);
    String str = record.getString("stock_name");
    this.nameView.setText(str);
    String stockCode = record.getString("stock_code");
    this.codeView.setText(stockCode);
    this.currentAmountView.setText(record.getString("current_amount"));

    radioButton.setChecked(false);
    str = record.getString("income_balance");
    // Colour rules: empty text gives FLAT_COLOR, and a parsable number above zero gives UP_COLOR.
    // Exactly zero gives FLAT_COLOR and anything else DOWN_COLOR, so "0.00" is flat and "-1.5" is
    // down. Unlike SixTradeView.getColorFor there is no tolerance around zero, so 0.0000001 counts
    // as up.
    if (str.length() != 0)
    {
      try
      {
        double d = Double.parseDouble(str);
        // "NaN" parses but is neither above nor equal to zero, so it lands on DOWN_COLOR.
        if (d > 0)
        {
          this.nameView.setTextColor(ColorUtils.UP_COLOR);
          this.codeView.setTextColor(ColorUtils.UP_COLOR);
          this.currentAmountView.setTextColor(ColorUtils.UP_COLOR);
          return;
        }
        if (d == 0)
        {
          this.nameView.setTextColor(ColorUtils.FLAT_COLOR);
          this.codeView.setTextColor(ColorUtils.FLAT_COLOR);
          this.currentAmountView.setTextColor(ColorUtils.FLAT_COLOR);
          return;
        }
        this.nameView.setTextColor(ColorUtils.DOWN_COLOR);
        this.codeView.setTextColor(ColorUtils.DOWN_COLOR);
        this.currentAmountView.setTextColor(ColorUtils.DOWN_COLOR);
        return;
      }
      catch (NumberFormatException localNumberFormatException)
      {
        // Text that is not a number is judged by its first character only: "-x" is down and "x" is
        // up.
        if (str.startsWith("-"))
        {
          this.nameView.setTextColor(ColorUtils.DOWN_COLOR);
          this.codeView.setTextColor(ColorUtils.DOWN_COLOR);
          this.currentAmountView.setTextColor(ColorUtils.DOWN_COLOR);
        }
        else
        {
          this.nameView.setTextColor(ColorUtils.UP_COLOR);
          this.codeView.setTextColor(ColorUtils.UP_COLOR);
          this.currentAmountView.setTextColor(ColorUtils.UP_COLOR);
        }
      }
      return;
    }
    else
    {
      this.nameView.setTextColor(ColorUtils.FLAT_COLOR);
      this.codeView.setTextColor(ColorUtils.FLAT_COLOR);
      this.currentAmountView.setTextColor(ColorUtils.FLAT_COLOR);
      return;
    }
  }
}
