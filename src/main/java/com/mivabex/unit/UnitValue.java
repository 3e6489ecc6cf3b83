/*
 * Pairs a text with a number, starting as an empty string and zero.
 */
package com.mivabex.unit;

public class UnitValue {

	public String m_Str = "";
	public double m_decNum = 0;
	
	public UnitValue() {
		
	}
	
	public UnitValue(String str, double decNum) {
		m_Str = str;
		m_decNum = decNum;
	}
}
