/*
 * Lays out the sell declaration form and exposes its widgets by TradeColumn: spinners for variety
 * and deal type, and edits for the minimum ratio, price, amount and end date. initViews binds the
 * widgets and makes the end date non-typed, starting at the current date. showDatePicker opens a
 * DatePickerDialog seeded from that text. isValid checks the inputs before submission and shows a
 * toast for the first bad field.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * 点价挂牌卖出申报页面
 */
public class CarbonDJSellerApplyEntrustView extends TradeEntrustMainView {

    /**
     * Set only by the second constructor; the layout constructor leaves it null.
     */
    EntrustBusiness business;

    private Spinner varietySpinner;// 品种类型

    private Spinner dealWaySpinner;// 成交方式

    private EditText entrustRateEdit;// 最小成交比例

    private EditText issuePriceEdit;// 发行价格
    private EditText issueNumEdit;// 委托数量

    private EditText endDateEdit;// 截止日期

    public CarbonDJSellerApplyEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarbonDJSellerApplyEntrustView(Context context, EntrustBusiness business) {
        super(context);
        this.business = business;
    }

    /**
     * 弹出日期选择框，初始日期取自输入框（yyyyMMdd），无效时取当前日期
     */
    static void showDatePicker(CarbonDJSellerApplyEntrustView view, EditText dateEdit) {
        // A year of 0 is the sentinel meaning "use the current date".
        int year = 0;
        int month = 0;
        int day = 0;

        if (dateEdit != null) {
            String date = dateEdit.getText().toString();

            // Only eight-character text is parsed. The month digits "03" become 2, because
            // DatePickerDialog months are zero-based.
            if (date.length() == 8) {
                try {
                    int parsedYear = Integer.parseInt(date.substring(0, 4));
                    month = Integer.parseInt(date.substring(4, 6)) - 1;
                    day = Integer.parseInt(date.substring(6));
                    // The year is assigned last, so any parse failure leaves it at 0; the month
                    // set earlier is then overwritten by the current date below.
                    year = parsedYear;
                } catch (Exception e) {
                    // 格式有误时使用当前日期
                    day = 0;
                }
            }
        }

        if (year == 0) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // The DateSetListener is given both the view and the edit it writes into.
        new DatePickerDialog(view.getContext(), new DateSetListener(view, dateEdit), year, month, day).show();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.trade_carbon_price_entrust_view;
    }

    @Override
    public final TextView getLabelView(TradeColumn type) {
        // These are the same TradeColumn keys that the activity passes to getValue; any other
        // column falls back to the base class.
        if (type == TradeColumn.endDate) {
            return endDateEdit;
        } else if (type == TradeColumn.entrustRate) {
            return entrustRateEdit;
        } else if (type == TradeColumn.issuePrice) {
            return issuePriceEdit;
        } else if (type == TradeColumn.issuenum) {
            return issueNumEdit;
        }
        
        return super.getLabelView(type);
    }

    @Override
    protected final void initViews() {
        varietySpinner = (Spinner) findViewById(R.id.varietytypes_sp);
        dealWaySpinner = (Spinner) findViewById(R.id.dealway_sp);
        endDateEdit = (EditText) findViewById(R.id.end_date);
        entrustRateEdit = (EditText) findViewById(R.id.dealproportion_et);
        issuePriceEdit = (EditText) findViewById(R.id.issueprice_et);
        issueNumEdit = (EditText) findViewById(R.id.issuenum_et);
        
        // 长度限制
        addLengthWatcher(entrustRateEdit, 4);
        addLengthWatcher(issuePriceEdit, 4);
        addLengthWatcher(issueNumEdit, 1);
        
        // 截止日期通过日期选择框输入
        endDateEdit.setInputType(InputType.TYPE_NULL);
        // Because the input type is TYPE_NULL the field is not typed into. The focus and click
        // listeners are both handed this view.
        endDateEdit.setOnFocusChangeListener(new SoftKeyboardFocusListener(this));
        DatePickClickListener listener = new DatePickClickListener(this);
        endDateEdit.setOnClickListener(listener);
        
        Calendar calendar = Calendar.getInstance();// 日历对象
        // Sets DATE to the value it already has, so the calendar stays at the current moment.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE));
        
        // showDatePicker reads this text back only if it is exactly eight characters; otherwise it
        // uses the current date.
        endDateEdit.setText(StringUtils.formatDateYyyymmdd(calendar));
        
    }

    @Override
    public final Spinner getSpinner(TradeColumn tc) {
        // Any column other than these two gets null.
        if (tc == TradeColumn.varietyType) {
            return varietySpinner;
        } else if (tc == TradeColumn.dealType){
            return dealWaySpinner;
        } else {
            return null;
        }
        
    }

    /**
     * 是否只含数字（空串也返回true）
     *
     * @param str 字符串
     * @return 只含数字，则返回true
     */
    private static boolean isDigitsOnly(String str) {
        // matches() tests the whole string against "[0-9]*". The empty string passes, while "12.5"
        // and "-3" fail.
        Pattern pattern = Pattern.compile("[0-9]*");
        java.util.regex.Matcher matcher = pattern.matcher(str);

        if (!matcher.matches()) {
            return false;
        }

        return true;
    }

    @Override
    public final boolean isValid() {
        String message = null;

        // The minimum ratio is checked only for being empty, not for its value.
        if (TextUtils.isEmpty(entrustRateEdit.getText().toString())) {
            message = "最小成交比例有误，请重新填写！";
        } else if ((!isDigitsOnly(issuePriceEdit.getText().toString()))
                || (!isDigitsOnly(issueNumEdit.getText().toString()))) {
            // The digit check runs first, so parseFloat below only ever sees digit strings. An
            // empty string passes the digit check but is caught by isEmpty, whose || stops before
            // parsing. "0" fails the <= 0 test.
            message = "输入有误，请重新填写！";
        } else if ((TextUtils.isEmpty(issuePriceEdit.getText().toString()))
                || (Float.parseFloat(issuePriceEdit.getText().toString()) <= 0)) {
            message = "发行价格有误，请重新填写！";
        } else if ((TextUtils.isEmpty(issueNumEdit.getText().toString()))
                || (Float.parseFloat(issueNumEdit.getText().toString()) <= 0)) {
            message = "委托数量有误，请重新填写！";
        }

        // Only the first failing check's message is shown.
        if (message != null) {
            StringUtils.showToast(message);
            return false;
        }
        
        return true;
    }

    @Override
    public final void clearInputs() {
        // The end date and the spinner selections are left as they are.
        entrustRateEdit.setText("");
        issuePriceEdit.setText("");
        issueNumEdit.setText("");
    }

}
