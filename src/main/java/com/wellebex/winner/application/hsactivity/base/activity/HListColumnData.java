package com.wellebex.winner.application.hsactivity.base.activity;

import java.util.List;

public final class HListColumnData {
    final AbstractSinglePageHListActivity activity; // 父Activity
    public String[] titles; // 标题数组
    public Integer[] ids;  // id数组
    public int count;

    /**
     * count follows titleList, so both lists must have
     * the same length.
     */
    public HListColumnData(AbstractSinglePageHListActivity activity, List titleList, List idList) {
        this.activity = activity;
        titles = (String[]) titleList.toArray(new String[0]);
        ids = (Integer[]) idList.toArray(new Integer[0]);
        count = titleList.size();
    }
}
