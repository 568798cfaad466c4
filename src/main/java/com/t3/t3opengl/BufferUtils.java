/*
 * Converts a float array into a FloatBuffer backed by direct memory.
 */
package com.t3.t3opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class BufferUtils {

	/** Direct, native-order buffer holding a, positioned at 0. */
	public static FloatBuffer toFloatBuffer(float[] a) {
		// Each float takes 4 bytes, so 3 floats allocate 12 bytes.
		FloatBuffer buffer = ByteBuffer.allocateDirect(a.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(a).position(0);
		return buffer;
	}
}
