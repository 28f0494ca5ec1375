/*
 * Activity whose onCreate just sets its layout; the remaining methods are self-contained and share
 * no state. Four methods run empty ten-step loops and five static methods print a greeting. Three
 * throw a wrapped exception, four return the current Date, and four compare successive clock
 * readings and print which case occurred.
 */
package com.bravebex.dymyjjl.vr0;

import android.app.Activity;
import android.os.Bundle;

import com.bravebex.dymyjjl.R;

import java.util.Date;

public class Vhuqbb1Activity extends Activity {   public void loopTenTimes(){
    	// The loop does nothing per step; it counts i from 0 to 9 and returns.
    	for(int i = 0; i < 10; i++) {}
    }



    /**
     * Same empty loop as loopTenTimes, as are idleTenTimes and pauseTenTimes.
     */
    public void waitTenTimes(){
    	for(int i = 0; i < 10; i++) {}
    }



    public void idleTenTimes(){
    	for(int i = 0; i < 10; i++) {}
    }



    public void pauseTenTimes(){
    	for(int i = 0; i < 10; i++) {}
    }



    /**
     * args goes unread; Alpha through Epsilon, five methods in all, each print Hello and a line
     * break to standard output.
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



    /**
     * Throws every time: the checked Exception is wrapped as the cause of a RuntimeException,
     * turning it unchecked. throwWrappedFailure and throwWrappedFault match it.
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


    /**
     * Returns a fresh Date for the instant of the call; todayDate, nowDate and presentDate are the
     * same, with no truncation to midnight.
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
	 * Compares a stored reading with later ones, reading the clock again for each test, so up to
	 * three reads occur. If the clock ticks between the second and third read, e.g. 2000, 2000,
	 * 2001, the forward branch prints; the travelling branch needs a backward step.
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
	 * Same comparison as checkClockTravel, repeated by checkClockStill and checkClockDrift.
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called after super.onCreate so the activity is initialised before its layout resource is
		// set as the content view.
		setContentView(R.layout.aoruili_com_bravebex_dymyjjl_vr0_activity_vhuqbb1);
	}
}
