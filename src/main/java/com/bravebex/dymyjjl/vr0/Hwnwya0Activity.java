/*
 * Activity whose onCreate only inflates its layout; every other method stands alone, with no
 * shared state or calls between them. Two methods run empty ten-step loops and seven static
 * methods print a greeting. Four throw a wrapped exception, four return the current Date, and
 * three compare successive clock readings and report the result.
 */
package com.bravebex.dymyjjl.vr0;

import android.app.Activity;
import android.os.Bundle;

import com.bravebex.dymyjjl.R;

import java.util.Date;

public class Hwnwya0Activity extends Activity {   public void loopTenTimes(){
    	// Empty loop body: i counts from 0 to 9 with no other effect; waitTenTimes does exactly
    	// the same.
    	for(int i = 0; i < 10; i++) {}
    }



    public void waitTenTimes(){
    	for(int i = 0; i < 10; i++) {}
    }



    /**
     * The args parameter is never read; each of the seven printGreeting methods, Alpha through
     * Eta, writes Hello and a line break to standard output.
     */
    public static void printGreetingAlpha(String args[]) {
        System.out.println("Hello");
    }



    public static void printGreetingBeta(String args[]) {
        System.out.println("Hello");
    }



    public static void printGreetingGamma(String args[]) {
        System.out.println("Hello");
    }



    public static void printGreetingDelta(String args[]) {
        System.out.println("Hello");
    }



    public static void printGreetingEpsilon(String args[]) {
        System.out.println("Hello");
    }



    public static void printGreetingZeta(String args[]) {
        System.out.println("Hello");
    }



    public static void printGreetingEta(String args[]) {
        System.out.println("Hello");
    }



    /**
     * Never returns normally: the checked Exception is caught at once and rethrown inside a
     * RuntimeException that keeps it as the cause, so no throws clause is needed. The Failure,
     * Fault and Crash variants are identical.
     */
    public void throwWrappedError(){
      try {
    throw new Exception("Failed");    
      } catch (Exception ioe) {    
        throw new RuntimeException(ioe);    
      }  
    }
    public void throwWrappedFailure(){
      try {
    throw new Exception("Failed");    
      } catch (Exception ioe) {    
        throw new RuntimeException(ioe);    
      }  
    }
    public void throwWrappedFault(){
      try {
    throw new Exception("Failed");    
      } catch (Exception ioe) {    
        throw new RuntimeException(ioe);    
      }  
    }
    public void throwWrappedCrash(){
      try {
    throw new Exception("Failed");    
      } catch (Exception ioe) {    
        throw new RuntimeException(ioe);    
      }  
    }


    /**
     * A new Date taken at call time, not truncated to the start of the day; todayDate, nowDate and
     * presentDate return the same thing.
     */
    public Date currentDate(){
		return new Date();
	}
    public Date todayDate(){
		return new Date();
	}
    public Date nowDate(){
		return new Date();
	}
    public Date presentDate(){
		return new Date();
	}


	/**
	 * Takes one clock reading into the local, a second for the < test and, when that fails, a
	 * third for the == test. A tick between the last two readings, e.g. 500, 500, 501, lands in
	 * the forward branch even though the second reading was equal.
	 */
	public void checkClockTravel(){
		long timeNotToTravel = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeNotToTravel){
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeNotToTravel){
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	/**
	 * Identical three-reading logic to checkClockTravel; checkClockForward below is the same
	 * again.
	 */
	public void checkClockStill(){
		long timeNotToBeStill = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeNotToBeStill){
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeNotToBeStill){
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}



	public void checkClockForward(){
		long timeNotToMoveForward = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeNotToMoveForward){
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeNotToMoveForward){
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate; the layout resource supplies the whole view for this
		// activity.
		setContentView(R.layout.aoruili_com_bravebex_dymyjjl_vr0_activity_hwnwya0);
	}
}
