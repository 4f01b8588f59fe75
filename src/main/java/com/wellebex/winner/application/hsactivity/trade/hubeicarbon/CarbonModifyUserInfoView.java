/*
 * Provides the form for the client's details: eight text fields bound in initViews and handed to
 * the entrust page by TradeColumn through getLabelView. This lets the business class fill them
 * from the server reply and read them back on submit. Columns this view does not own go to the
 * base class. clearInputs empties only the phone, mobile phone and contact address fields; the
 * name, email and certificate fields keep the text last filled in.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

public class CarbonModifyUserInfoView extends TradeEntrustMainView {
    /**
     * Every field starts null and is set only in initViews, so getLabelView returns null for these
     * columns before then.
     */
    private EditText nameEdit;
    private EditText emailEdit;
    private EditText certificateTypeEdit;
    private EditText certificateNumEdit;
    private EditText idAddressEdit;
    private EditText phoneEdit;
    private EditText mobilePhoneEdit;
    private EditText contactAddressEdit;

    public CarbonModifyUserInfoView(Context context) {
        super(context);
    }

    public CarbonModifyUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.trade_carbon_modify_userinfo_view;
    }

    @Override
    public final TextView getLabelView(TradeColumn column) {
        if (column == TradeColumn.name) {
            return nameEdit;
        }
        if (column == TradeColumn.email) {
            return emailEdit;
        }
        if (column == TradeColumn.IdKind) {
            return certificateTypeEdit;
        }
        if (column == TradeColumn.IdNo) {
            return certificateNumEdit;
        }
        if (column == TradeColumn.IDAddress) {
            return idAddressEdit;
        }
        if (column == TradeColumn.phoneCode) {
            return phoneEdit;
        }
        if (column == TradeColumn.mobilePhone) {
            return mobilePhoneEdit;
        }
        if (column == TradeColumn.contactAddress) {
            return contactAddressEdit;
        }
        // Columns not matched above, including any the page asks for that this form lacks, are
        // resolved by TradeEntrustMainView.
        return super.getLabelView(column);
    }

    @Override
    protected final void initViews() {
        // Each id must exist in trade_carbon_modify_userinfo_view, the layout named by
        // getLayoutId; otherwise findViewById returns null and the field stays null.
        nameEdit = findViewById(R.id.username_et);
        emailEdit = findViewById(R.id.email_et);
        certificateTypeEdit = findViewById(R.id.certificate_type_et);
        certificateNumEdit = findViewById(R.id.certificate_num_et);
        idAddressEdit = findViewById(R.id.ID_address_et);
        phoneEdit = findViewById(R.id.phone_number_et);
        mobilePhoneEdit = findViewById(R.id.mobilePhone_number_et);
        contactAddressEdit = findViewById(R.id.contact_address_et);
    }

    @Override
    public final void clearInputs() {
        phoneEdit.setText("");
        mobilePhoneEdit.setText("");
        contactAddressEdit.setText("");
    }
}
