/*
 * Runs on the view's thread after a holdings response arrives. It builds the three header titles
 * from the response's second-row title names, then installs a new TradeItemAdapter over the same
 * records in chicangList, with single choice and an ItemClickListener. A response with no records
 * changes nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;

final class TitleUpdateTask implements Runnable {
    final TradeFenshiChiCangView chiCangView;
    final RecordRequest chiCangData;

    TitleUpdateTask(TradeFenshiChiCangView paramTradeFenshiChiCangView, RecordRequest paramRecordRequest) {
        this.chiCangView = paramTradeFenshiChiCangView;
        this.chiCangData = paramRecordRequest;
    }

    @Override
    public final void run() {
        if (this.chiCangData.getRecordCount() <= 0)
            return;
        // Pre-filled with empty strings, so the headers still build when fewer names arrive; only
        // the first six slots are ever shown.
        String[] fieldNames = {"", "", "", "", "", "", ""};
        int[] fieldIndexes = this.chiCangData.getSecondRowTitledIndexes();
        // Missing title indexes only produce a message; the list below is still set up.
        if (fieldIndexes == null) {//索引信息为空时，提示标题信息返回异常
            TradeFenshiChiCangView.showMessage("\u6807\u9898\u4fe1\u606f\u8fd4\u56de\u5f02\u5e38");
        } else {
            for (int i = 0; (i < fieldIndexes.length) && (i < 7); i++)
                fieldNames[i] = this.chiCangData.getSecondRowTitle(fieldIndexes[i]);
            //chiCangView是持仓信息类。每两个字符串组成一个标题，设置到对应的标题组件中
            this.chiCangView.tabTitles[0].setText(fieldNames[0] + "/" + fieldNames[1]);
            this.chiCangView.tabTitles[1].setText(fieldNames[2] + "/" + fieldNames[3]);
            this.chiCangView.tabTitles[2].setText(fieldNames[4] + "/" + fieldNames[5]);
            TextView[] arrayOfTextView = this.chiCangView.tabTitles;
            int j = arrayOfTextView.length;
            // A header whose second name is empty ends in "/", which is cut off: "Code/" becomes
            // "Code", a lone "/" becomes empty, and "A/B" is kept as is.
            for (int k = 0; k < j; k++) {
                TextView titleView = arrayOfTextView[k];
                String title = titleView.getText().toString();
                int m = title.length();
                int n = title.indexOf("/");
                if (m - 1 == n) {
                    int i1 = title.indexOf("/");
                    String shortTitle = title.substring(0, i1);
                    titleView.setText(shortTitle);
                }
            }
        }
        // A new adapter is built for each response and stored on the view, where ItemClickListener
        // checks it.
        TradeItemAdapter adapter = new TradeItemAdapter(
                this.chiCangView.getContext(), SixInfoViewIncome.class);
        adapter.setData(this.chiCangData);
        this.chiCangView.adapter = adapter;
        this.chiCangView.chicangList.setAdapter(adapter);
        this.chiCangView.chicangList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        this.chiCangView.chicangList.setOnItemClickListener(new ItemClickListener(this));
    }
}
