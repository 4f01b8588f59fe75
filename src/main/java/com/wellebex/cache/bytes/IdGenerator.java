/*
 * Process-wide singleton that hands out increasing long ids under a lock, starting at 501 and
 * wrapping back to 500 after Long.MAX_VALUE.
 */
package com.wellebex.cache.bytes;

/**
 * 用于生成ID
 */
public final class IdGenerator {

	private static IdGenerator instance = new IdGenerator();
	private byte[] lock = new byte[0];
	private long counter = 500;

	private IdGenerator() {
		lock = new byte[0];
	}

	public static IdGenerator getInstance() {
		return instance;
	}

	/**
	 * 取下一个id标号 线程间同步
	 * */
	public final long nextId() {
		synchronized (lock) {
			if (counter == Long.MAX_VALUE) {
				counter = 500;
			} else {
				counter = counter + 1;
			}
			return counter;
		}
	}
}
