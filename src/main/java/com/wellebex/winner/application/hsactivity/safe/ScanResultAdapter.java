/*
 * Lists flagged apps for the scanner screen, one row per entry with the app label and package
 * name. Each row has a toggle button that switches between a stop area and an uninstall button.
 * selectedPackages remembers which packages are toggled, so recycled rows are drawn the same way.
 * Every button carries its row position as a tag for ScanResultClickListener.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.ConsumableEntry;

import java.util.ArrayList;
import java.util.List;

public final class ScanResultAdapter extends BaseAdapter {

    List<ConsumableEntry> items;
    /**
     * Keyed by package name, not position, so a toggle stays with its app when rows shift.
     */
    List<String> selectedPackages;
    Context context;
    public View.OnClickListener rowClickListener = new ScanResultClickListener(this);
    
    public ScanResultAdapter(Context context) {
        this.context = context;
        selectedPackages = new ArrayList<String>();
    }
    
    public final void addItem(ConsumableEntry item) {
        // The list is created on first use. Once setItems has installed the manager's list, items
        // are appended to that list.
        if (items == null) {
            items = new ArrayList<ConsumableEntry>();
        }
        items.add(item);
    }
    public final void setItems(List<ConsumableEntry> items) {
        this.items = items;
    }
    
    @Override
    public final int getCount() {
        // A null list counts as empty, so getView is not asked for rows before the first item
        // arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int index) {
        return items == null ? null : items.get(index);
    }

    @Override
    public final long getItemId(int id) {
        return id;
    }

    @Override
    public final View getView(int pos, View convert, ViewGroup parent) {
        if (convert == null) {
            // Each bind sets every visibility, icon, tag and listener again, because a recycled
            // row still carries the last row's state.
            convert = LayoutInflater.from(context).inflate(R.layout.safe_scanner_list_item, null);
        }
        ImageButton delButton = (ImageButton) convert.findViewById(R.id.safe_app_delete);
        TextView nameView = (TextView) convert.findViewById(R.id.safe_app_name);
        TextView packageView = (TextView) convert.findViewById(R.id.safe_app_status);
        Button stop = (Button) convert.findViewById(R.id.safe_app_stop);
        Button kill = (Button) convert.findViewById(R.id.safe_app_kill);
        
        ConsumableEntry item = items.get(pos);
        
        if (item != null) {
            if (selectedPackages.indexOf(item.getSecond()) == -1) {
                delButton.setImageResource(R.drawable.delmystock);
                convert.findViewById(R.id.safe_app_stop_layout).setVisibility(View.VISIBLE);
                kill.setVisibility(View.GONE);
            } else {
                delButton.setImageResource(R.drawable.delbtn2);
                convert.findViewById(R.id.safe_app_stop_layout).setVisibility(View.GONE);
                kill.setVisibility(View.VISIBLE);
            }
            delButton.setTag(pos);
            delButton.setOnClickListener(rowClickListener);
            
            nameView.setText(item.getFirst());
            packageView.setText(item.getSecond());
            
            stop.setTag(pos);
            // A consumed entry keeps a disabled stop button with no listener, so it can be stopped
            // only once.
            if (item.isConsumed()) {
                stop.setEnabled(false);
                stop.setOnClickListener(null);
            } else {
                stop.setEnabled(true);
                stop.setOnClickListener(rowClickListener);
            }

            kill.setTag(pos);
            kill.setOnClickListener(rowClickListener);
        }
        return convert;
    }
}
