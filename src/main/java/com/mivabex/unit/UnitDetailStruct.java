/*
 * Holds one unit's name, coefficient, number format and second factor, linked to a parent
 * UnitStruct. Setting type 1 or 3, or selecting it, writes this object into the parent's USUnit or
 * CurrentUnit.
 */
package com.mivabex.unit;

public class UnitDetailStruct {
	
	public String m_strDetailName = "";
	public double m_decCOF = 0;
	public String m_strFormat = "0.0000";
	public double m_decTEMCF1 = 0;
	public UnitStruct m_UnitClass;
	

	
	public UnitDetailStruct() {
	}
	
	/**
	 * Use this constructor before setClsType or setSelected, since both dereference the parent.
	 */
	public UnitDetailStruct(UnitStruct ParentClass) {

		m_UnitClass = ParentClass;
	}
	

	private int _m_clsType;
	public int getClsType() {
		return _m_clsType;//基多重類別(用來判斷是否為US或Metric單位)
	}
	public void setClsType(int value) {
		_m_clsType = value;
		if(value == 1 || value == 3) {
			//找到所屬(US)parent UnitStruct，並且設定USUnit屬性
			this.m_UnitClass.USUnit = this;
		}
	}
	

	
	private Boolean _m_bSelected;
	public Boolean isSelected() {
		return _m_bSelected;//基多重類別(用來判斷目前選中的unit)
	}
	public void setSelected(Boolean value) {
		_m_bSelected = value;
		if(value == true) {
			//找到所屬parent UnitStruct，並且設定CurrentUnit屬性
			this.m_UnitClass.CurrentUnit = this;
		}
	}
	
	/**
	 * For example "(ft)" becomes "ft".
	 */
	public String GetNoParentheses() {	//回傳沒有左右括號的單位文字
		return m_strDetailName.replace("(", "").replace(")", "");	//將單位文字去掉括號
	}
	
	public String ToString() {
		return m_strDetailName;
	}
}
