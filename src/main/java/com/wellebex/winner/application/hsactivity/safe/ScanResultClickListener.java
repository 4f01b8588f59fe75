/*
 * Handles the three row buttons of ScanResultAdapter, finding the entry through the position
 * stored in the clicked view's tag. Stopping marks the entry consumed and kills its processes. The
 * uninstall button kills them unless the entry is already consumed, then opens the system
 * uninstall screen. The toggle button flips the row between those two controls.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.ConsumableEntry;
import com.wellebex.winner.util.StringUtils;
import com.pelsavio.scanner.ScannerBase;

final class ScanResultClickListener implements View.OnClickListener {
    final ScanResultAdapter adapter;
    ScanResultClickListener(ScanResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Tags are set from positions in getView; a tag that does not parse yields -1 and the
        // click is ignored.
        int pos = StringUtils.parseInt(view.getTag().toString(),-1);
        if(pos==-1)return;
        
        ConsumableEntry item = adapter.items.get(pos);
        if (view.getId() == R.id.safe_app_kill) {
            if (!item.isConsumed()) {
                try {
                    ScannerBase.killProcesses(adapter.context, item.getSecond());
                } catch (Exception e) {
                    Log.e("ScanResult", "停止程序失败[" + item.getSecond() + "]");
                }
            }
            
            // 卸载
            Uri packageURI = Uri.parse("package:"+item.getSecond());
            // ACTION_DELETE with a package: URI asks the system to uninstall that package.
            Intent uninstallIntent =new Intent(Intent.ACTION_DELETE, packageURI);
            try {
                adapter.context.startActivity(uninstallIntent);
            } catch (Exception e) {
                Log.e("ScanResult", "卸载程序失败[" + item.getSecond() + "]");
            }
            
            // 移除这项
            adapter.items.remove(pos);
            adapter.notifyDataSetChanged();
        }else if (view.getId() == R.id.safe_app_stop) {
            item.markConsumed();// 标记为已处理
            try {
                ScannerBase.killProcesses(adapter.context, item.getSecond());
            } catch (Exception e) {
                Log.e("ScanResult", "停止程序失败[" + item.getSecond() + "]");
            }
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.safe_app_delete) {
            // 切换图标及停用按钮
            View btnLayout = (View) view.getParent();
            View stopLayout = btnLayout.findViewById(R.id.safe_app_stop_layout);
            View upapp = btnLayout.findViewById(R.id.safe_app_kill);
            if(adapter.selectedPackages.indexOf(item.getSecond())==-1){
                adapter.selectedPackages.add(item.getSecond());
                ImageView delButton = (ImageView) view;
                delButton.setImageResource(R.drawable.delbtn2);
                stopLayout.setVisibility(View.GONE);
                upapp.setVisibility(View.VISIBLE);
            }else{
                adapter.selectedPackages.remove(item.getSecond());
                ImageView delButton = (ImageView) view;
                delButton.setImageResource(R.drawable.delmystock);
                stopLayout.setVisibility(View.VISIBLE);
                upapp.setVisibility(View.GONE);
            }
           
        }
    }
}
