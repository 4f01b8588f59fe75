/*
 * Message with code 28511 in the option family: exchange_type is written into the dataSet and the
 * seat details, including exchange_type itself, are read back. Each getter falls back to an empty
 * string when dataSet is null.
 */
package com.wellebex.trade.message2.option;

public final class OptionSeatInfo extends OptionMessage {

    public OptionSeatInfo() {
        super(28511);
    }

    public OptionSeatInfo(byte[] data) {
        super(data);
        // 28511 is set again after super(data), so both constructors end on one code.
        setReturnCode(28511);
    }

    @Override
    public final void setExchangeType(String value) {
        if (dataSet != null) {
            dataSet.addColumn("exchange_type");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("exchange_type", value);
        }
    }

    /**
     * Reads the column that setExchangeType registers, just as getOptionAccount and getSeatNo read
     * their own columns from that same dataSet.
     */
    public final String getExchangeType() {
        if (dataSet != null) {
            return dataSet.getString("exchange_type");
        } else {
            return "";
        }
    }

    public final String getMainFlag() {
        if (dataSet != null) {
            return dataSet.getString("main_flag");
        } else {
            return "";
        }
    }

    public final String getOptionAccount() {
        if (dataSet != null) {
            return dataSet.getString("option_account");
        } else {
            return "";
        }
    }

    public final String getSeatNo() {
        if (dataSet != null) {
            return dataSet.getString("seat_no");
        } else {
            return "";
        }
    }

	/**
	 * 股东姓名; "" without a dataset.
	 */
	public final String getHolderName() {
		if (dataSet != null) {
			return dataSet.getString("holder_name");
		}
		return "";
	}
}
