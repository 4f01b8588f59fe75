/*
 * Runs after the finger leaves the index strip and repeats every 100 ms until the scroll offset
 * stops changing. It then picks the codes for the tiles in view and refills the component's
 * stockList. It either requests quotes for them or only redraws, when every visible entry already
 * has a snapshot. Finally it refreshes the push registration for the component.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;

import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class HomeScrollSettleTask implements Runnable {

    final HomeScrollTouchListener owner;

    HomeScrollSettleTask(HomeScrollTouchListener homeScrollTouchListener) {
        this.owner = homeScrollTouchListener;
    }

    @Override
    public final void run() {
        int x;
        x = owner.homeComponent.scrollView.getScrollX();

        // Still moving: the new offset is remembered and checked again in 100 ms, on a Handler
        // bound to the current thread's looper.
        if (x != owner.lastScrollX) {
            owner.lastScrollX = x;
            new Handler().postDelayed(this, 100L);
            return;
        }
        if (owner.homeComponent.indexCodes == null) {
            return;
        }

        List<Integer> index = new ArrayList<Integer>();

        if (x % (SplashActivity.screenWidth / 3) == 0) {
            int pos = x / (SplashActivity.screenWidth / 3);
            owner.homeComponent.stockList.clear();
            for (int k = pos; k < pos + 3 && k < owner.homeComponent.indexCodes.length; k++) {
                owner.homeComponent.stockList.add(StringUtils.parseStockKey(owner.homeComponent.indexCodes[k]));
                index.add(k);
            }
        } else {
            // Off a boundary the position is truncated: scrollX 500 with tile width 360 gives
            // 1.39, so codes 1 and 2 are taken, and code 3 only when there are at least four
            // codes.
            double pos = x / (SplashActivity.screenWidth / 3d);

            owner.homeComponent.stockList.clear();
            owner.homeComponent.stockList.add(StringUtils.parseStockKey(owner.homeComponent.indexCodes[(int) pos]));
            index.add((int) pos);
            owner.homeComponent.stockList.add(StringUtils.parseStockKey(owner.homeComponent.indexCodes[(int) pos + 1]));
            index.add((int) pos + 1);
            if (owner.homeComponent.indexCodes.length > pos + 2) {
                owner.homeComponent.stockList.add(StringUtils.parseStockKey(owner.homeComponent.indexCodes[(int) (pos + 2)]));
                index.add((int) (pos + 2));
            }
        }

        // 查询指数行情

        boolean needRefreshData = false;
        // Entry positions are code positions; a request goes out only if some visible entry has
        // not yet been filled by a snapshot.
        for (int i : index.toArray(new Integer[0])) {
            if (!this.owner.homeComponent.itemDataList.get(i).loaded) {
                needRefreshData = true;
                break;
            }
        }

        if (needRefreshData) {
            TradeRequests.sendListWithBytes(owner.homeComponent.stockList,
                    HomeIndexComponent.keyBytes, this.owner.homeComponent.handler);
        } else {
            owner.homeComponent.refreshItemViews();
        }

        // push
        PushCache.refresh(this.owner.homeComponent);
    }
}
