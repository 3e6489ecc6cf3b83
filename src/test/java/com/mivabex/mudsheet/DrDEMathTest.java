package com.mivabex.mudsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mivabex.mudsheet.db.InputInfo;
import com.mivabex.mudsheet.db.OutputInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Routines with no screen of their own, called with input/output lists laid out as they read them. */
public class DrDEMathTest {

	private static List<InputInfo> inputs(double... values) {
		List<InputInfo> list = new ArrayList<>();
		for (double v : values) {
			InputInfo in = new InputInfo();
			in.F_UserVal = String.valueOf(v);
			list.add(in);
		}
		return list;
	}

	private static List<OutputInfo> outputs(int count) {
		List<OutputInfo> list = new ArrayList<>();
		for (int i = 0; i < count; i++)
			list.add(new OutputInfo());
		return list;
	}

	private static double value(List<OutputInfo> out, int i) {
		return Double.parseDouble(out.get(i).F_UserVal);
	}

	/**
	 * Bingham-plastic annulus, oilfield units: inputs hole ID, pipe OD (in), length (ft), mud weight
	 * (ppg), PV (cP), YP (lbf/100ft2), rate (gpm); outputs [0] velocity ft/min, [1] regime,
	 * [2] pressure loss psi, [3] Reynolds number. Hand calculation: V = Q / (2.448 (d2^2 - d1^2)) ft/s,
	 * Nre = 757 rho V (d2 - d1) / mua with mua = PV + 5 YP (d2 - d1) / V, laminar
	 * dP/dL = PV V / (1000 (d2 - d1)^2) + YP / (200 (d2 - d1)), turbulent
	 * dP/dL = rho^0.75 V^1.75 PV^0.25 / (1396 (d2 - d1)^1.25).
	 */
	private static void checkAnnulus(double d2, double d1, double len, double mw, double pv, double yp, double q,
			String regime, double tolerance) {
		List<OutputInfo> out = outputs(10);
		assertTrue(DrDEMath.Hydraulics_PDBPAnnulus(inputs(d2, d1, len, mw, pv, yp, q), out).Status);
		double gap = d2 - d1;
		double v = q / (2.448 * (d2 * d2 - d1 * d1));
		double nre = 757 * mw * v * gap / (pv + 5 * yp * gap / v);
		double gradient = regime.equals("Laminar") ? pv * v / (1000 * gap * gap) + yp / (200 * gap)
				: Math.pow(mw, 0.75) * Math.pow(v, 1.75) * Math.pow(pv, 0.25) / (1396 * Math.pow(gap, 1.25));
		assertEquals(v * 60, value(out, 0), 1e-9 * v);
		assertEquals(regime, out.get(1).F_UserVal);
		assertEquals(gradient * len, value(out, 2), tolerance * gradient * len);
		assertEquals(nre, value(out, 3), 0.005 * nre);
	}

	@Test
	public void binghamAnnulusLaminarAndTurbulent() {
		// 8.5 x 5 in, 10 ppg PV 20 YP 10 at 300 gpm: 155.6 ft/min, Nre 786, 185.2 psi per 10000 ft
		checkAnnulus(8.5, 5, 10000, 10, 20, 10, 300, "Laminar", 0.005);
		// 8.5 x 5 in, 9 ppg PV 5 YP 1 at 900 gpm: 466.8 ft/min, Nre 25600, 42.1 psi per 1000 ft.
		// The routine uses a Dodge-Metzner factor with n from PV and YP, which falls to the
		// Blasius factor of this formula as YP goes to 0, so the case keeps YP small.
		checkAnnulus(8.5, 5, 1000, 9, 5, 1, 900, "Turbulent", 0.02);
	}

