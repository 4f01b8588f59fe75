package com.wellebex.winner.application.hsactivity.info.adapter;

/**
 * One F10 directory entry: its title and where its text lies in the F10 file (path, offset,
 * length). A tab shows the title; a click asks for that part of the file.
 */
public class F10InfoItem {
	private String filePath;
	private String title;
	private long offset;
	private long length;

	public final String getFilePath() {
		return filePath;
	}

	public final void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final long getOffset() {
		return offset;
	}

	public final void setOffset(long offset) {
		this.offset = offset;
	}

	public final long getLength() {
		return length;
	}

	public final void setLength(long length) {
		this.length = length;
	}
}
