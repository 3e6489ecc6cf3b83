/*
 * Numeric description of one section element, every field zero until assigned: ALH, OD, ID and
 * three ID_ variants, a Rheology code with PV, Yp, N and k, MW, an int POrA code, two Ecc_ values,
 * NoOfTJ, BrineIndex and TcT.
 */
package com.mivabex.mudsheet;

public class SectionElementType {

    public double ALH = 0;
    public double ID_Diff = 0;
    public double ID_Vol = 0;
    public double ID_Hyd = 0;
    public double OD = 0;
    public double ID = 0;
    public int Rheology = 0;
    public double PV = 0;
    public double Yp = 0;
    public double N = 0;
    public double k = 0;
    public double MW = 0;
    public int POrA = 0;
    public double Ecc_Ecc = 0;

    public double Ecc_DRatio = 0;
    public int NoOfTJ = 0;
    public int BrineIndex = 0;
    public double TcT = 0;
}
