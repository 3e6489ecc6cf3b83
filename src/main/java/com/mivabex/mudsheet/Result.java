/*
 * Outcome of a calculation. Status starts true and Msg empty; Function.Calculate skips saving user
 * data when Status is false.
 */
package com.mivabex.mudsheet;

public class Result {
    public Boolean Status = true;
    public String Msg = "";
}
