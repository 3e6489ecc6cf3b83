package com.mivabex.unit;

import java.util.ArrayList;
import java.util.List;

/**
 * One unit category, e.g. "Length". m_vclsDetail holds its units in the order the converter lists
 * them. CurrentUnit and USUnit are filled in by UnitDetailStruct.setSelected and setClsType.
 */
public class UnitStruct {

	public String m_strName = "";
	public boolean m_bIsDisplay = true;	//false keeps the category out of the unit converter
	public List<UnitDetailStruct> m_vclsDetail = new ArrayList<UnitDetailStruct>();
	public UnitDetailStruct CurrentUnit;	//unit values are shown in
	public UnitDetailStruct USUnit;		//unit of the US oilfield system

	public UnitStruct() {
	}

	public UnitStruct(String name, boolean isDisplay) {
		m_strName = name;
		m_bIsDisplay = isDisplay;
	}
}
