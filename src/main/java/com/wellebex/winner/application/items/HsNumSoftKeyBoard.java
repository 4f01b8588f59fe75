/*
 * Numeric on-screen keyboard that types into whichever registered EditText has focus in the set
 * activity. The digit, delete, cancel and next buttons share one ButtonClickListener, and
 * addEditText attaches focus and touch listeners to each field. focusIndex tracks the focused
 * field; when it is the last one, the next button reads 登录, is enabled only while every field is
 * filled, and on click hands off to confirmListener. The activity must be set, through setActivity
 * or the Activity constructor, before insertText or deleteText run, because both read the
 * activity's current focus.
 */
package com.wellebex.winner.application.items;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.util.ViewUtils;

import java.util.ArrayList;

/**
 * 类描述：数字键盘
 * <p/>
 * 使用说明：使用addEditText方法添加输入框，使用setActivity方法设置当前的activity
 */
public class HsNumSoftKeyBoard extends FrameLayout {
    /**
     * Digit buttons 0 to 9, each stored at the index of the digit it types.
     */
    private Button[] numButtons;
    private Button cancelButton;
    private Button deleteButton;
    Button nextButton;

    private Button extraButton;
    /**
     * 当前keyboard所在的activity
     */
    Activity activity;
    ArrayList<EditText> editTexts;
    /**
     * Index into editTexts of the focused field; it starts at 0, and resetFocusIndex sets it to
     * -2, which matches no field.
     */
    int focusIndex;

    public HsNumSoftKeyBoard(Context context) {
        super(context);
        this.initialize();
    }

