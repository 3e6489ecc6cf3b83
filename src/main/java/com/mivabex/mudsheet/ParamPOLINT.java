/*
 * Holds the arguments of a POLINT call: arrays XA and YA with count N, plus boxed x, y and dy,
 * which may be null. Java stores the arrays by reference, so writes through these fields reach the
 * caller's arrays.
 */
package com.mivabex.mudsheet;

public class ParamPOLINT {

    public double[] XA;
    public double[] YA;
    public int N;
    public Double x;
    public Double y;
    public Double dy;
    public ParamPOLINT
            (double[] a_XA, double[] a_YA, int a_N, Double a_x, Double a_y, Double a_dy) {
        this.XA = a_XA;
        this.YA = a_YA;
        this.N = a_N;
        this.x = a_x;
        this.y = a_y;
        this.dy = a_dy;
    }

}
