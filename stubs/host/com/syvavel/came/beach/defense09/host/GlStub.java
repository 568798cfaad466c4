// Stand-in for the device's OpenGL ES 1.x context (GL10): Robolectric runs no GL thread and has no GPU.
// Every call returns a default; glGenTextures hands out distinct non-zero ids without moving the buffer.
package com.syvavel.came.beach.defense09.host;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class GlStub
{
	private static int nextTextureId = 1;

	public static GL10 create()
	{
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures") && args[1] instanceof IntBuffer)
					{
						IntBuffer ids = (IntBuffer) args[1];
						for (int i = 0; i < (Integer) args[0]; i++)
							ids.put(ids.position() + i, nextTextureId++);
					}
					Class<?> type = method.getReturnType();
					if (type == boolean.class) return false;
					if (type == int.class) return 0;
					if (type == float.class) return 0f;
					return null;
				});
	}
}
