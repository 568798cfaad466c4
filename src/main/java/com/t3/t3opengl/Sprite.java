/*
 * Describes one rectangular region of an ImageSet's texture as two prebuilt triangles: a vertex
 * buffer in pixels and a matching texture-coordinate buffer. Offset, size and bounds keep the
 * region's place in the source image.
 */
package com.t3.t3opengl;

import java.nio.FloatBuffer;

public class Sprite {
	
	String name;
	
	/**
	 * 精灵的偏移
	 */
	Vec2 offset;
	
	/**
	 * 精灵尺寸
	 */
	Size size;
	
	/**
	 * 精灵的矩形
	 */
	Rect bounds;
	
	FloatBuffer vertexBuffer;
	
	Texture texture;
	
	FloatBuffer texCoordBuffer;
	
	/**
	 * 所在的精灵图片组
	 */
	ImageSet imageSet;
	
	/**
	 * 创建一个精灵
	 * @param name_ 精灵的名称
	 * @param x 精灵的位置偏移量
	 * @param y 精灵的位置偏移量
	 * @param width 精灵的宽度
	 * @param height 精灵的高度
	 * @param imageSet 使用的精灵组
	 */
	public Sprite(String name_, float x, float y, float width, float height, ImageSet imageSet) {
		name = name_;
		offset = new Vec2(x, y);
		size = new Size(width, height);
		bounds = new Rect(offset, size);

		// Six vertices form two triangles sharing the diagonal from (0,height) to (width,0), in
		// local pixels with z = 0.
		float spriteVertices[] = new float[] {
				0, height, 0, 
				0, 0, 0, 
				width, height, 0, 
				width, height, 0, 
				0, 0, 0, 
				width, 0, 0};
		vertexBuffer = BufferUtils.toFloatBuffer(spriteVertices);

		// texelScale is 1 over the texture's power-of-two size; a region at x = 64, width 64, on a
		// 256-wide texture gives l = 0.25 and r = 0.5.
		texture = imageSet.getTexture();		
		float l = x * texture.texelScale.x;
		float r = l + width * texture.texelScale.x;
		float t = y * texture.texelScale.y;
		float b = t + height * texture.texelScale.y;
		float texCoords[] = new float[] {
				l, b,
				l, t, 
				r, b, 
				r, b, 
				l, t, 
				r, t};
		texCoordBuffer = BufferUtils.toFloatBuffer(texCoords);

		this.imageSet = imageSet;
	}

	public ImageSet getImageSet() {
		return imageSet;
	}

	public Texture getTexture() {
		return texture;
	}
	
	public float getHeight(){
		return size.height;
	}
	
	public float getWidth(){
		return size.width;
	}
}
