package com.mivabex.unit;

import java.util.Comparator;

/**
 * Orders categories for the unit converter: by name, alphabetically, ignoring case.
 */
public class ComparatorUnit implements Comparator<UnitStruct> {

	@Override
	public int compare(UnitStruct lhs, UnitStruct rhs) {
		return lhs.m_strName.compareToIgnoreCase(rhs.m_strName);
	}
}
