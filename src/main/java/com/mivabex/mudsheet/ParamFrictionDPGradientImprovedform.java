/*
 * Bundles eleven arguments of a friction gradient calculation into one object. It adds PL_Q,
 * PL_Vel and PLNre to the values held by ParamFrictionDPGradientImproved and has no eccentricity
 * flag. The SectionElementType is stored by reference, not copied.
 */
package com.mivabex.mudsheet;

public class ParamFrictionDPGradientImprovedform {

    public int flowPattern;
    public double Current_Vel;
    public double Current_Nre;
    public double Tur_Q;
    public double Tur_Vel;
    public double NreC;
    public double PL_Q;
    public double PL_Vel;
    public double PLNre;
    public double a_Q;
    public SectionElementType a_SectionElement;

    /**
     * NreCr is stored in NreC, PL_vel in PL_Vel and DPParam_Q in a_Q; the other arguments go to
     * fields of the same name.
     */
    public ParamFrictionDPGradientImprovedform(int flowpattern, double current_v, double current_Nre, double Tur_Q, double Tur_vel,
                                 double NreCr, double PL_Q,  double PL_vel, double PLNre, double DPParam_Q, SectionElementType SectionElement) {
        this.flowPattern = flowpattern;
        this.Current_Vel = current_v;
        this.Current_Nre = current_Nre;
        this.Tur_Q = Tur_Q;
        this.Tur_Vel = Tur_vel;
        this.NreC = NreCr;
        this.PL_Q = PL_Q;
        this.PL_Vel = PL_vel;
        this.PLNre = PLNre;
        this.a_Q = DPParam_Q;
        this.a_SectionElement = SectionElement;
    }
}
