/*
 * Checks the conversions done by the object from Unit.ins() against figures taken from the exact
 * definitions of in, ft, lb, gal and bbl. The checks go from standard to current units and back in
 * both unit types, and also between two arbitrary units of a category. They also check how
 * DrDEMath.GetRangeString writes ranges with and without a unit. Before each test the default
 * locale is set to US so decimals format predictably. Afterwards the locale and unit type 1 are
 * restored.
 */
package com.mivabex.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mivabex.Settings;
import com.mivabex.mudsheet.DrDEMath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

/**
 * Unit conversions against independent figures (exact definitions of in, ft, lb, gal, bbl).
 */
public class UnitTest {
	private final Unit unit = Unit.ins();
	/**
	 * Captured when the test object is created, before the US locale is set, so that reset can put
	 * it back.
	 */
	private final Locale locale = Locale.getDefault();

	@Before
	public void usLocale() {
		Locale.setDefault(Locale.US);	// Utils.format writes decimals in the default locale
	}

	@After
	public void reset() {
		Settings.UnitSetting = 1;
		unit.setUnitType(1);
		Locale.setDefault(locale);
	}

	@Test
	public void standardToCurrentAndBackInBothSystems() {
		// Fetched while type 1 is active. The same struct's CurrentUnit then follows each
		// setUnitType call.
		UnitStruct mw = unit.getUnitByName("Mud weight");
		unit.setUnitType(2);
		assertEquals("(g/cm3)", mw.CurrentUnit.m_strDetailName);
		assertEquals("1.198", unit.transformToCurrent(10, mw).m_Str);	// 10 ppg = 1.19826 g/cm3
		UnitValue back = unit.transformToStandard(1.2, mw);				// 1.2 g/cm3 = 10.0145 ppg
		assertEquals(10.0145, back.m_decNum, 1e-4);
		assertEquals("10.01", back.m_Str);								// in the standard unit's format
		assertEquals("(cP)", unit.getUnitByName("Viscosity").CurrentUnit.m_strDetailName);	// no metric unit

		unit.setUnitType(1);
		assertEquals("(ppg)", mw.CurrentUnit.m_strDetailName);
		assertEquals("10.00", unit.transformToCurrent(10, mw).m_Str);
		assertEquals(10, unit.transformToStandard(10, mw).m_decNum, 0);
	}

	@Test
	public void temperatureCarriesItsOffsetBothWays() {
		UnitStruct t = unit.getUnitByName("Temperature");
		unit.setUnitType(2);
		// This only works if the offset is applied as well as the factor: (212 − 32) × 5/9 =
		// 100.0.
		assertEquals("100.0", unit.transformToCurrent(212, t).m_Str);
		// Reverse: 100 × 9/5 + 32 = 212.
		assertEquals(212, unit.transformToStandard(100, t).m_decNum, 1e-9);
		// Between two non-standard units: 100 °C = 373.15 K
		assertEquals("373.15", unit.transform(100, t, t.m_vclsDetail.get(1), t.m_vclsDetail.get(2)).m_Str);
	}

	@Test
	public void transformsBetweenAnyTwoUnitsOfACategory() {
		UnitStruct vol = unit.getUnitByName("Fluid volume");	// bbl, m3, gal, L, ft3
		// Index 2 is gal and index 1 is m3. 42 × 0.003785411784 = 0.158987, which is written as
		// 0.159.
		assertEquals("0.159", unit.transform(42, vol, vol.m_vclsDetail.get(2), vol.m_vclsDetail.get(1)).m_Str);
		UnitStruct len = unit.getUnitByName("Length");			// ft, m, in, km, mi
		// 1 m ÷ 0.3048 m/ft = 3.28084 ft.
		assertEquals(3.28084, unit.transform(1, len, len.m_vclsDetail.get(1), len.m_vclsDetail.get(0)).m_decNum, 1e-5);
	}

	@Test
	public void unknownNameHasNoUnitAndRangesFallBackToPlainNumbers() {
		assertNull(unit.getUnitByName(""));
		assertNull(unit.getUnitByName("-"));
		// With "-" there is no unit, so the bounds come out as plain numbers with two decimals and
		// no unit text before the full stop.
		assertEquals("  [0.00 - 100.00]  .", DrDEMath.GetRangeString(" [", 0, 100, "] ", "-"));
		unit.setUnitType(2);
		// 0 °F is −17.78 °C, which rounds to −17.8. 212 °F gives 100.0, and the metric unit label
		// is appended.
		assertEquals("  [-17.8 - 100.0]  (°C).", DrDEMath.GetRangeString(" [", 0, 212, "] ", "Temperature"));
	}
}
