/*
 * Opens the detail page for a tapped row of the realtime screen. The row comes from realtimeData
 * when dataMode equals TradeStrings.defaultOne and from titleData otherwise. Summary, title, date
 * text and ids are then passed to PageNavigator.openInfoDetail.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.util.PageNavigator;

final class RealtimeItemClickListener implements AdapterView.OnItemClickListener {

    final InfoRealtimeActivity activity;

    RealtimeItemClickListener(InfoRealtimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position,
                                  long id) {
        if (v == null) {
            return;
        }
        String indexNo;
        String title;
        String date;
        String mainIndex;
        InfoRealtimeActivity destination;
        String atachmentNo;
        String serialNo;
        if (activity.dataMode.equals(TradeStrings.defaultOne)) {
            if (activity.realtimeData == null) {
                return;
            }
            // setIndex points the list at the tapped row before any getter is read.
            activity.realtimeData.setIndex(position);
            indexNo = activity.realtimeData.getIndexNo();
            title = activity.realtimeData.getTitle();

            date = activity.realtimeData.getSendDate();
            // A send time of "0" is left off so the date shows alone; otherwise the date and time
            // are joined by two spaces.
            if (!activity.realtimeData.getSendTime().equals("0")) {
                date = date + "  " + activity.realtimeData.getSendTime();
            }
            mainIndex = activity.realtimeData.getSummary();

            destination = activity;
            // The index number fills the attachment slot of openInfoDetail, and the attachment
            // count fills the serial slot.
            atachmentNo = activity.realtimeData.getIndexNo();
            serialNo = activity.realtimeData.getAtattchNum();
        } else {
            // titleData is used without a null check, so it must be loaded in this mode.
            activity.titleData.setIndex(position);
            indexNo = activity.titleData.getSerialNo();
            title = activity.titleData.getTitle();
            // In this branch the time comes before the date, the reverse of the other branch.
            date = activity.titleData.getSendTime() + "  "
                    + activity.titleData.getSendDate();
            // Title rows carry no summary or attachment, so empty strings and "0" are passed.
            mainIndex = "";
            destination = activity;
            atachmentNo = "";
            serialNo = "0";
        }
        PageNavigator.openInfoDetail(destination, mainIndex, title, date,
                indexNo, atachmentNo, serialNo);
    }

}
