/*
 * Hands out integer handles that index a vector of windows. Released slots are reused from the
 * head of freeHandles before the vector grows.
 */
package com.t3.ui;

import com.t3.t3opengl.DebugLog;

import java.util.LinkedList;
import java.util.Vector;

public class WindowManager {
	Vector<Window> windows = new Vector<Window>(100);
	LinkedList<Integer> freeHandles = new LinkedList<Integer>();
	
	/**
	 * Returns -1 and logs for null windows or windows that already have a handle.
	 */
	public int register(Window window) {
		int handle = -1;
		if (window != null) {
			if (window.handle == -1) {
				if (freeHandles.size() > 0) {
					handle = window.handle = freeHandles.get(0);
					windows.set(freeHandles.get(0), window);
					freeHandles.remove(0);
				} else {
					handle = windows.size();
					window.handle = handle;
					windows.add(window);
				}
			} else {
				DebugLog.error("handle null and void!!!");
				DebugLog.error("NULL Window!!!!");
			}

		} else {
			DebugLog.error("NULL Window!!!!");
		}
		return handle;
	}

	/**
	 * Out-of-range handles throw from Vector.get, and released slots return null after logging.
	 */
	public Window getWindow(int handle) {
		Window wnd = windows.get(handle);
		if (wnd == null) {
			DebugLog.error("not found handle:" + handle + "window!!!!");
		}
		return wnd;
	}
	public void release(int handle) {
		Window window = windows.get(handle);
		if (window != null) {
			// Broadcasts before clearing the slot, so the parent can remove the handle and the
			// children can release themselves.
			window.broadcastState(11);
			windows.set(handle, null);
			freeHandles.add(handle);
		}
	}

}
