/*
 * Static calculators for drilling, mud, pump, tank and volume figures, all built the same way.
 * Each reads its inputs by fixed position from a List<InputInfo>, parses every F_UserVal string
 * with Utils.parseDouble, and checks the values one at a time against fixed bounds. The first
 * failed check returns a Result whose Status is false and whose Msg is an English sentence,
 * usually ending in GetRangeString text; the outputs are left as they were. When every check
 * passes, results are written by position into outPut as String.valueOf text and Status becomes
 * true. ChazhiJiShuan is the shared table interpolator for PV_YP, NCal and Cacl2, and callers must
 * pass lists long enough for every index a method reads and writes.
 */
package com.mivabex.mudsheet;

import com.mivabex.mudsheet.db.InputInfo;
import com.mivabex.mudsheet.db.OutputInfo;
import com.mivabex.unit.Unit;
import com.mivabex.unit.UnitStruct;

import java.util.List;

/**
 * Has no fields and every member is static, so the calculators need no instance and keep no state
 * between calls. The only shared object they touch is the Unit singleton that GetRangeString reads
 * when it builds messages.
 */
public class DrDEMath 
{
	/**
	 * Builds the bracketed tail of a range error message in the form " " + sign1 + from + " - " +
	 * to + sign2 + " " + unit + ".". The caller passes the brackets, so " [" with "] " gives a
	 * closed range and " (" gives an open lower bound. The bounds are given in the calculators'
	 * own numbers, and qrtName picks which unit conversion applies to them.
	 */
	public static String GetRangeString(String sign1,double fromValue,double toValue, String sign2, String qrtName )
	{
		Unit unit = Unit.ins();
        
        // The lookup by quantity name decides between the two branches below. A null result means
        // no conversion is applied and no unit name is printed.
        UnitStruct s = unit.getUnitByName(qrtName);
        
        if(s != null)
        {
	    	// Each bound goes through unit.transformToCurrent with the looked-up UnitStruct, and
	    	// the m_Str text of each result is used, so the message shows the bounds as that
	    	// conversion renders them. The trailing name comes from s.CurrentUnit.m_strDetailName.
	    	// Because sign1 already starts with a space, the text begins with two spaces, for
	    	// example "  [a - b] name.".
	    	return " "+sign1 + unit.transformToCurrent(fromValue, s).m_Str + " - "+unit.transformToCurrent(toValue, s).m_Str+sign2+" "+ s.CurrentUnit.m_strDetailName +".";
        }
        else
        {
        	// Fallback for a null lookup: both bounds are printed through Utils.format with the
        	// pattern "0.00", unconverted, and a lone space stands where the unit name would go
        	// before the closing period.
        	return " "+sign1+Utils.format(fromValue, "0.00") +" - "+Utils.format(toValue,"0.00")+sign2+" .";
        }
        
	}
    /**
     * Reads seven inputs in the order p1, p2, vp, t1, t2, z1, z2, validates them in that order and
     * writes a single output. The result scales vp by the pressure ratio p1/p2 and by the ratio of
     * (460 + t) * z between the second and the first state. An out-of-range value stops at the
     * first failing check, and outPut stays untouched.
     */
    public static Result AirDrilling_GasExpansion(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
     // Every failure branch copies this false value into Status, so Status false always comes with
     // a non-empty Msg explaining which input failed.
     Boolean bShowErrMsg = false;
            double p1,p2,vp,t1,t2,z1,z2;
            p1 = Utils.parseDouble(inPut.get(0).F_UserVal);
            p2 = Utils.parseDouble(inPut.get(1).F_UserVal);
            vp = Utils.parseDouble(inPut.get(2).F_UserVal);
            
            t1 = Utils.parseDouble(inPut.get(3).F_UserVal);
            t2 = Utils.parseDouble(inPut.get(4).F_UserVal);
            z1 = Utils.parseDouble(inPut.get(5).F_UserVal);
            z2 = Utils.parseDouble(inPut.get(6).F_UserVal);
            
            Result r = new Result();
            // The lower bound for p1 is inclusive, so p1 = 0 passes and simply yields a result of
            // 0. The next check excludes p2 = 0 because p2 is the divisor in the final formula.
            if ( p1<0 || p1>100000 )
            {
                r.Status = bShowErrMsg;
                r.Msg = "Formation pressure should be in the range of" +GetRangeString(" [",0,100000,"] ", "Pressure");
                return r;
            }
            
            if ( p2<=0 || p2>100000 )
            {
                r.Status = bShowErrMsg;
                r.Msg = "Hydrostatic pressure at depth of interest should be in the range of" +GetRangeString(" [",0,100000,"] ", "Pressure");
                return r;
            }
            
            // vp may be 0, which gives a result of 0. Its upper bound is checked against 10000 in
            // the "Fluid volume" quantity.
            if ( vp<0 || vp > 10000 )
            {
                r.Status = bShowErrMsg;
                r.Msg = "Original pit gain should be in the range of" +GetRangeString(" [",0,10000,"] ", "Fluid volume");
                return r;
            }
            
            // Both temperatures must be strictly positive and at most 10000. t1 sits inside the
            // denominator term (460 + t1) * z1, which stays positive for any accepted t1 and z1.
            if ( t1<=0 || t1>10000 )
            {
                r.Status = bShowErrMsg;
                r.Msg = "Formation temperature should be in the range of" +GetRangeString(" [",0,10000,"] ", "Temperature");
                return r;
            }
            
            if ( t2<=0 || t2>10000 )
            {
                r.Status = bShowErrMsg;
                r.Msg = "Temperature at depth of interest should be in the range of" +GetRangeString(" [",0,10000,"] ", "Temperature");
                return r;
            }
            
            // The compressibility factors are dimensionless, so these messages spell out [0 - 2]
            // directly instead of calling GetRangeString. Zero is rejected because z1 multiplies
            // the denominator.
            if ( z1<=0 || z1>2 )
            {
                r.Status = bShowErrMsg;
                r.Msg = "Gas compressibility in formation should be in the range of [0 - 2].";
                return r;
            }
            
            if ( z2<=0 || z2>2 )
            {
                r.Status = bShowErrMsg;
                r.Msg = "Gas compressibility at depth of interest should be in the range of [0 - 2].";
                return r;
            }
            
            // Status and Msg are set before the result is computed. Nothing after this point can
            // fail, so the method always ends with Status true and Msg "ok".
            r.Status = true;
            r.Msg = "ok";
             
         double m ;
         // Worked example: p1 = 5000, p2 = 2500, vp = 10, t1 = 200, t2 = 100, z1 = z2 = 1. The
         // pressure part gives 5000 * 10 / 2500 = 20 and the temperature part gives 560 / 660 =
         // 0.848, so m is about 16.97. With equal temperatures and z values the result is just p1
         // * vp / p2.
         m = (p1*vp/p2) * ((460 + t2) * z2)/((460 + t1) * z1);
         outPut.get(0).F_UserVal = String.valueOf(m);
         return r;
    }
    
    /**
     * Each of the first ten inputs is a "size|count" pair for one row of nozzles. The method
     * normalises all pairs in place, validates each row, then sums size squared times count and
     * scales the sum by a fixed factor. The caller's InputInfo objects keep the normalised text
     * afterwards, because F_UserVal is rewritten before any validation runs.
     */
    public static Result BitHydraulics_NozzleArea(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
        
        Unit.ins();
       
        InputInfo in;
        // Rewrites every entry, not just the first ten, to exactly "a|b" so the parsing below can
        // always read items[0] and items[1]. Examples: "12" becomes "12|0", "12|3|5" becomes
        // "12|3", and an empty string splits to one empty item and becomes "|0".
        for(int i=0;i<inPut.size();i++)
        {
            in = inPut.get(i);
            String[] items = in.F_UserVal.split("\\|");
            // String.split drops trailing empty strings, so text made only of separators, such as
            // "|" or "||", produces an empty array. That case is replaced by "0|0" and re-split,
            // so items[0] exists on the next step.
            if(items.length == 0)
            {
                in.F_UserVal = "0|0";
                items = in.F_UserVal.split("\\|");
            }
            
            if(items.length < 2)
            {
                in.F_UserVal = items[0]+"|0";
            }
            else
            {
                in.F_UserVal = items[0]+"|"+items[1];
            }
        }
        
        double ns1,nnum1;
        // From here on, exactly inputs 0 to 9 are read, each as a size and a count parsed from its
        // normalised pair. A list with fewer than ten entries throws on get.
        String[] items = inPut.get(0).F_UserVal.split("\\|");
        ns1 = Utils.parseDouble(items[0]);
        nnum1 = Utils.parseDouble(items[1]);
        
        items = inPut.get(1).F_UserVal.split("\\|");
        double ns2,nnum2;
        ns2 = Utils.parseDouble(items[0]);
        nnum2 = Utils.parseDouble(items[1]);
        
        items = inPut.get(2).F_UserVal.split("\\|");
        double ns3,nnum3;
        ns3 = Utils.parseDouble(items[0]);
        nnum3 = Utils.parseDouble(items[1]);
        
        items = inPut.get(3).F_UserVal.split("\\|");
        double ns4,nnum4;
        ns4 = Utils.parseDouble(items[0]);
        nnum4 = Utils.parseDouble(items[1]);
        
        items = inPut.get(4).F_UserVal.split("\\|");
        double ns5,nnum5;
        ns5 = Utils.parseDouble(items[0]);
        nnum5 = Utils.parseDouble(items[1]);
        
        items = inPut.get(5).F_UserVal.split("\\|");
        double ns6,nnum6;
        ns6 = Utils.parseDouble(items[0]);
        nnum6 = Utils.parseDouble(items[1]);
        
        items = inPut.get(6).F_UserVal.split("\\|");
        double ns7,nnum7;
        ns7 = Utils.parseDouble(items[0]);
        nnum7 = Utils.parseDouble(items[1]);
        
        items = inPut.get(7).F_UserVal.split("\\|");
        double ns8,nnum8;
        ns8 = Utils.parseDouble(items[0]);
        nnum8 = Utils.parseDouble(items[1]);
        
        items = inPut.get(8).F_UserVal.split("\\|");
        double ns9,nnum9;
        ns9 = Utils.parseDouble(items[0]);
        nnum9 = Utils.parseDouble(items[1]);
        
        items = inPut.get(9).F_UserVal.split("\\|");
        double ns10,nnum10;
        ns10 = Utils.parseDouble(items[0]);
        nnum10 = Utils.parseDouble(items[1]);
       
        // mina and maxa are reused as the bounds for each check: 0 to 100 for a size, then 1 to 10
        // for a count. They are reassigned before every check, so the pairs of checks can be
        // reordered as long as each keeps its own assignment.
        double mina,maxa;
        mina = 0;
        maxa = 100;
        Result r = new Result();
        r.Status = true;
        if(ns1<mina || ns1>maxa ){
            r.Msg = "Nozzle 1:The nozzle size should be in the range of"+GetRangeString(" [",mina,maxa,"] ", "Nozzle diameter");
            r.Status = false;
            return r;
        }
        mina = 1;
        maxa = 10;
        // The count is validated only when the size is above zero, so an unused row such as "0|0"
        // or "0|99" passes. A zero size adds nothing to the area whatever its count.
        if(ns1>0 &&(nnum1<mina || nnum1>maxa) ){
            r.Msg = "Nozzle 1:The nozzle number should be in range [1,10].";
            r.Status = false;
            return r;
        }
         mina = 0;
         maxa = 100;
        if(ns2<mina || ns2>maxa ){
            r.Msg = "Nozzle 2:The nozzle size should be in the range of"+GetRangeString(" [",mina,maxa,"] ", "Nozzle diameter");
            r.Status = false;
            return r;
        }
         mina = 1;
         maxa = 10;
        if(ns2>0 &&(nnum2<mina || nnum2>maxa) ){
            r.Msg = "Nozzle 2:The nozzle number should be in range [1,10].";
            r.Status = false;
            return r;
        }
         mina = 0;
         maxa = 100;
        if(ns3<mina || ns3>maxa ){
            r.Msg = "Nozzle 3:The nozzle size should be in the range of"+GetRangeString(" [",mina,maxa,"] ", "Nozzle diameter");
            r.Status = false;
            return r;
        }
         mina = 1;
         maxa = 10;
        if(ns3>0 &&(nnum3<mina || nnum3>maxa) ){
            r.Msg = "Nozzle 3:The nozzle number should be in range [1,10].";
            r.Status = false;
            return r;
        }
         mina = 0;
         maxa = 100;
        if(ns4<mina || ns4>maxa ){
            r.Msg = "Nozzle 4:The nozzle size should be in the range of"+GetRangeString(" [",mina,maxa,"] ", "Nozzle diameter");
            r.Status = false;
            return r;
        }
         mina = 1;
         maxa = 10;
        if(ns4>0 &&(nnum4<mina || nnum4>maxa) ){
            r.Msg = "Nozzle 4:The nozzle number should be in range [1,10].";
            r.Status = false;
            return r;
        }
         mina = 0;
         maxa = 100;
        if(ns5<mina || ns5>maxa ){
            r.Msg = "Nozzle 5:The nozzle size should be in the range of"+GetRangeString(" [",mina,maxa,"] ", "Nozzle diameter");
            r.Status = false;
            return r;
        }
         mina = 1;
         maxa = 10;
        if(ns5>0 &&(nnum5<mina || nnum5>maxa) ){
            r.Msg = "Nozzle 5:The nozzle number should be in range [1,10].";
            r.Status = false;
            return r;
        }
        
         mina = 0;
         maxa = 100;
        if(ns6<mina || ns6>maxa ){
            r.Msg = "Nozzle 6:The nozzle size should be in the range of"+GetRangeString(" [",mina,maxa,"] ", "Nozzle diameter");
            r.Status = false;
            return r;
        }
         mina = 1;
         maxa = 10;
        if(ns6>0 &&(nnum6<mina || nnum6>maxa) ){
            r.Msg = "Nozzle 6:The nozzle number should be in range [1,10].";
            r.Status = false;
            return r;
        }
        
         mina = 0;
         maxa = 100;
        if(ns7<mina || ns7>maxa ){
            r.Msg = "Nozzle 7:The nozzle size should be in the range of"+GetRangeString(" [",mina,maxa,"] ", "Nozzle diameter");
            r.Status = false;
            return r;
        }
         mina = 1;
         maxa = 10;
        if(ns7>0 &&(nnum7<mina || nnum7>maxa) ){
            r.Msg = "Nozzle 7:The nozzle number should be in range [1,10].";
            r.Status = false;
            return r;
        }
        
         mina = 0;
         maxa = 100;
        if(ns8<mina || ns8>maxa ){
            r.Msg = "Nozzle 8:The nozzle size should be in the range of"+GetRangeString(" [",mina,maxa,"] ", "Nozzle diameter");
            r.Status = false;
            return r;
        }
         mina = 1;
         maxa = 10;
        if(ns8>0 &&(nnum8<mina || nnum8>maxa) ){
            r.Msg = "Nozzle 8:The nozzle number should be in range [1,10].";
            r.Status = false;
            return r;
        }
        
         mina = 0;
         maxa = 100;
        if(ns9<mina || ns9>maxa ){
            r.Msg = "Nozzle 9:The nozzle size should be in the range of"+GetRangeString(" [",mina,maxa,"] ", "Nozzle diameter");
            r.Status = false;
            return r;
        }
         mina = 1;
         maxa = 10;
        if(ns9>0 &&(nnum9<mina || nnum9>maxa) ){
            r.Msg = "Nozzle 9:The nozzle number should be in range [1,10].";
            r.Status = false;
            return r;
        }
        
         mina = 0;
         maxa = 100;
        if(ns10<mina || ns10>maxa ){
            r.Msg = "Nozzle 10:The nozzle size should be in the range of"+GetRangeString(" [",mina,maxa,"] ", "Nozzle diameter");
            r.Status = false;
            return r;
        }
         mina = 1;
         maxa = 10;
        if(ns10>0 &&(nnum10<mina || nnum10>maxa) ){
            r.Msg = "Nozzle 10:The nozzle number should be in range [1,10].";
            r.Status = false;
            return r;
        }
        // Worked example: row 1 is "12|3" and the others are "0|0", giving 12^2 * 3 = 432 and 432
        // * 0.0007669888 ≈ 0.3313. Counts may be fractional, because they are parsed as doubles
        // and are only range-checked.
        double Anozzle =
                    (  Math.pow(ns1,2) * nnum1  
                    +  Math.pow(ns2,2) * nnum2  
                    +  Math.pow(ns3,2) * nnum3  
                    +  Math.pow(ns4,2) * nnum4 
                    +  Math.pow(ns5,2) * nnum5  
                    +  Math.pow(ns6,2) * nnum6 
                    +  Math.pow(ns7,2) * nnum7 
                    +  Math.pow(ns8,2) * nnum8 
                    +  Math.pow(ns9,2) * nnum9 
                    +  Math.pow(ns10,2) * nnum10 
                    ) * 0.0007669888019634914;
        r.Status = true;
        r.Msg = "ok";
        outPut.get(0).F_UserVal = String.valueOf(Anozzle);
        return r;
    }
    
