/*
 * Loads one calculator function's description and its input and output parameter lists from the
 * database, resets or blanks user values on request, and dispatches the calculation to a DrDEMath
 * routine chosen by the function's numeric ID. Load must succeed first, because Default, Clear and
 * Calculate use mFunctionInfo and both lists without null checks. The three public fields are the
 * shared state: the math routine is handed these same list objects, so anything it writes into
 * them shows through the fields afterwards.
 */
package com.mivabex.mudsheet;

import android.content.Context;

import com.mivabex.mudsheet.db.DatabaseHelper;
import com.mivabex.mudsheet.db.FunctionInfo;
import com.mivabex.mudsheet.db.InputInfo;
import com.mivabex.mudsheet.db.OutputInfo;

import java.util.List;

public class Function {
    public FunctionInfo mFunctionInfo = null;
    public List<InputInfo> mInputInfos = null;
    public List<OutputInfo> mOutputInfos = null;

    /**
     * Returns false when no FunctionInfo exists for the id, leaving mFunctionInfo null and the
     * lists cleared or still null. The input and output lists are looked up by the loaded
     * F_Function value, not by the id passed in.
     */
    public Boolean Load(Context ctx, int FunctionId) {
        // Clearing changes the old list objects in place, so any other holder of the previous
        // lists sees them emptied even though new lists replace the fields below.
        if (mInputInfos != null)
            mInputInfos.clear();
        if (mOutputInfos != null)
            mOutputInfos.clear();
        DatabaseHelper databaseHelper = new DatabaseHelper(ctx);
        mFunctionInfo = databaseHelper.getFunctionInfoById(FunctionId);
        if (mFunctionInfo == null)
            return false;
        mInputInfos = databaseHelper.getInputInfoByFunction(mFunctionInfo.F_Function);
        mOutputInfos = databaseHelper.getOutputInfoByFunction(mFunctionInfo.F_Function);
        return true;
    }

    /**
     * Copies each input's default into its user value and blanks every output value; unlike Clear,
     * it leaves F_UserVal_input as it was.
     */
    public void Default() {
        for (InputInfo ii : mInputInfos) {
            ii.F_UserVal = ii.F_DefaultVal;
        }
        for (OutputInfo oi : mOutputInfos) {
            oi.F_UserVal = "";
        }
    }

    /**
     * Blanks both user value fields on every input and the value on every output.
     */
    public void Clear() {
        for (InputInfo ii : mInputInfos) {
            ii.F_UserVal = "";
            ii.F_UserVal_input = "";
        }
        for (OutputInfo oi : mOutputInfos) {
            oi.F_UserVal = "";
        }
    }

    /**
     * An ID with no case, such as 8 or 13, leaves result null, which is returned as is.
     * SaveUserData runs only for a non-null result whose Status is true.
     */
    public Result Calculate() {
        Result result = null;

        switch (mFunctionInfo.F_ID) {
            case 4: //Pump Duplex
                result = DrDEMath.Pump_Duplex(mInputInfos, mOutputInfos);
                break;
            case 5://Pump Triplex
                result = DrDEMath.Pump_Triplex(mInputInfos, mOutputInfos);
                break;
            case 6:// Pump Quadruple
                result = DrDEMath.Pump_Quadruple(mInputInfos, mOutputInfos);
                break;
            case 10://Annulus Velocity
                result = DrDEMath.AnnVelocity(mInputInfos, mOutputInfos);
                break;
            case 1:// Volumes and Capacities. Pipe Displacement
                result = DrDEMath.VolCapacity_PipeDispl(mInputInfos, mOutputInfos);
                break;
            case 3://Volumes and Capacities. Pipe, Annulus, Volume
                result = DrDEMath.VolCapacity_PipeAnnVol(mInputInfos, mOutputInfos);
                break;
            case 2://Volumes and Capacities. Annulus Capacity

                result = DrDEMath.VolCapacity_AnnCapacity(mInputInfos, mOutputInfos);
                break;
            case 9://Bit Hydraulics. Nozzle Area.

                result = DrDEMath.BitHydraulics_NozzleArea(mInputInfos, mOutputInfos);
                break;
            case 7://Tank Volume. Rectangular Flat Bottom
                result = DrDEMath.TankCapacity_RectFlatB(mInputInfos, mOutputInfos);
                break;
            case 16://Rheology. PV/YP
                result = DrDEMath.PV_YP(mInputInfos, mOutputInfos);
                break;

            case 12://Rheology. “n” Calc
                result = DrDEMath.NCal(mInputInfos, mOutputInfos);
                break;
            case 17://Rheology. Solids
                result = DrDEMath.SolidsWM(mInputInfos, mOutputInfos);
                break;
            case 11://Cacl2
                result = DrDEMath.Cacl2(mInputInfos, mOutputInfos);
                break;
            case 18://Mud Weight Adjustment
                result = DrDEMath.MudWeightAdjustment(mInputInfos, mOutputInfos);
                break;

        }

        if (result == null)
            return result;
        if (result.Status == false)
            return result;

        SaveUserData();

        return result;
    }

    private void SaveUserData() {

    }
}
