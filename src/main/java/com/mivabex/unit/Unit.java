package com.mivabex.unit;

import com.mivabex.Settings;
import com.mivabex.mudsheet.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every unit category and converts values between their units.
 *
 * Each category has a standard unit, the one the DrDEMath formulas work in (COF 1, offset 0).
 * Every unit of a category is defined from that standard unit:
 * value_in_unit = value_in_standard * m_decCOF + m_decTEMCF1.
 *
 * ClsType of a unit: 1 = US unit, 2 = metric unit, 3 = unit of both systems,
 * 0 = unit listed only by the unit converter.
 */
public class Unit {

	// Exact definitions
	private static final double IN_MM = 25.4;						//1 in = 25.4 mm
	private static final double FT_M = 0.3048;						//1 ft = 0.3048 m
	private static final double LB_KG = 0.45359237;					//1 lb = 0.45359237 kg
	private static final double GAL_L = 3.785411784;				//1 US gal = 3.785411784 L
	private static final double BBL_GAL = 42;						//1 bbl = 42 US gal
	private static final double BBL_M3 = BBL_GAL * GAL_L / 1000;	//1 bbl = 0.158987294928 m3
	private static final double FT3_M3 = FT_M * FT_M * FT_M;		//1 ft3 = 0.028316846592 m3
	private static final double LBF_N = 4.4482216152605;			//1 lbf = 4.4482216152605 N
	private static final double PSI_KPA = 6.894757293168;			//1 psi = 6.894757293168 kPa
	private static final double ATM_KPA = 101.325;					//1 atm = 101.325 kPa
	private static final double LBF100FT2_PA = LBF_N / (100 * FT_M * FT_M);	//1 lbf/100ft2 = 0.47880259 Pa
	private static final double PPG_GCC = LB_KG / GAL_L;			//1 ppg = 0.119826427 g/cm3

	private static Unit _ins = null;

	public static Unit ins() {
		if (_ins == null) {
			_ins = new Unit();
		}
		return _ins;
	}

	public List<UnitStruct> m_unitData = new ArrayList<UnitStruct>();

	private UnitStruct m_Diameter;
	private UnitStruct m_LineDensity;
	private UnitStruct m_Density;