    /**
     * Inputs are hole size hs, mud weight mw, flow rate Q, discharge coefficient Cd and ten single
     * nozzle sizes at indices 4 to 13, each counted once. The checks run in the order mw, Q, Cd,
     * hs, then the nozzles, which is not the input order. Six outputs follow: nozzle area, Q /
     * (3.117 * area), pressure drop Dp, Vn, Hb and j, each later value built from earlier ones.
     */
    public static Result BitHydraulics_Hydraulics(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
    
       double hs,mw,Q,Cd,ns1,ns2,ns3,ns4,ns5,ns6,ns7,ns8,ns9,ns10;
       
       hs = Utils.parseDouble(inPut.get(0).F_UserVal);
       mw = Utils.parseDouble(inPut.get(1).F_UserVal);
       Q = Utils.parseDouble(inPut.get(2).F_UserVal);
       Cd = Utils.parseDouble(inPut.get(3).F_UserVal);
       
       ns1 = Utils.parseDouble(inPut.get(4).F_UserVal);
       ns2 = Utils.parseDouble(inPut.get(5).F_UserVal);
       ns3 = Utils.parseDouble(inPut.get(6).F_UserVal);
       ns4 = Utils.parseDouble(inPut.get(7).F_UserVal);
       ns5 = Utils.parseDouble(inPut.get(8).F_UserVal);
       ns6 = Utils.parseDouble(inPut.get(9).F_UserVal);
       ns7 = Utils.parseDouble(inPut.get(10).F_UserVal);
       ns8 = Utils.parseDouble(inPut.get(11).F_UserVal);
       ns9 = Utils.parseDouble(inPut.get(12).F_UserVal);
       ns10 = Utils.parseDouble(inPut.get(13).F_UserVal);
       
       Result r = new Result();
       // mw and Q accept 0, which gives zero pressure drop and power. Cd and hs must be strictly
       // positive because both are used as divisors below.
       if ( mw<0 ||  mw>40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Mud weight should be in the range of" +GetRangeString(" [",0,40,"] ", "Mud weight");
            return r;
       }
       
       
       if ( Q<0 ||  Q>4000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Flow rate should be in the range of" +GetRangeString(" [",0,4000,"] ", "Liquid flow rate for drilling");
            return r;
       }
       if ( Cd<=0 ||  Cd>1.5)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Nozzle discharge coefficient should be in the range of" +GetRangeString(" (",0,1.5,"] ", "-");
            return r;
       }
       if ( hs<=0 ||  hs>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Hole ID should be in the range of" +GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       // Only nozzle 1 must be strictly positive; nozzles 2 to 10 may be 0. This keeps Anozzle
       // above zero, and Anozzle is divided by (squared) in Dp and in the second output.
       if ( ns1<=0 ||  ns1>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Nozzle size 1 should be in the range of" +GetRangeString(" (",0,100,"] ", "Nozzle diameter");
            return r;
       }
       if ( ns2<0 ||  ns2>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Nozzle size 2 should be in the range of" +GetRangeString(" [",0,100,"] ", "Nozzle diameter");
            return r;
       }
       if ( ns3<0 ||  ns3>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Nozzle size 3 should be in the range of" +GetRangeString(" [",0,100,"] ", "Nozzle diameter");
            return r;
       }
       if ( ns4<0 ||  ns4>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Nozzle size 4 should be in the range of" +GetRangeString(" [",0,100,"] ", "Nozzle diameter");
            return r;
       }
       if ( ns5<0 ||  ns5>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Nozzle size 5 should be in the range of" +GetRangeString(" [",0,100,"] ", "Nozzle diameter");
            return r;
       }
       if ( ns6<0 ||  ns6>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Nozzle size 6 should be in the range of" +GetRangeString(" [",0,100,"] ", "Nozzle diameter");
            return r;
       }
       if ( ns7<0 ||  ns7>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Nozzle size 7 should be in the range of" +GetRangeString(" [",0,100,"] ", "Nozzle diameter");
            return r;
       }
       if ( ns8<0 ||  ns8>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Nozzle size 8 should be in the range of" +GetRangeString(" [",0,100,"] ", "Nozzle diameter");
            return r;
       }
       if ( ns9<0 ||  ns9>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Nozzle size 9 should be in the range of" +GetRangeString(" [",0,100,"] ", "Nozzle diameter");
            return r;
       }
       if ( ns10<0 ||  ns10>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Nozzle size 10 should be in the range of" +GetRangeString(" [",0,100,"] ", "Nozzle diameter");
            return r;
       }
       
       // Same sum as BitHydraulics_NozzleArea but with a count of one per size and a factor
       // rounded to 0.0007670. Example: three 12s give 432 * 0.000767 ≈ 0.33134.
       double Anozzle =
                    (  Math.pow(ns1,2)  
                    +  Math.pow(ns2,2)  
                    +  Math.pow(ns3,2)  
                    +  Math.pow(ns4,2) 
                    +  Math.pow(ns5,2) 
                    +  Math.pow(ns6,2) 
                    +  Math.pow(ns7,2) 
                    +  Math.pow(ns8,2) 
                    +  Math.pow(ns9,2) 
                    +  Math.pow(ns10,2) 
                    ) * 0.0007670; 
        // Worked example with mw = 10, Q = 400, Cd = 0.95 and Anozzle = 0.3313. The numerator is
        // 0.00008311 * 10 * 160000 = 132.98, the denominator is 0.9025 * 0.10976 = 0.09906, so Dp
        // is about 1342.
        double Dp = 0.00008311 * mw * Math.pow(Q,2) / (Math.pow(Cd,2) * Math.pow(Anozzle,2));
        // Vn depends on Dp, so it must be computed after it. For the example, sqrt(10 * 1342) ≈
        // 115.9 and 0.95 * 0.01823 * 400 ≈ 6.927, giving Vn ≈ 803.
        double Vn = Cd * 0.01823 * Q * Math.sqrt(mw * Dp);
        // Hb is the product Q * Dp divided by 1714. For the example, 400 * 1342 / 1714 ≈ 313.
        double Hb = Q * Dp / 1714;
        // j divides Hb by the hole cross-section π * hs^2 / 4. With hs = 8.5 that is 56.75, so j ≈
        // 313 / 56.75 ≈ 5.52. The hs > 0 check keeps this denominator non-zero.
        double j = 4 * Hb  / ( Math.PI * Math.pow(hs,2) );
       
        r.Status = true;
        // This method reports success with an empty Msg, while the two methods above use "ok".
        // Callers should test Status, not the message text.
        r.Msg = "";
       
        outPut.get(0).F_UserVal = String.valueOf(Anozzle);
        // Output 1 is computed inline from Q and the area, so it is never held in a local
        // variable. For the example it is 400 / (3.117 * 0.3313) ≈ 387.
        outPut.get(1).F_UserVal = String.valueOf(Q /(3.117 * Anozzle));
        outPut.get(2).F_UserVal = String.valueOf(Dp);
        outPut.get(3).F_UserVal = String.valueOf(Vn);
        outPut.get(4).F_UserVal = String.valueOf(Hb);
        outPut.get(5).F_UserVal = String.valueOf(j);
       
       return r; 
    }
    
    /**
     * Reads hole size d, casing size D and standoff SO as a percentage. It splits the radial
     * clearance (d - D) / 2 into the part x kept by the standoff and the remaining offset e, and
     * writes x then e. The two outputs always add up to the radial clearance.
     */
    public static Result Centralizer_GivenStandoff(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double d,D,SO;
       d = Utils.parseDouble(inPut.get(0).F_UserVal);
       D = Utils.parseDouble(inPut.get(1).F_UserVal);
       SO = Utils.parseDouble(inPut.get(2).F_UserVal);
       
       Result r = new Result();
       if ( d<=0 || d > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Hole ID should be in the range of" +GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( D<=0 || D > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Casing OD should be in the range of" + GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       // SO is a plain percentage, so its message is written out directly instead of using a unit
       // conversion.
       if ( SO<0 || SO>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Standoff should be in the range of [0-100] (%).";
            return r;
       }
       // This check runs only after both sizes are in range. It guarantees a positive clearance,
       // so neither output can come out negative for any SO from 0 to 100.
       if(d <= D){
           r.Status = bShowErrMsg;
           r.Msg ="Hole ID should be greater than casing OD." ;
           return r;
       }
       double x,e;
       // Worked example: d = 12.25, D = 9.625 and SO = 67 give a gap of 2.625. Then x = 67 * 2.625
       // / 200 ≈ 0.879 and e = 1.3125 − 0.879 ≈ 0.433. SO = 100 makes e zero, and SO = 0 makes x
       // zero.
       x = SO * (d - D) / 200;
       e = ((d - D) / 2) - x ;
       r.Status = true;
       r.Msg ="" ;
       outPut.get(0).F_UserVal = String.valueOf(x);
       outPut.get(1).F_UserVal = String.valueOf(e);
       
       return r; 
    }

    /**
     * Inputs are d, dp, mw, pv, Yp, Q, ROP, ps and ds at indices 0 to 8. The method derives an
     * annular velocity v, a settling velocity Vs picked from one of two formulas, the percentage
     * Tv from those two, a term Cl from ROP and d, and finally a concentration. The outputs are
     * written in the order Cl, v * 60, Vs, Tv and the concentration.
     */
    public static Result HoleClean_SlipVelocity(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double d,dp,mw,pv,Yp,Q,ROP,ps,ds;
       d = Utils.parseDouble(inPut.get(0).F_UserVal);
       dp = Utils.parseDouble(inPut.get(1).F_UserVal);
       mw = Utils.parseDouble(inPut.get(2).F_UserVal);
       pv = Utils.parseDouble(inPut.get(3).F_UserVal);
       Yp = Utils.parseDouble(inPut.get(4).F_UserVal);
       
       Q = Utils.parseDouble(inPut.get(5).F_UserVal);
       ROP = Utils.parseDouble(inPut.get(6).F_UserVal);
       ps = Utils.parseDouble(inPut.get(7).F_UserVal);
       ds = Utils.parseDouble(inPut.get(8).F_UserVal);
       
       Result r = new Result();
       
       if ( d<=0 || d > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Hole ID should be in the range of" + GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       
       if ( dp<=0 || dp>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe OD should be in the range of" + GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       
       if ( mw<=0 || mw>40 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Mud weight should be in the range of" + GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
       
       if ( pv<=0 || pv>200 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Plastic viscosity should be in the range of" + GetRangeString(" (",0,200,"] ", "Viscosity");
            return r;
       }
       
       if ( Yp<0 || Yp>200 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Yield point should be in the range of" + GetRangeString(" (",0,200,"] ", "Yield point");
            return r;
       }
       
       if ( Q<=0 || Q>4000 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Flow rate should be in the range of" + GetRangeString(" (",0,4000,"] ", "Liquid flow rate for drilling");
            return r;
       }
       
       if ( ROP<0 || ROP>5000 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Rate of penetration should be in the range of" + GetRangeString(" [",0,5000,"] ", "ROP");
            return r;
       }
       
       // The lower bound for ps is exclusive at 8.6, and ps must also be above the mud weight
       // (checked further on). Together these keep Dp = (ps − mw) / mw strictly positive, so
       // sqrt(ds * Dp) below stays real.
       if( ps <= 8.6 || ps > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Cuttings density should be in the range of" + GetRangeString(" (",8.6,100,"] ", "Mud weight");
            return r;
       }
       
       // Both ends of the ds range are exclusive, matching the "( ... )" brackets in the message.
       // ds divides pv in the intermediate formula, which is why 0 is rejected.
       if ( ds<=0 || ds>=5)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Cuttings diameter should be in the range of" + GetRangeString(" (",0,5,") ", "Pipe diameter");
            return r;
       }
      
       // The cross-field checks run after all range checks, so a value that is out of range is
       // always reported before a relation between two values.
       if( ps <= mw)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Cuttings density should be greater than mud weight.";
            return r;
       }
        // d > dp with both positive keeps d^2 − dp^2 above zero, and that expression is the
        // divisor for v.
        if( d <= dp)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Hole ID should be greater than pipe OD.";
            return r;
       }
        // Worked example: d = 8.5, dp = 5, mw = 10, pv = 20, Q = 400, ps = 21.7, ds = 0.25. Then
        // Dp = 1.17, v = 400 / 2.448 / 47.25 ≈ 3.458, Vt = sqrt(0.2925) * 1.44111 ≈ 0.779, and the
        // test value 928 * 10 * 0.779 * 0.25 / 20 ≈ 90.4 selects the second formula.
        double Dp = (ps - mw) / mw;
        double v = Q / 2.448 /  (Math.pow(d, 2) - Math.pow(dp, 2));
        double Vt = Math.sqrt(ds * Dp) * 1.44111;
        double Vs;
        // the particle Reynolds number selects the turbulent or the intermediate slip formula
        if (928 * mw * Vt * ds / pv >= 100)
        {
            // In this branch Vs is Vt scaled by 60, which puts it on the same per-minute footing
            // as the v * 60 output.
            Vs = Vt * 60;
        }
        else
        {
            // With the example values x = 20 / 10 / 0.25 = 8. The root term is sqrt(0.25 * 36800 /
            // 64 * 1.17 + 1) = sqrt(169.2) ≈ 13.007, so Vs = 12.007 * 60 * 0.0075 * 8 ≈ 43.2.
            double x = pv / mw / ds;
            Vs = (Math.sqrt(ds * 36800 / x / x * Dp + 1) - 1) * 60 * 0.0075 * x;
        }
        
        // Tv compares v with Vs / 60, bringing Vs back to v's scale, and is a percentage. For the
        // example (3.458 − 0.720) / 3.458 * 100 ≈ 79.2. A Vs / 60 larger than v gives a negative
        // Tv, because nothing clamps it.
        double Tv = (v - Vs / 60) / v * 100;
        
        // Cl grows with ROP and with the square of d. With ROP = 60 and d = 8.5 it is 60 * 0.00068
        // * 72.25 ≈ 2.95. The example concentration then comes out near 2.95 / (2.95 + 316.7) *
        // 100 ≈ 0.92.
        double Cl = ROP * 0.000680 * Math.pow(d, 2);

        r.Status = true;
        r.Msg ="";
      
        outPut.get(0).F_UserVal = String.valueOf(Cl);
        outPut.get(1).F_UserVal = String.valueOf(v * 60);
        outPut.get(2).F_UserVal = String.valueOf(Vs);
        outPut.get(3).F_UserVal = String.valueOf(Tv);
        // The concentration uses Cl together with Q * Tv, with the percentage Tv as a fraction.
        outPut.get(4).F_UserVal = String.valueOf(Cl / (Cl + Q*Tv/100) * 100);
       
       return r; 
    }
    /**
     * Reads d, dp, mw, pv, Yp and Q. It computes a velocity term v, a flow index n from the ratio
     * of the two rheology terms, a scaled value ith, and the index it, which is written together
     * with a three-level text grade. Q is validated first here, and mw, pv and Yp use exclusive
     * upper bounds, unlike the sibling methods.
     */
    public static Result HoleClean_CarryCapacityIdx(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double d,dp,mw,pv,Yp,Q;
       d = Utils.parseDouble(inPut.get(0).F_UserVal);
       dp = Utils.parseDouble(inPut.get(1).F_UserVal);
       mw = Utils.parseDouble(inPut.get(2).F_UserVal);
       pv = Utils.parseDouble(inPut.get(3).F_UserVal);
       Yp = Utils.parseDouble(inPut.get(4).F_UserVal);
       Q = Utils.parseDouble(inPut.get(5).F_UserVal);
       
       Result r = new Result();
       if ( Q<0 || Q>4000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Flow rate should be in the range of" + GetRangeString(" [",0,4000,"] ", "Liquid flow rate for drilling");
            return r;
       }
       
       if ( d<=0 || d > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Hole ID should be in the range of" + GetRangeString(" (",0,100,") ", "Pipe diameter");
            return r;
       }
       
       if ( dp<=0 || dp>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe OD should be in the range of" + GetRangeString(" (",0,100,") ", "Pipe diameter");
            return r;
       }
       
       if ( mw<=0 || mw>=40 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Mud Weight should be in the range of" + GetRangeString(" (",0,40,") ", "Mud weight");
            return r;
       }
       
       if ( pv<=0 || pv >= 200 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Plastic viscosity should be in the range of" + GetRangeString(" (",0,200,") ", "Viscosity");
            return r;
       }
       
       if ( Yp<0 || Yp>=200 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Yield point should be in the range of" + GetRangeString(" [",0,200,") ", "Yield point");
            return r;
       }
       
       if( d <= dp)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Hole ID should be greater than pipe OD.";
            return r;
       }
       
        // Worked example: d = 8.5, dp = 5, Q = 400 gives v = 24000 / (47.25 * 2.448) ≈ 207.5. The
        // d > dp check above keeps the divisor positive.
        double v = Q * 60 / ((Math.pow(d, 2) - Math.pow(dp, 2)) * 2.448);
        // n depends only on the ratio (Yp + 2pv) / (Yp + pv), which lies between 1 and 2 for Yp ≥
        // 0 and pv > 0. So n runs from 0 up to about 3.32 * log10(2) ≈ 0.999. With pv = 20 and Yp
        // = 15 the ratio is 55 / 35 ≈ 1.571 and n ≈ 0.652.
        double n = 3.32 * (Math.log10((Yp + 2 * pv) / (Yp + pv)));
        
        // With the example n ≈ 0.652, 511^n ≈ 58.2 and ith ≈ 510 * 35 / 58.2 ≈ 307. The index is
        // then 10 * 307 * 207.5 / 400000 ≈ 1.59.
        double ith = 510 * (Yp + pv) / Math.pow(511, n);
        double it = mw * ith * v / 400000;
        
        // Grading thresholds: 1 or more is "Good", from 0.5 up to 1 is "Average", and below 0.5 is
        // "Poor". Only a value that fails all three comparisons, such as NaN, gets the empty
        // label. The example 1.59 is "Good".
        String msg = (it  >= 1  ? "Good" : 
                   ( (it < 1) && (it >= 0.5) )  ? "Average" :  
                   (it < 0.5)  ? "Poor" : ""
                   );
        r.Msg ="";
        r.Status = true;
        outPut.get(0).F_UserVal = String.valueOf(it);
        outPut.get(1).F_UserVal = msg;
       
       return r; 
    }
    /**
     * Reads annular pressure loss Pa, true vertical depth Dt and mud weight mw, and writes a
     * single value: mw plus Pa converted into the same units through Dt * 0.052. Dt must be
     * strictly positive because it is the divisor; Pa and mw may be 0.
     */
    public static Result Hydraulics_ECD(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double Pa,Dt,mw;
       Pa = Utils.parseDouble(inPut.get(0).F_UserVal);
       Dt = Utils.parseDouble(inPut.get(1).F_UserVal);
       mw = Utils.parseDouble(inPut.get(2).F_UserVal);
       
       Result r = new Result();
       if ( Pa<0 || Pa>10000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Annular pressure loss should be in the range of" + GetRangeString(" [",0,10000,"] ", "Pressure");
            return r;
       }
       
       if ( Dt<=0 || Dt>100000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "True vertical depth should be in the range of" + GetRangeString(" (",0,100000,"] ", "Length");
            return r;
       }
       
       if ( mw<0 || mw>40 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Mud weight should be in the range of" + GetRangeString(" [",0,40,"] ", "Mud weight");
            return r;
       }
        // Worked example: mw = 10, Pa = 300, Dt = 10000 gives 300 / 520 ≈ 0.577, so the output is
        // about 10.58. Pa = 0 returns mw unchanged.
        double ecd = mw + Pa / (Dt * 0.052);
        r.Msg = "";
        r.Status = true ;
        outPut.get(0).F_UserVal = String.valueOf( ecd);
       
       return r; 
    }
    
