/*
 * Holds fifteen public static int codes valued 1 to 15 and three valued 100 to 102, each equal to
 * the number its name spells; none is final, so any class may reassign them at run time.
 */
package com.core.game.beach;

// Shared numeric codes.
public class ActionCodes {
	public static int kindOne = 1;
	public static int kindTwo = 2;
	public static int kindThree = 3;
	public static int kindFour = 4;
	public static int kindFive = 5;
	public static int kindSix = 6;
	public static int kindSeven = 7;
	public static int kindEight = 8;
	public static int kindNine = 9;
	public static int kindTen =10;
	public static int kindEleven = 11;
	public static int kindTwelve = 12;
	public static int kindThirteen = 13;
	public static int kindFourteen = 14;
	public static int kindFifteen = 15;
	
	public static int kindHundred = 100;
	public static int kindHundredOne = 101;
	public static int kindHundredTwo = 102;

}