	private Unit() {
		UnitStruct u;

		// Format patterns give the decimals shown: pattern length - 2 ("0.00" -> 2, "0" -> 0).
		u = addUnit("Pipe diameter", true);
		addDetail(u, "(in)", 1, 0, "0.000", 1);
		addDetail(u, "(mm)", IN_MM, 0, "0.00", 2);
		addDetail(u, "(cm)", IN_MM / 10, 0, "0.000", 0);
		m_Diameter = u;

		u = addUnit("Nozzle diameter", true);
		addDetail(u, "(1/32 in)", 1, 0, "0", 1);
		addDetail(u, "(mm)", IN_MM / 32, 0, "0.00", 2);
		addDetail(u, "(in)", 1.0 / 32, 0, "0.00000", 0);

		u = addUnit("Length", true);
		addDetail(u, "(ft)", 1, 0, "0.00", 1);
		addDetail(u, "(m)", FT_M, 0, "0.00", 2);
		addDetail(u, "(in)", 12, 0, "0.00", 0);
		addDetail(u, "(km)", FT_M / 1000, 0, "0.00000", 0);
		addDetail(u, "(mi)", 1.0 / 5280, 0, "0.00000", 0);

		u = addUnit("Line density", true);
		addDetail(u, "(lb/ft)", 1, 0, "0.00", 1);
		addDetail(u, "(kg/m)", LB_KG / FT_M, 0, "0.00", 2);
		m_LineDensity = u;

		u = addUnit("Density", true);
		addDetail(u, "(lb/ft3)", 1, 0, "0.00", 1);
		addDetail(u, "(kg/m3)", LB_KG / FT3_M3, 0, "0.00", 2);
		addDetail(u, "(g/cm3)", LB_KG / FT3_M3 / 1000, 0, "0.0000", 0);
		m_Density = u;

		u = addUnit("Mud weight", true);
		addDetail(u, "(ppg)", 1, 0, "0.00", 1);
		addDetail(u, "(g/cm3)", PPG_GCC, 0, "0.000", 2);
		addDetail(u, "(kg/m3)", PPG_GCC * 1000, 0, "0.0", 0);
		addDetail(u, "(SG)", PPG_GCC, 0, "0.000", 0);
		addDetail(u, "(lb/ft3)", FT3_M3 * 1000 / GAL_L, 0, "0.00", 0);

		u = addUnit("Fluid volume", true);
		addDetail(u, "(bbl)", 1, 0, "0.00", 1);
		addDetail(u, "(m3)", BBL_M3, 0, "0.000", 2);
		addDetail(u, "(gal)", BBL_GAL, 0, "0.00", 0);
		addDetail(u, "(L)", BBL_M3 * 1000, 0, "0.0", 0);
		addDetail(u, "(ft3)", BBL_M3 / FT3_M3, 0, "0.00", 0);

		u = addUnit("Capacity", true);
		addDetail(u, "(bbl/ft)", 1, 0, "0.0000", 1);
		addDetail(u, "(m3/m)", BBL_M3 / FT_M, 0, "0.0000", 2);
		addDetail(u, "(gal/ft)", BBL_GAL, 0, "0.000", 0);

		u = addUnit("Capacity per inch", true);
		addDetail(u, "(bbl/in)", 1, 0, "0.0000", 1);
		addDetail(u, "(m3/cm)", BBL_M3 / (IN_MM / 10), 0, "0.0000", 2);

		u = addUnit("Capacity in liters", true);
		addDetail(u, "(L/ft)", 1, 0, "0.00", 1);
		addDetail(u, "(L/m)", 1 / FT_M, 0, "0.00", 2);

		u = addUnit("Length per volume", true);
		addDetail(u, "(ft/bbl)", 1, 0, "0.00", 1);
		addDetail(u, "(m/m3)", FT_M / BBL_M3, 0, "0.00", 2);

		u = addUnit("Liquid flow rate for drilling", true);
		addDetail(u, "(gpm)", 1, 0, "0.00", 1);
		addDetail(u, "(L/min)", GAL_L, 0, "0.00", 2);
		addDetail(u, "(bbl/min)", 1 / BBL_GAL, 0, "0.000", 0);
		addDetail(u, "(m3/min)", GAL_L / 1000, 0, "0.0000", 0);

		u = addUnit("Pump output", true);
		addDetail(u, "(bbl/stk)", 1, 0, "0.0000", 1);
		addDetail(u, "(m3/stk)", BBL_M3, 0, "0.00000", 2);
		addDetail(u, "(gal/stk)", BBL_GAL, 0, "0.000", 0);
		addDetail(u, "(L/stk)", BBL_M3 * 1000, 0, "0.00", 0);

		u = addUnit("Stroke rate", true);
		addDetail(u, "(spm)", 1, 0, "0.0", 3);

		u = addUnit("Velocity", true);
		addDetail(u, "(ft/min)", 1, 0, "0.00", 1);
		addDetail(u, "(m/min)", FT_M, 0, "0.00", 2);
		addDetail(u, "(ft/s)", 1.0 / 60, 0, "0.000", 0);
		addDetail(u, "(m/s)", FT_M / 60, 0, "0.0000", 0);

		u = addUnit("Cross section", true);
		addDetail(u, "(in2)", 1, 0, "0.0000", 1);
		addDetail(u, "(mm2)", IN_MM * IN_MM, 0, "0.00", 2);
		addDetail(u, "(cm2)", IN_MM * IN_MM / 100, 0, "0.000", 0);

		u = addUnit("Pressure", true);
		addDetail(u, "(psi)", 1, 0, "0.00", 1);
		addDetail(u, "(kPa)", PSI_KPA, 0, "0.00", 2);
		addDetail(u, "(bar)", PSI_KPA / 100, 0, "0.000", 0);
		addDetail(u, "(MPa)", PSI_KPA / 1000, 0, "0.0000", 0);
		addDetail(u, "(atm)", PSI_KPA / ATM_KPA, 0, "0.000", 0);

		// Same dimension as Pressure, which the converter already lists.
		u = addUnit("Stress", false);
		addDetail(u, "(psi)", 1, 0, "0.00", 1);
		addDetail(u, "(MPa)", PSI_KPA / 1000, 0, "0.000", 2);

		// value_in_unit = F * COF + TEMCF1, e.g. C = F * 5/9 - 160/9.
		u = addUnit("Temperature", true);
		addDetail(u, "(\u00B0F)", 1, 0, "0.0", 1);
		addDetail(u, "(\u00B0C)", 5.0 / 9, -160.0 / 9, "0.0", 2);
		addDetail(u, "(K)", 5.0 / 9, 273.15 - 160.0 / 9, "0.00", 0);
		addDetail(u, "(\u00B0R)", 1, 459.67, "0.0", 0);

		u = addUnit("Viscosity", true);
		addDetail(u, "(cP)", 1, 0, "0.00", 3);
		addDetail(u, "(mPa.s)", 1, 0, "0.00", 0);
		addDetail(u, "(Pa.s)", 0.001, 0, "0.00000", 0);

		u = addUnit("Yield point", true);
		addDetail(u, "(lbf/100ft2)", 1, 0, "0.00", 1);
		addDetail(u, "(Pa)", LBF100FT2_PA, 0, "0.00", 2);

		u = addUnit("Consistency", true);
		addDetail(u, "(lbf.s^n/100ft2)", 1, 0, "0.000", 1);
		addDetail(u, "(Pa.s^n)", LBF100FT2_PA, 0, "0.000", 2);

		u = addUnit("Percentage", true);
		addDetail(u, "(%)", 1, 0, "0.00", 3);

		u = addUnit("Degree", true);
		addDetail(u, "(deg)", 1, 0, "0.00", 3);
		addDetail(u, "(rad)", Math.PI / 180, 0, "0.0000", 0);

		u = addUnit("Force", true);
		addDetail(u, "(lbf)", 1, 0, "0.00", 1);
		addDetail(u, "(kN)", LBF_N / 1000, 0, "0.000", 2);
		addDetail(u, "(N)", LBF_N, 0, "0.00", 0);
		addDetail(u, "(klbf)", 0.001, 0, "0.000", 0);

		u = addUnit("ROP", true);
		addDetail(u, "(ft/hr)", 1, 0, "0.00", 1);
		addDetail(u, "(m/hr)", FT_M, 0, "0.00", 2);

		u = addUnit("Rotation", true);
		addDetail(u, "(rpm)", 1, 0, "0.0", 3);
		addDetail(u, "(rad/s)", 2 * Math.PI / 60, 0, "0.000", 0);

		u = addUnit("Torque", true);
		addDetail(u, "(ft.lbf)", 1, 0, "0.00", 1);
		addDetail(u, "(N.m)", FT_M * LBF_N, 0, "0.00", 2);
		addDetail(u, "(kN.m)", FT_M * LBF_N / 1000, 0, "0.0000", 0);
		addDetail(u, "(in.lbf)", 12, 0, "0.00", 0);

		setUnitType(Settings.UnitSetting);
	}

