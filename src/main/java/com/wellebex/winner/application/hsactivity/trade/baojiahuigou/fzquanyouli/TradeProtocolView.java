/*
 * A trade entrust page section that shows protocol text. It inflates the agency apply protocol
 * layout and keeps the text view found in initViews. It returns that view for the protocol_content
 * column and leaves every other column to the base class.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

public
class TradeProtocolView extends TradeEntrustMainView
{
    private TextView protocolTextView;

    public
    TradeProtocolView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public
    TradeProtocolView(Context context)
    {
        super(context);
    }

    @Override
    protected final
    int getLayoutId()
    {
        return R.layout.bjhg_agency_apply_protocol;
    }

    @Override
    public final
    TextView getLabelView(TradeColumn columnProvider)
    {
        // protocolTextView is null until initViews has run, so an earlier lookup gets null for
        // this column.
        if (columnProvider == TradeColumn.protocol_content)
        { return protocolTextView; }
        return super.getLabelView(columnProvider);
    }

    @Override
    protected final
    void initViews()
    {
        protocolTextView = (TextView) findViewById(R.id.bjhg_agency_apply_protocol_text);
    }
}
