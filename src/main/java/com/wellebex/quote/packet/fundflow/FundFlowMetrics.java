package com.wellebex.quote.packet.fundflow;

import com.wellebex.cache.bytes.ByteConverter;

/**
 * One group of fund-flow figures: six little-endian floats, 24 bytes.
 */
public final class FundFlowMetrics {
	public static final int LENGTH = 24;

	private final float[] metrics = new float[6];

	public FundFlowMetrics(byte[] data, int offset) {
		for (int i = 0; i < metrics.length; i++) {
			metrics[i] = ByteConverter.readFloatLe(data, offset + 4 * i);
		}
	}

	public float getMetric1() {
		return metrics[0];
	}

	public float getMetric2() {
		return metrics[1];
	}

	public float getMetric3() {
		return metrics[2];
	}

	public float getMetric4() {
		return metrics[3];
	}

	public float getMetric5() {
		return metrics[4];
	}

	public float getMetric6() {
		return metrics[5];
	}
}
