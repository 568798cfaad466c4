/*
 * Holds text drawing settings: an anti-aliased Paint with fake bold, a line gap of 4 and a
 * character gap of 10, plus empty line and id lists and no ImageSet yet.
 */
package com.t3.t3opengl;

import android.graphics.Paint;

import java.util.ArrayList;

public class TextRenderer {
	
	ImageSet imageSet = null;
	
	Size size = new Size();
	
	Paint paint = new Paint();
	
	ArrayList<String> lines = new ArrayList<String>(20);
	
	ArrayList<Integer> ids = new ArrayList<Integer>(20);
	
	/**
	 * 行间距
	 */
	int lineGap;
	
	/**
	 * 字间距
	 */
	int charGap;
	
	public TextRenderer (){
		paint.setAntiAlias(true);
		paint.setFakeBoldText(true);//伪粗体
		
		lineGap = 4;
		charGap = 10;
	}
	
}
