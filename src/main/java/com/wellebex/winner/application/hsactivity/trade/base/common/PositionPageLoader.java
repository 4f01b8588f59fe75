package com.wellebex.winner.application.hsactivity.trade.base.common;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用分页标记的分页加载，主要被大多数查询类业务使用
 */
public abstract class PositionPageLoader extends PageLoader {

    /**
     * Element i is the marker that starts page i, and element 0 is always empty for the first
     * page. The element at pageIndex is what getPositionStr sends.
     */
    private List<String> positions = new ArrayList<String>();

    public PositionPageLoader() {
        positions.add("");
    }

    @Override
    protected abstract void loadPage(int Index, String position_str,
                                     String pageType);

    @Override
    public final void parseResult(RecordRequest rr) {

        int count = rr.getRecordCount();

        // Drop markers beyond the current page so that a reloaded page stores its next marker once.
        while (pageIndex + 1 < positions.size())
            positions.remove(positions.size() - 1);

        // 多出的一条记录带有下一页的分页标记
        if (count > 20) {
            // A page holds 20 rows. A 21st row only carries the marker for the next page, so read
            // it from index 20 and store its marker if it is not empty.
            rr.setIndex(--count);
            if (!StringUtils.isEmpty(rr.getString("position_str"))) {
                positions.add(rr.getString("position_str"));
                rr.seek(count);
            }
        }
    }

    @Override
    protected final boolean hasPreviousPage() {
        return pageIndex > 0;
    }

    @Override
    protected final boolean hasNextPage() {
        // True once the marker after the current page is stored, e.g. index 0 with two markers.
        return positions.size() > pageIndex + 1;
    }

    @Override
    protected final void rewindPage() {
        pageIndex--;
        if (pageIndex < 0)
            pageIndex = 0;
        // Drop markers beyond the current page so that the last element again starts it.
        while (pageIndex + 1 < positions.size())
            positions.remove(positions.size() - 1);
    }

    @Override
    protected final void advancePage() {
        pageIndex++;
    }

    @Override
    protected final String getPositionStr() {
        return positions.get(pageIndex);
    }

    @Override
    protected final String getPageType() {
        return "21";
    }

    @Override
    public final void reset() {
        super.reset();
        positions.clear();
        positions.add("");
    }
}
