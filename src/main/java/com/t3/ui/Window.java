/*
 * Base class for a tree of windows whose children are held as integer handles and looked up
 * through the WindowManager. Each window keeps its own tint, angle, scale (state.size), pivot
 * (state.position) and offset (state.velocity), and derives world values from its parent's world
 * values whenever the transform is dirty. Every setter marks the transform dirty, reports to the
 * parent through handleMessage, pushes applyState down to non-suspended children and then calls
 * onStateNotify. Touches are routed from the last child to the first in local coordinates, and the
 * window remembers which child took each pointer. Once per frame, update runs the hooks, any combo
 * action, the transform, the sort and then the children, and draw recurses only when ready.
 */
package com.t3.ui;

import com.t3.animation.ActionPlayer;
import com.t3.animation.ComboAction;
import com.t3.animation.Pose;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.DebugLog;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.Matrix3;
import com.t3.t3opengl.Size;
import com.t3.t3opengl.Vec2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public abstract class Window {
	/**
	 * Stays -1 until WindowManager.register assigns a slot index; addChild uses -1 to tell whether
	 * the child still needs registering.
	 */
	protected int handle = -1;
	/**
	 * sortChildren orders children by ascending zOrder, so higher values end up later: they are
	 * drawn after the others and hit-tested before them, because the touch loops run from the end.
	 */
	float zOrder = 0;

	int pendingId = -1;
	public Window parent = null;

	/**
	 * frameIndex holds the value set by setState. Touch dispatch is refused while it is 2, and 1
	 * is set on a child that accepted a touch down.
	 */
	SpriteState state = new SpriteState();
	Size size = new Size();

	/**
	 * Derived by updateWorldTransform from state combined with the parent's world values; it is
	 * not meant to be set directly.
	 */
	public SpriteState world = new SpriteState();
	/**
	 * Handles in draw order; they are re-sorted by zOrder on the next update after needsSort is
	 * set.
	 */
	Vector<Integer> childHandles = new Vector<Integer>();

	/**
	 * Children that accepted a touch down, or that sent message 6. update resets those holding no
	 * pointers back to state 0.
	 */
	LinkedList<Integer> attachedChildren = new LinkedList<Integer>();
	/**
	 * Pointers this window currently holds; their count is capped by maxPointers in
	 * dispatchTouchDown and canAcceptPointer.
	 */
	LinkedList<Integer> pointerIds = new LinkedList<Integer>();
	/**
	 * Maps a pointer id to the handle of the child that took its touch down, so later moves and
	 * ups reach that child first.
	 */
	HashMap<Integer, Integer> pointerOwners = new HashMap<Integer, Integer>(10);

	public Matrix3 localMatrix = new Matrix3();
	public Matrix3 worldMatrix = new Matrix3();

	boolean dirtyTransform = true;
	boolean active = true;
	/**
	 * While set, update skips this subtree and clears ready, so draw skips it too, and broadcasts
	 * from the parent pass over it.
	 */
	boolean suspended = false;
	boolean ready = true;
	boolean needsSort;
	boolean canHide = true;
	/**
	 * -1 means no show action; setShown then falls back to the immediate path.
	 */
	int showActionId = -1;
	int hideActionId = -1;
	int maxPointers = 1;
	Painter painter = new Painter(this);
	/**
	 * Set by dispatchTouchDown so that the next update re-checks attached children for released
	 * pointers.
	 */
	boolean hasPendingTouch = false;

	ActionPlayer actionQueue = new ActionPlayer();
	boolean actionRunning = false;
	boolean debugBounds = false;
	/**
	 * Read once at construction, so GameRegistry.windowManager must exist before any Window is
	 * created.
	 */
	WindowManager windowManager = GameRegistry.windowManager;

	public Window() {
		localMatrix.setIdentity();
		worldMatrix.setIdentity();
	}

	public void setRotation(float degree) {
		dirtyTransform = true;
		state.angle = degree;
		broadcastState(1);
		onStateNotify(1);
	}

	public abstract void onActionEnd(int actionId);

	/**
	 * A running action is first jumped to its end, so its final pose and onActionEnd land before
	 * the new action starts. An unknown id only logs a warning.
	 */
	public void runAction(int comboActionId, float speed) {
		if (GameRegistry.actionPool.get(comboActionId) != null) {
			if (actionRunning) {
				finishCurrentAction();
			}

			actionRunning = true;
			actionQueue.setComboAction(GameRegistry.actionPool.get(comboActionId));
			actionQueue.play(speed);
		} else
			DebugLog.warn("NULL ComobAction!!! ID = " + comboActionId);

	}

	public abstract void onMessage(int type, int value);

	/**
	 * Only the channels the combo action carries are copied. The pose's position drives the pivot
	 * (setPivot) and its origin drives the offset (setPosition).
	 */
	void applyActionFrame(Pose pose, ComboAction comboAction) {
		if (comboAction.hasPosition())
			setPivot(pose.position.x, pose.position.y);
		if (comboAction.hasOrigin())
			setPosition(pose.origin.x, pose.origin.y);
		if (comboAction.hasScale())
			setScale(pose.scale.x, pose.scale.y);
		if (comboAction.hasRotation())
			setRotation(pose.rotation);
		if (comboAction.hasColor()) {
			setTint(pose.color);
		}
	}

	public abstract void onDraw(Painter painter);

	/**
	 * An unregistered child is registered first; either way its handle is appended.
	 */
	public void addChild(Window child) {
		// Rejects null and children that already have a parent.
		if (child != null && child.getParent() == null) {
			if (child.getHandle() == -1) {
				// register both stores the window and writes the new handle into child.handle.
				childHandles.add(windowManager.register(child));
			} else {
				childHandles.add(child.getHandle());
			}
			child.parent = this;
			needsSort = true;
		} else {
			DebugLog.error("add Child fail!!!");
		}
	}

	/**
	 * The world tint is refreshed at once: each channel is the product of this window's channel
	 * and the parent's world channel, or a plain copy for a root.
	 */
	public void setTint(Color tint) {
		state.tint.setRgba(tint.alpha, tint.red, tint.green, tint.blue);

		if (parent != null) {
			Color parentTint = parent.world.tint;
			world.tint.setRgba(state.tint.alpha * parentTint.alpha, state.tint.red * parentTint.red, state.tint.green
					* parentTint.green, state.tint.blue * parentTint.blue);
		} else {
			this.world.tint.setArgb(state.tint.argb);
		}

		broadcastState(4);
		onStateNotify(4);
	}

	/**
	 * The animated path needs a hidden window with a show action; active becomes true only in
	 * onActionFinished when that action ends. Any other animated call falls back to the immediate
	 * path, which does nothing if the window is already active.
	 */
	public void setShown(boolean animated) {

		if (animated) {
			if (!active && showActionId != -1) {

				suspended = false;
				dirtyTransform = true;
				canHide = true;

				broadcastState(13);
				onStateNotify(13);

				runAction(showActionId, 1);
			} else {

				setShown(false);
			}
		} else {
			if (!active) {

				suspended = false;
				active = true;
				dirtyTransform = true;

				canHide = true;

				broadcastState(13);
				onStateNotify(13);

				broadcastState(10);
				onStateNotify(10);
			}
		}
	}

	/**
	 * Bounds are inclusive, so a point exactly on the right or bottom edge (width or height) still
	 * counts as inside.
	 */
	public boolean contains(float x, float y) {
		Vec2 local = toLocalPoint(x, y);
		if (local.x <= size.width && local.x >= 0 && local.y <= size.height && local.y >= 0) {
			return true;
		}
		return false;
	}

	public abstract boolean onTouchMove(int pointerId, float x, float y);

	public void setPosition(float x, float y) {
		dirtyTransform = true;
		state.velocity.x = x;
		state.velocity.y = y;
		broadcastState(3);
		onStateNotify(3);
	}

	/**
	 * onMessage runs before the built-in handling. Children's broadcasts arrive here with the
	 * child's handle as value.
	 */
	public void handleMessage(int type, int value) {
		onMessage(type, value);
		switch (type) {
		case 0: {
			needsSort = true;
			break;
		}
		case 6: {
			attachChild(value);
			break;
		}
		case 7: {
			detachChild(value);
			break;
		}
		case 11: {
			// Removes only the first matching handle.
			for (int i = 0; i < childHandles.size(); ++i) {
				if (childHandles.get(i) == value) {
					childHandles.remove(i);
					break;
				}
			}
			break;
		}
		}
	}

	public void onDrawEnd(Painter painter) {

	}

	/**
	 * The animated path clears active at once, so touches stop, while suspended is set only when
	 * the hide action finishes. canHide stays false until the window is shown again, which blocks
	 * a second hide.
	 */
	public void setHidden(boolean animated) {
		if (animated) {
			if (canHide && hideActionId != -1) {
				active = false;
				dirtyTransform = true;
				runAction(hideActionId, 1);

				// Resets a pressed window directly, without going through setState, and tells the
				// parent and children with message 7.
				if (state.frameIndex == 1) {
					pointerOwners.clear();
					pointerIds.clear();
					state.frameIndex = 0;
					broadcastState(7);
				}

				canHide = false;
				broadcastState(9);
				onStateNotify(9);
			} else
				setHidden(false);
		} else {
			if (canHide) {
				suspended = true;
				active = false;
				dirtyTransform = true;
				if (state.frameIndex == 1) {
					pointerOwners.clear();
					pointerIds.clear();
					state.frameIndex = 0;
					broadcastState(7);
				}

				canHide = false;

				broadcastState(9);
				onStateNotify(9);

				broadcastState(12);
				onStateNotify(12);
			}
		}
	}

	public abstract boolean onTouchDown(int pointerId, float x, float y);

	/**
	 * Offset as a fraction of this window's own size: 0.5, 0.5 on a 200×100 window gives an offset
	 * of 100, 50.
	 */
	public void setRelativePosition(float scaleX, float scaleY) {
		dirtyTransform = true;
		state.velocity.x = scaleX * getWidth();
		state.velocity.y = scaleY * getHeight();
		broadcastState(3);
		onStateNotify(3);
	}

	public abstract void onStateChange(int message);

	public abstract boolean onTouchUp(int pointerId, float x, float y);

	public void setPivot(float x, float y) {
		dirtyTransform = true;
		state.position.x = x;
		state.position.y = y;
		broadcastState(0);
		onStateNotify(0);
	}

	public abstract void onStateNotify(int message);

	/**
	 * The pointer is dropped from pointerIds before routing. The labeled block exits after the
	 * first match.
	 */
	public boolean dispatchTouchUp(int pointerId, float x, float y) {
		if (state.frameIndex != 2 && active && canAcceptPointer(pointerId)) {
			pending: {
				if (pointerIds.size() > 0) {
					for (Iterator<Integer> pid = pointerIds.iterator(); pid.hasNext();) {
						if (pid.next() == pointerId) {
							pid.remove();
							break pending;
						}
					}
				}
			}
			Vec2 local = toLocalPoint(x, y);
			int pickedChild = -1;

			// the child that received the touch down gets the touch up first
			if (pointerOwners.containsKey(pointerId)) {
				pickedChild = pointerOwners.get(pointerId);
				pointerOwners.remove(pointerId);
				Window child = windowManager.getWindow(pickedChild);
				if (child != null && child.dispatchTouchUp(pointerId, local.x, local.y))
					return true;
			}

			for (int i = childHandles.size() - 1; i >= 0; --i) {
				Window child = windowManager.getWindow(childHandles.get(i));
				// The owner is skipped so it never receives the same up twice.
				if (child.getHandle() != pickedChild) {
					if (child.contains(local.x, local.y) && child.dispatchTouchUp(pointerId, local.x, local.y)) {
						return true;
					}
				}

			}

			return onTouchUp(pointerId, local.x, local.y);
		}
		return false;
	}

	/**
	 * Writes state.size. updateWorldTransform multiplies it with the parent's world scale, and
	 * updateMatrices uses 1/scale, so both factors must be nonzero.
	 */
	public void setScale(float scaleX, float scaleY) {
		dirtyTransform = true;
		state.size.x = scaleX;
		state.size.y = scaleY;
		broadcastState(2);
		onStateNotify(2);
	}

	/**
	 * Same routing as dispatchTouchUp, but the owner mapping and pointerIds are kept.
	 */
	public boolean dispatchTouchMove(int pointerId, float x, float y) {
		if (state.frameIndex != 2 && active && canAcceptPointer(pointerId)) {
			Vec2 local = toLocalPoint(x, y);
			int pickedChild = -1;

			if (pointerOwners.containsKey(pointerId)) {
				pickedChild = pointerOwners.get(pointerId);
				Window child = windowManager.getWindow(pickedChild);
				if (child != null && child.dispatchTouchMove(pointerId, local.x, local.y))
					return true;
			}

			for (int i = childHandles.size() - 1; i >= 0; --i) {
				Window child = windowManager.getWindow(childHandles.get(i));
				if (child.getHandle() != pickedChild) {
					if (child.contains(local.x, local.y) && child.dispatchTouchMove(pointerId, local.x, local.y))
						return true;
				}

			}

			return onTouchMove(pointerId, local.x, local.y);
		}
		return false;
	}

	public abstract void onUpdate();

	/**
	 * size feeds contains, getWidth/getHeight and the debug outline, not the matrices. It sends
	 * message 0, the same as setPivot.
	 */
	public void setSize(float width, float height) {
		dirtyTransform = true;
		size.width = width;
		size.height = height;
		broadcastState(0);
		onStateNotify(0);
	}

	/**
	 * Unlike addChild, this never registers: the id must already name a live window.
	 */
	public void addChildById(int id) {
		Window child = windowManager.getWindow(id);
		if (child != null && child.parent == null) {
			child.parent = this;
			childHandles.add(id);
			needsSort = true;
		} else {
			DebugLog.error("add Child fail!!!");
		}
	}

	/**
	 * The gate counts held pointers only. The topmost child that contains the point and accepts
	 * the touch becomes the pointer's owner; otherwise this window's own handler runs, and the
	 * pointer is kept only if that handler returns true.
	 */
	public boolean dispatchTouchDown(int pointerId, float x, float y) {

		if (state.frameIndex != 2 && active && pointerIds.size() < maxPointers) {
			Vec2 local = toLocalPoint(x, y);

			for (int i = childHandles.size() - 1; i >= 0; --i) {
				Window child = windowManager.getWindow(childHandles.get(i));
				if (child.contains(local.x, local.y)) {
					if (child.dispatchTouchDown(pointerId, local.x, local.y)) {
						if (!isAttached(childHandles.get(i)))
							attachedChildren.add(childHandles.get(i));
						if (child.state.frameIndex == 0)
							child.setState(1);
						pointerOwners.put(pointerId, childHandles.get(i));
						pointerIds.add(pointerId);
						hasPendingTouch = true;
						return true;
					}
				}
			}

			boolean handled = onTouchDown(pointerId, local.x, local.y);

			if (handled) {
				pointerIds.add(pointerId);
			}
			hasPendingTouch = true;
			return handled;

		}

		return false;

	}

	/**
	 * worldMatrix is built from this window's own state, so it maps the parent's local coordinates
	 * into this window's coordinates. The root receives the raw coordinates.
	 */
	public Vec2 toLocalPoint(float x, float y) {
		Vec2 point = new Vec2(x, y);
		worldMatrix.transformPoint(worldMatrix, new Vec2(x, y), point);

		return point;
	}

	/**
	 * This window itself is not notified here; each caller follows with onStateNotify.
	 */
	public void broadcastState(int message) {

		if (parent != null) {
			parent.handleMessage(message, handle);
		}
		for (int i = 0; i < childHandles.size(); ++i) {
			Window child = windowManager.getWindow(childHandles.get(i));
			if (!child.suspended) {
				child.applyState(message);
			}
		}
	}

	public boolean isAttached(int handle) {
		for (int h : attachedChildren) {
			if (h == handle)
				return true;
		}
		return false;
	}

	public Window getParent() {
		return parent;
	}

	public void attachChild(int handle) {
		if (!isAttached(handle)) {
			attachedChildren.add(handle);
		}
	}

	/**
	 * The pose at start+end is treated as the final frame. This calls onActionEnd directly, so the
	 * show and hide handling in onActionFinished does not run.
	 */
	void finishCurrentAction() {
		ComboAction action = actionQueue.getComboAction();
		action.apply(action.getStart() + action.getEnd(), actionQueue.getPose());
		applyActionFrame(actionQueue.getPose(), actionQueue.getComboAction());
		actionRunning = false;
		onActionEnd(action.getId());
	}

	public void detachChild(int handle) {
		for (Iterator<Integer> iter = attachedChildren.iterator(); iter.hasNext();) {
			if (handle == iter.next()) {
				iter.remove();
				break;
			}
		}
	}

	public int getHandle() {
		return handle;
	}

	/**
	 * True while below the limit, or when the pointer is already one this window holds.
	 */
	public boolean canAcceptPointer(int id) {
		if (pointerIds.size() < maxPointers) {
			return true;
		}
		for (int i = 0; i < pointerIds.size(); ++i) {
			if (id == pointerIds.get(i))
				return true;
		}
		return false;
	}

	public float getHeight() {
		return size.height;
	}

	public void setMaxPointers(int maxPointers) {
		this.maxPointers = maxPointers;

	}

	/**
	 * -1 is ignored, so the id cannot be cleared here. The id must exist in the pool and must
	 * differ from the show action.
	 */
	public void setHideActionId(int hideActionId) {
		if (hideActionId != -1) {
			if (GameRegistry.actionPool.hasComboAction(hideActionId)) {
				if (showActionId != hideActionId) {
					this.hideActionId = hideActionId;
				} else {
					DebugLog.error("NULL repeat!!!!");
				}

			} else {
				DebugLog.error("NULL ComobAction!!!!");
			}
		}
	}

	public boolean isActionRunning() {
		return actionRunning;

	}

	/**
	 * Exchange sort by ascending zOrder; equal values keep their relative order only by chance of
	 * the swaps.
	 */
	public void sortChildren() {
		for (int i = 0; i < childHandles.size(); ++i) {
			for (int j = i + 1; j < childHandles.size(); ++j) {
				if (windowManager.getWindow(childHandles.get(i)).zOrder > windowManager.getWindow(childHandles.get(j)).zOrder) {
					int temp = childHandles.get(i);
					childHandles.set(i, childHandles.get(j));
					childHandles.set(j, temp);
				}
			}
		}
	}

	public void setShowActionId(int showActionId) {
		if (showActionId != -1) {
			if (GameRegistry.actionPool.hasComboAction(showActionId)) {
				if (hideActionId != showActionId) {
					this.showActionId = showActionId;
				} else {
					DebugLog.error("NULL repeat!!!!");
				}

			} else {
				DebugLog.error("NULL ComobAction!!!!");
			}
		}

	}

	/**
	 * localMatrix comes from world values and places children's pivots in updateWorldTransform.
	 * worldMatrix applies the steps in reverse with a negated angle and reciprocal scale, and
	 * serves toLocalPoint. The call order sets the composition, so reordering changes the result.
	 */
	public void updateMatrices() {
		localMatrix.setIdentity();

		localMatrix.translate(-world.velocity.x, -world.velocity.y);
		localMatrix.scale(world.size.x, world.size.y);
		localMatrix.rotate(world.angle);
		localMatrix.translate(world.position.x, world.position.y);

		worldMatrix.setIdentity();
		worldMatrix.translate(-state.position.x, -state.position.y);
		worldMatrix.rotate(-state.angle);
		worldMatrix.scale(1 / state.size.x, 1 / state.size.y);
		worldMatrix.translate(state.velocity.x, state.velocity.y);
	}

	/**
	 * Leaving 1 runs message 7 down the subtree and drops pointers. frameIndex is written after
	 * the broadcasts, so handlers still see the old value.
	 */
	public void setState(int newState) {
		if (newState != state.frameIndex) {
			switch (newState) {
			case 0: {
				if (state.frameIndex == 1) {
					applyState(7);
					pointerOwners.clear();
					pointerIds.clear();
				}

				broadcastState(5);
				onStateNotify(5);
				break;
			}
			case 1: {
				if (state.frameIndex == 0) {
					broadcastState(6);
					onStateNotify(6);
				}
				break;
			}
			case 2: {
				if (state.frameIndex == 1) {
					applyState(7);
					pointerOwners.clear();
					pointerIds.clear();
				}

				broadcastState(8);
				onStateNotify(8);
				break;
			}
			}
			state.frameIndex = newState;
			dirtyTransform = true;
		}
	}

	/**
	 * Reads the parent's world values, which are current because update refreshes a parent before
	 * recursing. The angle adds, the scale multiplies, and the pivot is mapped through the
	 * parent's localMatrix.
	 */
	public void updateWorldTransform() {
		if (parent != null) {
			Window parent = this.parent;
			Color parentTint = parent.world.tint;
			Vec2 parentSize = parent.world.size;

			world.tint.setRgba(state.tint.alpha * parentTint.alpha, state.tint.red * parentTint.red, state.tint.green
					* parentTint.green, state.tint.blue * parentTint.blue);
			world.angle = parent.world.angle + state.angle;
			world.size.set(parentSize.x * state.size.x, parentSize.y * state.size.y);

			parent.localMatrix.transformPoint(parent.localMatrix, state.position, world.position);
		} else {
			world.tint.setArgb(state.tint.argb);
			world.angle = state.angle;
			world.size.set(state.size);
			world.position.set(state.position);
		}

		world.velocity.set(state.velocity);
		updateMatrices();
	}

	/**
	 * Called from update when the action stops playing by itself.
	 */
	void onActionFinished(int actionId) {
		if (actionId == showActionId) {
			active = true;
			dirtyTransform = true;
			broadcastState(10);
			onStateNotify(10);

		} else if (actionId == hideActionId) {
			suspended = true;
			broadcastState(12);
			onStateNotify(12);
		}
		onActionEnd(actionId);
	}

	public float getWidth() {
		return size.width;
	}

	/**
	 * Children are handled first, then the onStateChange hook, then the built-in handling. Most
	 * messages only dirty the transform.
	 */
	public void applyState(int message) {
		for (int i = 0; i < childHandles.size(); ++i) {
			Window child = windowManager.getWindow(childHandles.get(i));
			if (!child.suspended) {
				child.applyState(message);
			}
		}
		onStateChange(message);
		switch (message) {
		case 5: {
			dirtyTransform = true;
			pointerOwners.clear();
			pointerIds.clear();
			break;
		}
		case 6: {
			dirtyTransform = true;
			break;
		}
		case 0: {
			dirtyTransform = true;
			break;
		}
		case 1: {
			dirtyTransform = true;
			break;
		}
		case 2: {
			dirtyTransform = true;
			break;
		}
		case 3: {
			dirtyTransform = true;
			break;
		}
		case 4: {
			dirtyTransform = true;
			break;
		}
		case 7: {
			dirtyTransform = true;
			pointerOwners.clear();
			pointerIds.clear();
			break;
		}
		case 8: {
			dirtyTransform = true;
			pointerOwners.clear();
			pointerIds.clear();
			break;
		}
		case 9: {
			dirtyTransform = true;
			pointerOwners.clear();
			pointerIds.clear();
			break;
		}
		case 10: {
			dirtyTransform = true;
			break;
		}
		case 11: {
			// release broadcasts 11 again, so the parent drops this handle and every non-suspended
			// descendant releases as well.
			windowManager.release(handle);
			break;
		}
		case 12: {
			// Forces a running show or hide to its end state before finishing the action.
			if (isActionRunning()) {
				if (actionQueue.getComboAction().getId() == showActionId) {
					setShown(false);
				} else if (actionQueue.getComboAction().getId() == hideActionId) {
					setHidden(false);
					suspended = true;
				}
				finishCurrentAction();

			}
			break;
		}
		}
	}

	/**
	 * A window that was suspended at its last update draws nothing, children included. Children
	 * draw in childHandles order, so higher zOrder draws later.
	 */
	public void draw() {
		if (ready) {
			onDraw(painter);

			if (debugBounds) {
				painter.drawLine(0, 0, getWidth() - 1, 0, 1, new Color(0xFFFF0000));
				painter.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight() - 1, 1, new Color(0xFFFF0000));
				painter.drawLine(0, 0, 0, getHeight() - 1, 1, new Color(0xFFFF0000));
				painter.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, 1, new Color(0xFFFF0000));
			}

			for (int i = 0; i < childHandles.size(); ++i) {
				Window child = windowManager.getWindow(childHandles.get(i));

				child.draw();
			}
			onDrawEnd(painter);
		}
	}

	public void update() {
		if (!suspended) {
			if (hasPendingTouch) {

				// Attached children holding no pointers return to state 0. Entries leave
				// attachedChildren only through message 7.
				for (int h : attachedChildren) {
					Window child = windowManager.getWindow(h);
					if (child != null && child.pointerIds.size() == 0) {
						child.setState(0);
					}
				}
				hasPendingTouch = false;
			}

			if (active) {
				onUpdate();
			}

			if (actionRunning) {
				actionQueue.update();

				if (actionQueue.isPlaying()) {
					applyActionFrame(actionQueue.getPose(), actionQueue.getComboAction());
				} else {
					applyActionFrame(actionQueue.getPose(), actionQueue.getComboAction());
					actionRunning = false;
					onActionFinished(actionQueue.getComboAction().getId());

				}
			}

			// Runs after the action is applied and before the children update, so the children
			// read this frame's world values.
			if (dirtyTransform) {
				updateWorldTransform();
				dirtyTransform = false;
			}
			if (needsSort) {
				sortChildren();
				needsSort = false;
			}
			for (int i = 0; i < childHandles.size(); ++i) {

				Window child = windowManager.getWindow(childHandles.get(i));

				child.update();
			}

			ready = true;
		} else {
			ready = false;
		}
	}
}
