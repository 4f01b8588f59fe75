package com.wellebex.quote.packet.fundflow;

import com.wellebex.core.packet.FieldId;

/**
 * The fund flow of one security, 128 bytes: its FieldId (8), then five FundFlowMetrics groups.
 */
public final class FundFlowRecord {
	public static final int LENGTH = 8 + 5 * FundFlowMetrics.LENGTH;

	private final FieldId field;
	private final FundFlowMetrics[] groups = new FundFlowMetrics[5];

	public FundFlowRecord(byte[] data, int offset) {
		field = new FieldId(data, offset);
		for (int i = 0; i < groups.length; i++) {
			groups[i] = new FundFlowMetrics(data, offset + 8 + i * FundFlowMetrics.LENGTH);
		}
	}

	public FieldId getField() {
		return field;
	}

	public FundFlowMetrics getFirstMetrics() {
		return groups[0];
	}

	public FundFlowMetrics getSecondMetrics() {
		return groups[1];
	}

	public FundFlowMetrics getThirdMetrics() {
		return groups[2];
	}

	public FundFlowMetrics getFourthMetrics() {
		return groups[3];
	}

	public FundFlowMetrics getFifthMetrics() {
		return groups[4];
	}
}