	/**
	 * Inputs OD, ID (in), yield strength (psi); outputs [0] collapse psi, [1] burst psi,
	 * [2] tension lbf, [3] torsion ft.lbf, [4] collapse mode. 80000 psi is table row 7: D/t limits
	 * 13.38 / 22.47 / 31.02, plastic A 3.071, B 0.0667, C 1955, transition F 1.998, G 0.0434.
	 */
	@Test
	public void pipeStrengthAtTableYieldStrength() {
		double ys = 80000, od = 5.5;
		double[] ids = { 4.0, 4.892, 5.1, 5.2 };
		String[] modes = { "Yield-strength collapse", "Plastic collapse", "Transition collapse", "Elastic collapse" };
		for (int i = 0; i < ids.length; i++) {
			List<OutputInfo> out = outputs(5);
			assertTrue(DrDEMath.PipeDeform_PresTTlimit(inputs(od, ids[i], ys), out).Status);
			double t = (od - ids[i]) / 2, dt = od / t;
			double[] collapse = { 2 * ys * (dt - 1) / (dt * dt), ys * (3.071 / dt - 0.0667) - 1955,
					ys * (1.998 / dt - 0.0434), 46.95e6 / (dt * (dt - 1) * (dt - 1)) };
			assertEquals(modes[i], out.get(4).F_UserVal);
			assertEquals(collapse[i], value(out, 0), 1e-6 * collapse[i]);
			assertEquals(0.875 * 2 * ys * t / od, value(out, 1), 1e-6 * ys);
			double area = Math.PI / 4 * (od * od - ids[i] * ids[i]);
			assertEquals(ys * area, value(out, 2), 1e-6 * ys * area);
			double torsion = 0.096167 * Math.PI / 32 * (Math.pow(od, 4) - Math.pow(ids[i], 4)) * ys / od;
			assertEquals(torsion, value(out, 3), 1e-4 * torsion);
		}
	}

	/**
	 * Inputs inclination (deg), hole ID, pipe OD, pipe ID (in), pipe density (lb/ft3), Young's
	 * modulus (psi), mud weight (ppg); outputs [0] buckling and [1] lock-up limit (lbf). 2 3/8 x
	 * 1.995 in tubing in a 17.5 in hole has a critical angle of 3.8 deg: below it the vertical
	 * formulas hold, above it the inclined ones.
	 */
	@Test
	public void bucklingLimitComparesTheInclinationWithTheCriticalAngle() {
		double d = 17.5, od = 2.375, id = 1.995;
		double wd = (1 - 10 * 7.4805 / 490) * (od * od - id * id) / 0.3742;
		double ei = 30e6 * Math.PI / 64 * (Math.pow(od, 4) - Math.pow(id, 4));
		double vertical = Math.cbrt(wd / 12 * wd / 12 * ei);
		for (double incl : new double[] { 2, 30 }) {
			List<InputInfo> in = inputs(incl, d, od, id, 490, 0, 10);
			in.get(5).F_UserVal = "30000000";
			List<OutputInfo> out = outputs(2);
			assertTrue(DrDEMath.PipeDeform_BucklingLimit(in, out).Status);
			double bl = incl < 3.8 ? 2.55 * vertical
					: 2 * Math.sqrt(ei * wd / 12 * Math.sin(Math.toRadians(incl)) / ((d - od) / 2));
			double tl = incl < 3.8 ? 5.55 * vertical : (2 * Math.sqrt(2) - 1) * bl;
			assertEquals(bl, value(out, 0), 1e-9 * bl);
			assertEquals(tl, value(out, 1), 1e-9 * tl);
		}
	}

	/**
	 * Inputs hole ID, pipe OD (in), mud weight (ppg), PV, YP, rate (gpm), ROP (ft/h), cuttings
	 * density (ppg) and size (in); outputs [3] transport ratio (%), [4] cuttings concentration (%)
	 * = cuttings rate / (cuttings rate + Q * transport ratio), the cuttings rate ROP d^2 / 1471 gpm.
	 */
	@Test
	public void slipVelocityCuttingsConcentrationTakesTheTransportRatioAsAFraction() {
		List<OutputInfo> out = outputs(5);
		assertTrue(DrDEMath.HoleClean_SlipVelocity(inputs(8.5, 5, 10, 20, 10, 500, 60, 21.7, 0.25), out).Status);
		double cuttings = 60 * 8.5 * 8.5 / 1471;
		assertEquals(100 * cuttings / (cuttings + 500 * value(out, 3) / 100), value(out, 4), 1e-3);
	}
}
