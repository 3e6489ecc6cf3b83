/*
 * Bundles nine arguments of a friction gradient calculation into one object: a flow pattern code,
 * Current_Vel, Current_Nre, Tur_Q, Tur_Vel, NreC, a_Q, a section element and an int flag for
 * eccentricity. The section element is held by reference, so later changes to that
 * SectionElementType show through a_SectionElement.
 */
package com.mivabex.mudsheet;

public class ParamFrictionDPGradientImproved {
    public int flowPattern;

    public double Current_Vel;
    public double Current_Nre;
    public double Tur_Q;
    public double Tur_Vel;
    public double NreC;
    public double a_Q;
    public SectionElementType a_SectionElement;
    public int a_IncludeEcc;

    /**
     * Parameter names differ from field names in places: NreCr goes to NreC, DPParam_Q to a_Q and
     * includeEcc to a_IncludeEcc.
     */
    public ParamFrictionDPGradientImproved(int flowpattern, double current_v, double current_Nre,
                                           double Tur_Q, double Tur_vel, double NreCr,
                                           double DPParam_Q, SectionElementType SectionElement, int includeEcc) {
        this.flowPattern = flowpattern;
        this.Current_Vel = current_v;
        this.Current_Nre = current_Nre;
        this.Tur_Q = Tur_Q;
        this.Tur_Vel = Tur_vel;
        this.NreC = NreCr;
        this.a_Q = DPParam_Q;
        this.a_SectionElement = SectionElement;
        this.a_IncludeEcc = includeEcc;
    }
}
