/*
 * Builds a one-item list adapter whose single view is a table of buttons, one for each block that
 * the StockInfoMessage singleton lists under kind codes from 0x4000 up to but not including
 * 0x4F00. Buttons go three to a row. Each button uses its block's id as its view id and shares one
 * GridButtonClickListener, which reads the adapter's context to open a market page for that id.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.quote.client.protocol.message.indicator.config.market.MarketSection;
import com.wellebex.stockwinner.hbtjs.R;

import java.util.List;

public final class ButtonGridAdapter2 extends BaseAdapter {
    /**
     * Read directly by GridButtonClickListener when it opens a page, so it must stay visible
     * within the package.
     */
    Context context;
    /**
     * One listener instance serves every button and tells them apart only by view id.
     */
    private View.OnClickListener clickListener = new GridButtonClickListener(this);

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ButtonGridAdapter2(Context context) {
        this.context = context;
    }


    /**
     * The whole grid is a single list row, so the count is fixed at one.
     */
    public int getCount() {
        return 1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        int rowCount = 3;

        // A new table is built on every call. When convertView is not null, that view is returned
        // with its old buttons and this table is dropped, so block changes show only when the list
        // passes a null convertView.
        TableLayout tablelayout = new TableLayout(context);
        tablelayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        List<MarketSection> blockKindList = StockInfoMessage.getInstance().listBlocks();
        if (null == blockKindList) {
            // With no block list the empty table is returned before the focus and padding settings
            // below are applied.
            return tablelayout;
        }

        if (view == null) {
            TableRow tableRow = null;
            int k = 0;
            for (int i = 0; i < blockKindList.size(); i++) {
                if (blockKindList.get(i).key.code < 0x4000
                        || blockKindList.get(i).key.code >= 0x4F00) {
                    continue;
                }

                // The mask clears the low byte, so a kind code of 0x4203 asks for the blocks of
                // 0x4200.
                MarketInfo[] blocks = StockInfoMessage.getInstance().blocksForKind(blockKindList.get(i).key.code & 0xff00);
                if (blocks == null)
                    continue;
                for (MarketInfo block : blocks) {
                    // && binds before ||: a block is skipped if it or its name is null, or if it
                    // has both a zero count and an empty name. A zero-count block with a non-empty
                    // name still gets a button.
                    if (block == null || block.name == null || block.count == 0 && block.name.length() <= 0)
                        continue;

                    Button button = new Button(context);
                    TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    button.setLayoutParams(lp);
                    button.setPadding(0, 2, 0, 2);
                    button.setBackgroundResource(R.drawable.home_info_bg);
                    button.setGravity(Gravity.CENTER);
                    button.setText(block.name.trim());
                    // The listener reads this id back. A block id of 0 yields a button whose
                    // clicks are ignored.
                    button.setId(block.id);
                    button.setTextColor(Color.BLACK);
                    button.setTextSize(18);
                    button.setOnClickListener(clickListener);

                    // A new row starts at every third button. The finished row is added only when
                    // the next one begins, and the last row is added after the loop.
                    if (k % rowCount == 0) {
                        if (tableRow != null)
                            tablelayout.addView(tableRow);
                        tableRow = new TableRow(context);
                        tableRow.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    tableRow.addView(button);
                    k++;
                }
            }
            if (tableRow != null) {
                // Pads the last row. With 7 buttons k is 7 and 7 % 3 is 1, so two empty weight-1
                // TextViews are added and the lone button keeps a third of the width instead of
                // stretching.
                int startNumber = k % rowCount;
                if (startNumber != 0) {
                    for (int z = startNumber; z < rowCount; z++) {
                        TextView textView = new TextView(context);
                        TableRow.LayoutParams lp2 = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                        textView.setLayoutParams(lp2);
                        textView.setBackgroundDrawable(null);
                        tableRow.addView(textView);
                    }
                }
                tablelayout.addView(tableRow);
            }

            view = tablelayout;
        }

        // Applied to both reused and newly built views.
        view.setFocusable(false);
        view.setPadding(0, 5, 0, 0);

        return view;
    }

}
