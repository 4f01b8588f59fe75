/*
 * Turns market item identifiers into text codes made of a short prefix followed by the item's
 * name, either one at a time or as comma-joined lists. formatItem chooses the prefix in two
 * stages. It first tests the type category against 0x8000, 0x3000 and 0x6000. Only when none of
 * those match does it switch on the high byte of the type. formatList and formatArray pass each
 * non-null element through formatItem and add a comma after each one, so the result keeps a
 * trailing comma.
 */
package com.wellebex.market.code;

import com.wellebex.core.packet.FieldId;

import java.util.List;

/**
 * 市场代码
 */
public final class MarketCode {
	/**
	 * These prefixes are non-final static fields that formatItem reads on every call, so
	 * reassigning one changes all later output.
	 */
	public static String SH_PREFIX = "SH";
	public static String SZ_PREFIX = "SZ";
	public static String F1_PREFIX = "F1";
	public static String F2_PREFIX = "F2";
	public static String F3_PREFIX = "F3";
	public static String F4_PREFIX = "F4";
	public static String HI_PREFIX = "HI";
	public static String HE_PREFIX = "HE";
	public static String HM_PREFIX = "HM";
	public static String W_PREFIX = "W";
	public static String FR_PREFIX = "FR";
	public static String GI_PREFIX = "GI";
	public static String OS_PREFIX = "OS";
	public static String OZ_PREFIX = "OZ";
	public static String CC_PREFIX = "CC";
	public static String X7_PREFIX = "X7";
	public static String HS_PREFIX = "HS";
	public static String X9_PREFIX = "X9";

	/**
	 * 格式化单个商品代码
	 *
	 * @param item
	 *            商品代码结构体
	 * @return 市场前缀加代码，item为null时返回null
	 */
	public static String formatItem(FieldId item) {
		if (item == null)
			return null;
		String strReturn = "";
		if (0x8000 == item.getTypeCategory())
            strReturn = FR_PREFIX;
        else if (item.getTypeCategory() == 0x3000){
        	item.getSubtype();
       	    strReturn = CC_PREFIX;
        }else if (item.getTypeCategory() == 0x6000)
	        {
                // 仅子类型0x6900使用X9前缀，其余使用X7前缀
                strReturn = item.getSubtype() == 0x6700 || item.getSubtype() != 0x6900 ? X7_PREFIX : X9_PREFIX;
	        }else {
	        	// Only the low 16 bits of the type are kept. Masking with 0xFF00 leaves bits 8 to
	        	// 15, so sign extension from the short cast cannot change the switch value. For
	        	// example, a type of 0x1101 gives 0x1100 and the prefix SH.
	        	short uType = (short)item.getType();
	           	int techarket = uType & 0xFF00;
	        	switch (techarket) {
					case 0x1100:
						strReturn = SH_PREFIX;
						break;
					case 0x1200:
						strReturn = SZ_PREFIX;
						break;
					case 0x2300:
						strReturn = HI_PREFIX;
						break;
					case 0x2200:
						strReturn = HE_PREFIX;
						break;
					case 0x2100:
						strReturn = HM_PREFIX;
						break;
					case 0x2600:
						strReturn = HS_PREFIX;
						break;
					case 0x4100:
						strReturn = F1_PREFIX;
						break;
					case 0x4200:
						strReturn = F2_PREFIX;
						break;
					case 0x4300:
						strReturn = F3_PREFIX;
						break;
					case 0x4500:
						strReturn = F4_PREFIX;
						break;
					// 前缀后接类型中的交易所编号
					case 0x5300:
					case 0x5400: {
						// Bits 8 to 11 become a decimal suffix: type 0x5312 gives (0x0300) >> 8 =
						// 3 and the prefix W3, while any 0x54xx type gives W4.
						int exchange_no = (uType & 0x0F00) >> 8;
						strReturn = W_PREFIX + Integer.toString(exchange_no);
					}
						break;
					case 0x5100:
					case 0x5200:
						strReturn = GI_PREFIX;
						break;
					case 0x7100:
						strReturn = OS_PREFIX;
						break;
					case 0x7200:
						strReturn = OZ_PREFIX;
						break;
					default:     //隐患？到底是沪市 还是深市
						strReturn = "SH";
						break;
				}     
				return strReturn + item.getName(); 
			}		
		return strReturn + item.getName();
	}

	/**
	 * 格式化代码列表，用,分割
	 *
	 * @param list
	 *            传入代码数组的引用
	 * @return 以,结尾分隔的代码串
	 */
	public static String formatList(List<FieldId> list) {
		StringBuffer buffer = new StringBuffer();
		// A null list yields an empty string and null elements are skipped, so two items named A
		// and B with type 0x1100 give SHA,SHB, including the trailing comma.
		if (list != null)
			for (final FieldId item : list) {
				if (item != null) {
					buffer.append(formatItem(item));
					buffer.append(",");
				}
			}
		return buffer.toString();
	}

	/**
	 * 格式化代码列表，用,分割(传入FieldId数组)
	 *
	 * @param list
	 *            传入代码数组的引用
	 * @return 以,结尾分隔的代码串
	 */
	public static String formatArray(FieldId[] list) {
		// Produces the same output as formatList, but reads from an array.
		StringBuffer buffer = new StringBuffer();
		if (list != null)
			for (final FieldId item : list) {
				if (item != null) {
					buffer.append(formatItem(item));
					buffer.append(",");
				}
			}
		return buffer.toString();
	}
}
