/*
 * Shows more information items for the current stock in a ColligateStockInformationView,
 * optionally filtered by a date picked in a read-only field. On each resume it sends a holding
 * request for the stock and reloads the view's first 20 items with no code. The query button
 * reloads them with the chosen date, dashes removed, as the code. Tapping the date field opens one
 * reusable date picker seeded from the field's text.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateStockInformationView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.PageNavigator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 更多资讯界面
 */
public class StockInformationMoreActivity extends AbstractStockActivity implements View.OnClickListener {
  EditText dateEditText;
  private Button queryButton;
  private String datePattern = "yyyy-MM-dd";
  private DatePickerDialog datePicker;
  DatePickerDialog.OnDateSetListener dateSetListener = new DatePickedListener(this);
  /**
   * Created in onWellebexCreate from datePattern; onClick parses the field's text with it.
   */
  SimpleDateFormat dateFormat;

  // 个股资讯的显示区域
  ColligateStockInformationView colligateView;

  private DataResponseHandler responseListener = new StockInformationMoreResponseHandler(this);

  @Override
  protected final void loadPreviousStock(final SecurityQuote stock) {
    // Switching stocks opens a fresh page for the new stock.
    PageNavigator.openInfoMore(this,stock);
  }

  @Override
  protected final void loadNextStock(final SecurityQuote stock) {
    PageNavigator.openInfoMore(this,stock);
  }

  @Override
  protected final boolean isSwitchEnabled() {
    return false;
  }

  /**
   * 去掉String中的"-".
   * 
   * @param codeString
   * @return
   */
  private static String stripDashes(String codeString) {
    // Splits on each dash and joins the pieces, e.g. "1-2-3" becomes "123".
    String splits[] = codeString.split("\\-");
    String result = "";
    for (int i = 0; i < splits.length; i++) {
      result += splits[i];
    }
    return result;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ET_end_time:
        Calendar cal = Calendar.getInstance();
        try {
          // If the text does not parse, the calendar stays at the current time, so the picker
          // opens on today.
          cal.setTime(dateFormat.parse(dateEditText.getText()
              .toString()
              .trim()));
        } catch (ParseException e) {
          e.printStackTrace();
        }
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        // The dialog is built on the first tap and only updated afterwards.
        if (datePicker == null) {
          datePicker = new DatePickerDialog(this, dateSetListener, year, month, day);
        } else {
          datePicker.updateDate(year, month, day);
        }
        datePicker.show();
        break;
      case R.id.BTN_query:
        // resetOffset runs before each new query, as it does in onResume.
        colligateView.resetOffset();
        // A yyyy-MM-dd value from the field becomes yyyyMMdd before it is used as the code.
        colligateView.setCode(stripDashes(dateEditText.getText()
            .toString()));
        colligateView.loadPage(currentStock.getSecurity(),(short)20);
        break;
    }
  }

  @Override
  public void onWellebexCreate(Bundle paramBundle) {
    super.onWellebexCreate(paramBundle);

    // Render the layout.
    setContentView(R.layout.stock_information_more_activity);
    dateFormat = new SimpleDateFormat(datePattern);

    colligateView = (ColligateStockInformationView) this.findViewById(R.id.quote_colligate_stock_information_view);
    colligateView.enableLoading();
    dateEditText = (EditText) findViewById(R.id.ET_end_time);
    // TYPE_NULL keeps the soft keyboard from editing the field, so the date changes only through
    // the picker.
    dateEditText.setInputType(InputType.TYPE_NULL);// 赋予只读属性
    final Calendar calendar = Calendar.getInstance();
    String value = dateFormat.format(calendar.getTime());
    // The field starts at today's date, formatted with datePattern.
    dateEditText.setText(value);
    dateEditText.setOnClickListener(this);
    queryButton = (Button) findViewById(R.id.BTN_query);
    queryButton.setOnClickListener(this);

    // 改变颜色
    colligateView.setType((byte) 1);
    // 设置默认显示
    colligateView.setLabel("\u65e0\u8bb0\u5f55");
  }

  @Override
  protected void onResume() {
    super.onResume();
    HoldingMessage request = new HoldingMessage();
    // The request body is the byte 1 followed by the stock's security. It is wrapped in a
    // CombinedPacket inside a RequestEnvelope and sent asynchronously, with replies going to
    // responseListener.
    request.appendByte((byte) 1);
    request.appendSecurity(currentStock.getSecurity());
    // Quote messages travel inside a combined packet, as in TradeRequests.
    CombinedPacket packet = new CombinedPacket();
    packet.addPacket(request);
    ResponseEvent evenlope = new RequestEnvelope();
    evenlope.setPacket(packet);
    ConnectionManager.sendAsync(evenlope, responseListener);
    colligateView.resetOffset();
    // A null code clears any date code set by the query button, so each resume reloads the first
    // 20 items for the stock.
    colligateView.setCode(null);
    colligateView.loadPage(currentStock.getSecurity(),(short)20);
  }
}
