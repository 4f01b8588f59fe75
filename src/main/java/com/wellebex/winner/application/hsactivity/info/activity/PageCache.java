/*
 * Holds page strings by index, together with a page index and a loading flag for a paged view. The
 * list always has at least one entry: a blank string at index 0, added at construction and again
 * by clearItems.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import java.util.ArrayList;

/**
 * 分页组件的数据缓存
 */
public final class PageCache {

  /** 当前的页码 */
  private int pageIndex = 0;

  /** 页大小 */
  private int pageSize = 20;

  private boolean loading = false;

  /** 分页数据 */
  private ArrayList<String> items = new ArrayList<String>();

  public PageCache() {
    items.add("");
  }

  public final String getItem(int index) {
    // Out-of-range indexes, including negative ones, return null instead of throwing.
    return index >= 0 && index < items.size() ? items.get(index) : null;
  }

  public final void resetIndex() {
    // Only the page index is reset; stored items stay.
    this.pageIndex = 0;
  }

  public final void setItem(int index, String item) {
    if (index < 0) {
      return;
    }
    // Grows the list with blank strings up to index+1. For example, with size 1 and index 3, three
    // blanks are added and then slot 3 is set.
    if (index >= items.size() && index + 1 > items.size()) {
      int minSize = index + 1;
      int oldSize = items.size();
      ArrayList<String> newItems = new ArrayList<String>(minSize);
      newItems.addAll(items);
      for (int i = 0; i < minSize - oldSize; i++) {
        newItems.add(new String());
      }
      items = newItems;
    }
    items.set(index, item);
  }

  /**
   * @param loading
   *          the loading to set
   */
  public final void setLoading(boolean loading) {
    this.loading = loading;
  }

  /**
   * @return the pageSize
   */
  public final int getPageSize() {
    return pageSize;
  }

  /**
   * @return the loading
   */
  public final boolean isLoading() {
    return loading;
  }

  public final void clearItems() {
    this.items.clear();
    this.items.add("");
  }
}
