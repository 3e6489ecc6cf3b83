package com.mivabex.mudsheet;

/**
 * Shared numerical routines for DrDEMath: polynomial interpolation and the frictional pressure
 * gradient of a drilling fluid in a pipe or an annulus.
 */
public class CommMath
{
    /**
     * Neville's algorithm through the points XA[1..N], YA[1..N] (index 0 unused), evaluated at
     * p.x. Sets p.y to the value and p.dy to the last correction added, an error estimate.
     * XA, YA and p.x are left unchanged. The XA values must be distinct.
     */
    public static void POLINT(ParamPOLINT p)
    {
        int n = p.N;
        double x = p.x;
        double[] c = new double[n + 1];
        double[] d = new double[n + 1];

        // start from the tabulated point nearest to x
        int ns = 1;
        double dif = Math.abs(x - p.XA[1]);
        for (int i = 1; i <= n; i++)
        {
            double dift = Math.abs(x - p.XA[i]);
            if (dift < dif)
            {
                ns = i;
                dif = dift;
            }
            c[i] = p.YA[i];
            d[i] = p.YA[i];
        }

        double y = p.YA[ns--];
        double dy = 0;
        for (int m = 1; m < n; m++)
        {
            // update the corrections C (upward) and D (downward) of the Neville tableau
            for (int i = 1; i <= n - m; i++)
            {
                double ho = p.XA[i] - x;
                double hp = p.XA[i + m] - x;
                double den = ho - hp;
                if (den == 0)
                {
                    throw new IllegalArgumentException("POLINT: two XA values are equal");
                }
                den = (c[i + 1] - d[i]) / den;
                d[i] = hp * den;
                c[i] = ho * den;
            }
            // take the path through the tableau that stays closest to the centre
            dy = (2 * ns < n - m) ? c[ns + 1] : d[ns--];
            y += dy;
        }
        p.y = y;
        p.dy = dy;
    }

