package com.t3.ui;

import com.t3.t3opengl.Color;
import com.t3.t3opengl.ImageSet;
import com.t3.t3opengl.Rect;
import com.t3.t3opengl.Renderer;
import com.t3.t3opengl.Sprite;
import com.t3.t3opengl.Vec2;

/**
 * Reuses scratch objects on every call, so each draw overwrites the tint, position and scale left
 * by the one before.
 */
public class Painter
{
	Rect transform;
	Window owner;										//the window whose transform and state we draw with
	
	//reused scratch objects
	Vec2 position, scale;
	Color tint;
	/**
	 * Ten slots are enough for every digit of an int, since the largest int has 10 digits.
	 */
	int[] digits;										//holds individual digits when drawing numbers
	float digitWidth;									//width of a single digit frame
	int digitCount;										//the number of digits to be displayed
	
	public Painter(Window parent)
	{
		this.owner = parent;
		
		position = new Vec2();
		scale = new Vec2();
		tint = new Color();
		digits = new int[10];
		transform = new Rect();
		
		digitWidth = 0;
		digitCount = 0;
	}
	
	//set the blend mode to be used by subsequent calls
	public void setBlendMode(int blendMode)
	{
		Renderer.getInstance().setBlendMode(blendMode);
	}

	//draws a line between two local points
	public void drawLine(float x1, float y1, float x2, float y2, float width, Color color)
	{
		// These are new objects on each call, not the shared scratch position.
		Vec2 v1 = new Vec2(x1, y1);
		Vec2 v2 = new Vec2(x2, y2);
		// The points are transformed in place by the owner's local matrix.
		owner.localMatrix.transformPoint(owner.localMatrix, v1, v1);
		owner.localMatrix.transformPoint(owner.localMatrix, v2, v2);
		
		//derive source color = supplied color x world color. no state
		Color world = owner.world.tint;
		
		float world_alpha, world_red, world_green, world_blue;
		// Each channel is multiplied, so a world alpha of 0.5 and a color alpha of 0.8 give 0.4.
		world_alpha = world.alpha * color.alpha;
		world_red = world.red * color.red;
		world_green = world.green * color.green;
		world_blue = world.blue * color.blue;
		
		// Arguments go alpha first, then red, green, blue.
		tint.setRgba(world_alpha, world_red, world_green, world_blue);
		
		Renderer.getInstance().drawLine(v1.x, v1.y, v2.x, v2.y, width, tint.argb);
	}
	

	//default sprite draw at this scale
	public void drawImage(Sprite image, float localX, float localY)
	{
		// Draws at full scale with no rotation, a pivot at the top-left and a color of -1, which
		// adds no extra tint.
		drawImageScaled(image, localX, localY,  0,0,  1,1,  0,  -1);
	}
	
	//draws an image at a local position, with the pivot given in pixels
	public void drawImageScaled(Sprite image,
							float      x,   //where to draw the image
							float      y,
							float      pivotX,   //pivot offset in pixels
							float      pivotY,
							float      scaleX,     //scaling 1 == full image
							float      scaleY,
							float      angle,
							int       color)   //packed color
	{
		if(image != null)
		{
			position.set(x, y);
			owner.localMatrix.transformPoint(owner.localMatrix, position, position);
			
			// The owner's world size scales the image, so a world size of 2 doubles it.
			scale.x = owner.world.size.x * scaleX;
			scale.y = owner.world.size.y * scaleY;
			
			Color world = owner.world.tint;
			// -1 unpacks to opaque white, so the product equals the world tint.
			tint.setArgb(color);
			
			float world_alpha, world_red, world_green, world_blue;
			world_alpha = world.alpha * tint.alpha;
			world_red = world.red * tint.red;
			world_green = world.green * tint.green;
			world_blue = world.blue * tint.blue;
			
			tint.setRgba(world_alpha, world_red, world_green, world_blue);
			
			
			// The owner's world angle is added to the given angle.
			Renderer.getInstance().drawTexture(image, position.x, position.y, pivotX, pivotY, scale.x, scale.y, angle + owner.world.angle, tint.argb);
		}
	}
	
