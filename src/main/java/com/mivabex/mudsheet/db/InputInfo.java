/*
 * Holds one func_input row from getInputInfoByFunction, plus the UnitStruct looked up from F_Unit.
 * F_UserVal_input is not read from the database.
 */
package com.mivabex.mudsheet.db;

import com.mivabex.unit.UnitStruct;

public class InputInfo {
	public	int		F_ID	=	0;
	public	int		F_Sort_ID		=	0;
	public	String	F_Function	=	"";
	public	String	F_Description	=	"";
	public	String	F_Variable	=	"";
	public	String	F_Unit	=	"";
	public	String	F_DefaultVal	=	"";
	public	String	F_UserVal	=	"";
	public	String	F_UserVal_input	=	"";
	public	int		F_IsDropDown	=	0;
	public	String	F_DropDownList	=	"";
	public	String	F_Rang	=	"";
	public	String	F_OutRangMsg	=	"";
	public	String	F_DbName	=	"";
	public	int		F_DbIndex	=	0;
	public	String	F_DbVar	    =	"";
	public UnitStruct Unit     =    null;
}
