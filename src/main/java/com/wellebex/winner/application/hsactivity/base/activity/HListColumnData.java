package com.wellebex.winner.application.hsactivity.base.activity;

import java.util.List;

public final class HListColumnData {
    final AbstractSinglePageHListActivity activity; // 父Activity
    public String[] titles; // 标题数组
    public Integer[] ids;  // id数组
    public int count;

    /**
     * list holds titles and list1 the matching ids. count follows list, so both lists must have
     * the same length.
     */
    public HListColumnData(AbstractSinglePageHListActivity hslistpageactivity, List list, List list1) {
        activity = hslistpageactivity;
        titles = (String[]) list.toArray(new String[0]);
        ids = (Integer[]) list1.toArray(new Integer[0]);
        count = list.size();
    }
}