    /**
     * Frictional pressure gradient (psi/ft) for pm.a_Q gpm through pm.a_SectionElement, in
     * oilfield units (in, ft/s, ppg, cP, lbf/100ft2). POrA 1 is an annulus treated as a slot of
     * width ID_Diff = d2 - d1, with ID_Hyd = 0.816 (d2 - d1) as its equivalent pipe diameter and
     * ID_Vol the diameter of a circle of the same flow area; POrA 0 is a pipe, for which all three
     * equal the pipe ID (ID is used when they are not set). Rheology 2 is a power-law fluid (N, k
     * in lbf*s^n/100ft2); anything else is a Bingham plastic (PV, Yp; Yp 0 is Newtonian).
     *
     * Sets on pm: Current_Vel (ft/s), Current_Nre, flowPattern (0 plug, 1 laminar, 2 turbulent,
     * 3 transitional), NreC with Tur_Vel and Tur_Q (where fully turbulent flow starts) and PLNre
     * with PL_Vel and PL_Q (where plug flow turns laminar). Rates are in gpm.
     */
    public static double FrictionDPGradient_Improvedform(ParamFrictionDPGradientImprovedform pm)
    {
        SectionElementType s = pm.a_SectionElement;
        boolean annulus = s.POrA == 1;
        boolean powerLaw = s.Rheology == 2;

        double dVol = (annulus || s.ID_Vol > 0) ? s.ID_Vol : s.ID;
        double dh = (annulus || s.ID_Diff > 0) ? s.ID_Diff : s.ID;    // hydraulic diameter
        double de = (annulus || s.ID_Hyd > 0) ? s.ID_Hyd : s.ID;      // equivalent diameter

        // Newtonian wall shear rate is g * V / dh (1/s): 12V/(d2-d1) slot, 8V/D pipe, ft/s to in
        double g = annulus ? 144 : 96;
        // mean velocity, V = Q / (2.448 d^2) ft/s
        double v = pm.a_Q / (2.448 * dVol * dVol);

        // flow index: power-law n, or for a Bingham plastic n = log2(R600/R300) from PV and Yp
        double n = powerLaw ? s.N : Math.log((2 * s.PV + s.Yp) / (s.PV + s.Yp)) / Math.log(2);

        // critical Reynolds numbers, API RP 13D: laminar ends at 3470 - 1370n and turbulence
        // starts at 4270 - 1370n; plug flow below Nre 100 (cementing convention)
        double nreL = 3470 - 1370 * n;
        pm.NreC = 4270 - 1370 * n;
        pm.PLNre = 100;

        pm.Tur_Vel = VelocityAtNre(s, annulus, g, dh, de, pm.NreC);
        pm.Tur_Q = pm.Tur_Vel * 2.448 * dVol * dVol;
        pm.PL_Vel = VelocityAtNre(s, annulus, g, dh, de, pm.PLNre);
        pm.PL_Q = pm.PL_Vel * 2.448 * dVol * dVol;

        pm.Current_Vel = v;
        if (v <= 0)
        {
            pm.Current_Nre = 0;
            pm.flowPattern = 0;
            return 0;
        }

        // laminar wall shear stress (lbf/100ft2), slot or pipe:
        //   Bingham: tw = cy Yp + PV gN / 478.8 (cy 1.5 slot, 4/3 pipe) gives the textbook
        //            PV V/(1000 dh^2) + Yp/(200 dh) slot and PV V/(1500 D^2) + Yp/(225 D) pipe
        //   power law: tw = k (gf gN)^n with gf (2n+1)/(3n) slot, (3n+1)/(4n) pipe
        double gN = g * v / dh;
        double tw;
        if (powerLaw)
        {
            double gf = annulus ? (2 * n + 1) / (3 * n) : (3 * n + 1) / (4 * n);
            tw = s.k * Math.pow(gf * gN, n);
        }
        else
        {
            tw = (annulus ? 1.5 : 4 / 3.0) * s.Yp + s.PV * gN / 478.8;
        }
        // force balance dp/dL = 4 tw / dh, in psi/ft
        double dpLam = tw / (300 * dh);

        // Reynolds number with the effective viscosity mue = 478.8 tw / gN (cP):
        // Nre = 928 rho V de / mue, so that laminar flow gives f = 16 / Nre
        double mue = 478.8 * tw / gN;
        double nre = 928 * s.MW * v * de / mue;
        pm.Current_Nre = nre;

        if (nre < pm.PLNre)
        {
            pm.flowPattern = 0;
            return dpLam;
        }
        if (nre < nreL)
        {
            pm.flowPattern = 1;
            return dpLam;
        }

        // turbulent: Dodge-Metzner Fanning factor f = a / Nre^b (Blasius for n = 1) and
        // dp/dL = f rho V^2 / (25.8 de)
        double a = (Math.log10(n) + 3.93) / 50;
        double b = (1.75 - Math.log10(n)) / 7;
        double dpTur = a / Math.pow(nre, b) * s.MW * v * v / (25.8 * de);
        if (nre >= pm.NreC)
        {
            pm.flowPattern = 2;
            return dpTur;
        }

        // transitional: linear blend from the laminar to the turbulent gradient in Nre
        pm.flowPattern = 3;
        double w = (nre - nreL) / (pm.NreC - nreL);
        return dpLam + w * (dpTur - dpLam);
    }

    /**
     * Mean velocity (ft/s) at which the Reynolds number of FrictionDPGradient_Improvedform
     * equals nre. With A = 928 rho de:
     *   Bingham: Nre = A V^2 / (PV V + B), B = 478.8 cy Yp dh / g, a quadratic in V
     *   power law: Nre = A V^(2-n) / (478.8 k gf^n (g / dh)^(n-1))
     */
    private static double VelocityAtNre(SectionElementType s, boolean annulus, double g,
                                        double dh, double de, double nre)
    {
        double A = 928 * s.MW * de;
        if (s.Rheology == 2)
        {
            double n = s.N;
            double gf = annulus ? (2 * n + 1) / (3 * n) : (3 * n + 1) / (4 * n);
            double c = 478.8 * s.k * Math.pow(gf, n) * Math.pow(g / dh, n - 1);
            return Math.pow(nre * c / A, 1 / (2 - n));
        }
        double B = 478.8 * (annulus ? 1.5 : 4 / 3.0) * s.Yp * dh / g;
        double bq = nre * s.PV;
        return (bq + Math.sqrt(bq * bq + 4 * A * nre * B)) / (2 * A);
    }
}
