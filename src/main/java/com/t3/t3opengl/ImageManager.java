/*
 * Loads images from the app's assets into OpenGL textures and stores each one as an ImageSet keyed
 * by its file name without extension, so sprites can later be fetched by name. loadImage decodes
 * the file through loadBitmap, wraps it in a Texture and builds a set whose first sprite covers
 * the whole bitmap. loadFolder passes each dotted entry of a folder to loadImage, and unload
 * deletes a set's texture and removes its key.
 */
package com.t3.t3opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ImageManager {

	/**
	 * 存放图片的位图数据
	 */
	HashMap<String, ImageSet> imageSets = new HashMap<String, ImageSet>(50);

	/**
	 * 创建一张位图，参数为地址
	 * 
	 * @param filePath
	 *            相对assets文件夹的相对地址
	 * @return 位图句柄
	 */
	public Bitmap loadBitmap(String filePath) {
		// Stays null when the asset cannot be opened (the IOException is only logged) or when
		// BitmapFactory cannot decode it.
		Bitmap bitmap = null;
		try {
			InputStream is = MainGame.instance.getAssets().open(
					filePath);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			DebugLog.verbose("Load success, path=" + filePath);
		} catch (IOException e) {
			DebugLog.warn("Load Failed, path=" + filePath
					+ " already exist!!!");
		}
		return bitmap;
	}

	/**
	 * 卸载图片组
	 * 
	 * @param path_
	 *            图片组名称
	 */
	public void unload(String path_) {
		ImageSet imageSet = imageSets.get(path_);
		if (imageSet != null) {
			// The set's GL texture is deleted before the key is dropped; an unknown name does
			// nothing.
			imageSet.dispose();
			imageSets.remove(path_);
		}
	}

	/**
	 * 获得位图
	 * 
	 * @param name
	 *            精灵名称
	 * @return 精灵
	 */
	public Sprite getImage(String name) {
		Sprite sprite = null;
		// A single image's base sprite shares its set's key, so the lookup by sprite name finds
		// it; other names fall back to the set named "default".
		ImageSet imageSet = getTexture(name);
		if (imageSet != null) {
			sprite = imageSet.getFrame(name);
		} else {
			imageSet = getTexture("default");
			if (imageSet != null) {
				sprite = imageSet.getFrame(name);
			}
		}
		return sprite;
	}

	/**
	 * 返回图片组
	 * 
	 * @param path
	 *            请求图片的地址
	 * @return 图片组
	 */
	public ImageSet getTexture(String path) {
		ImageSet imageset = imageSets.get(path);
		if (imageset == null) {
			DebugLog.warn("Not found name=" + path + " of ImagesetInfo!!!!");
		}
		return imageset;
	}

	/**
	 * 根据路径载入图片
	 * 
	 * @param path
	 *            路径
	 * @return 精灵
	 */
	public Sprite loadImage(String path) {
		// E.g. "img/hero.png" gives filename "hero.png" and name "hero"; the file name must
		// contain a dot, which loadFolder checks.
		String filename = path.substring(path.lastIndexOf("/") + 1);
		// 截取.符号前的名称
		String name = filename.substring(0, filename.lastIndexOf("."));
		Sprite sprite = null;
		// A name already loaded, even from another folder, is not read again; the existing set's
		// base sprite is returned.
		if (imageSets.containsKey(name)) {
			DebugLog.warn("Load Failed, path=" + path + " already exist!!!!");
			ImageSet imageSet = imageSets.get(name);
			sprite = imageSet.getFrame(name);
		} else {
			Bitmap bitmap = loadBitmap(path);
			if (bitmap == null) {
				sprite = null;
			} else {
				Texture texture = new Texture(bitmap);
				ImageSet imageSet = new ImageSet(name, path, texture, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), this);
				imageSets.put(name, imageSet);

				// Names ending in capital N are cut into one row of ten frames named name0 to
				// name9; a 640x64 "coinN" yields 64x64 frames at x = 0, 64, … 576.
				if (name.substring(name.length() - 1, name.length()).equals(
						"N")) {
					imageSet.splitFrames(name, 1, 10);
				}
				sprite = imageSet.getFrame(name);
			}
		}
		return sprite;
	}

	/**
	 * 根据路径载入文件夹图片
	 * 
	 * @param path
	 *            路径
	 */
	public void loadFolder(String path) {
		String[] list = null;
		try {
			list = MainGame.instance.getAssets().list(path);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Entries without a dot, such as subfolders, are skipped rather than searched.
		for (int i = 0; i < list.length; i++) {
			if (list[i].indexOf(".") != -1) {
				loadImage(path + "/" + list[i]);
			}
		}
		DebugLog.verbose("load ImageForDir <" + path + "> Succeed");
	}

}
