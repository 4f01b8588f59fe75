/*
 * Block report message. setItems and updateData fill a SecurityList request and copy its count and
 * data length into the request builder, and setRawData parses the reply into a FieldTable. After
 * select picks a row, getItemAt reads one column of that row by its byte key.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.holding.msg.FieldRow;
import com.wellebex.holding.msg.FieldTable;
import com.wellebex.holding.msg.SecurityList;

import java.util.ArrayList;

/**
 * 板块报表报文单元
 */

public final class BlockListReport extends QuoteMessage {

    private FieldTable index;

    private FieldRow selected;

    private SecurityList holder;

	public BlockListReport() {
		super(1039, 1039);

		holder = new SecurityList();
		addRequestPart(holder);
	}

	public BlockListReport(byte[] data) {
		super(data);
		setReturnCode(1039);
		setRawData(data);
	}
	
	public final Object getItemAt(byte index){
		if (this.index != null && selected != null) {
            // The key is mapped to a column position in the table; a negative position means the
            // key is absent, and null is returned.
            int i = this.index.indexOfKey(index);

            if (i < 0) {
                return null;
            }

            return selected.getValue(i);
        } else {
		    return null;
        }
	}

	/**
	 * 设置待查板块
	 * 
	 * @param securities
	 *            待查板块代码列表
	 */
	public final void setItems(ArrayList<FieldId> securities) {
		if (holder == null || securities == null) {
			return;
		}

		holder.setSecurities(securities);
		requestBuilder.setCount((short) holder.getCount());
	}

	/**
	 * 选中板块
	 * 
	 * @param security
	 *            待选中板块代码
	 * @return true选中, false未找到
	 */
	public final boolean select(FieldId security) {
		if (index == null || security == null) {
			return false;
		}

		// This local shadows the selected field; if no row matches, the earlier selection stays in
		// place and false is returned.
		boolean selected = false;

		for (FieldRow item : index.getFields()) {
			selected = item.matches(security);

			if (selected) {
				this.selected = item;
				break;
			}
		}

		return selected;
	}

	/**
	 * 板块报表返回字段索引报文解包
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public final boolean setRawData(byte[] data) {
		try {
			index = new FieldTable(data);
			packet = index;
			selectCurrentRow();
		} catch(Exception ex) {
            // Unlike the other replies, no error text is set here; the false return is the only
            // sign of failure.
            ex.printStackTrace();

			return false;
		}

		return true;
	}

    public final void updateData(byte[] header) {
        if(holder == null || header == null) {
            return;
        }

        holder.setData(header);
        // The data length is stored as the request's type, narrowed to short.
        requestBuilder.setType((short) holder.getDataLength());
    }

	@Override
	public final int getItemCount() {
		if (index == null) {
            return 0;
        }

        return index.getFieldCount();
	}
}