	private UnitStruct addUnit(String name, boolean isDisplay) {
		UnitStruct u = new UnitStruct(name, isDisplay);
		m_unitData.add(u);
		return u;
	}

	private UnitDetailStruct addDetail(UnitStruct parent, String name, double cof, double temcf1, String format, int clsType) {
		UnitDetailStruct d = new UnitDetailStruct(parent);
		d.m_strDetailName = name;
		d.m_decCOF = cof;
		d.m_decTEMCF1 = temcf1;
		d.m_strFormat = format;
		d.setClsType(clsType);	//types 1 and 3 also set parent.USUnit
		d.setSelected(false);
		parent.m_vclsDetail.add(d);
		return d;
	}

	/**
	 * Category by its exact name; null for an unknown name, "" or null.
	 */
	public UnitStruct getUnitByName(String name) {
		if (name == null) {
			return null;
		}
		for (UnitStruct u : m_unitData) {
			if (u.m_strName.equals(name)) {
				return u;
			}
		}
		return null;
	}

	public UnitStruct Diameter() {
		return m_Diameter;
	}

	public UnitStruct LineDensity() {
		return m_LineDensity;
	}

	public UnitStruct Density() {
		return m_Density;
	}

	/**
	 * 2 makes each category's metric unit current (ClsType 2, or its ClsType 3 unit when it has
	 * no metric one); any other value makes its US unit current (ClsType 1 or 3).
	 */
	public void setUnitType(int type) {
		for (UnitStruct u : m_unitData) {
			UnitDetailStruct target = u.USUnit;
			if (type == 2) {
				for (UnitDetailStruct d : u.m_vclsDetail) {
					if (d.getClsType() == 2) {
						target = d;
						break;
					}
				}
			}
			for (UnitDetailStruct d : u.m_vclsDetail) {
				d.setSelected(false);
			}
			target.setSelected(true);	//sets u.CurrentUnit
		}
	}

	/**
	 * Value in the category's standard unit -> value in its CurrentUnit.
	 */
	public UnitValue transformToCurrent(double value, UnitStruct category) {
		UnitDetailStruct to = category.CurrentUnit;
		return makeValue(fromStandard(value, to), to);
	}

	/**
	 * Value in the category's CurrentUnit -> value in its standard unit. The text uses the
	 * standard (US) unit's format.
	 */
	public UnitValue transformToStandard(double value, UnitStruct category) {
		return makeValue(toStandard(value, category.CurrentUnit), category.USUnit);
	}

	/**
	 * Value in unit "from" -> value in unit "to", both units of category.
	 */
	public UnitValue transform(double value, UnitStruct category, UnitDetailStruct from, UnitDetailStruct to) {
		return makeValue(fromStandard(toStandard(value, from), to), to);
	}

	private static double toStandard(double value, UnitDetailStruct from) {
		return (value - from.m_decTEMCF1) / from.m_decCOF;
	}

	private static double fromStandard(double value, UnitDetailStruct to) {
		return value * to.m_decCOF + to.m_decTEMCF1;
	}

	private static UnitValue makeValue(double num, UnitDetailStruct unit) {
		return new UnitValue(Utils.format(num, unit.m_strFormat), num);
	}
}