    /**
     * Reads depth hw then mud weight mw, checking them in that order, and writes the product mw *
     * 0.052 * hw. Either input at 0 gives 0.
     */
    public static Result Hydraulics_HydPressMud(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double hw,mw;
       hw = Utils.parseDouble(inPut.get(0).F_UserVal);
       mw = Utils.parseDouble(inPut.get(1).F_UserVal);
     
       Result r = new Result();
      
      
        if ( hw<0 || hw>100000)
        {
            r.Status = bShowErrMsg;
            r.Msg = "True vertical depth should be in the range of" + GetRangeString(" [",0,100000,"] ", "Length");
            return r;
        }
       if ( mw<0 || mw>40 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Mud weight should be in the range of" + GetRangeString(" [",0,40,"] ", "Mud weight");
            return r;
       }
        // Worked example: mw = 10 and hw = 10000 give 10 * 0.052 * 10000 = 5200.
        double s = mw * 0.052 * hw;
        r.Msg = "";
        r.Status = true ;
        outPut.get(0).F_UserVal = String.valueOf(s);
       
       return r; 
    }
    
    /**
     * Validates hole size, pipe size, length, mud weight, pv, Yp and flow rate, then describes the
     * annulus as a SectionElementType. It passes that element and Q to
     * CommMath.FrictionDPGradient_Improvedform through a ParamFrictionDPGradientImprovedform and
     * reads the flow details back from the same parameter object after the call. The call's return
     * value times Lp gives the total pressure output, and flowPattern becomes a text label.
     */
    public static Result Hydraulics_PDBPAnnulus(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double d,dp,Lp,mw,pv,Yp,Q;
       d = Utils.parseDouble(inPut.get(0).F_UserVal);
       dp = Utils.parseDouble(inPut.get(1).F_UserVal);
       Lp = Utils.parseDouble(inPut.get(2).F_UserVal);
       mw = Utils.parseDouble(inPut.get(3).F_UserVal);
       pv = Utils.parseDouble(inPut.get(4).F_UserVal);
       Yp = Utils.parseDouble(inPut.get(5).F_UserVal);
       Q = Utils.parseDouble(inPut.get(6).F_UserVal);
       
       Result r = new Result();
     
       if ( d<=0 || d > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Hole ID should be in the range of" + GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       
       if ( dp<=0 || dp>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe OD should be in the range of" + GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       
       if ( Lp<0 || Lp>100000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe length should be in the range of" + GetRangeString(" [",0,100000,"] ", "Length");
            return r;
       }
       
       if ( mw<=0 || mw>40 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Mud weight should be in the range of" + GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
       
       if ( pv<=0 || pv > 200 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Plastic viscosity should be in the range of" + GetRangeString(" (",0,200,"] ", "Viscosity");
            return r;
       }
       
       if ( Yp<0 || Yp>200 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Yield point should be in the range of" + GetRangeString(" [",0,200,"] ", "Yield point");
            return r;
       }
       
        if( d <= dp)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Hole ID should be greater than pipe OD.";
            return r;
       }
       
       // Q is checked last, after the d > dp relation. An error in any other field is therefore
       // reported before an out-of-range flow rate.
       if ( Q<0 || Q>4000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Flow rate should be in the range of" + GetRangeString(" [",0,4000,"] ", "Liquid flow rate for drilling");
            return r;
       }
       
       SectionElementType va = new SectionElementType();
       
       // POrA and Rheology are integer codes read by the shared friction routine. This method
       // always sends 1 and 1; Hydraulics_PDPLAnnulus sends 1 and 2 together with N and k instead
       // of PV and Yp.
       va.POrA = 1;
       va.Rheology = 1;
       
       // The three diameter fields describe the same annulus in different ways: the plain gap,
       // 0.816 times the gap, and the size whose square equals d^2 − dp^2. For d = 8.5 and dp = 5
       // they are 3.5, 2.856 and sqrt(47.25) ≈ 6.874.
       va.ID_Diff = d - dp  ;
       va.ID_Hyd =  (d - dp) * 0.8160;
       va.ID_Vol = Math.sqrt( Math.pow( d,2 ) - Math.pow( dp,2 ) );
       
       va.MW = mw;
       va.PV = pv;
       va.Yp = Yp;
       
       // The nine leading zeros fill constructor slots this calculator does not supply, and Q is
       // the tenth argument. pm is both the input and the holder of the values read back
       // afterwards, so it must be built fresh for each call.
       ParamFrictionDPGradientImprovedform pm = new ParamFrictionDPGradientImprovedform(0, 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , Q ,va);
       
       double P ;
       // The routine's result is multiplied by the pipe length. With Lp = 0, which the checks
       // allow, the pressure output is 0, while the velocity and Reynolds outputs are still
       // filled.
       P = CommMath.FrictionDPGradient_Improvedform(pm)*Lp;
       int flowPattern = pm.flowPattern ;
       double Current_Vel = pm.Current_Vel ;
       double Current_Nre = pm.Current_Nre;
       double Tur_Q = pm.Tur_Q;
       double Tur_Vel = pm.Tur_Vel;
       double NreC = pm.NreC ;
       double PL_Q = pm.PL_Q;
       double PL_Vel = pm.PL_Vel;
       double PLNre = pm.PLNre;
       double a_Q = pm.a_Q;
       SectionElementType a_SectionElement = pm.a_SectionElement;
       
       String msg ;
        
       // Maps the pattern code from pm to a label: 0 "Plug", 1 "Laminar", 2 "Turbulent", 3
       // "Transit". Any other code yields an empty string.
       switch(flowPattern)
       {
           case 0:
               msg = "Plug";
               break;
            case 1:
                msg = "Laminar";
               break;
            case 2:
                msg = "Turbulent";
               break;
            case 3:
                msg = "Transit";
               break;
            default:msg ="";
       }
       
         
       // Only the three velocities are multiplied by 60 before being written. The flow rates and
       // Reynolds numbers taken from pm are output as returned.
       Current_Vel = Current_Vel * 60;
       Tur_Vel = Tur_Vel * 60;
       PL_Vel = PL_Vel * 60;
       
       r.Msg = "";
       r.Status = true ;
       
       // Output order: current velocity, pattern label, pressure, current Reynolds number, then
       // the turbulent velocity and flow rate, the critical Reynolds number, and the three PL
       // values. The other form of this calculator writes the same ten slots in the same order.
       outPut.get(0).F_UserVal = String.valueOf(Current_Vel);
       outPut.get(1).F_UserVal = msg;
       outPut.get(2).F_UserVal = String.valueOf(P);
       outPut.get(3).F_UserVal = String.valueOf(Current_Nre);
       outPut.get(4).F_UserVal = String.valueOf(Tur_Vel);
       outPut.get(5).F_UserVal = String.valueOf(Tur_Q);
       outPut.get(6).F_UserVal = String.valueOf(NreC);
       outPut.get(7).F_UserVal = String.valueOf(PL_Vel);
       outPut.get(8).F_UserVal = String.valueOf(PL_Q);
       outPut.get(9).F_UserVal = String.valueOf(PLNre);
       
       return r; 
    }
    
    /**
     * Same flow as Hydraulics_PDBPAnnulus, but the fluid is given by n and k, the element is
     * flagged with Rheology 2, and the length may go up to 2000000. The two methods build
     * identical diameter fields and read identical values back from the parameter object, so a
     * change to one usually belongs in both.
     */
    public static Result Hydraulics_PDPLAnnulus(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double d,dp,Lp,mw,n,k,Q;
       d = Utils.parseDouble(inPut.get(0).F_UserVal);
       dp = Utils.parseDouble(inPut.get(1).F_UserVal);
       Lp = Utils.parseDouble(inPut.get(2).F_UserVal);
       mw = Utils.parseDouble(inPut.get(3).F_UserVal);
       n = Utils.parseDouble(inPut.get(4).F_UserVal);
       k = Utils.parseDouble(inPut.get(5).F_UserVal);
       Q = Utils.parseDouble(inPut.get(6).F_UserVal);
       
       Result r = new Result();
     
       if ( d<=0 || d > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Hole ID should be in the range of" + GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       
       if ( dp<=0 || dp>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe OD should be in the range of" + GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       
       if ( Lp<0 || Lp>2000000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe length should be in the range of" + GetRangeString(" [",0,2000000,"] ", "Length");
            return r;
       }
       
       if ( mw<=0 || mw>40 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Mud weight should be in the range of" + GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
       
       // n is kept in (0, 1] and k in (0.01, 100]. The k check's lower bound is exclusive at 0.01,
       // so 0.01 itself is rejected, as the " (" bracket in the message shows.
       if ( n<=0 || n > 1 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "n should be in the range of" + GetRangeString(" (",0,1,"] ", "-");
            return r;
       }
       
        if ( k<=0.01 || k>100 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "k should be in the range of" + GetRangeString(" (",0.01,100,"] ", "Consistency");
            return r;
       }
       
        if( d <= dp)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Hole ID should be greater than pipe OD.";
            return r;
       }
       
       if ( Q<0 || Q>4000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Flow rate should be in the range of" + GetRangeString(" [",0,4000,"] ", "Liquid flow rate for drilling");
            return r;
       }
       
       SectionElementType va = new SectionElementType();
       
       va.POrA = 1;
       // Rheology 2 makes the shared routine use va.N and va.k. PV and Yp are left at whatever a
       // new SectionElementType holds.
       va.Rheology = 2;
       
       va.ID_Diff = d - dp  ;
       va.ID_Hyd =  (d - dp) * 0.8160;
       va.ID_Vol = Math.sqrt( Math.pow( d,2 ) - Math.pow( dp,2 ) );
       
       va.MW = mw;
       va.N = n;
       va.k = k;
       
       ParamFrictionDPGradientImprovedform pm = new ParamFrictionDPGradientImprovedform(0, 0 , 0 , 0 , 0 , 0 , 0 , 0 , 0 , Q ,va);
       
       double P ;
       P = CommMath.FrictionDPGradient_Improvedform(pm)*Lp;
       int flowPattern = pm.flowPattern ;
       double Current_Vel = pm.Current_Vel ;
       double Current_Nre = pm.Current_Nre;
       double Tur_Q = pm.Tur_Q;
       double Tur_Vel = pm.Tur_Vel;
       double NreC = pm.NreC ;
       double PL_Q = pm.PL_Q;
       double PL_Vel = pm.PL_Vel;
       double PLNre = pm.PLNre;
       double a_Q = pm.a_Q;
       SectionElementType a_SectionElement = pm.a_SectionElement;
       
       
        String msg ;
        
       switch(flowPattern)
       {
           case 0:
               msg = "Plug";
               break;
            case 1:
                msg = "Laminar";
               break;
            case 2:
                msg = "Turbulent";
               break;
            case 3:
                msg = "Transit";
               break;
            default:msg ="";
       }
       
         
       Current_Vel = Current_Vel * 60;
       Tur_Vel = Tur_Vel * 60;
       PL_Vel = PL_Vel * 60;
       
       r.Msg = "";
       r.Status = true ;
       
       outPut.get(0).F_UserVal = String.valueOf(Current_Vel);
       outPut.get(1).F_UserVal = msg;
       outPut.get(2).F_UserVal = String.valueOf(P);
       outPut.get(3).F_UserVal = String.valueOf(Current_Nre);
       outPut.get(4).F_UserVal = String.valueOf(Tur_Vel);
       outPut.get(5).F_UserVal = String.valueOf(Tur_Q);
       outPut.get(6).F_UserVal = String.valueOf(NreC);
       outPut.get(7).F_UserVal = String.valueOf(PL_Vel);
       outPut.get(8).F_UserVal = String.valueOf(PL_Q);
       outPut.get(9).F_UserVal = String.valueOf(PLNre);
       
       return r; 
    }
    
    
    /**
     * Reads the oil percentage o and two densities, checks them, and writes the blend density
     * weighted by o / 100. The variable naoh carries the value reported as "Oil density" and h2o
     * the water density. The result always lies between the two densities.
     */
    public static Result MudAdditive_OilWaterDen(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double o,naoh,h2o;
       o = Utils.parseDouble(inPut.get(0).F_UserVal);
       naoh = Utils.parseDouble(inPut.get(1).F_UserVal);
       h2o = Utils.parseDouble(inPut.get(2).F_UserVal);
          
       Result r = new Result();
     
       if ( o<0 || o > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Percentage of oil in liquid phase should be in the range of [0-100] (%).";
            return r;
       }
       
       if ( naoh<=0 || naoh>40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Oil density  should be in the range of" + GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
       
       if ( h2o<=0 || h2o>40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Water density  should be in the range of" + GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
              
        // Worked example: o = 80, oil 6.7, water 8.33 gives 0.8 * 6.7 + 0.2 * 8.33 = 5.36 + 1.666
        // ≈ 7.03. o = 0 returns h2o and o = 100 returns naoh.
        double ow =  (  (o/100) * naoh + ( 1 - (o/100) )* h2o  );
        
        r.Msg = "";
        r.Status = true ;
        outPut.get(0).F_UserVal = String.valueOf(ow);
       
        return r; 
    }
    
    /**
     * Reads the inputs in the order v1, d1, v2, d2, alternating volume and density. It writes the
     * combined volume first and the volume-weighted density second.
     */
    public static Result MudAdditive_FinalDenVol(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double v1,v2,d1,d2;
       v1 = Utils.parseDouble(inPut.get(0).F_UserVal);
       d1 = Utils.parseDouble(inPut.get(1).F_UserVal);
       v2 = Utils.parseDouble(inPut.get(2).F_UserVal);
       d2 = Utils.parseDouble(inPut.get(3).F_UserVal);
          
       Result r = new Result();
      
       if ( v1<=0 || v1 > 100000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Volume of fluid 1 should be in the range of" + GetRangeString(" (",0,100000,"] ", "Fluid volume");
            return r;
       }
      
         if ( d1<=0 || d1>40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Density of fulid 1 should be in the range of" + GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
      
       
          if ( v2<=0 || v2>100000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Volume of fluid 2 should be in the range of" + GetRangeString(" (",0,100000,"] ", "Fluid volume");
            return r;
       }
       
        if ( d2<=0 || d2>40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Density of fluid 2 should be in the range of" + GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
       
       
        // Both volumes must be above zero, so the divisor v1 + v2 is never 0. Example: 100 at 10
        // with 50 at 16 gives (1000 + 800) / 150 = 12, with a total volume of 150.
        double d=(v1 * d1 + v2 * d2) / (v1 + v2);       
        double fv = v1 + v2;
        r.Msg = "";
        r.Status = true ;
        outPut.get(0).F_UserVal = String.valueOf(fv);
        outPut.get(1).F_UserVal = String.valueOf(d);
       
        return r; 
    }
    
    /**
     * Reads volume v, original density orig, final density fina and additive density naoh. It
     * requires naoh > fina > orig, then writes an additive amount bi and a volume increase wr,
     * both proportional to v and to (fina − orig) / (naoh − fina).
     */
    public static Result MudAdditive_Sacks(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double v,orig,fina,naoh;
       v = Utils.parseDouble(inPut.get(0).F_UserVal);
       orig = Utils.parseDouble(inPut.get(1).F_UserVal);
       fina = Utils.parseDouble(inPut.get(2).F_UserVal);
       naoh = Utils.parseDouble(inPut.get(3).F_UserVal);
       inPut.get(4).F_UserVal.length();
      
       Result r = new Result();
      
       if ( v<=0 || v > 100000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Original mud volume should be in the range of" + GetRangeString(" (",0,100000,"] ", "Fluid volume");
            return r;
       }
       
        if ( orig<=0 || orig>40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Original mud density should be in the range of" + GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
          if ( fina<=0 || fina>40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Final mud density should be in the range of" + GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
        if ( naoh<=0 || naoh>40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Additive density should be in the range of" + GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
       
       // The two relation checks run in this order, so when both fail the additive message is the
       // one reported. Once both pass, x and y below are strictly positive, which keeps the ratio
       // x / y finite and positive.
       if ( naoh<=fina)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Additive density should be greater than final mud density.";
            return r;
       }
       if ( fina<=orig)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Final mud density should be greater than original mud density.";
            return r;
       }
       double x,y,bi,wr;
       
       x = fina - orig;
       y = naoh - fina; 
        // Worked example: v = 1000, orig = 10, fina = 12, naoh = 35 gives x = 2 and y = 23. Then
        // bi = 42 * 35 * 2 / 2300 * 1000 ≈ 1278 and wr = 2 / 23 * 1000 ≈ 87.
        bi = 42 * naoh * x / (100 * y) * v;   
        wr = (x/y) * v ;
        
        r.Msg = "";
        r.Status = true ;
        outPut.get(0).F_UserVal = String.valueOf(bi);
        outPut.get(1).F_UserVal = String.valueOf(wr);
       
       return r; 
    }
      
    /**
     * Reads orig, fina, a fixed final volume v, additive density naoh and gal, described as
     * additive weight per gallon of water. It finds the fraction p2 of v that is original mud,
     * then the remaining volume ivb and the additive amounts baw and bau. Outputs are vw, baw and
     * bau in that order.
     */
    public static Result MudAdditive_MudDensity(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double orig,fina,v,naoh,gal;
       orig = Utils.parseDouble(inPut.get(0).F_UserVal);
       fina = Utils.parseDouble(inPut.get(1).F_UserVal);
       v = Utils.parseDouble(inPut.get(2).F_UserVal); 
       naoh = Utils.parseDouble(inPut.get(3).F_UserVal);
       gal = Utils.parseDouble(inPut.get(4).F_UserVal);
          
       Result r = new Result();
    
     
        if ( orig<=0 || orig > 40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Original mud density should be in the range of" + GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
        if ( fina<=0 || fina > 40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Final mud density should be in the range of" + GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
        if ( v<=0 || v > 100000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Final fixed volume should be in the range of" + GetRangeString(" (",0,100000,"] ", "Fluid volume");
            return r;
       }
       if ( naoh<=0 || naoh > 40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Additive density should be in the range of" + GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
       if (  gal <=0 )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Additive weight per gallon water should be greater than 0.";
            return r;
       }
       
       if (  naoh <=orig )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Additive density should be greater than original mud density.";
            return r;
       }
       double c,x,p1,p2,vw,baw,bau,ivb ;
       c = Math.pow(naoh,2) / (orig - naoh);    
       if(gal==c)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Additive weight per gallon water can not be equal to this value.";
            return r; 
       }
       if ( fina <= orig  )
       {
            r.Status = bShowErrMsg;
            r.Msg = "Final mud density should be greater than original mud density.";
            return r;
       }
       // x and p1 share the term naoh * (8.330 + gal) and differ only in whether fina or orig
       // multiplies (naoh + gal). p2 is their ratio. Example: orig = 10, fina = 12, naoh = 35, gal
       // = 20 gives x = 991.55 − 660 = 331.55 and p1 = 991.55 − 550 = 441.55, so p2 ≈ 0.751.
       x= (naoh * (8.330 + gal)) - (fina * (naoh + gal) );
       p1 = ( naoh * (8.330 + gal) - orig * ( naoh + gal ) );
       p2 = x / p1 ;
       // With v = 100 the example gives vw ≈ 75.09, and ivb = 100 − 75.09 ≈ 24.91 is the volume
       // left for the rest of the mix.
       vw = v * p2 ;
               
       ivb = v - vw;
       // baw = ivb * 42 * naoh * gal / (gal + naoh), and dividing by gal and 42 gives bau = ivb *
       // naoh / (gal + naoh). For the example, baw ≈ 24.91 * 42 * 700 / 55 ≈ 13317 and bau ≈ 24.91
       // * 35 / 55 ≈ 15.85.
       baw = ivb * 42 * naoh * gal / (gal + naoh) ;
       bau = baw / gal / 42;
       
       r.Status = true;
       r.Msg = "";
       outPut.get(0).F_UserVal = String.valueOf(vw);
       outPut.get(1).F_UserVal = String.valueOf(baw);
       outPut.get(2).F_UserVal = String.valueOf(bau);
       return r; 
    }
    
    /**
     * Reads inclination incl in degrees, hole size d, pipe outer size Do, pipe inner size dp,
     * material density pw, modulus E and mud weight mw. From these it builds a weight term wd, the
     * radial clearance cd, the section inertia and EI, then a threshold angle Cv that selects
     * between two pairs of formulas for the outputs Bl and Tl.
     */
    public static Result PipeDeform_BucklingLimit(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double incl,d,Do,dp,pw,E,mw;
       incl = Utils.parseDouble(inPut.get(0).F_UserVal);
       d = Utils.parseDouble(inPut.get(1).F_UserVal);
       Do = Utils.parseDouble(inPut.get(2).F_UserVal);
       dp = Utils.parseDouble(inPut.get(3).F_UserVal);
       pw = Utils.parseDouble(inPut.get(4).F_UserVal);
       E = Utils.parseDouble(inPut.get(5).F_UserVal);
       mw = Utils.parseDouble(inPut.get(6).F_UserVal);
       
       
       Result r = new Result();
     
       if ( incl<0 || incl >90)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Inclination should be in the range of" + GetRangeString(" [",0,90,"] ", "Degree");
            return r;
       }
       
       if ( d<=0 || d > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Hole ID should be in the range of" + GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       if( Do<=0 || Do > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe OD should be in the range of" + GetRangeString(" (",0,100,"] ", "Pipe diameter");
        return r;
       }
       if( dp<=0 || dp > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe ID should be in the range of" + GetRangeString(" (",0,100,"] ", "Pipe diameter");
        return r;
       }
       if(pw<=0 || pw > 100000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe material density should be in the range of" + GetRangeString(" (",0,100000,"] ", "Density");
        return r;
       }
       if(E<=0 || E > 100000000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Young 's modulus should be in the range of" + GetRangeString(" (",0,100000000,"] ", "Stress");
        return r;
       }
       if( mw<0 || mw > 40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Mud weight should be in the range of" + GetRangeString(" [",0,40,"] ", "Mud weight");
        return r;
       }
        
       // The two size relations (outer larger than inner, hole larger than outer) are checked
       // after all ranges. They keep Do^2 − dp^2, Do^4 − dp^4 and cd strictly positive, so EI and
       // wd are non-zero.
       if (Do <= dp)     
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe OD should be greater than pipe ID.";
        return r;
       }
       
       if ( d <= Do)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Hole ID should be greater than pipe OD.";
        return r;
       }
       
        // Math.abs keeps wd non-negative even when mw * 7.4805 / pw exceeds 1, so the cube root
        // below always gets a non-negative argument. wd scales with the steel cross-term Do^2 −
        // dp^2.
        double wd = Math.abs((1 - mw * 7.4805 / pw) * (Math.pow(Do, 2) - Math.pow(dp,2)) / 0.3742);
        double cd = (d - Do) * 0.5;
        // Uses the annular-section formula π / 64 * (Do^4 − dp^4). For example, Do = 5 and dp =
        // 4.276 give (625 − 334.3) * 0.04909 ≈ 14.27.
        double inertia = (Math.pow(Do, 4) - Math.pow(dp, 4) ) * (Math.PI / 64);
        
        double e = Math.pow(1.275 ,2)  * cd ;
        double EI = E * inertia;
        // The exponent is written 1/3.0 so Java uses double division. An integer 1/3 would be 0,
        // and Math.pow would then return 1 for any base.
        double H = e * Math.pow(wd / EI, 1/3.0);
        
        // For H below 1, atan(H / sqrt(1 − H^2)) equals asin(H), an angle in radians from 0 up to
        // π/2. At H = 1 or above, the sqrt argument is not positive and π/2 is used instead.
        double Cv = (1-Math.pow(H,2) > 0) ? Math.atan(H / Math.sqrt(1 - Math.pow(H ,2))) : Math.PI / 2;
        
        // The two branches are chosen by comparing incl, in radians, with Cv. Bl and Tl use the
        // same condition, so they always come from the same branch.
        double Bl = Math.PI * incl / 180 > Cv ? Math.sqrt( EI * wd / 12 * Math.sin(Math.PI * incl / 180) / cd ) * 2 :
                            2.55 * Math.pow((Math.pow(wd / 12, 2)) * EI , 1/3.0);
        
        // In the high-angle branch Tl is a fixed multiple of Bl, (2√2 − 1) ≈ 1.828. In the other
        // branch both use the same cube-root term, so Tl / Bl = 5.55 / 2.55 ≈ 2.18. Bl must be
        // computed first because this line reads it.
        double Tl =Math.PI * incl / 180 > Cv ? (Math.sqrt(2) * 2 - 1) * Bl :
                            5.55 * Math.pow((Math.pow(wd / 12, 2)) * EI, 1/3.0);
        
        r.Status = true;
        r.Msg = "";
        outPut.get(0).F_UserVal = String.valueOf(Bl);
        outPut.get(1).F_UserVal = String.valueOf(Tl);
        return r; 
    }
    
    /**
     * Reads pipe outer size, inner size and yield strength YS. It interpolates eight coefficient
     * tables at YS, derives the size-to-wall ratio, and picks one of four pressure formulas by
     * where that ratio falls among the interpolated B, C and D values. Outputs are the pressure P,
     * py, Ao, Zc and the mode label.
     */
    public static Result PipeDeform_PresTTlimit(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
        Boolean bShowErrMsg = false;

        double inOD = Utils.parseDouble(inPut.get(0).F_UserVal);
        double inID = Utils.parseDouble(inPut.get(1).F_UserVal);
        double YS = Utils.parseDouble(inPut.get(2).F_UserVal);

        Result r = new Result();

        if (inOD <= 0 || inOD > 100)
        {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe OD should be in the range of" + GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
        }
        if (inID <= 0 || inID > 100)
        {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe ID should be in the range of" + GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
        }
        if (YS <= 0 || YS > 1000000)
        {
            r.Status = bShowErrMsg;
            r.Msg = "Yield strength should be in the range of" + GetRangeString(" (",0,1000000,"] ", "Pressure");
            return r;
        }
        if (inOD <= inID)
        {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe OD should be greater than pipe ID.";
            return r;
        }

        // The arrays have 23 slots but only indices 1 to 22 are filled, and 22 is the count handed
        // to POLINT, so slot 0 stays 0.0. In each row, x holds a YS value and B, C, D and the
        // other arrays hold that row's coefficients.
        double x[] = new double[23];
        double B[] = new double[23];
        double C[] = new double[23];
        double D[] = new double[23];
        double E[] = new double[23];
        double F[] = new double[23];
        double G[] = new double[23];
        double H[] = new double[23];
        double J[] = new double[23];

        // x is the key column and rises from 40000 to 180000. In every row B < C < D, which keeps
        // the three mode bands below in ascending order.
        x[1] = 40000;
        B[1] = 16.4;
        C[1] = 27.01;
        D[1] = 42.64;
        E[1] = 2.95;
        F[1] = 0.0465;
        G[1] = 754;
        H[1] = 2.063;
        J[1] = 0.0325;

        x[2] = 50000;
        B[2] = 15.24;
        C[2] = 25.63;
        D[2] = 38.83;
        E[2] = 2.976;
        F[2] = 0.0515;
        G[2] = 1056;
        H[2] = 2.003;
        J[2] = 0.0347;

        x[3] = 55000;
        B[3] = 14.81;
        C[3] = 25.01;
        D[3] = 37.21;
        E[3] = 2.991;
        F[3] = 0.0541;
        G[3] = 1206;
        H[3] = 1.989;
        J[3] = 0.036;

        x[4] = 60000;
        B[4] = 14.44;
        C[4] = 24.42;
        D[4] = 35.73;
        E[4] = 3.005;
        F[4] = 0.0566;
        G[4] = 1356;
        H[4] = 1.983;
        J[4] = 0.0373;

        x[5] = 70000;
        B[5] = 13.85;
        C[5] = 23.38;
        D[5] = 33.17;
        E[5] = 3.037;
        F[5] = 0.0617;
        G[5] = 1656;
        H[5] = 1.984;
        J[5] = 0.0403;

        x[6] = 75000;
        B[6] = 13.6;
        C[6] = 22.91;
        D[6] = 32.05;
        E[6] = 3.054;
        F[6] = 0.0642;
        G[6] = 1806;
        H[6] = 1.99;
        J[6] = 0.0418;

        x[7] = 80000;
        B[7] = 13.38;
        C[7] = 22.47;
        D[7] = 31.02;
        E[7] = 3.071;
        F[7] = 0.0667;
        G[7] = 1955;
        H[7] = 1.998;
        J[7] = 0.0434;

        x[8] = 90000;
        B[8] = 13.01;
        C[8] = 21.69;
        D[8] = 29.18;
        E[8] = 3.106;
        F[8] = 0.0718;
        G[8] = 2254;
        H[8] = 2.017;
        J[8] = 0.0466;

        x[9] = 95000;
        B[9] = 12.85;
        C[9] = 21.33;
        D[9] = 28.36;
        E[9] = 3.124;
        F[9] = 0.0743;
        G[9] = 2404;
        H[9] = 2.029;
        J[9] = 0.0482;

        x[10] = 100000;
        B[10] = 12.7;
        C[10] = 21.0;
        D[10] = 27.6;
        E[10] = 3.143;
        F[10] = 0.0768;
        G[10] = 2553;
        H[10] = 2.04;
        J[10] = 0.0499;

        x[11] = 105000;
        B[11] = 12.57;
        C[11] = 20.7;
        D[11] = 26.89;
        E[11] = 3.162;
        F[11] = 0.0794;
        G[11] = 2702;
        H[11] = 2.053;
        J[11] = 0.0515;

        x[12] = 110000;
        B[12] = 12.44;
        C[12] = 20.41;
        D[12] = 26.22;
        E[12] = 3.181;
        F[12] = 0.0819;
        G[12] = 2852;
        H[12] = 2.066;
        J[12] = 0.0532;

        x[13] = 120000;
        B[13] = 12.21;
        C[13] = 19.88;
        D[13] = 25.01;
        E[13] = 3.219;
        F[13] = 0.087;
        G[13] = 3151;
        H[13] = 2.092;
        J[13] = 0.0565;

        x[14] = 125000;
        B[14] = 12.11;
        C[14] = 19.63;
        D[14] = 24.46;
        E[14] = 3.239;
        F[14] = 0.0895;
        G[14] = 3301;
        H[14] = 2.106;
        J[14] = 0.0582;

        x[15] = 130000;
        B[15] = 12.02;
        C[15] = 19.4;
        D[15] = 23.94;
        E[15] = 3.258;
        F[15] = 0.092;
        G[15] = 3451;
        H[15] = 2.119;
        J[15] = 0.0599;

        x[16] = 135000;
        B[16] = 11.92;
        C[16] = 19.18;
        D[16] = 23.44;
        E[16] = 3.278;
        F[16] = 0.0946;
        G[16] = 3601;
        H[16] = 2.133;
        J[16] = 0.0615;

        x[17] = 140000;
        B[17] = 11.84;
        C[17] = 18.97;
        D[17] = 22.98;
        E[17] = 3.297;
        F[17] = 0.0971;
        G[17] = 3751;
        H[17] = 2.146;
        J[17] = 0.0632;

        x[18] = 150000;
        B[18] = 11.67;
        C[18] = 18.57;
        D[18] = 22.11;
        E[18] = 3.336;
        F[18] = 0.1021;
        G[18] = 4053;
        H[18] = 2.174;
        J[18] = 0.0666;

        x[19] = 155000;
        B[19] = 11.59;
        C[19] = 18.37;
        D[19] = 21.7;
        E[19] = 3.356;
        F[19] = 0.1047;
        G[19] = 4204;
        H[19] = 2.188;
        J[19] = 0.0683;

        x[20] = 160000;
        B[20] = 11.52;
        C[20] = 18.19;
        D[20] = 21.32;
        E[20] = 3.375;
        F[20] = 0.1072;
        G[20] = 4356;
        H[20] = 2.202;
        J[20] = 0.07;

        x[21] = 170000;
        B[21] = 11.37;
        C[21] = 17.82;
        D[21] = 20.6;
        E[21] = 3.412;
        F[21] = 0.1123;
        G[21] = 4660;
        H[21] = 2.231;
        J[21] = 0.0734;

        x[22] = 180000;
        B[22] = 11.23;
        C[22] = 17.47;
        D[22] = 19.93;
        E[22] = 3.449;
        F[22] = 0.1173;
        G[22] = 4966;
        H[22] = 2.261;
        J[22] = 0.0769;

        // interpolate each collapse coefficient table at the given yield strength
        Double zero = 0.0;
        // The first call uses the raw key array x and the input YS. Each later call takes p.XA,
        // p.x and p.dy from the previous call, so the calls must stay in this order and each must
        // pass the values the previous one left.
        ParamPOLINT p = new ParamPOLINT(x, B, 22, YS, zero, zero);
        CommMath.POLINT(p);
        double[] XA = p.XA;
        double b1 = p.x;
        double yB = p.y;
        double b3 = p.dy;

        p = new ParamPOLINT(XA, C, 22, b1, zero, b3);
        CommMath.POLINT(p);
        XA = p.XA;
        b1 = p.x;
        double yC = p.y;
        b3 = p.dy;

        p = new ParamPOLINT(XA, D, 22, b1, zero, b3);
        CommMath.POLINT(p);
        XA = p.XA;
        b1 = p.x;
        double yD = p.y;
        b3 = p.dy;

        p = new ParamPOLINT(XA, E, 22, b1, zero, b3);
        CommMath.POLINT(p);
        XA = p.XA;
        b1 = p.x;
        double yE = p.y;
        b3 = p.dy;

        p = new ParamPOLINT(XA, F, 22, b1, zero, b3);
        CommMath.POLINT(p);
        XA = p.XA;
        b1 = p.x;
        double yF = p.y;
        b3 = p.dy;

        p = new ParamPOLINT(XA, G, 22, b1, zero, b3);
        CommMath.POLINT(p);
        XA = p.XA;
        b1 = p.x;
        double yG = p.y;
        b3 = p.dy;

        p = new ParamPOLINT(XA, H, 22, b1, zero, b3);
        CommMath.POLINT(p);
        XA = p.XA;
        b1 = p.x;
        double yH = p.y;
        b3 = p.dy;

        p = new ParamPOLINT(XA, J, 22, b1, zero, b3);
        CommMath.POLINT(p);
        b1 = p.x;
        double yJ = p.y;
        b3 = p.dy;

        double d = (inOD - inID);

        // h3 is the evaluation point as left in the parameter object after the last call, and it
        // is the strength value used in every formula below.
        double h3 = b1;
        // h1 = 2 * OD / (OD − ID) is the same number as Sr = OD / thickness, since the thickness
        // is half of d. Example: OD = 5, ID = 4.276 gives d = 0.724 and h1 = Sr ≈ 13.81.
        double h1 = 2 * inOD / d;

        double thickness = 0.5 * d;
        // py, Ao and Zc all scale linearly with h3. Ao uses the ring area π / 4 * (OD^2 − ID^2),
        // and Zc uses the fourth-power difference divided by OD.
        double py = 1.75 * h3 * thickness / inOD;
        double Ao = 0.25 * h3 * Math.PI * (Math.pow(inOD, 2) - Math.pow(inID, 2));
        double Zc = 0.577 * h3 * Math.PI * (Math.pow(inOD, 4) - Math.pow(inID, 4)) * 2 / inOD / 32 / 12;
        double Sr = inOD / thickness;
        String Mode;
        double P;

        // The bands are half-open, so a value equal to yB, yC or yD moves into the higher band.
        // Example: h1 ≈ 13.81 with yB = 13.38 and yC = 22.47 (the 80000 row) falls in the plastic
        // band, where P ≈ 80000 * (3.071 / 13.81 − 0.0667) − 1955 ≈ 10500 when h3 is 80000.
        if (h1 < yB)
        {
            P = h3 * 2 * (Sr - 1) / Math.pow(Sr, 2);
            Mode = "Yield-strength collapse";
        } else if (h1 >= yB && h1 < yC) {
            P = h3 * (yE / Sr - yF) - yG;
            Mode = "Plastic collapse";
        } else if (h1 >= yC && h1 < yD) {
            P = h3 * (yH / Sr - yJ);
            Mode = "Transition collapse";
        } else if (h1 >= yD) {
            // This branch uses no interpolated coefficient, only Sr. Example: Sr = 30 gives
            // 46950000 / (30 * 841) ≈ 1861.
            P = 46950000 / (Sr * Math.pow((Sr - 1), 2));
            Mode = "Elastic collapse";
        } else {
            Mode = "";
            P = 0;
        }
        r.Status = true;
        r.Msg = "";
        outPut.get(0).F_UserVal = String.valueOf(P);
        outPut.get(1).F_UserVal = String.valueOf(py);
        outPut.get(2).F_UserVal = String.valueOf(Ao);
        outPut.get(3).F_UserVal = String.valueOf(Zc);
        outPut.get(4).F_UserVal = Mode;
        return r;
    }    
    
    /**
     * Reads line weight, material density ps, mud weight Dm and length L. It writes the weight
     * reduced by the factor 1 − 7.4805 * Dm / ps, and that reduced weight times L.
     */
    public static Result PipeWeight_BuoyWt1Fluid(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double lineDensity,ps,Dm,L;
       lineDensity = Utils.parseDouble(inPut.get(0).F_UserVal);
       ps = Utils.parseDouble(inPut.get(1).F_UserVal);
       Dm = Utils.parseDouble(inPut.get(2).F_UserVal);
       L = Utils.parseDouble(inPut.get(3).F_UserVal);
       
       Result r = new Result();
    
     
       if ( lineDensity<0 || lineDensity > 1000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe weight should be in the range of" + GetRangeString(" [",0,1000,"] ", "Line density");
            return r;
       }
       
       if ( ps<=0 || ps > 100000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe material density should be in the range of" + GetRangeString(" (",0,100000,"] ", "Density");
            return r;
       }
       
       if ( Dm<0 || Dm > 40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Mud weight should be in the range of" + GetRangeString(" [",0,40,"] ", "Mud weight");
            return r;
       }
       
       if ( L<0 || L > 2000000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe length should be in the range of" + GetRangeString(" [",0,2000000,"] ", "Length");
            return r;
       }
       
       // Worked example: 19.5 with ps = 490 and Dm = 10 gives a factor of 1 − 0.1527 = 0.8473, so
       // 16.52 per unit length and 165232 over L = 10000. Dm = 0 leaves the weight unchanged.
       double BuoyPWeight = lineDensity * ( 1 - (7.4805 / ps ) * Dm  );
       double Wp = BuoyPWeight * L;
       
        r.Msg = "";
        r.Status = true ;
        outPut.get(0).F_UserVal = String.valueOf(BuoyPWeight);
        outPut.get(1).F_UserVal = String.valueOf(Wp);
       
        return r; 
    }
    
    /**
     * Reads liner size, rod size, stroke length, efficiency in percent and pump rate. It writes
     * the output per stroke Fr and the rate Lp = Fr * pr * 42. The rod term is subtracted at half
     * weight because of operator precedence: only rodD^2 is divided by 2.
     */
    public static Result Pump_Duplex(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double linerD,rodD,slength,effwc,pr;
       linerD = Utils.parseDouble(inPut.get(0).F_UserVal);
       rodD = Utils.parseDouble(inPut.get(1).F_UserVal);
       slength = Utils.parseDouble(inPut.get(2).F_UserVal);
       effwc = Utils.parseDouble(inPut.get(3).F_UserVal);
       pr = Utils.parseDouble(inPut.get(4).F_UserVal);
     
       Result r = new Result();
    
     
       if ( linerD<2 || linerD > 20)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Liner Diameter should be in the range of" +GetRangeString(" [",2,20,"] ", "Pipe diameter");
            return r;
       }
       if ( rodD<0 || rodD > 20)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Rod Diameter should be in the range of" +GetRangeString(" [",0,20,"] ", "Pipe diameter");
            return r;
       }
       if ( slength<0 || slength > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Stroke Length should be in the range of" +GetRangeString(" [",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( effwc<0 || effwc > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Efficiency should be in the range of [0-100] (%).";
            return r;
       }
       if ( pr<0 || pr > 2000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pump Rate should be in the range of" + GetRangeString(" [",0,2000,"] ", "Stroke rate");
            return r;
       }
       
       // Checked after the ranges. It keeps linerD^2 − rodD^2 / 2 positive, so Fr is never
       // negative.
       if ( linerD <= rodD)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Liner Diameter should be greater than rod diameter.";
            return r;
       }
       // Worked example: liner 6, rod 2, stroke 16, efficiency 90 gives (36 − 2) * 0.000324 * 16 *
       // 0.9 ≈ 0.1586. At 60 strokes, Lp ≈ 0.1586 * 60 * 42 ≈ 400.
       double Fr = (Math.pow(linerD, 2) - Math.pow(rodD,2) / 2 ) * 0.000324 * slength * effwc / 100;
       double Lp = Fr * pr * 42;
       
       r.Status = true;
       r.Msg = "";
       
       outPut.get(0).F_UserVal = String.valueOf(Fr);
       outPut.get(1).F_UserVal = String.valueOf(Lp);
       return r; 
    }
    
    /**
     * Reads hole size, pipe size and flow rate, and writes one velocity: 24.5 times the flow
     * divided by d^2 − dp^2. The final check requires dp < d, so the divisor is positive.
     */
    public static Result AnnVelocity(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double d,dp,fr;
       d = Utils.parseDouble(inPut.get(0).F_UserVal);
       dp = Utils.parseDouble(inPut.get(1).F_UserVal);
       fr = Utils.parseDouble(inPut.get(2).F_UserVal);
       
       Result r = new Result();
    
     
       if ( d<0 || d>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Hole Diameter should be in the range of" +GetRangeString(" [",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( dp<0 || dp>100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "OD of Pipe should be in the range of" + GetRangeString(" [",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( fr<0 || fr>4000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Flow Rate should be in the range of" + GetRangeString(" [",0,4000,"] ", "Liquid flow rate for drilling");
            return r;
       }
       
       if ( dp >= d)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pipe OD should be smaller than hole ID.";
            return r;
       }
       // Worked example: d = 8.5, dp = 5, fr = 400 gives 9800 / 47.25 ≈ 207.4. A zero flow rate
       // passes the checks and gives 0.
       double Ve = 24.5 * fr /(Math.pow(d,2) - Math.pow(dp,2));
       
       r.Status = true;
       r.Msg = "";
       
       outPut.get(0).F_UserVal = String.valueOf(Ve);
       return r; 
    }
    
    // Linear interpolation of column cn over the first arrayDepth rows, keyed by column 0
    public static double ChazhiJiShuan(double[][] arrayData, int arrayDepth, int columnCount, double xValue, int cn)
    {
        
        // Scans rows in order. An exact key returns that row's value at once. Otherwise min and
        // bmin track the last row below xValue, and max and bmax the first row above it, where the
        // loop stops. The table must be sorted ascending in column 0 for this to pick neighbours.
        int n = 0;
        double min = 0, max = 0, bmin = 0, bmax = 0;
        while(n < arrayDepth)
        {
           if(arrayData[n][0] == xValue)
           {
               return arrayData[n][cn];
           }
           // When xValue is below every key, min and bmin keep their initial 0. When it is above
           // every scanned key, max and bmax stay 0. The callers in this class bound their input
           // to the table's key range first, so both neighbours exist.
           if (arrayData[n][0] < xValue) 
           {
               min = arrayData[n][cn];
               bmin = arrayData[n][0];
           }
           
           if(arrayData[n][0] > xValue)
           {
               max = arrayData[n][cn];
               bmax = arrayData[n][0];
               break;
           }
           
           n = n+1;
        }
        
        // Straight-line interpolation between the two neighbours. Example: with NCal's rows 2.0 →
        // 0.8 and 3.0 → 1.1 and xValue = 2.5, the result is 0.8 + 0.3 * 0.5 / 1 = 0.95.
        return min + (max - min) * (xValue - bmin) / (bmax - bmin);
    }
    /**
     * Reads one value x in [9, 19] and interpolates four separate two-column tables at it, writing
     * the results from Fanday, B_chadu, C_chadu and A_chadu as outputs 0 to 3. Each table starts
     * at key 9 and ends at 19 or above, so the bounds check keeps x inside every table's span.
     */
    public static Result PV_YP(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       
            double x;
            Boolean bShowErrMsg = false;
           
            x = Utils.parseDouble(inPut.get(0).F_UserVal);
            
            Result r = new Result();
           
            if (x < 9 || x > 19)
            {
                r.Status = bShowErrMsg;
                r.Msg = "Mud Weight should be in the range of" + GetRangeString(" [",9,19,"] ", "Mud weight");
                return r;
            }
                        // Keys must stay ascending. Repeated values in the second column, such as
                        // the first two rows, just make that stretch flat. If rows are added or
                        // removed, the depth argument passed for this table must change with them.
                        double[][] Fanday =
                        {	{ 9, 11.991 },
                                { 9.02196, 11.991 },
                                { 9.14762, 12.3768 },
                                { 9.42182, 13.3072 },
                                { 9.78742, 14.5217 },
                                { 10.1016, 15.6129 },
                                { 10.4177, 16.7823 },
                                { 10.711, 17.754 },
                                { 10.9242, 18.4624 },
                                { 11.1375, 19.2099 },
                                { 11.4498, 20.4568 },
                                { 11.7221, 21.3479 },
                                { 12.044, 22.596 },
                                { 12.3753, 23.7868 },
                                { 12.6876, 24.8973 },
                                { 12.9751, 25.8098 },
                                { 13.356, 27.1821 },
                                { 13.6493, 28.3877 },
                                { 13.9464, 29.6133 },
                                { 14.5539, 32.3 },
                                { 14.8644, 33.8196 },
                                { 15.0283, 34.6584 },
                                { 15.3178, 36.039 },
                                { 15.6302, 37.6368 },
                                { 15.8779, 38.8953 },
                                { 16.2627, 41.0479 },
                                { 16.7144, 44.2027 },
                                { 17.1032, 46.9211 },
                                { 17.3586, 48.9797 },
                                { 17.6675, 51.7467 },
                                { 17.8754, 53.78 },
                                { 18.1024, 56.2251 },
                                { 18.3276, 59.0597 },
                                { 18.5759, 62.8134 },
                                { 18.7306, 65.3275 },
                                { 18.8914, 69.3044 },
                                { 18.901, 69.637 },
                                { 19, 69.637 }
                        };
                        double[][] C_chadu =
                        {	{ 9, 30.114 },
                                { 9.01335, 30.114 },
                                { 9.13719, 29.4918 },
                                { 9.26692, 28.8305 },
                                { 9.42811, 28.0336 },
                                { 9.66799, 26.9875 },
                                { 9.98857, 25.7721 },
                                { 10.2364, 24.8466 },
                                { 10.5256, 23.9462 },
                                { 10.8856, 22.8155 },
                                { 11.1945, 21.9574 },
                                { 11.3736, 21.5215 },
                                { 11.5744, 21.0883 },
                                { 11.6059, 21.1122 },
                                { 11.9464, 20.3179 },
                                { 12.0251, 20.1883 },
                                { 12.3066, 19.6058 },
                                { 12.3263, 19.5883 },
                                { 12.6668, 19.0132 },
                                { 12.7101, 18.8592 },
                                { 13.0428, 18.4028 },
                                { 13.0842, 18.388 },
                                { 13.413, 17.931 },
                                { 13.4543, 17.8167 },
                                { 13.7733, 17.4382 },
                                { 13.8048, 17.4621 },
                                { 14.1258, 17.1237 },
                                { 14.1967, 17.0529 },
                                { 14.5118, 16.7337 },
                                { 14.5787, 16.7421 },
                                { 14.943, 16.3693 },
                                { 15.3015, 16.1552 },
                                { 15.6402, 15.9387 },
                                { 15.9928, 15.6441 },
                                { 16.3237, 15.4863 },
                                { 16.6329, 15.3259 },
                                { 16.9008, 15.22 },
                                { 17.218, 15.3196 },
                                { 17.5411, 15.3602 },
                                { 17.87, 15.2221 },
                                { 18.1832, 15.1817 },
                                { 18.5182, 15.3234 },
                                { 18.8098, 15.2604 },
                                { 19.0167, 15.4259 }
                        };
                        double[][] B_chadu =
                        {	{ 9, 4.8166 },
                                { 9.0145, 4.8166 },
                                { 9.22385, 5.09572 },
                                { 9.50362, 5.46146 },
                                { 9.78528, 5.78845 },
                                { 9.98323, 6.12465 },
                                { 10.244, 6.58552 },
                                { 10.5523, 7.03274 },
                                { 10.8759, 7.5988 },
                                { 11.1937, 8.0082 },
                                { 11.4983, 8.47445 },
                                { 11.8028, 9.05766 },
                                { 12.0389, 9.65195 },
                                { 12.3586, 10.1396 },
                                { 12.6842, 10.8423 },
                                { 12.985, 11.659 },
                                { 13.2267, 12.2735 },
                                { 13.5523, 13.1711 },
                                { 13.855, 13.9491 },
                                { 14.1292, 14.8014 },
                                { 14.4243, 15.7539 },
                                { 14.7328, 16.7859 },
                                { 15.0641, 17.9962 },
                                { 15.3956, 19.4989 },
                                { 15.7098, 20.6681 },
                                { 15.9898, 22.028 },
                                { 16.266, 23.4264 },
                                { 16.527, 24.745 },
                                { 16.8051, 26.2997 },
                                { 17.0319, 27.7505 },
                                { 17.3387, 29.718 },
                                { 17.5904, 31.8932 },
                                { 17.8763, 34.17 },
                                { 18.13, 36.9107 },
                                { 18.3056, 39.213 },
                                { 18.4927, 41.809 },
                                { 18.6322, 44.3798 },
                                { 18.7564, 46.4028 },
                                { 18.8673, 48.5802 },
                                { 18.9188, 49.3273 },
                                { 19, 49.3273 }
                        };
                        double[][] A_chadu =
                        {	{ 9, 2.63143 },
                                { 9.02284, 2.63143 },
                                { 9.14704, 2.8264 },
                                { 9.39337, 2.99684 },
                                { 9.63772, 3.1471 },
                                { 9.91564, 3.46102 },
                                { 10.2329, 3.64037 },
                                { 10.5147, 3.8352 },
                                { 10.83, 4.01429 },
                                { 11.161, 4.13558 },
                                { 11.492, 4.23693 },
                                { 11.8251, 4.55778 },
                                { 12.1541, 4.61902 },
                                { 12.4852, 4.78017 },
                                { 12.8221, 4.92213 },
                                { 13.1512, 5.0033 },
                                { 13.4822, 5.14452 },
                                { 13.7975, 5.34355 },
                                { 14.1325, 5.56498 },
                                { 14.4675, 5.78642 },
                                { 14.7788, 5.8255 },
                                { 15.4409, 6.18766 },
                                { 15.7443, 6.26562 },
                                { 16.0616, 6.42503 },
                                { 16.363, 6.46288 },
                                { 16.7157, 6.58689 },
                                { 17.0467, 6.70817 },
                                { 17.3639, 6.78786 },
                                { 17.7028, 6.95 },
                                { 18.0536, 7.05383 },
                                { 18.3551, 7.31092 },
                                { 18.6841, 7.43196 },
                                { 18.9049, 7.65898 },
                                { 19.0093, 7.69202 }
                        };
                        // The second argument is how many rows to scan, and the last argument
                        // picks column 1 for each table. Example for Fanday: x = 9.5 lies between
                        // 9.42182 and 9.78742, giving 13.3072 + 0.2138 * 1.2145 ≈ 13.57.
                        double result1 = ChazhiJiShuan(Fanday,38,2,x,1);
                        double result2 = ChazhiJiShuan(B_chadu,41,2,x,1);
                        double result3 = ChazhiJiShuan(C_chadu,44,2,x,1);
                        double result4 = ChazhiJiShuan(A_chadu,34,2,x,1);
                        r.Msg = "";
                        r.Status = true ;
                        outPut.get(0).F_UserVal = String.valueOf(result1);
                        outPut.get(1).F_UserVal = String.valueOf(result2);
                        outPut.get(2).F_UserVal = String.valueOf(result3);
                        outPut.get(3).F_UserVal = String.valueOf(result4);
                       return r; 
    }
    
     /**
      * Reads a percentage x in [1, 26] and interpolates columns 1 to 7 of a 26-row table keyed by
      * whole percentages in column 0, writing them as outputs 0 to 6. A whole-number x hits a row
      * exactly and returns its stored values unchanged.
      */
     public static Result NCal(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       double x;
            Boolean bShowErrMsg = false;
           
            x = Utils.parseDouble(inPut.get(0).F_UserVal);
            
            Result r = new Result();
           
            if (x < 1 || x > 26)
            {
                r.Status = bShowErrMsg;
                r.Msg = "NaCl by Weight should be in the range of" + GetRangeString(" [",1,26,"] ", "Percentage");
                return r;
            }
            
              double yc11[][] =
                {	{ 1.0, 0.5, 6127.0, 3973.0, 3.5, 8.38, 1.005, 0.995 },
                        { 2.0, 0.8, 12254.0, 7946.0, 7.1, 8.45, 1.013, 0.992 },
                        { 3.0, 1.1, 18563.0, 12037, 10.7, 8.51, 1.020, 0.989 },
                        { 4.0, 1.4, 24932.0, 16168, 14.4, 8.57, 1.027, 0.986 },
                        { 5.0, 1.8, 31363.0, 20337, 18.1, 8.62, 1.034, 0.982 },
                        { 6.0, 2.1, 37914.0, 24586, 21.9, 8.68, 1.041, 0.979 },
                        { 7.0, 2.5, 44526.0, 28874, 25.7, 8.75, 1.049, 0.975 },
                        { 8.0, 2.9, 51260.0, 33240, 29.6, 8.81, 1.056, 0.971 },
                        { 9.0, 3.2, 58054.0, 37646, 33.5, 8.87, 1.063, 0.968 },
                        { 10.0, 3.6, 64970.0, 42130, 37.5, 8.93, 1.071, 0.964 },
                        { 11.0, 4.0, 71946.0, 46654, 41.5, 8.99, 1.078, 0.960 },
                        { 12.0, 4.5, 79044.0, 51256, 45.6, 9.06, 1.086, 0.955 },
                        { 13.0, 4.9, 86202.0, 55898, 49.7, 9.12, 1.093, 0.951 },
                        { 14.0, 5.3, 93481.0, 60619, 53.9, 9.18, 1.101, 0.947 },
                        { 15.0, 5.8, 100882.0, 65418, 58.2, 9.25, 1.109, 0.942 },
                        { 16.0, 6.2, 108344.0, 70256, 62.5, 9.31, 1.116, 0.938 },
                        { 17.0, 6.7, 115927.0, 75173, 66.9, 9.37, 1.124, 0.933 },
                        { 18.0, 7.2, 123570.0, 80130, 71.3, 9.44, 1.132, 0.928 },
                        { 19.0, 7.7, 131396.0, 85204, 75.8, 9.51, 1.140, 0.923 },
                        { 20.0, 8.2, 139282.0, 90318, 80.4, 9.57, 1.148, 0.918 },
                        { 21.0, 8.7, 147229.0, 95471, 84.9, 9.64, 1.156, 0.913 },
                        { 22.0, 9.2, 155357.0, 100743, 89.6, 9.71, 1.164, 0.908 },
                        { 23.0, 9.7, 163547.0, 106053, 94.4, 9.77, 1.172, 0.903 },
                        { 24.0, 10.3, 171858.0, 111442, 99.2, 9.84, 1.180, 0.897 },
                        { 25.0, 10.8, 180290.0, 116910, 104.0, 9.92, 1.189, 0.892 },
                        { 26.0, 11.4, 188843.0, 122457, 109, 9.98, 1.197, 0.886 }
                };
                // All seven lookups share the same table, row count and x, and differ only in the
                // column index. Each call repeats the row scan.
                double result1 = ChazhiJiShuan(yc11,26,8,x,1);
                double result2 = ChazhiJiShuan(yc11,26,8,x,2);
                double result3 = ChazhiJiShuan(yc11,26,8,x,3);
                double result4 = ChazhiJiShuan(yc11,26,8,x,4);
                double result5 = ChazhiJiShuan(yc11,26,8,x,5);
                double result6 = ChazhiJiShuan(yc11,26,8,x,6);
                double result7 = ChazhiJiShuan(yc11,26,8,x,7);
                
                r.Msg = "";
                r.Status = true ;
                outPut.get(0).F_UserVal = String.valueOf(result1);
                outPut.get(1).F_UserVal = String.valueOf(result2);
                outPut.get(2).F_UserVal = String.valueOf(result3);
                outPut.get(3).F_UserVal = String.valueOf(result4);
                outPut.get(4).F_UserVal = String.valueOf(result5);
                outPut.get(5).F_UserVal = String.valueOf(result6);
                outPut.get(6).F_UserVal = String.valueOf(result7);
            return r; 
    }
    /**
     * Same scheme as NCal for a range of [1, 40]. The table has a key for every whole percent up
     * to 20, then only even keys up to 40. So x = 21 interpolates between the 20 and 22 rows, for
     * example 5.8 and 6.6 in column 1 give 6.2.
     */
    public static Result Cacl2(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
        
            double x;
            Boolean bShowErrMsg = false;
           
            x = Utils.parseDouble(inPut.get(0).F_UserVal);
            
            Result r = new Result();
           
            if (x < 1 || x > 40)
            {
                r.Status = bShowErrMsg;
                r.Msg = "CaCl2 by Weight should be in the range of" + GetRangeString(" [",1,40,"] ", "Percentage");
                return r;
            }
              double yc11[][] =
                {	{ 1.0, 0.4, 6453, 3647, 3.5, 8.39, 1.007, 0.996 },
                        { 2.0, 0.5, 12969, 7331, 7.1, 8.46, 1.015, 0.995 },
                        { 3.0, 0.7, 19613, 11087, 10.7, 8.53, 1.023, 0.993 },
                        { 4.0, 1.0, 26385, 14915, 14.5, 8.60, 1.032, 0.990 },
                        { 5.0, 1.2, 33221, 18779, 18.2, 8.67, 1.040, 0.988 },
                        { 6.0, 1.4, 40185, 22715, 22.0, 8.75, 1.049, 0.986 },
                        { 7.0, 1.7, 47277, 26723, 25.9, 8.82, 1.057, 0.983 },
                        { 8.0, 1.9, 54496, 30804, 29.9, 8.89, 1.066, 0.981 },
                        { 9.0, 2.2, 61779, 34921, 33.8, 8.96, 1.075, 0.978 },
                        { 10.0, 2.5, 69190, 39110, 37.9, 9.04, 1.084, 0.975 },
                        { 11.0, 2.8, 76793, 43407, 42.1, 9.11, 1.092, 0.972 },
                        { 12.0, 3.1, 84459, 47741, 46.3, 9.19, 1.101, 0.969 },
                        { 13.0, 3.4, 92253, 52147, 50.5, 9.26, 1.111, 0.966 },
                        { 14.0, 3.7, 100175, 56625, 54.9, 9.34, 1.12, 0.963 },
                        { 15.0, 4.0, 108225, 61175, 59.3, 9.42, 1.129, 0.960 },
                        { 16.0, 4.3, 116403, 65797, 63.8, 9.50, 1.139, 0.957 },
                        { 17.0, 4.7, 124708, 70492, 68.3, 9.58, 1.148, 0.953 },
                        { 18.0, 5.0, 133141, 75259, 72.9, 9.66, 1.158, 0.950 },
                        { 19.0, 5.4, 141766, 80134, 77.7, 9.74, 1.168, 0.946 },
                        { 20.0, 5.8, 150455, 85045, 82.4, 9.82, 1.178, 0.942 },
                        { 22.0, 6.6, 168343, 95158, 92.2, 9.99, 1.198, 0.934 },
                        { 24.0, 7.4, 186743, 105557, 102.3, 10.16, 1.218, 0.926 },
                        { 26.0, 8.3, 205781, 116319, 112.7, 10.33, 1.239, 0.917 },
                        { 28.0, 9.3, 225395, 127405, 123.5, 10.51, 1.26, 0.907 },
                        { 30.0, 10.3, 245647, 138853, 134.6, 10.69, 1.282, 0.897 },
                        { 32.0, 11.4, 266474, 150626, 146.0, 10.87, 1.304, 0.886 },
                        { 34.0, 12.5, 288004, 162796, 157.8, 11.06, 1.326, 0.875 },
                        { 36.0, 13.7, 310237, 175363, 170.0, 11.25, 1.349, 0.863 },
                        { 38.0, 14.9, 333109, 188291, 182.5, 11.44, 1.372, 0.851 },
                        { 40.0, 16.3, 356683, 201617, 195.4, 11.64, 1.396, 0.837 }
                };
              
             // The scan stops at an exact key or at the first larger key. With x at most 40, it
             // ends at or before the row keyed 40.0.
             double result1 = ChazhiJiShuan(yc11,40,8,x,1);
             double result2 = ChazhiJiShuan(yc11,40,8,x,2);
             double result3 = ChazhiJiShuan(yc11,40,8,x,3);
             double result4 = ChazhiJiShuan(yc11,40,8,x,4);
             double result5 = ChazhiJiShuan(yc11,40,8,x,5);
             double result6 = ChazhiJiShuan(yc11,40,8,x,6);
             double result7 = ChazhiJiShuan(yc11,40,8,x,7);
                
                r.Msg = "";
                r.Status = true ;
                outPut.get(0).F_UserVal = String.valueOf(result1);
                outPut.get(1).F_UserVal = String.valueOf(result2);
                outPut.get(2).F_UserVal = String.valueOf(result3);
                outPut.get(3).F_UserVal = String.valueOf(result4);
                outPut.get(4).F_UserVal = String.valueOf(result5);
                outPut.get(5).F_UserVal = String.valueOf(result6);
                outPut.get(6).F_UserVal = String.valueOf(result7);
            return r; 
            
    }
    /**
     * Reads the current and the desired mud weight. Only one of the two outputs is computed: B
     * when the weight rises or stays the same, and VWSx when it falls. The other stays at its
     * initial 0, so both slots are always written.
     */
    public static Result MudWeightAdjustment(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double mw1,mw2;
       mw1 = Utils.parseDouble(inPut.get(0).F_UserVal);
       mw2 = Utils.parseDouble(inPut.get(1).F_UserVal);
  
       Result r = new Result();
    
     
       if ( mw1<=0 || mw1 > 40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Initial Mud Weight should be in the range of"+GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
       
       if ( mw2<=0 || mw2 > 40)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Desired Mud Weight should be in the range of" +GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
       double B=0;
        
        double VWSx = 0;
        
        
        if(mw2 >= mw1)
        {
            // Worked example: 10 to 12 gives 2 * 147100 / (35.05 − 12) / 100 ≈ 127.6. Equal
            // weights give 0.
            B = (mw2 - mw1) * 147100 / (35.05 - mw2) / 100;
            
        }
        else
        {
            // Worked example: 12 to 10 gives 2 * 100 / (10 − 8.345) ≈ 120.8.
            VWSx = (mw1 - mw2) * 100 / (mw2 - 8.345) ;
        }
        
        r.Status = true;
        r.Msg = "";
        
        outPut.get(0).F_UserVal = String.valueOf(B);
        outPut.get(1).F_UserVal = String.valueOf(VWSx);
        return r; 
    }
    /**
     * Reads a mud weight in [8.3, 20.8] and a percentage x in [0, 14]. It writes HGSWM and Solids
     * as percentages, followed by two straight-line functions of mw alone. betarate is fixed at
     * 0.5 and scales the x contribution.
     */
    public static Result SolidsWM(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double mw,x,betarate = 0.5;
       mw = Utils.parseDouble(inPut.get(0).F_UserVal);
       x = Utils.parseDouble(inPut.get(1).F_UserVal);
     
       Result r = new Result();
       if ( mw < 8.30 || mw > 20.80)
        {
              r.Status = bShowErrMsg;
              r.Msg = "Mud Weight should be in the range of" +GetRangeString(" [",8.3,20.8,"] ", "Mud weight");
              return r;
        }
       
       if ( x < 0 || x > 14)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Vol. Fraction of LGS should be in the range of"+GetRangeString(" [",0,14,"] ", "Percentage");
            return r;
       }
       
            double HGSWM, Solids;
            // HGSWM is zero at mw = 8.33 and rises linearly from there. Example: mw = 12 gives
            // (1.4406 − 1) * 0.3125 ≈ 0.1377, written as 13.77.
            HGSWM = (mw / 8.33 - 1) * 0.3125;
            // Adds half of x percent as a fraction. With x = 6 that is 0.03, so the example Solids
            // is about 0.1677, written as 16.77. The third and fourth outputs for mw = 12 are
            // about 27.49 and 21.
            Solids = HGSWM + x * betarate / 100;

            r.Msg = "";
            r.Status = true;
            outPut.get(0).F_UserVal = String.valueOf(HGSWM * 100);
            outPut.get(1).F_UserVal = String.valueOf(Solids * 100);
            outPut.get(2).F_UserVal = String.valueOf(7.490637 * mw - 62.397);
            outPut.get(3).F_UserVal = String.valueOf(mw * 3 - 15);
       return r; 
    }
    
    /**
     * Like Pump_Duplex but with no rod term: Fr is liner size squared times 0.000324, times stroke
     * length, times the efficiency fraction. Lp is Fr times rate times 42. Example: liner 6,
     * stroke 12, efficiency 95 gives Fr ≈ 0.1330, and at 100 strokes Lp ≈ 558.5.
     */
    public static Result Pump_Quadruple(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double linerD,slength,effwc,pr;
       linerD = Utils.parseDouble(inPut.get(0).F_UserVal);
       slength = Utils.parseDouble(inPut.get(1).F_UserVal);
       effwc = Utils.parseDouble(inPut.get(2).F_UserVal);
       pr = Utils.parseDouble(inPut.get(3).F_UserVal);
     
       Result r = new Result();
    
     
       if ( linerD<0 || linerD > 50)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Liner Diameter should be in the range of" +GetRangeString(" [",0,50,"] ", "Pipe diameter");
            return r;
       }
       if ( slength<0 || slength > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Stroke Length should be in the range of" +GetRangeString(" [",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( effwc<0 || effwc > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Efficiency should be in the range of [0-100] (%).";
            return r;
       }
       if ( pr<0 || pr > 2000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pump Rate should be in the range of" + GetRangeString(" [",0,2000,"] ", "Stroke rate");
            return r;
       }
       double Fr = Math.pow(linerD, 2) * 0.000324 * slength * effwc / 100;
       double Lp = Fr * pr * 42;
       
       r.Status = true;
       r.Msg = "";
       
       outPut.get(0).F_UserVal = String.valueOf(Fr);
       outPut.get(1).F_UserVal = String.valueOf(Lp);
       return r; 
    }
    /**
     * Same shape as Pump_Quadruple but with the factor 0.000243. Example: liner 6, stroke 12,
     * efficiency 95 gives Fr ≈ 0.09973, and at 100 strokes Lp ≈ 418.9. Every input may be 0, which
     * gives zero output.
     */
    public static Result Pump_Triplex(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double linerD,slength,effwc,pr;
       linerD = Utils.parseDouble(inPut.get(0).F_UserVal);
       slength = Utils.parseDouble(inPut.get(1).F_UserVal);
       effwc = Utils.parseDouble(inPut.get(2).F_UserVal);
       pr = Utils.parseDouble(inPut.get(3).F_UserVal);
     
       Result r = new Result();
    
     
       if ( linerD<0 || linerD > 50)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Liner Diameter should be in the range of" +GetRangeString(" [",0,50,"] ", "Pipe diameter");
            return r;
       }
       if ( slength<0 || slength > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Stroke Length should be in the range of" +GetRangeString(" [",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( effwc<0 || effwc > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Efficiency should be in the range of [0-100] (%).";
            return r;
       }
       if ( pr<0 || pr > 2000)
       {
            r.Status = bShowErrMsg;
            r.Msg = "Pump Rate should be in the range of" + GetRangeString(" [",0,2000,"] ", "Stroke rate");
            return r;
       }
        
       double Fr=Math.pow(linerD, 2)*0.000243*slength * effwc / 100  ;
       double Lp=Fr*pr*42;
       
       r.Status = true;
       r.Msg = "";
       
       outPut.get(0).F_UserVal = String.valueOf(Fr);
       outPut.get(1).F_UserVal = String.valueOf(Lp);
       return r; 
    }
    
    /**
     * Reads diameter D, length L and empty depth H from the top. It writes the capacity terms C1,
     * C1 * 12, C1 * 0.006 and C1 * L, then the volume below the empty space, built from a circular
     * segment term a plus a chord term b * c.
     */
    public static Result TankCapacity_HoriCylFlatH(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double D,L,H;
       D = Utils.parseDouble(inPut.get(0).F_UserVal);
       L = Utils.parseDouble(inPut.get(1).F_UserVal);
       H = Utils.parseDouble(inPut.get(2).F_UserVal);
     
       Result r = new Result();
    
     
       if ( D<=0 || D > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Diameter should be in the range of" + GetRangeString(" (",0,100,"] ", "Length");
            return r;
       }
       if ( L<0 || L > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Length should be in the range of" + GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
       if ( H<0 || H > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Empty depth from top should be in the range of" +GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
       
        // H ≤ D keeps (D − 2H) / D within [−1, 1], so acos is defined, and keeps D * H − H^2
        // non-negative for the square root.
        if ( H > D)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Empty depth from top should be less than or equal to diameter.";
            return r;
       }
       
        double C1 = Math.pow(D * 12, 2) / 1029.4;
        double cp = C1 * L;    
        double px = D / 2;    
        double a,b,c;

        if( H <= px )
        {
            // The edge cases show the pattern. At H = 0, acos(1) = 0, so a = C1 and c = 0, and the
            // full C1 is used. At H = D, acos(−1) = π, so a = 0 and c = 0, and the volume is 0.
            a = C1 - (C1 / Math.PI) * Math.acos((D - (2 * H)) / D);
            b = px - H;
            c = Math.sqrt(D * H - Math.pow(H, 2));
        }
        else
        {
            a = C1 - (C1 / Math.PI) * Math.acos((D - (2 * H)) / D);
            b = px - H;
            c = Math.sqrt(D * H - Math.pow(H, 2));
        }
        
        // Worked example: D = 8, L = 20, H = 2 gives C1 = 9216 / 1029.4 ≈ 8.953 and acos(0.5) =
        // π/3, so a ≈ 5.969, b = 2, c ≈ 3.464. Then Cc ≈ 5.969 + 6.928 / 5.6146 ≈ 7.20 and Vv ≈
        // 144.0.
        double Cc = a + (b * c) / 5.6146 ;
        
        double Vv = L * Cc;
       
       
       r.Status = true;
       r.Msg = "";
       
       outPut.get(0).F_UserVal = String.valueOf(C1);
       outPut.get(1).F_UserVal = String.valueOf(C1 * 12);
       outPut.get(2).F_UserVal = String.valueOf(C1 * 0.0060);
       outPut.get(3).F_UserVal = String.valueOf(cp);
       outPut.get(4).F_UserVal = String.valueOf(Vv);
       return r; 
    }
    
    /**
     * Reads diameter D, length L and empty depth H. It writes the same four capacity terms as the
     * horizontal version, then C1 times the filled height L − H. Because the cross-section is
     * constant, the filled volume is linear in that height.
     */
    public static Result TankCapacity_VerCylFlatB(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double D,L,H;
       D = Utils.parseDouble(inPut.get(0).F_UserVal);
       L = Utils.parseDouble(inPut.get(1).F_UserVal);
       H = Utils.parseDouble(inPut.get(2).F_UserVal);
      
       Result r = new Result();
         
       if ( D<=0 || D > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Diameter should be in the range of" + GetRangeString(" (",0,100,"] ", "Length");
            return r;
       }
       
       if ( L<=0 || L > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Length should be in the range of" + GetRangeString(" (",0,100,"] ", "Length");
            return r;
       }
       if ( H<0 || H > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Empty depth from top should be in the range of"+ GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
       
        // L ≥ H keeps the filled height non-negative. Example: D = 10, L = 20, H = 5 gives C1 ≈
        // 13.99, a full volume of about 279.8 and a filled volume of about 209.8.
        if ( L < H)
       {
            r.Status = bShowErrMsg;
            r.Msg ="The empty depth from top should be smaller than or equal to tank length.";
            return r;
       }
        double C1 = Math.pow(D * 12,2) / 1029.4;
    
        double Cc = C1;
       
       
       r.Status = true;
       r.Msg = "";
       
       outPut.get(0).F_UserVal = String.valueOf(C1);
       outPut.get(1).F_UserVal = String.valueOf(C1 * 12);
       outPut.get(2).F_UserVal = String.valueOf(C1 * 0.0060);
       outPut.get(3).F_UserVal = String.valueOf(C1 * L);
       outPut.get(4).F_UserVal = String.valueOf(Cc * (L - H) );
       return r; 
    }
    
    /**
     * Reads diameter t, straight length e, end cap height W and empty depth D. It computes the
     * filled cross-section of the straight part times e, then adds two end caps integrated
     * numerically over the same filled band. Output 0 is the full tank Vv and output 1 is the
     * filled volume vv, both divided by 5.6146.
     */
    public static Result TankCapacity_HoriCyl(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double t,e,W,D;
       t = Utils.parseDouble(inPut.get(0).F_UserVal);
       e = Utils.parseDouble(inPut.get(1).F_UserVal);
       W = Utils.parseDouble(inPut.get(2).F_UserVal);
       D = Utils.parseDouble(inPut.get(3).F_UserVal);
       
      
       Result r = new Result();
         
       if ( t<=0 || t > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Diameter should be in the range of"+ GetRangeString(" (",0,100,"] ", "Length");
            return r;
       }
       if ( e<=0 || e > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Length should be in the range of"+ GetRangeString(" (",0,100,"] ", "Length");
            return r;
       }
       if ( W<0 || W > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="End cap should be in the range of"+ GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
       if ( D<0 || D > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Empty depth from top should be in the range of"+ GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
        
        // D ≤ t keeps the acos and sqrt arguments valid, and W ≤ t / 2 keeps the cap no taller
        // than the radius. At W = Px the caps are hemispheres.
        if ( D > t)
        {
            r.Status = bShowErrMsg;
            r.Msg ="Empty depth from top should be less than or equal to diameter.";
            return r;
        }
        double Px = t / 2;
        if ( W > Px )
        {
            r.Status = bShowErrMsg;
            r.Msg ="End cap should be less than or equal to the radius.";
            return r;
        } 
        double C1,C2;
        
        double a,b,c;
        
        if( D <= Px )
        {
            // a − b * c is rewritten from the segment formula: a equals Px^2 * acos((D − Px) / Px)
            // and b * c is minus the usual chord term. So C1 is the area below depth D, times e.
            // Example: t = 8, D = 2, e = 20 gives a ≈ 33.51, b * c ≈ 6.93 and C1 ≈ 808.9.
            a = Math.pow(Px, 2) * (Math.PI - Math.acos((t - (2 * D)) / t));
            b = Px - D;
            c = Math.sqrt(t * D - Math.pow(D, 2));
        }
        else
        {
            a = Math.pow(Px, 2) * (Math.PI - Math.acos((t - (2 * D)) / t));
            b = Px - D;
            c = Math.sqrt(t * D - Math.pow(D, 2));
        }
        
         C1 = (a + b * c) * e;
        
        if( W != 0 )
        {
            // Wp and Mp satisfy Wp − Mp = W and Wp^2 − Mp^2 = Px^2, so Wp is the radius of a
            // sphere whose cap of height W spans the tank's radius, and Mp is the offset of its
            // centre. With W = Px, Mp = 0 and Wp = Px.
            double Wp = (Math.pow(Px, 2) + Math.pow(W, 2)) / 2 / W;
            double Mp = (Math.pow(Px, 2) - Math.pow(W, 2)) / 2 / W;
            
            // trapezoidal integration of the end cap, doubling the step count until it converges
            double N = 200 , Z = 0;
            double Mx;
             
            while( true)
            {
                
                // The integration runs across the filled band only, from −t/2 to t/2 − D, whose
                // width is t − D, in N equal steps.
                Mx = (Px - D + Px) / N;
                
                C2 = 0;
                
                for(int no = 1 ;no <= N; no++)
                {
                    double x1 = -t / 2 + (no - 1) * Mx;
                    
                    double x2 = -t / 2 + no * Mx;
                    double xyc;
                    // With W equal to Px, Mp is 0, so xyc is set to 0 directly and acos(0) gives
                    // π/2, the hemisphere case.
                    if(W == Px)
                    {
                        xyc = 0;
                    }
                    else
                    {
                        xyc = Mp / Math.sqrt(Math.pow(Wp,2) - Math.pow(x1, 2));
                    }
                    
                    double Mpc;
                    // Values within 0.0001 of 1 are snapped to 1 because acos returns NaN for any
                    // argument even slightly above 1. A rounding overshoot would otherwise make C2
                    // NaN.
                    if( Math.abs(xyc - 1) < 0.0001 )
                    {
                        Mpc = 1;
                    }
                    else
                    {
                        Mpc =  xyc;
                    }
                    
                    double y1;
                    double z1;
                    double y2;
                    double z2;
                    
                    if( D <= Px )
                    {
                        y1 = (Math.pow(Wp , 2) - Math.pow(x1, 2)) * Math.acos(Mpc);
                        // Math.abs inside the root keeps tiny negative rounding results, at the
                        // edge where the three squares cancel, from producing NaN.
                        z1 = Math.sqrt(Math.abs(Math.pow(Wp, 2) - Math.pow(x1, 2) - Math.pow(Mp, 2)));
                    }
                    else
                    {
                        y1 = (Math.pow(Wp ,2) - Math.pow(x1, 2)) * Math.acos(Mpc);
                        z1 = Math.sqrt(Math.abs(Math.pow(Wp ,2) - Math.pow(x1, 2) - Math.pow(Mp, 2)));
                    }
                    
                    double fx1 = (y1 - z1 * Mp);
                    
                    if( D <= Px )
                    {
                        y2 = (Math.pow(Wp ,2)- Math.pow(x2, 2)) * Math.acos(Mpc);
                        z2 = Math.sqrt(Math.abs(Math.pow(Wp ,2)- Math.pow(x2, 2) - Math.pow(Mp, 2)));
                    }
                    else
                    {
                        y2 = (Math.pow(Wp ,2) - Math.pow(x2, 2)) * Math.acos(Mpc);
                        z2 = Math.sqrt(Math.abs(Math.pow(Wp,2)- Math.pow(x2,2) - Math.pow(Mp, 2)));
                    }
                    
                    double fx2 = (y2 - z2 * Mp);
                    // Trapezoid rule: the mean of fx1 and fx2 times the step width. Note that xyc,
                    // and therefore Mpc, is derived from x1 only and is used at both ends of the
                    // step.
                    C2 = C2 + ((fx1 + fx2) / 2) * Mx;
                }
                
                // The loop stops when successive sums differ by less than 0.001, or after the pass
                // with N = 25600, since N grows 200, 400 and so on up to there. This caps it at
                // eight passes. Z starts at 0, so a first sum under 0.001 also stops at once.
                if( (Math.abs(Z - C2) <  0.001) ||  N > 16000 )
                {
                    break;
                }
                N = N * 2;
                Z = C2;
            }
        }
        else
        {
            C2 = 0;
        }
        
        // The straight part plus both caps, C2 counted twice. With W = 0, C2 is 0 and the example
        // t = 8, e = 20, D = 2 gives vv ≈ 808.9 / 5.6146 ≈ 144.1.
        double vv = (C1 + C2 * 2) / 5.6146;
        
        // The full volume is a cylinder of length e plus two caps, each π * W / 6 * (0.75 * t^2 +
        // W^2). For t = 8, e = 20, W = 0 this is 16π * 20 / 5.6146 ≈ 179.0.
        double Vv = (Math.pow(t, 2) * Math.PI / 4 * e + Math.PI * W / 3 * (Math.pow(t,2) * 0.75 + Math.pow(W, 2))) / 5.6146;
     
       
       r.Msg = "";
       r.Status = true;
       
       outPut.get(0).F_UserVal = String.valueOf(Vv);
       outPut.get(1).F_UserVal = String.valueOf(vv);
       return r; 
    }
    
    /**
     * Reads diameter t, straight height H, cap height W and empty depth D for an upright tank with
     * a cap at each end. It writes the full volume Vv and the filled volume Cc, choosing the
     * formula by whether D ends inside the top cap, the straight part or the bottom cap.
     */
    public static Result TankCapacity_VerCyl(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double t,H,W,D;
       t = Utils.parseDouble(inPut.get(0).F_UserVal);
       H = Utils.parseDouble(inPut.get(1).F_UserVal);
       W = Utils.parseDouble(inPut.get(2).F_UserVal);
       D = Utils.parseDouble(inPut.get(3).F_UserVal);
       
      
       Result r = new Result();
         
       if ( t<=0 || t > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Diameter should be in the range of"+ GetRangeString(" (",0,100,"] ", "Length");
            return r;
       }
       if ( H<=0 || H > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Height should be in the range of"+ GetRangeString(" (",0,100,"] ", "Length");
            return r;
       }
       if ( W<0 || W > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="End cap should be in the range of"+ GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
       if ( D<0 || D > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Empty depth from top should be in the range of"+ GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
        // Hs is the total inside height. D above Hs would leave no fill at all, so it is rejected.
        double Hs = H + 2 * W;
        if ( Hs < D )
        {
            r.Status = bShowErrMsg;
            r.Msg ="The sum of height and double end cap should be greater than or equal to the empty depth from top.";
            return r;
        }
        
           // x is the volume of one cap of height W over the full diameter, and the full tank is
           // two caps plus the cylinder. Example: t = 10, H = 20, W = 0 gives x = 0 and Vv = 25π *
           // 20 / 5.6146 ≈ 279.8.
           double x = W * (Math.PI / 6) * (Math.pow(t, 2) * 3 / 4 + Math.pow(W, 2));
           double Vv = (2 * x + Math.pow(t, 2) * Math.PI / 4 * H) / 5.6146 ;
           
           // Only D < W uses this first value. For D ≥ W it starts as 0, and one of the two ifs
           // below always replaces it, because D ≥ W is either at most W + H or greater than it.
           double Cc = D < W
                   ? Vv - D * (Math.PI / 6) * (Math.pow(t, 2) * 3 / 4 + Math.pow(D, 2)) / 5.6146
                   : 0;
           
           if( D >= W && D <= W + H )
           {
               // The bottom cap plus the cylinder below the empty depth, whose height is H − (D −
               // W). For the example with D = 5 that is 25π * 15 / 5.6146 ≈ 209.8.
               Cc = (x + Math.pow(t, 2) * Math.PI / 4 * (H - D + W)) / 5.6146;
           }
           
           if( D > W + H )
           {
               // Dr is the fill height left inside the bottom cap, and the volume is that of a cap
               // of height Dr. At D = Hs, Dr = 0 and Cc = 0.
               double Dr = Hs - D;
               Cc = (Math.PI / 6) * Dr * (Math.pow(t, 2) * 3 / 4 + Math.pow(Dr, 2)) / 5.6146;
           }
     
            r.Status = true;
            r.Msg = "";

            outPut.get(0).F_UserVal = String.valueOf(Vv);
            outPut.get(1).F_UserVal = String.valueOf(Cc);
            return r;
    }
    
    /**
     * Reads width w, height H, length L and empty depth D of a box tank. It writes the base area
     * over 5.61 (Cc), that divided by 12, that times 158.99, the full volume, and the volume below
     * the empty depth.
     */
    public static Result TankCapacity_RectFlatB(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double w,H,L,D;
       w = Utils.parseDouble(inPut.get(0).F_UserVal);
       H = Utils.parseDouble(inPut.get(1).F_UserVal);
       L = Utils.parseDouble(inPut.get(2).F_UserVal);
       D = Utils.parseDouble(inPut.get(3).F_UserVal);
       
      
       Result r = new Result();
         
       if ( w<0 || w > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Width should be in the range of"+ GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
       if ( H<0 || H > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Height should be in the range of"+ GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
       if ( L<0 || L > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Length should be in the range of"+ GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
       if ( D<0 || D > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Empty Depth From Top should be in the range of"+ GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
        if ( D > H)
        {
            r.Status = bShowErrMsg;
            r.Msg ="Empty Depth From Top should be less than or equal to height.";
            return r;
        }
            
       // Worked example: w = 8, L = 20, H = 6, D = 1 gives s = 160, Cc ≈ 28.52, Cc / 12 ≈ 2.38, Cc
       // * 158.99 ≈ 4535, Vv ≈ 171.1 and Vu ≈ 142.6. D ≤ H keeps Vu non-negative.
       double s=L*w;
       double Cc = s / 5.61;
       double Vv = s * H / 5.61;
       double Vu= s * (H-D) / 5.61;
        
            r.Status = true;
            r.Msg = "";

            outPut.get(0).F_UserVal = String.valueOf(Cc);
            outPut.get(1).F_UserVal = String.valueOf(Cc / 12);
            outPut.get(2).F_UserVal = String.valueOf(Cc * 158.99);
            outPut.get(3).F_UserVal = String.valueOf(Vv);
            outPut.get(4).F_UserVal = String.valueOf(Vu);
            
            return r;
    }
    
    /**
     * Reads top width Lt, bottom width Lb, height H, length L and empty depth D for a tank whose
     * width changes linearly from top to bottom. It writes the full trapezoid volume and the
     * volume below depth D, both over 5.61.
     */
    public static Result TankCapacity_RectSlopS(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double Lt,Lb,H,L,D;
       Lt = Utils.parseDouble(inPut.get(0).F_UserVal);
       Lb = Utils.parseDouble(inPut.get(1).F_UserVal);
       H = Utils.parseDouble(inPut.get(2).F_UserVal);
       L = Utils.parseDouble(inPut.get(3).F_UserVal);
       D = Utils.parseDouble(inPut.get(4).F_UserVal);
       
      
       Result r = new Result();
         
       if ( Lt<0 || Lt > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Top width should be in the range of"+ GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
       if ( Lb<0 || Lb > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Bottom width should be in the range of"+ GetRangeString(" [",0,100,"] ", "Length");
            
            return r;
       }
       // H must be strictly positive because the width at depth D divides by H. A zero width at
       // the top or bottom is allowed.
       if ( H<=0 || H > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Height should be in the range of"+ GetRangeString(" (",0,100,"] ", "Length");
            return r;
       }
       if ( L<0 || L > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Length should be in the range of"+ GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
       if ( D<0 || D > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Empty depth from top should be in the range of"+ GetRangeString(" [",0,100,"] ", "Length");
            return r;
       }
        
        if ( D > H)
        {
            r.Status = bShowErrMsg;
            r.Msg ="Empty depth from top should be less than or equal to height.";
            return r;
        }
          
            r.Status = true;
            r.Msg = "";

            // The width at depth D is Lt − (Lt − Lb) * D / H, and the filled part is a trapezoid
            // from there down to Lb. Example: Lt = 10, Lb = 6, H = 8, L = 20, D = 2 gives width 9,
            // a full volume of 1280 / 5.61 ≈ 228.2 and a filled volume of 900 / 5.61 ≈ 160.4.
            outPut.get(0).F_UserVal = String.valueOf((Lt+Lb) * L * 0.5 * H / 5.61);
            outPut.get(1).F_UserVal = String.valueOf(L * (Lt - (Lt-Lb) / H * D + Lb) * 0.5 * (H-D) / 5.61);
            
            return r;
    }
    
    /**
     * Reads pipe outer size OD, weight W, inner size ID and length L. It writes the inside
     * capacity y, y * L, the wall capacity x and x * L. W only takes part in the plausibility
     * check that OD^2 is at least W * 0.37418, not in any output.
     */
    public static Result VolCapacity_PipeDispl(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double OD,W,ID,L;
       OD = Utils.parseDouble(inPut.get(0).F_UserVal);
       W = Utils.parseDouble(inPut.get(1).F_UserVal);
       ID = Utils.parseDouble(inPut.get(2).F_UserVal);
       L = Utils.parseDouble(inPut.get(3).F_UserVal);
      
       Result r = new Result();
         
       if ( OD<=0 || OD > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe OD should be in the range of"+ GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( W<0 || W > 1000)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe Weight should be in the range of" + GetRangeString(" [",0,1000,"] ", "Line density");
            return r;
       }
       if ( ID<0 || ID > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe ID should be in the range of" + GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( L<0 || L > 2000000)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe Length should be in the range of" + GetRangeString(" [",0,2000000,"] ", "Length");
            return r;
       }
      
          
       // Equal sizes are allowed here, which gives a zero wall capacity.
       if ( OD < ID )
       {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe OD should be greater than or equal to pipe ID.";
            return r;
       } 
       // Example: W = 19.5 gives sqrt(7.2965) ≈ 2.70, so any OD of 2.70 or more passes.
       if (OD < Math.sqrt( W * 0.3741765306122449 ) )
       {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe OD is too small for its weight.";
            return r;
       }
       
       double x,y;
       
       // Worked example: OD = 5, ID = 4.276, L = 10000 gives x = 6.716 / 1029.4 ≈ 0.006524 and y ≈
       // 0.017762, so x * L ≈ 65.2 and y * L ≈ 177.6.
       x = (Math.pow(OD, 2) - Math.pow(ID, 2)) / 1029.4 ;
       y = Math.pow(ID, 2) / 1029.4;
       
            r.Status = true;
            r.Msg = "";

            outPut.get(0).F_UserVal = String.valueOf(y);
            outPut.get(1).F_UserVal = String.valueOf(L * y);
            outPut.get(2).F_UserVal = String.valueOf(x);
            outPut.get(3).F_UserVal = String.valueOf(x * L);
            
            return r;
    }
    
    /**
     * Input 0 is the hole size (ID) and input 1 the pipe outer size (OD), the reverse of the
     * naming order in VolCapacity_PipeDispl. Outputs are the annular capacity x, its reciprocal,
     * and x * L.
     */
    public static Result VolCapacity_AnnCapacity(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double OD,ID,L;
       ID = Utils.parseDouble(inPut.get(0).F_UserVal);
       OD = Utils.parseDouble(inPut.get(1).F_UserVal);
       L = Utils.parseDouble(inPut.get(2).F_UserVal);
      
       Result r = new Result();
         
       if ( ID<=0 || ID > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Hole ID should be in the range of"+ GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( OD<0 || OD > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe OD should be in the range of"+ GetRangeString(" [",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( L<0 || L > 100000)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe Length should be in the range of"+ GetRangeString(" [",0,100000,"] ", "Length");
            return r;
       }
       
         
       // OD < ID keeps x strictly positive, so 1 / x is finite. Example: 8.5 and 5 give x = 47.25
       // / 1029.4 ≈ 0.0459, 1 / x ≈ 21.79, and 459 over L = 10000.
       if ( OD >= ID )
       {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe OD should be smaller than hole ID.";
            
            return r;
       } 
           double x = (Math.pow(ID, 2) - Math.pow(OD, 2)) / 1029.4 ;
            
            r.Status = true;
            r.Msg = "";

            outPut.get(0).F_UserVal = String.valueOf(x);
            outPut.get(1).F_UserVal = String.valueOf(1 / x);
            outPut.get(2).F_UserVal = String.valueOf(L * x);
            return r;
    }
    
    /**
     * Reads hole size ID, pipe outer size OD, weight W, pipe inner size d and length L. It writes
     * three capacities, each followed by its value over L: the pipe wall x, the pipe inside y and
     * the annulus s. Then come the open-hole volume and the inside-plus-annulus volume. The wall,
     * inside and annulus terms always sum to the open-hole term.
     */
    public static Result VolCapacity_PipeAnnVol(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double ID,OD,W,d,L;
       ID = Utils.parseDouble(inPut.get(0).F_UserVal);
       OD = Utils.parseDouble(inPut.get(1).F_UserVal);
       W = Utils.parseDouble(inPut.get(2).F_UserVal);
       d = Utils.parseDouble(inPut.get(3).F_UserVal);
       L = Utils.parseDouble(inPut.get(4).F_UserVal);
      
       Result r = new Result();
         
       if ( ID<0 || ID > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Hole ID should be in the range of"+ GetRangeString(" [",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( OD<=0 || OD > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe OD should be in the range of"+ GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( W<0 || W > 1000)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe Weight should be in the range of"+ GetRangeString(" [",0,1000,"] ", "Line density");
            return r;
       }
       if ( d<0 || d > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe ID should be in the range of"+ GetRangeString(" [",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( L<0 || L > 100000)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Length should be in the range of"+ GetRangeString(" [",0,100000,"] ", "Length");
            return r;
       }
       
       
        // Both size relations and the weight check run after the ranges. Together they require d <
        // OD < ID, so the inside, wall and annulus capacities are all positive, except the inside
        // when d is 0.
        if ( OD <= d)
        {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe OD should be greater than pipe ID.";
            
            return r;
        } 
        if ( ID <= OD )
       {
            r.Status = bShowErrMsg;
            r.Msg ="Hole ID should be greater than pipe OD.";
            
            return r;
       }
        if (OD < Math.sqrt( W * 0.3741765306122449 ) )
       {
            r.Status = bShowErrMsg;
            r.Msg ="Pipe OD is too small for its weight.";
            return r;
       }
        
           double x = (Math.pow(OD, 2) - Math.pow(d, 2)) / 1029.4 ;
           double y = Math.pow(d, 2) / 1029.4 ;
           double s = (Math.pow(ID, 2) - Math.pow(OD, 2)) / 1029.4 ;
            
            r.Status = true;
            r.Msg = "";

            outPut.get(0).F_UserVal = String.valueOf(x);
            outPut.get(1).F_UserVal = String.valueOf(x * L);

            outPut.get(2).F_UserVal = String.valueOf(y);
            outPut.get(3).F_UserVal = String.valueOf(y * L);

            outPut.get(4).F_UserVal = String.valueOf(s);
            outPut.get(5).F_UserVal = String.valueOf(s * L);
            // Since ID^2 = (OD^2 − d^2) + d^2 + (ID^2 − OD^2), this equals x * L + y * L + s * L.
            // Example: ID = 8.5, OD = 5, d = 4.276, L = 10000 gives 65.2 + 177.6 + 459.0 ≈ 701.9,
            // and output 7 is 636.6.
            outPut.get(6).F_UserVal = String.valueOf(Math.pow(ID, 2) / 1029.4 * L);
            outPut.get(7).F_UserVal = String.valueOf(y * L + s * L);

            return r;
    }
    
    /**
     * Reads the shut-in pressure Pd, the depth d2, the original mud weight ROR and a margin va. It
     * writes FP, the mud column pressure plus Pd, and JMW, the weight that would balance FP plus
     * the margin va.
     */
    public static Result WellContr_FormaPMW(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       double Pd, d2, ROR, va;
        Pd = Utils.parseDouble(inPut.get(0).F_UserVal);
        d2 = Utils.parseDouble(inPut.get(1).F_UserVal);
        ROR = Utils.parseDouble(inPut.get(2).F_UserVal);
        va = Utils.parseDouble(inPut.get(3).F_UserVal);
         

        Result r = new Result();

       
        if ( Pd <=0 || Pd > 1000000)
        {
            r.Status = bShowErrMsg;
             r.Msg = "Shut-in drillpipe pressure should be in the range of" +GetRangeString(" (",0,1000000,"] ", "Pressure");
            return r;
        }
       
        if (d2 <=0 || d2 > 100000)
        {
            r.Status = bShowErrMsg;
             r.Msg = "True vertical depth at kick zone should be in the range of" +GetRangeString(" (",0,100000,"] ", "Length");
            return r;
        }
       
        if (ROR < 0 || ROR > 40)
        {
            r.Status = bShowErrMsg;
             r.Msg = "Original mud weight should be in the range of" +GetRangeString(" [",0,40,"] ", "Mud weight");
            return r;
        }
        if (va < 0 || va > 40)
        {
            r.Status = bShowErrMsg;
             r.Msg = "Safty margin for mud weight should be in the range of" +GetRangeString(" [",0,40,"] ", "Mud weight");
            return r;
        }

        // Worked example: ROR = 10, d2 = 10000, Pd = 500 gives FP = 5200 + 500 = 5700. With va =
        // 0.3, JMW = 10 + 500 / 520 + 0.3 ≈ 11.26, which equals FP / (0.052 * d2) + va.
        double FP = ROR * 0.052 * d2 + Pd;
        double JMW = ROR + Pd / 0.052 / d2 + va;

        r.Status = true;
        r.Msg = "";

        outPut.get(0).F_UserVal = String.valueOf(FP);
        outPut.get(1).F_UserVal = String.valueOf(JMW);
        return r;
     }
    
    /**
     * Reads mud weight, bit size Db, efficiency Eb, nozzle area A_nozzle, ROP, RPM, WOB, torque
     * TOB and flow rate Qa. It computes the bit pressure Pb, the power HHPb and its value per bit
     * area HSIb, then ST from WOB and torque, and DSEUCS as ST minus a hydraulic term. The five
     * are written in that order.
     */
    public static Result Hydraulics_MSE(List<InputInfo> inPut, List<OutputInfo> outPut)
    {
       Boolean bShowErrMsg = false;
       
       double mw,Db,Eb,A_nozzle,ROPf,RPMa,WOBa,TOBa,Qa;
       mw = Utils.parseDouble(inPut.get(0).F_UserVal);
       Db = Utils.parseDouble(inPut.get(1).F_UserVal);
       Eb = Utils.parseDouble(inPut.get(2).F_UserVal);
       A_nozzle = Utils.parseDouble(inPut.get(3).F_UserVal);
       ROPf = Utils.parseDouble(inPut.get(4).F_UserVal);
       RPMa = Utils.parseDouble(inPut.get(5).F_UserVal);
       WOBa = Utils.parseDouble(inPut.get(6).F_UserVal);
       TOBa = Utils.parseDouble(inPut.get(7).F_UserVal);
       Qa   = Utils.parseDouble(inPut.get(8).F_UserVal);
       
   
       Result r = new Result();
    
     
       if ( mw <=0 || mw > 40)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Mud weight should be in the range of"+ GetRangeString(" (",0,40,"] ", "Mud weight");
            return r;
       }
       if ( Db <=0 || Db > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Bit size should be in the range of"+ GetRangeString(" (",0,100,"] ", "Pipe diameter");
            return r;
       }
       if ( Eb <=0 || Eb > 1)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Bit efficiency factor should be in the range of (0.00, 1.00]";
            
            return r;
       }
       if ( A_nozzle <=0 || A_nozzle > 100)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Nozzle TFA should be in the range of"+ GetRangeString(" (",0,1,"] ", "Cross section");
            return r;
       }
       if ( ROPf <=0 || ROPf > 5000)
       {
            r.Status = bShowErrMsg;
            r.Msg ="ROP should be in the range of"+ GetRangeString(" (",0,5000,"] ", "ROP");
            return r;
       }
       if ( RPMa <=0 || RPMa > 500)
       {
            r.Status = bShowErrMsg;
            r.Msg ="RPM should be in the range of"+ GetRangeString(" (",0,500,"] ", "Rotation");
            return r;
       }
       if ( WOBa < 0 || WOBa > 500000)
       {
            r.Status = bShowErrMsg;
            r.Msg ="WOB should be in the range of"+ GetRangeString(" [",0,500000,"] ", "Force");
            return r;
       }
       if ( TOBa < 0 || TOBa > 1000000)
       {
            r.Status = bShowErrMsg;
            r.Msg ="TOB should be in the range of"+ GetRangeString(" [",0,1000000,"] ", "Torque");
            return r;
       }
       if ( Qa <=0 || Qa > 4000)
       {
            r.Status = bShowErrMsg;
            r.Msg ="Flow rate should be in the range of"+ GetRangeString(" (",0,4000,"] ", "Liquid flow rate for drilling");
            return r;
       }
        // Ab is the bit face area π * Db^2 / 4. The local dp is A_nozzle * 4 / π, not a diameter,
        // and Pb divides by its square. Example: Db = 8.5 gives Ab ≈ 56.75, and A_nozzle = 0.3313
        // gives dp ≈ 0.4218.
        double Ab = Db * Math.PI * Db / 4;
        double dp = A_nozzle * 4 / Math.PI;
        // Example: Qa = 400 and mw = 10 give (400 / 2.448 / 0.4218)^2 ≈ 150080, so Pb ≈ 1212, HHPb
        // = 400 * 1212 / 1714 ≈ 283 and HSIb ≈ 4.98.
        double Pb = mw * 0.0008074 * Math.pow( (Qa / 2.448 / dp) , 2 );
        double HHPb = Qa * Pb / 1714;
        double HSIb = HHPb / Ab;
        // ROPf must be above zero because it divides the torque term here and the hydraulic term
        // below. Example: WOB 30000, RPM 120, TOB 10000, ROP 60, Eb 0.35 gives (30000 + 7539822) *
        // 0.35 / 56.75 ≈ 46690.
        double ST = ( WOBa + RPMa * (2 * Math.PI * 60) * TOBa / ROPf) * Eb / Ab ;
        // The hydraulic term grows with HHPb and Eb and shrinks with ROPf, Ab and Db^1.97. With a
        // larger HHPb or a smaller ROPf the result can go below zero, as nothing clamps it.
        double DSEUCS = ST - Eb * 1980000 * HHPb * 1.2 * Math.pow(Db, -1.97 )/ ROPf / Ab;
        r.Status = true;
        r.Msg = "";

        outPut.get(0).F_UserVal = String.valueOf( Pb);
        outPut.get(1).F_UserVal = String.valueOf(HHPb);
        outPut.get(2).F_UserVal = String.valueOf(HSIb);
        outPut.get(3).F_UserVal = String.valueOf(ST);
        outPut.get(4).F_UserVal = String.valueOf(DSEUCS);
       
       return r; 
    }
    
    
}
