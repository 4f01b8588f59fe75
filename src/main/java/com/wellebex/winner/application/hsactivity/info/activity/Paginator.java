package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * 分页导航
 */
public final class Paginator {
    /**
     * 默认的分页大小
     */
    private int pageSize = 20;

    /**
     * 记录总数
     */
    private int total = 0;

    /**
     * 记录开始的偏移
     */
    private int offset = 1;

    /**
     * Offsets start at 1 and total starts at pageSize. Example: total 50 gives pages at offsets 1,
     * 21 and 41.
     */
    public Paginator() {
        total = pageSize;
    }

    public final void advance() {
        final int beofreOffset = offset + pageSize;
        // At offset 41 with total 50, 61 is past 50, so the offset stays put. Like hasNext, a
        // page whose first record is the last one (offset 41 with total 41) is still reached.
        if (beofreOffset <= total)
            offset = beofreOffset;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final void retreat() {
        final int beofreOffset = offset - pageSize;
        // From offset 21 this goes back to 1. From offset 1 it stays put, because -19 is not above
        // 0.
        if (beofreOffset > 0)
            offset = beofreOffset;
    }

    public final boolean hasNext() {
        return offset + pageSize <= total;
    }

    public final boolean hasPrevious() {
        return offset - pageSize > 0;
    }

    public final int getPageIndex() {
        // Example: offset 41 with a pageSize of 20 gives page 41/20+1 = 3.
        return offset / pageSize + 1;
    }

    /** 当前页第一条记录的偏移（从 1 开始） */
    public final int getStart() {
        return offset;
    }

    public final int getPageSize() {
        return pageSize;
    }
}
