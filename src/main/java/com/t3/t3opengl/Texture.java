/*
 * Wraps one OpenGL texture name: createTexture generates and configures it, and uploadBitmap
 * stores a bitmap padded to power-of-two sides. It records the original size and the padded size,
 * and texelScale turns pixel coordinates into texture coordinates for Sprite. Every call goes
 * through MainGame.gl, so its GL context must be current.
 */
package com.t3.t3opengl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
	
	/**
	 * 原始尺寸
	 */
	Size size = new Size(0, 0);
	
	/**
	 * 纹理id
	 */
	int textureId = 0;
	
	/**
	 * 纹素精度
	 */
	Vec2 texelScale = new Vec2(1, 1);
	
	/**
	 * 实际上传到显卡的尺寸
	 */
	Size actualSize = new Size(0, 0);
	
	public Texture() {
		createTexture();
	}
	
	public Texture(Bitmap bitmap){
		createTexture();
		uploadBitmap(bitmap);
	}
	
	/**
	 * 返回不小于size的最小的2的次方
	 * @param size 最小值
	 * @return 2的次方
	 */
	int nextPowerOfTwo(int size) {
		// E.g. 100 gives 128, 128 stays 128, and 0 or a negative size gives 1.
		int ret = 1;
		while (ret < size)
			ret <<= 1;
		return ret;
	}
	
	/**
	 * 创建纹理
	 */
	public void createTexture() {
		IntBuffer textures = IntBuffer.allocate(1);
		MainGame.gl.glGenTextures(1, textures);
		int textureId = textures.get();;
		
		// Binding first makes the parameters below apply to this new texture.
		MainGame.gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);

		MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_CLAMP_TO_EDGE);
		MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
				GL10.GL_CLAMP_TO_EDGE);

		// Modulate multiplies the texture colour by the current colour; this is
		// texture-environment state, not stored per texture.
		MainGame.gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
				GL10.GL_MODULATE);
		
		this.textureId = textureId;
	}
	
	public void uploadBitmap(Bitmap bitmap){
		if(bitmap == null){
			// A null bitmap only logs, leaving sizes at 0 and texelScale at 1,1.
			DebugLog.errorAtLevel(100,"ERROR im = NULL!!");
		}
		else{
			size.height = bitmap.getHeight();
			size.width = bitmap.getWidth();

			actualSize.width = nextPowerOfTwo((int)size.width);
			actualSize.height = nextPowerOfTwo((int)size.height);
			
			MainGame.gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			// Exact power-of-two bitmaps upload directly. Others get empty padded storage in a
			// format matching the bitmap config, and the bitmap is copied into its top-left
			// corner. E.g. 100x60 becomes 128x64.
			if (actualSize.width == size.width && actualSize.height == size.height){
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			} else {			
				if (bitmap.getConfig() == Bitmap.Config.RGB_565) {
					MainGame.gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB, (int)actualSize.width, (int)actualSize.height, 0,
							GL10.GL_RGB, GL10.GL_UNSIGNED_SHORT_5_6_5, null);
				} else if (bitmap.getConfig() == Bitmap.Config.ARGB_4444) {
					MainGame.gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, (int)actualSize.width, (int)actualSize.height, 0,
							GL10.GL_RGBA, GL10.GL_UNSIGNED_SHORT_4_4_4_4, null);
				} else {
					MainGame.gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, (int)actualSize.width, (int)actualSize.height, 0,
							GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, null);
				}
			
				GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, bitmap);
			}
			
			// The bitmap is recycled here, so the caller hands its pixels over for good.
			bitmap.recycle();
			updateTexelScale();
		}
	}
	
	public void updateTexelScale() {
		float w = actualSize.width;
		float h = actualSize.height;
		// For a 128x64 texture this gives 1/128 and 1/64, so a full 100x60 sprite spans about 0.78
		// by 0.94.
		texelScale.x = 1 / w;
		texelScale.y = 1 / h;
	}	
}
