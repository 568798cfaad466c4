/*
 * Singleton over the fixed-function OpenGL ES 1.x calls used for drawing: debug lines and circles,
 * textured sprite quads, blend modes and the design-size viewport. MainGame sets gl in
 * onSurfaceCreated, then calls initGl and setViewport. The drawing methods dereference gl without
 * a check, so they need a surface to exist first.
 */
package com.t3.t3opengl;

import android.opengl.GLU;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Renderer
{		
	private static Renderer	instance		= null;
	
	/* Lazily created shared instance */
	public static Renderer getInstance()
	{
		if(instance == null) instance = new Renderer();
		
		return instance;
	}
	
	GL10	gl			= null;
	/**
	 * Scratch colour reused by each draw call to unpack its ARGB argument.
	 */
	Color	blendColor	= new Color();
	
	public void drawLine(float x1, float y1, float x2, float y2, 
										float width, int argb)
	{	
		blendColor.setArgb(argb);
		// Texturing is switched off so the line takes only the flat colour, then switched back on
		// for later sprite draws. The identity load also drops any transform left over from a
		// previous draw.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glLoadIdentity();
		
		FloatBuffer line = BufferUtils.toFloatBuffer(new float[]{
					x1, y1, 0, x2, y2, 0
		});
		
		gl.glColor4f(blendColor.red, blendColor.green, blendColor.blue, blendColor.alpha);
		gl.glLineWidth(width);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, line);
		gl.glDrawArrays(GL10.GL_LINE_STRIP, 0 , 2);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}
	
	public void drawCircle(float x, float y, 
										float radius, int resolution, 
										float lineWidth, int argb)
	{
		float startAngle = 0;
		// Each segment spans 360/resolution degrees, for example 12° at a resolution of 30; a
		// resolution of 0 draws nothing. The y offsets use the negated sine, which mirrors the
		// sweep vertically.
		float endAngle = 360.0f/resolution;
		
		for(int i = 0; i < resolution; i++)
		{
			Renderer.getInstance().drawLine(
					radius * (float) Math.cos(MathUtils.toRadians(startAngle)) + x,
					radius * -(float) Math.sin(MathUtils.toRadians(startAngle)) + y,
					radius * (float) Math.cos(MathUtils.toRadians(endAngle)) + x,
					radius * -(float) Math.sin(MathUtils.toRadians(endAngle)) + y,
					lineWidth, argb);
			
			startAngle = endAngle;
			endAngle += 360.0f/resolution;
		}
	}
	
	public void setBlendMode(int mode)
	{
		// Mode 0 weights by destination alpha, 1 is premultiplied-alpha blending as set by initGl,
		// 2 is additive and 3 overwrites the destination. Unknown modes are logged and leave the
		// blend function unchanged.
		switch(mode)
		{
		case 0:
			gl.glBlendFunc(GL10.GL_DST_ALPHA, GL10.GL_ONE_MINUS_DST_ALPHA);
			break;
		case 1:
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
			break;
		case 2:
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			break;
		case 3:
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ZERO);
			break;
		default:
			DebugLog.error("SetBlendMode: mode is not supported! mode: " + mode);
			break;
		}
	}
	
	public void setViewport(int width, int height, int designWidth, int designHeight)
	{
		if(gl != null)
		{	
			gl.glViewport(0, 0, width, height);
			gl.glMatrixMode(GL10.GL_PROJECTION);		//Select And Setup The Projection Matrix
			gl.glLoadIdentity();
			GLU.gluLookAt(gl, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1.0f, -1.0f);
			// The orthographic box is the design size, so callers draw in design units and the
			// viewport stretches them to the physical width and height.
			gl.glOrthof(0.0f, (float)designWidth, 0.0f, (float)designHeight, -2000, 2000);
			
			gl.glMatrixMode(GL10.GL_MODELVIEW); 		//Select The Modelview Matrix
			// Leaves MODELVIEW selected, which the drawing methods rely on when they reset it with
			// glLoadIdentity.
			gl.glLoadIdentity();						//Reset The Modelview Matrix
		}
	}
	
	public void drawTexture(Sprite spriteSheet,
												float posX, 
												float posY, 
												float pivotX, 
												float pivotY, 
												float scaleX, 
												float scaleY, 
												float angle, 
												int shapeARGB)
	{
		blendColor.setArgb(shapeARGB);
		gl.glLoadIdentity();
		// OpenGL applies these to the vertices in reverse order. The quad is shifted so the pivot
		// sits at the origin, then scaled, rotated by angle degrees about z, and finally placed at
		// (posX, posY).
		gl.glTranslatef(posX, posY, 0);
		gl.glRotatef(angle, 0, 0, 1);
		gl.glScalef(scaleX, scaleY, 0);
		gl.glTranslatef(-pivotX, -pivotY, 0);
		// RGB is premultiplied by alpha to suit the ONE, ONE_MINUS_SRC_ALPHA blend. For example,
		// 0x80ff0000 becomes roughly (0.502, 0, 0, 0.502).
		gl.glColor4f(blendColor.red * blendColor.alpha, blendColor.green * blendColor.alpha, blendColor.blue * blendColor.alpha, blendColor.alpha);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, spriteSheet.vertexBuffer); 
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, spriteSheet.texCoordBuffer);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, spriteSheet.getTexture().textureId);
		// Six vertices draw the sprite's quad as two triangles from its vertex and
		// texture-coordinate buffers.
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
	}		
	
	public void initGl() {
		if(gl != null) 
		{
			gl.glEnable(GL10.GL_TEXTURE_2D);							// Enable Texture Mapping
			gl.glShadeModel(GL10.GL_SMOOTH);							// Enable Smooth Shading
			gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f); 					// Black Background
			gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,GL10.GL_NICEST);
			gl.glBlendFunc(GL10.GL_ONE,GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glEnable(GL10.GL_BLEND);
			// With depth testing off, later draws cover earlier ones, so draw order alone sets the
			// layering.
			gl.glDisable(GL10.GL_DEPTH_TEST);
			gl.glDisable(GL10.GL_DITHER);
			gl.glEnable(GL10.GL_ALPHA_TEST);
			// Fragments with alpha at or below 0.004, about 1/255, are discarded, so fully
			// transparent texels never draw.
			gl.glAlphaFunc(GL10.GL_GREATER, 0.004f);
		}
	}

}
