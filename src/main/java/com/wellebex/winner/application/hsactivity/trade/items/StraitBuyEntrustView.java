/*
 * Order entry form with code, price and amount fields, two spinners and four quick-amount buttons.
 * initViews finds every view and fills both spinners from fixed two-entry arrays. It attaches one
 * TabItemClickListener to the quick buttons and two further buttons, and finishes with
 * inflateLayout, which labels the quick buttons from the "trade_available_amount" preference.
 * showAmountSetRow and saveAmountSettings swap between the button row and an edit row, and the
 * save writes the edited labels back to that preference. isValid checks code, price and amount in
 * that order.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.InputValidator;
import com.wellebex.winner.util.StringUtils;

public class StraitBuyEntrustView extends TradeEntrustMainView
{
  EditText amountEdit;
  private TextView enableBalanceView;
  private EditText codeEdit;
  private EditText priceEdit;
  private Spinner bsSpinner;
  private Spinner reasonSpinner;
  /**
   * Quick-amount buttons and their edit boxes pair by position: oneButton with oneEdit and
   * threeButton with thirdEdit.
   */
  Button oneButton;
  Button twoButton;
  Button threeButton;
  Button fourButton;
  /**
   * After showAmountSetRow or saveAmountSettings exactly one of these rows is visible: amountRow
   * holds the buttons and amountSetRow the edit boxes.
   */
  TableRow amountRow;
  TableRow amountSetRow;
  EditText oneEdit;
  EditText twoEdit;
  EditText thirdEdit;
  EditText fourEdit;
  private View.OnClickListener clickListener = null;
  private TextView unitLabel;
  private TextView maxCanLabel;
  private TextView maxCanAmountView;

  public StraitBuyEntrustView(Context paramContext)
  {
    super(paramContext);
  }

  public StraitBuyEntrustView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  // Copies the quick amount button labels into the edit row and shows it.
  static void showAmountSetRow(StraitBuyEntrustView view)
  {
    // The edit boxes start from the current button labels, so saving without edits keeps the same
    // amounts.
    view.oneEdit.setText(view.oneButton.getText());
    view.twoEdit.setText(view.twoButton.getText());
    view.thirdEdit.setText(view.threeButton.getText());
    view.fourEdit.setText(view.fourButton.getText());
    view.amountSetRow.setVisibility(View.VISIBLE);
    view.amountRow.setVisibility(View.GONE);
  }

  // Stores the edited quick amounts and returns to the button row.
  static void saveAmountSettings(StraitBuyEntrustView view)
  {
    // Joins the four boxes with commas in button order, as in 50,100,300,500; an empty box still
    // leaves its comma, so "50,,300,500" is stored.
    String amounts = view.oneEdit.getText().toString() + "," + view.twoEdit.getText().toString();
    amounts = amounts + "," + view.thirdEdit.getText().toString();
    amounts = amounts + "," + view.fourEdit.getText().toString();
    WinnerApplication.getInstance().getPreferences().putString("trade_available_amount", amounts);
    // Reloading from the preference relabels the buttons before the button row is shown again.
    view.inflateLayout();
    view.amountRow.setVisibility(View.VISIBLE);
    view.amountSetRow.setVisibility(View.GONE);
  }

  final void inflateLayout()
  {
    String savedAmounts = WinnerApplication.getInstance().getPreferences().getString("trade_available_amount");
    // A missing or empty preference falls back to the default four amounts.
    if (TextUtils.isEmpty(savedAmounts))
	    savedAmounts = "50,100,300,500";
    // The -1 limit keeps empty parts, so "50,,300,500" still yields four entries with an empty
    // second label. Four parts are read, matching the four that saveAmountSettings writes.
    String[] amounts = savedAmounts.split(",", -1);
      this.oneButton.setText(amounts[0]);
      this.twoButton.setText(amounts[1]);
      this.threeButton.setText(amounts[2]);
      this.fourButton.setText(amounts[3]);
  }

  @Override
  protected final int getLayoutId()
  {
    return R.layout.starit_buy_trade;
  }

  @Override
  public final TextView getLabelView(TradeColumn paramTradeColumn)
  {
    TextView localObject;
    // Code, price and amount map to EditTexts, which are TextViews; any other column returns null,
    // so callers must check.
    switch (paramTradeColumn)
    {
    default:
      localObject = null;
      break;
    case enable_balance:
      localObject = this.enableBalanceView;
      break;
    case code:
      localObject = this.codeEdit;
      break;
    case price:
      localObject = this.priceEdit;
      break;
    case amount:
      localObject = this.amountEdit;
      break;
    case unit:
      localObject = this.unitLabel;
      break;
    case maxcanlable:
      localObject = this.maxCanLabel;
      break;
    case maxcanamount:
      localObject = this.maxCanAmountView;
      break;
    }
    return localObject;
  }

  @Override
  protected final void initViews()
  {
	  super.initViews();
    this.enableBalanceView = (TextView)findViewById(R.id.keyong_et);
    this.codeEdit = ((EditText)findViewById(R.id.code_et));
    this.priceEdit = ((EditText)findViewById(R.id.price_et));
    this.amountEdit = ((EditText)findViewById(R.id.amount_et));
    this.unitLabel = ((TextView)findViewById(R.id.danwei_label));
    this.maxCanLabel = ((TextView)findViewById(R.id.max_can_label));
    this.maxCanAmountView = ((TextView)findViewById(R.id.max_can_et));
    this.oneButton = ((Button)findViewById(R.id.trade_one_btn));
    this.twoButton = ((Button)findViewById(R.id.trade_two_btn));
    this.threeButton = ((Button)findViewById(R.id.trade_third_btn));
    this.fourButton = ((Button)findViewById(R.id.trade_four_btn));
    addLengthWatcher(this.codeEdit, 3);
    this.codeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
    addLengthWatcher(this.priceEdit, 10);
    addLengthWatcher(this.amountEdit, 1);
    this.amountEdit.setInputType(InputType.TYPE_CLASS_TEXT);
    this.bsSpinner = ((Spinner)findViewById(R.id.maimai_sp));
    // Each spinner starts on the first entry of its array, and clearInputs returns both there.
    String[] bsNames = new String[2];
    bsNames[0] = "买入";
    bsNames[1] = "卖出";
    ArrayAdapter bsAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item_mktbuy, bsNames);
    bsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    this.bsSpinner.setAdapter(bsAdapter);
    this.reasonSpinner = ((Spinner)findViewById(R.id.dingzhuan_sp));
    String[] reasonNames = new String[2];
    reasonNames[0] = "订立";
    reasonNames[1] = "转让";
    ArrayAdapter reasonAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item_mktbuy, reasonNames);
    reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    this.reasonSpinner.setAdapter(reasonAdapter);
    this.amountRow = ((TableRow)findViewById(R.id.trade_amount_row));
    this.amountSetRow = ((TableRow)findViewById(R.id.trade_amount_set_row));
    this.oneEdit = ((EditText)findViewById(R.id.trade_one_edit));
    this.twoEdit = ((EditText)findViewById(R.id.trade_two_edit));
    this.thirdEdit = ((EditText)findViewById(R.id.trade_third_edit));
    this.fourEdit = ((EditText)findViewById(R.id.trade_four_edit));
    addLengthWatcher(this.oneEdit, 1);
    addLengthWatcher(this.twoEdit, 1);
    addLengthWatcher(this.thirdEdit, 1);
    addLengthWatcher(this.fourEdit, 1);
    // A single listener instance, built with this view, handles all four quick buttons plus
    // trade_amount_btn and trade_amount_set_btn.
    this.clickListener = new TabItemClickListener(this);
    this.oneButton.setOnClickListener(this.clickListener);
    this.twoButton.setOnClickListener(this.clickListener);
    this.threeButton.setOnClickListener(this.clickListener);
    this.fourButton.setOnClickListener(this.clickListener);
    findViewById(R.id.trade_amount_btn).setOnClickListener(this.clickListener);
    findViewById(R.id.trade_amount_set_btn).setOnClickListener(this.clickListener);
    // Runs last because it needs the four buttons found above.
    inflateLayout();
  }

  @Override
  public final Spinner getSpinner(TradeColumn tradeColumn)
  {
    // Only bs and reason have spinners; other columns get null.
    switch (tradeColumn)
    {
    default:
      return null;
    case bs:
      return this.bsSpinner;
    case reason:
      return this.reasonSpinner;
    }
  }

  @Override
  public final boolean isValid()
  {
    boolean valid = false;


    //为空判断
    if (TextUtils.isEmpty(codeEdit.getText().toString()))
    {
      StringUtils.postMessageId(R.string.codeisnull);
    }else {
      valid = true;
    }
    //字符校验
    if (valid) {
      int priceError = InputValidator.validatePrice(this.priceEdit.getText().toString());
      if (priceError != 0) {
        StringUtils.postMessageId(priceError);
        valid = false;
    }else {
        valid = true;
      }
    }

    if (valid) {
      int amountError = InputValidator.validateAmount(this.amountEdit.getText().toString());
      if (amountError != 0) {
        StringUtils.postMessageId(amountError);
        valid = false;
    }else {
        valid = true;
      }
    }
    return valid;
  }

  @Override
  public final void clearInputs()
  {
    super.clearInputs();
    this.codeEdit.setText("");
    this.priceEdit.setText("");
    this.amountEdit.setText("");
    this.unitLabel.setText("");
    this.maxCanAmountView.setText("");
    // The max label goes back to its default text while the max value is emptied.
    this.maxCanLabel.setText("最大可定");
    this.bsSpinner.setSelection(0);
    this.reasonSpinner.setSelection(0);
  }

  @Override
  public final Button getButton(TradeColumn paramTradeColumn)
  {
    switch (paramTradeColumn)
    {
    case onebutton:
      return this.oneButton;
    case twobutton:
      return this.twoButton;
    case threebutton:
      return this.threeButton;
    case fourbutton:
      return this.fourButton;
    }
    // Columns other than the four quick buttons return null.
    return null;
  }
}