    public HsNumSoftKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize();
    }

    public HsNumSoftKeyBoard(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        this.initialize();
    }

    private HsNumSoftKeyBoard(Activity act) {
        super(act);
        activity = act;
        this.initialize();
    }

    /**
     * 记录获得焦点的输入框序号，最后一个输入框时确认按钮显示为登录
     */
    void updateFocus(View view) {
        // focusIndex changes only when view is one of the registered fields; otherwise it keeps
        // its previous value.
        int count = editTexts.size();
        for (int i = 0; i < count; i++) {
            if (view.equals(editTexts.get(i))) {
                focusIndex = i;
            }
        }
        // With three fields, focus on index 2 sets the label to 登录, while index 0 or 1 sets it to
        // 下一项.
        if (focusIndex >= 0 && focusIndex == editTexts.size() - 1) {
            nextButton.setText("登录");
        } else {
            nextButton.setText("下一项");
        }
        // Called with true, so a 登录 button is enabled on focus even when some fields are empty;
        // insertText later recomputes the state from isAllFilled.
        updateButtons(true);
    }

    /**
     * 在当前输入框的选中位置插入文字
     */
    void insertText(String input) {
        View focusView = activity.getCurrentFocus();
        if (focusView != null && focusView instanceof EditText) {
            try {
                EditText editText = (EditText) focusView;
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                // A backwards selection reports start after end, so the two are swapped before the
                // text is sliced.
                if (start > end) {
                    int temp = end;
                    end = start;
                    start = temp;
                }
                String content = editText.getText().toString();
                // Replaces the selected range, or inserts at the cursor when start equals end,
                // then places the cursor right after the insert; for example, "12|34" with input
                // "5" gives "125|34".
                editText.setText(content.substring(0, start) + input + content.substring(end));
                editText.setSelection(start + input.length());
                updateButtons(isAllFilled());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets and returns -2, a value that matches no field index.
     */
    int resetFocusIndex() {
        focusIndex = -2;
        return -2;
    }

    /**
     * 删除光标前一个字符或选中的文字
     */
    void deleteText() {
        View focusView = activity.getCurrentFocus();
        if (focusView != null && focusView instanceof EditText) {
            EditText editText = (EditText) focusView;
            String content = editText.getText().toString();
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            // With no selection, the one character before the cursor is removed, so "123|" becomes
            // "12|"; a cursor at 0 falls through, and the removal below then deletes nothing.
            if (start == end && start != 0) {
                start--;
                editText.setText(content.substring(0, start) + content.substring(end));
                editText.setSelection(start);
                return;
            }
            if (start > end) {
                int temp = end;
                end = start;
                start = temp;
            }
            // Removes the selected range and leaves the cursor where the range began, then
            // recomputes the button state.
            editText.setText(content.substring(0, start) + content.substring(end));
            editText.setSelection(start);
            updateButtons(isAllFilled());
        }
    }

    /**
     * 确认按钮：登录时检查输入是否完整，否则跳到下一个输入框
     */
    void onNextClicked() {
        // On 登录 with all fields filled, the button is given click state 2 and confirmListener
        // receives the click, so setConfirmListener must have been called first; otherwise a toast
        // asks for complete input.
        if ("登录".equals(nextButton.getText())) {
            if (isAllFilled()) {
                ViewUtils.setClickState(nextButton, 2, false);
                confirmListener.onClick(nextButton);
                return;
            }
            StringUtils.showToast("请输入完整信息");
            nextButton.setEnabled(isAllFilled());
            return;
        }
        // On 下一项, an empty focused field shows the toast and takes focus again instead of moving
        // on.
        if (editTexts.get(focusIndex).getText().toString().length() <= 0) {
            StringUtils.showToast("请输入完整信息");
            editTexts.get(focusIndex).requestFocus();
            return;
        }
        // focusIndex is advanced before requestFocus, so it already points at the next field when
        // that field gains focus.
        focusIndex++;
        editTexts.get(focusIndex).requestFocus();
    }

    private void initialize() {
        editTexts = new ArrayList<EditText>();
        initKeyBoardView();
    }

    public final void clearEditTexts() {
        editTexts.clear();
    }

    private void initKeyBoardView() {
        // The layout is inflated with the application context and added as this FrameLayout's only
        // child.
        View view = View.inflate(WinnerApplication.getInstance().getApplicationContext(), R.layout.hs_num_softkeyboard_layout, null);
        numButtons = new Button[10];
        numButtons[0] = (Button) view.findViewById(R.id.num_0);
        numButtons[1] = (Button) view.findViewById(R.id.num_1);
        numButtons[2] = (Button) view.findViewById(R.id.num_2);
        numButtons[3] = (Button) view.findViewById(R.id.num_3);
        numButtons[4] = (Button) view.findViewById(R.id.num_4);
        numButtons[5] = (Button) view.findViewById(R.id.num_5);
        numButtons[6] = (Button) view.findViewById(R.id.num_6);
        numButtons[7] = (Button) view.findViewById(R.id.num_7);
        numButtons[8] = (Button) view.findViewById(R.id.num_8);
        numButtons[9] = (Button) view.findViewById(R.id.num_9);
        for (Button btn : numButtons) {
            btn.setOnClickListener(clickListener);
        }
        deleteButton = (Button) view.findViewById(R.id.delete_btn);
        deleteButton.setOnClickListener(clickListener);
        deleteButton.setLongClickable(true);
        // A long press on delete clears the whole focused field, while a normal click goes to the
        // shared click listener.
        deleteButton.setOnLongClickListener(new ClearTextLongClickListener(this));
        cancelButton = (Button) view.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(clickListener);
        nextButton = (Button) view.findViewById(R.id.next_btn);
        nextButton.setOnClickListener(clickListener);

        addView(view);
    }

    /**
     * Shared by every registered field; field initialisers run before the constructor bodies call
     * initialize, so clickListener already exists when the buttons are wired.
     */
    private View.OnFocusChangeListener focusListener = new FocusChangeListener(this);


    private View.OnClickListener clickListener = new ButtonClickListener(this);
    /**
     * Receives the next button's click when it reads 登录 and all fields are filled.
     */
    OnClickListener confirmListener;

    public final void setActivity(Activity act) {
        activity = act;
    }

    public final void setConfirmListener(OnClickListener listener) {
        confirmListener = listener;
    }

    public final void setExtraButton(Button btn) {
        this.extraButton = btn;
    }

    public final void addEditText(EditText editText) {
        // Fields are kept in the order they are added, which is the order 下一项 walks through, and
        // the last one added is the one that shows 登录.
        editText.setOnTouchListener(new EditTouchListener(this));
        this.editTexts.add(editText);
        editText.setOnFocusChangeListener(focusListener);
    }

    /**
     * extraButton follows enabled directly; the next button can be disabled only while it reads 登录
     * and is always enabled as 下一项.
     */
    public final void updateButtons(boolean enabled) {
        if (extraButton != null) {
            extraButton.setEnabled(enabled);
        }
        // 只对登录按钮处理禁用和启用
        if ("登录".equals(String.valueOf(nextButton.getText()))) {
            nextButton.setEnabled(enabled);
        } else {
            nextButton.setEnabled(true);
        }
    }

    /**
     * True only when the next button reads 登录 and is enabled.
     */
    public final boolean isConfirmEnabled() {
        return "登录".equals(String.valueOf(nextButton.getText())) && nextButton.isEnabled();
    }

    /**
     * Returns true for an empty field list, since no field can fail the check.
     */
    public final boolean isAllFilled() {
        int count = editTexts.size();
        for (int i = 0; i < count; i++) {
            EditText editText = editTexts.get(i);
            if (StringUtils.isEmpty(editText.getText())) {
                return false;
            }
        }
        return true;
    }
}
