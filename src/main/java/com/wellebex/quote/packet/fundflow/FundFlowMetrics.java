package com.wellebex.quote.packet.fundflow;

import com.wellebex.cache.bytes.ByteConverter;

/**
 * One group of fund-flow figures: six little-endian floats, 24 bytes: the inflow, the outflow
 * and the net inflow, each followed by the figure that the alternate app type reads instead.
 */
public final class FundFlowMetrics {
	public static final int LENGTH = 24;

	private final float[] metrics = new float[6];

	public FundFlowMetrics(byte[] data, int offset) {
		for (int i = 0; i < metrics.length; i++) {
			metrics[i] = ByteConverter.readFloatLe(data, offset + 4 * i);
		}
	}

	public float getInflow() {
		return metrics[0];
	}

	public float getAlternateInflow() {
		return metrics[1];
	}

	public float getOutflow() {
		return metrics[2];
	}

	public float getAlternateOutflow() {
		return metrics[3];
	}

	public float getNetInflow() {
		return metrics[4];
	}

	public float getAlternateNetInflow() {
		return metrics[5];
	}
}
