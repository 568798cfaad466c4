/*
 * Holds a colour both as four float channels in 0..1 and as a packed 0xAARRGGBB int. Every
 * constructor and setter updates both forms together. Writing the public channel fields directly
 * leaves argb out of step until setRgba or setArgb runs.
 */
package com.t3.t3opengl;

public class Color
{
	public float alpha;
	public float red;
	public float green;
	public float blue;
	
	public int argb = 0xffffffff;
	
	public Color() 
	{
		alpha = red = green = blue = 1.0f;
	}
	
	public Color(float alpha, float red, float green, float blue)
	{
		this.alpha = alpha;
		this.red = red;
		this.green = green;
		this.blue = blue;
		// Each channel is scaled to 0..255, truncated and shifted in, alpha first. For example,
		// 0.5 gives (int)127.5 = 127, so unpacking it again yields 127/255 rather than exactly
		// 0.5.
		int packed = (int) (this.alpha * 255);
		packed = packed << 8 | (int)(this.red * 255);
		packed = packed << 8 | (int)(this.green * 255);
		packed = packed << 8 | (int)(this.blue * 255);
		argb = packed;
	}
	
	public Color(int argb) 
	{
		this.argb= argb;
		// The shifts isolate one byte each. Shifting left drops the higher channels, and >>>24
		// moves the wanted byte to the bottom without sign extension, so alpha 0xff reads as 1.0
		// rather than a negative value.
		alpha = (argb>>>24)/255.0f;
		red   = (argb<<8 >>>24)/255.0f;
		green = (argb<<16>>>24)/255.0f;
		blue  = (argb<<24>>>24)/255.0f;
	}

	public Color(int a, int r, int g, int b) 
	{
		alpha = a / 255.0f;
		red = r / 255.0f;
		green = g / 255.0f;
		blue = b / 255.0f;
		// Each argument is expected in 0..255; larger values spill into the neighbouring channel's
		// bits.
		this.argb  = a; 
		this.argb  = (argb << 8) | r; 
		this.argb  = (argb << 8) | g; 
		this.argb  = (argb << 8) | b;
	}
	
	public float getAlpha() { return alpha; }

	public float getBlue() { return blue; }

	public float getGreen() { return green; }
	
	public float getRed() { return red; }

	public void setAlpha(float alpha) 
	{ 
		// Going through setRgba keeps argb in step with the new alpha.
		setRgba(alpha, red, green, blue);
	}
	
	public void setRgba(float alpha, float red, float green, float blue) 
	{ 
		this.alpha = alpha;
		this.red = red;
		this.green = green;
		this.blue = blue;
		int packed = (int) (this.alpha * 255);
		packed = packed << 8 | (int)(this.red * 255);
		packed = packed << 8 | (int)(this.green * 255);
		packed = packed << 8 | (int)(this.blue * 255);
		argb = packed;
	}

	public void setArgb(int argb) 
	{ 
		this.argb=argb;
		alpha = (argb>>>24)/255.0f;
		red   = (argb<<8 >>>24)/255.0f;
		green = (argb<<16>>>24)/255.0f;
		blue  = (argb<<24>>>24)/255.0f;
	}
	
	@Override
	public String toString()
	{
		return "alpha:" + alpha + "   red:" + red + "   green:"
				+ green + "   blue:" + blue + "     argb:" + argb;
	}
	
	public static Color BLACK = new Color(0.0f, 0.0f, 0.0f, 0.0f);
	public static Color WHITE = new Color(1.0f, 1.0f, 1.0f, 1.0f);
}