	//draws an image at a local position, with the pivot given as a fraction of the image size
	public void drawImageSized(Sprite image,
									float x,			//the location
									float y,			
									float pivotX,		//pivot as fraction of image width
									float pivotY,		//pivot as fraction of image height
									float scaleX,		//scaling 1 == full image
									float scaleY,
									float angle,
									int color)
	{
		if(image != null)
		{
			position.set(x, y);
			owner.localMatrix.transformPoint(owner.localMatrix, position, position);
			
			scale.x = owner.world.size.x * scaleX;
			scale.y = owner.world.size.y * scaleY;
			
			Color world = owner.world.tint;
			tint.setArgb(color);
			
			float world_alpha, world_red, world_green, world_blue;
			world_alpha = world.alpha * tint.alpha;
			world_red = world.red * tint.red;
			world_green = world.green * tint.green;
			world_blue = world.blue * tint.blue;
			
			tint.setRgba(world_alpha, world_red, world_green, world_blue);
			
			// The pivot becomes pixels here, so 0.5 on a 64-pixel-wide image is 32.
			Renderer.getInstance().drawTexture(image, position.x, position.y, pivotX * image.getWidth(), pivotY * image.getHeight(), scale.x, scale.y, angle + owner.world.angle, tint.argb);
		}
	}
	
	//draws an integer one digit frame at a time, laid out from the pivot
	//digit frames are looked up as digit + 1 in the sprite's image set
	public void drawNumber(Sprite digits,
							float x, float y, 
							float pivotX, float pivotY, 
							float scaleX, float scaleY, 
							float angle,
							int number, 
							float spacingX, 
							int argb)
	{
		if(digits != null)
		{
			ImageSet frameSource = digits.getImageSet();
			// The sprite is taken to hold ten equal-width frames, so 200 pixels gives 20 per
			// digit.
			digitWidth = digits.getWidth() / 10.0f;				//per frame
			digitCount = 0;
			// Digits are stored least significant first, and a do loop gives 0 one digit. For
			// example, 305 gives 5, 0, 3 and a count of 3.
			do
			{
				this.digits[digitCount] = number % 10;
				number /= 10;
				digitCount++;
			}
			while(number != 0);

			position.set(x, y);
			owner.localMatrix.transformPoint(owner.localMatrix, position, position);
			
			scale.x = owner.world.size.x * scaleX;
			scale.y = owner.world.size.y * scaleY;
			
			Color world = owner.world.tint;
			tint.setArgb(argb);
			
			float world_alpha, world_red, world_green, world_blue;
			world_alpha = world.alpha * tint.alpha;
			world_red = world.red * tint.red;
			world_green = world.green * tint.green;
			world_blue = world.blue * tint.blue;
			
			tint.setRgba(world_alpha, world_red, world_green, world_blue);
			
			for(int i=0; i<digitCount; i++)
			{
				float digitOffset;
				// One cell is a digit plus its spacing.
				float qwidth = digitWidth + spacingX;
				
				// The full run width less one trailing spacing, times the pivot. For example, with
				// width 20, spacing 2 and 3 digits at pivot 0.5, (3 * 22 - 2) * 0.5 = 32.
				digitOffset = ((digitCount * qwidth) - spacingX) * pivotX;	//amount to back up first digit on left

				// Continuing the example, the offsets are 32, 10 and -12 for i = 0, 1, 2.
				digitOffset -= i * qwidth; 	//shift each following digit by one cell

				// Reads the stored digits backwards so the most significant digit comes first;
				// digit 0 draws with frame 1.
				Renderer.getInstance().drawTexture(frameSource.getImage(this.digits[digitCount - 1 - i] + 1), position.x, position.y, digitOffset, digits.getHeight() * pivotY, scale.x, scale.y, owner.world.angle + angle, tint.argb);
			}

		}
	}
}
