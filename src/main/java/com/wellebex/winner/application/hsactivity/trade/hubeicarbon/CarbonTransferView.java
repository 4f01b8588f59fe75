/*
 * Form for moving carbon holdings in or out: three spinners pick direction, source and hold type,
 * and edit fields take code, amount, password and a reason. The activity reaches the widgets
 * through getLabelView, getSpinner, getTextView and getRow, keyed by TradeColumn, with other
 * columns passed to the superclass except in getSpinner. Typing a code of six or more characters
 * raises DATA_GET. isValid checks code, password and amount before the superclass checks.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.util.StringUtils;

public class CarbonTransferView extends TradeEntrustMainView {

    // 转入代码 ,可转入数量 ,转入数量 ,交易密码, 原因
    private EditText codeEdit;
    private TextView enableTurnTv;
    private EditText amountEdit;
    private EditText passwordEdit;
    private EditText reasonEdit;
    private Spinner directionSpinner;
    private Spinner sourceSpinner;
    private Spinner holdTypeSpinner;
    private TableRow reasonRow;
    private String[] directionItems = new String[]{"定价转入","协议转入","持碳转出"};
    /**
     * 注册登记, 协商议价
     */
    private String[] sourceItems = new String[]{"注册登记", "协商议价"};
    /**
     * 原始持碳,交易持碳
     */
    private String[] holdTypeItems = new String[]{"原始持碳","交易持碳"};

    Context context;


    /**
     * context is stored before the fillSpinner calls because each adapter is built from
     * this.context. The spinner fields must already be set by initViews by then, or fillSpinner
     * fails on a null spinner.
     */
    public CarbonTransferView(Context context) {
        super(context);
        this.context = context;
        fillSpinner(directionSpinner, directionItems);
        fillSpinner(sourceSpinner, sourceItems);
        fillSpinner(holdTypeSpinner, holdTypeItems);
    }

    /**
     * Unlike the one-argument constructor, this one neither stores context nor fills the spinners.
     */
    public CarbonTransferView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call builds a new adapter from the given labels, replacing the spinner's previous
     * items.
     */
    private void fillSpinner(Spinner spinner , String[] items){
        ArrayAdapter<String> adapter = new ArrayAdapter(this.context, R.layout.spinner_item_mktbuy, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.trade_carbon_transfer_view;
    }

    @Override
    public final TextView getLabelView(TradeColumn column) {
        if (column == TradeColumn.code) {
            return codeEdit;
        }
        else if (column == TradeColumn.enableTurnAmount) {
            return enableTurnTv;
        }
        else if (column == TradeColumn.amount) {
            return amountEdit;
        }
        else if (column == TradeColumn.tradepassword) {
            return passwordEdit;
        }
        else if (column == TradeColumn.turnOutReason) {
            return reasonEdit;
        }
        return super.getLabelView(column);
    }

    /**
     * origin 0 restores the default labels. Any other value replaces only the second label with
     * 定价转让, and the first, 注册登记, stays the same.
     */
    public final void updateSourceItems(int origin) {
        if (origin == 0) {
            sourceItems = new String[] { "注册登记", "协商议价" };
        }
        else {
            sourceItems = new String[] { "注册登记", "定价转让" };
        }
        fillSpinner(sourceSpinner, sourceItems);
    }

    @Override
    protected final void onTextChanged(EditText editText, CharSequence text) {
        // The check reads codeEdit's own text, not the text argument. For example, typing the
        // sixth character of "100001" fires DATA_GET, and each further character fires it again.
        if (editText.getId() == R.id.carbon_code_et&&codeEdit.getText().toString().length()>=6) {
            notifyAction(EntrustAction.DATA_GET);
        }
    }

    @Override
    protected final void initViews() {
        directionSpinner = (Spinner) findViewById(R.id.change_direction_sp);
        sourceSpinner = (Spinner) findViewById(R.id.trans_source);
        holdTypeSpinner = (Spinner) findViewById(R.id.hold_carbon_type_sp);
        codeEdit = (EditText) findViewById(R.id.carbon_code_et);
        enableTurnTv = (TextView) findViewById(R.id.enable_turn_carbon_tv);
        amountEdit = (EditText) findViewById(R.id.carbon_amount_et);
        passwordEdit = (EditText) findViewById(R.id.trade_password_et);
        reasonEdit = (EditText) findViewById(R.id.turn_out_reason_et);
        reasonRow = (TableRow) findViewById(R.id.reason_row);
        addLengthWatcher(amountEdit, 1);
        addLengthWatcher(codeEdit, 1);
        addLengthWatcher(passwordEdit, 10);
        reasonEdit.setOnFocusChangeListener(new CarbonTransferFocusListener(this));
    }

    @Override
    public final Spinner getSpinner(TradeColumn column) {
        if (column == TradeColumn.changeDirection) {
            return directionSpinner;
        }
        else if (column == TradeColumn.transSource) {
            return sourceSpinner;
        }
        else if(column == TradeColumn.holdCarbonType){
            return holdTypeSpinner;
        }
        // Columns other than these three get null instead of a superclass lookup.
        return null;
    }

    @Override
    public final boolean isValid() {
        String err = null;
        // Checks stop at the first empty field in the order code, password, amount, so only one
        // message is toasted.
        if (TextUtils.isEmpty(getFieldValue(TradeColumn.code))) {
            err = "您沒有填写合约代码，请填写！";
        }
        else if (TextUtils.isEmpty(getFieldValue(TradeColumn.tradepassword))) {
            err = "交易密码不能为空.";
        }
        else if (TextUtils.isEmpty(getFieldValue(TradeColumn.amount))) {
            err = "委托数量不能为空.";
        }

        if (err != null) {
            StringUtils.showToast(err);
            return false;
        }
        // Superclass validation runs only when all three fields are filled.
        return super.isValid();

    }

    @Override
    public final TextView getTextView(TradeColumn column) {
        int id = -1;
        // Only enableTurnAmount maps to a view here, and that view is its label, not enableTurnTv,
        // which holds the value.
        switch (column) {
            case enableTurnAmount:
                id = R.id.enable_turn_carbon_lable;
                break;
        }

        if (id != -1) {
            return (TextView) findViewById(R.id.enable_turn_carbon_lable);
        }
        return super.getTextView(column);

    }

    @Override
    public final void clearInputs() {
        codeEdit.setText("");
        amountEdit.setText("");
        enableTurnTv.setText("");
        passwordEdit.setText("");
        reasonEdit.setText("");
    }

    @Override
    public final TableRow getRow(TradeColumn column) {
        if (column == TradeColumn.reasonRow) {
            return reasonRow;
        }
        return super.getRow(column);
    }

}
