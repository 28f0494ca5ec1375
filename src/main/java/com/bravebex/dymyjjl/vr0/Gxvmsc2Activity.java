/*
 * Activity whose onCreate only sets its layout; the other methods are independent helpers that
 * neither call one another nor share state. They are six empty ten-step loops and four static
 * greeting printers. Two methods throw a wrapped exception, two return the current Date, and six
 * compare successive clock readings and print the outcome.
 */
package com.bravebex.dymyjjl.vr0;

import android.app.Activity;
import android.os.Bundle;

import com.bravebex.dymyjjl.R;

import java.util.Date;

public class Gxvmsc2Activity extends Activity {   public void loopTenTimes(){
    	// The loop body is empty, so the method only counts i from 0 to 9 and returns.
    	for(int i = 0; i < 10; i++) {}
    }



    /**
     * Same empty ten-step loop as loopTenTimes; pauseTenTimes, spinTenTimes, waitTenTimes and
     * idleTenTimes are identical too.
     */
    public void skipTenTimes(){
    	for(int i = 0; i < 10; i++) {}
    }



    public void pauseTenTimes(){
    	for(int i = 0; i < 10; i++) {}
    }



    public void spinTenTimes(){
    	for(int i = 0; i < 10; i++) {}
    }



    public void waitTenTimes(){
    	for(int i = 0; i < 10; i++) {}
    }



    public void idleTenTimes(){
    	for(int i = 0; i < 10; i++) {}
    }



    /**
     * Ignores args and prints Hello with a line break to standard output; the Beta, Gamma and
     * Delta variants do the same.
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



    /**
     * Always throws: the checked Exception is caught straight away and rethrown as an unchecked
     * RuntimeException whose cause carries the message Failed, so callers need no throws clause.
     * throwWrappedFailure behaves the same.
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


    /**
     * Each call returns a new Date for the moment of the call, with no rounding to midnight;
     * todayDate is identical.
     */
    public Date currentDate(){
		return new Date();
	}
    public Date todayDate(){
		return new Date();
	}



	/**
	 * Reads the clock up to three times: into the local, again for the < test, and once more for
	 * the == test if that fails. Because the == test takes a fresh reading, readings 1000, 1000,
	 * 1001 print the forward message; the first message needs the clock to step back between
	 * reads.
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
	 * Same three-reading comparison as checkClockTravel; checkClockStill, checkClockDrift,
	 * checkClockJump and checkClockSync repeat it as well.
	 */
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


	public void checkClockDrift(){
		long timeNotToDrift = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeNotToDrift){
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeNotToDrift){
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}



	public void checkClockJump(){
		long timeNotToJump = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeNotToJump){
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeNotToJump){
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}



	public void checkClockSync(){
		long timeNotToSync = System.currentTimeMillis();
		if (System.currentTimeMillis() < timeNotToSync){
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timeNotToSync){
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base onCreate runs first, then this activity's layout resource becomes its content
		// view.
		setContentView(R.layout.aoruili_com_bravebex_dymyjjl_vr0_activity_gxvmsc2);
	}
}
