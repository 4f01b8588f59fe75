/*
 * Mutable text row: a name and value, with optional extra, unit and hint, which default to null.
 */
package com.wellebex.winner.cache;

public final class TextInfo
{
	public String name;
	public String value;
	public String extra = null;
	public String unit = null;
	public String hint = null;
}
