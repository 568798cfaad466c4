package com.t3.t3opengl;

import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Vector;

/**
 * One texture plus named sprites cut from it. The first sprite spans the whole region and carries
 * the set's name.
 */
public class ImageSet {

	HashMap<String, Sprite> images = new HashMap<String, Sprite>(50);

	/**
	 * 创建列表，可使用键值或下标获得该Image
	 */
	Vector<Sprite> imageList = new Vector<Sprite>(50);

	Texture texture;

	String path;

	String name;

	ImageManager manager;

	/**
	 * 构造函数，存储图片信息，并且加载第一张图片
	 * 
	 * @param name_
	 *            名称
	 * @param path_
	 *            路径
	 * @param texture_
	 *            纹理
	 * @param x
	 *            x
	 * @param y
	 *            y
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @param manager_
	 *            图片管理器
	 */
	public ImageSet(String name_, String path_, Texture texture_, float x,
			float y, float width, float height, ImageManager manager_) {
		texture = texture_;
		path = path_;
		name = name_;
		manager = manager_;
		// This sprite is always added first, so it is index 0 and splitFrames finds it by the set
		// name.
		addImage(name_, x, y, width, height);
	}

	/**
	 * 根据Id获得图片
	 * 
	 * @param id
	 *            图片组ID
	 * @return 精灵
	 */
	public Sprite getImage(int id) {
		Sprite sprite = null;
		// Ids at or past the list size give null.
		if (id < imageList.size()) {
			sprite = imageList.get(id);
		} else {
			DebugLog.warn("Not found id = " + id + " of Image!!!!");
		}
		return sprite;
	}

	/**
	 * 根据键值获得图片解码数据
	 * 
	 * @param name
	 *            图片名
	 * @return 精灵
	 */
	public Sprite getFrame(String name) {
		Sprite sprite = null;
		sprite = images.get(name);
		if (sprite == null) {
			DebugLog.warn("Not found name = " + name + " of Image!!!!");
		}
		return sprite;
	}

	/**
	 * 添加图片解码数据
	 * 
	 * @param name
	 *            键值
	 * @param x
	 *            x
	 * @param y
	 *            y
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @return 精灵
	 */
	public Sprite addImage(String name, float x, float y, float width,
			float height) {
		Sprite sprite = null;
		// A duplicate name is rejected with null, and the existing sprite is kept.
		if (!images.containsKey(name)) {
			sprite = new Sprite(name, x, y, width, height, this);
			images.put(name, sprite);
			imageList.add(sprite);
		} else {
			DebugLog.warn("Create Failed, name=" + name + " already exist!!!!");
		}
		return sprite;
	}

	/**
	 * 销毁ImageSet
	 */
	public void dispose() {
		// Deletes the GL texture through MainGame.gl, so this must run where that context is
		// current.
		images.clear();
		int[] textures = new int[] { texture.textureId };
		MainGame.gl.glDeleteTextures(1, IntBuffer.wrap(textures));
		texture = null;
	}

	/**
	 * 将图片根据矩阵划分
	 * 
	 * @param name
	 *            名称
	 * @param row
	 *            行
	 * @param col
	 *            列
	 */
	public void splitFrames(String name, int row, int col) {
		// Splits the whole-image sprite into equal cells numbered row-major. E.g. 640×64 with 1×10
		// gives 64-wide cells, and name+"3" starts at x=192.
		Sprite sprite = getFrame(this.name);
		for (int i = 0; i < row; ++i) {
			for (int j = 0; j < col; ++j) {
				addImage(name + (i * col + j), j * (sprite.getWidth() / col), i
						* (sprite.getHeight() / row), sprite.getWidth() / col,
						sprite.getHeight() / row);
			}
		}
	}

	/**
	 * 返回纹理
	 * 
	 * @return 返回纹理
	 */
	public Texture getTexture() {
		return texture;
	}
}
