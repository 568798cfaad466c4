/*
 * Small float helpers for degrees, radians and distances.
 */
package com.t3.t3opengl;

public class MathUtils {	
	
	public static float toRadians(float deg){
		return 0.017453292f * deg;
	}
	
	public static float length(float dx, float dy){
		return (float)Math.sqrt(dx * dx + dy * dy);
	}
	
	/**
	 * Returns degrees counterclockwise from +x with y growing downward, and 0 for equal points:
	 * (0,0) to (0,-1) gives 90, to (1,1) gives 360-45 = 315.
	 */
	public static float angle(float fromX, float fromY, float toX, float toY){
		float angle = 0;
		float x =  Math.abs(fromX-toX);
		float y =  Math.abs(fromY-toY);
		if((x != 0)||(y != 0)){
			angle = toDegrees((float)Math.asin(y/Math.sqrt(x*x + y*y)));
			if(toX < fromX){
				if(toY < fromY){
					angle = 180 - angle;
				}
				else {
					angle += 180;
				}
			} else {
				if(toY > fromY){
					angle = 360 - angle;
				}
			}
		}
		
		return angle;
	}
	
	public static float toDegrees(float rad){
		return 57.29578f * rad;
	}
	
	public static float distance(float fromX, float fromY, float toX, float toY){
		return length(toX - fromX, toY - fromY);
	}
	
}
