/*
 * Base Android activity that hosts the game: it owns a GLSurfaceView, acts as its renderer and
 * touch listener, and drives GameRegistry.pageManager. onCreate calls the subclass's init and sets
 * up the view and touch slots. onSurfaceCreated stores the GL handle and, once per process, builds
 * shared services, calls onLoad and adds the start scenes. onSurfaceChanged maps the physical
 * screen onto the design size. onDrawFrame updates and draws the pages, then sleeps toward
 * targetFps, while touches are converted to design units and passed to the page manager and the
 * hook methods.
 */
package com.t3.t3opengl;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.t3.LoadingScene;
import com.t3.LogoScene;
import com.t3.ui.DialogWidget;
import com.t3.ui.PageManager;
import com.t3.ui.TweenIds;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class MainGame extends Activity implements GLSurfaceView.Renderer, View.OnTouchListener 
{	
	public static MainGame	instance;
	
	/**
	 * Dialog widgets indexed by the id that onCreateDialog receives.
	 */
	static Vector<DialogWidget>	dialogs			= new Vector<DialogWidget>(20);
	
	/**
	 * Physical pixels per design unit on each axis, set in onSurfaceChanged.
	 */
	public static float			scaleX;
	public static float			scaleY;
	
	public static float			screenWidth;
	public static float			screenHeight;

	/**
	 * Set in onSurfaceCreated. setClearColor dereferences it, so it must not run before a surface
	 * exists.
	 */
	static GL10					gl				= null;

	/**
	 * Virtual screen size used for all drawing and touch coordinates; defaults to 800x480.
	 */
	public static float			designWidth		= 800;
	public static float			designHeight	= 480;

	/**
	 * Reciprocals of scaleX and scaleY, used to turn touch pixels into design units.
	 */
	float						inverseScaleX;
	float						inverseScaleY;
	
	GLSurfaceView				glView;
	PageManager					pageManager;
	
	/**
	 * A lastFrameStart of 0 means no frame has been drawn yet, so the first frame leaves frameTime
	 * at 0.
	 */
	static long		lastFrameStart				= 0;
	static long		frameEnd					= 0;
	static int		frameTime					= 0;

	
	boolean			touchEnabled;
	/**
	 * Ten slots indexed by Android pointer id. State 0 means just pressed, 1 moving and 3 up.
	 */
	TouchPoint[] 	touchPoints;	

	public static void setClearColor(Color color)
	{
		gl.glClearColor(color.red, color.green, color.blue, color.alpha);
	}
	
	public static void setClearColor(int _argb)
	{
		setClearColor(new Color(_argb));
	}
	
	int					fpsCounter				= 0;
	int					fps						= 0;
	
	long				frameStartTime			= 0;
	long				fpsWindowStart			= 0;
	long				sleepOverrun			= 0;
	long				drawStartTime			= 0;
	long				drawEndTime				= 0;	
	long				sleepTime				= 0;
	
	boolean				showFps					= true;
	static boolean 		initialized 			= false;
	
	public static int getFrameTime() 
	{
		return frameTime;
	}
	
	/* Set up virtual screen */
	public void setDesignSize(float designWidth, float designHeight)
	{
		// The design size only affects scaling when onSurfaceChanged next runs, so init is the
		// place to set it. Equal sides leave the orientation unchanged.
		MainGame.designWidth = designWidth;
		MainGame.designHeight = designHeight;
		
		if(designWidth > designHeight)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else if(designWidth < designHeight)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	int				targetFps		= 60;
	/**
	 * About 16.67 ms per frame at 60 fps. It is computed once, so changing targetFps later does
	 * not update it.
	 */
	float			frameIntervalMs = 1000.0f / targetFps;

	public abstract void init();

	// Callbacks
	public abstract void onLoad();

	public void onDrawHook() {}
	
	public void onPauseHook() {}

	public void onReloadHook() {}

	public void onResumeHook() {}

	public void onSceneEvent(Renderer renderer) {}

	public void onEventHook(String event) {}

	public boolean onTouchDown(int pointerId, float x, float y) { return false; }

	public boolean onTouchMove(int pointerId, float x, float y) { return false; }

	public boolean onTouchUp(int pointerId, float x, float y) { return false; }
	

	public void setShowFps(boolean b) { showFps = b; }
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{	
		super.onCreate(savedInstanceState);
		// init runs before the window flags and the view are set up, so subclasses can call
		// setDesignSize from it.
		init();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		glView.setOnTouchListener(this);

		GameRegistry.activity = this;
		instance = this;
		pageManager = GameRegistry.pageManager;
		pageManager.setState(1);
		
		touchPoints = new TouchPoint[10];

		touchEnabled = false;

		for (int i = 0; i < 10; i++) 
		{
			touchPoints[i] = new TouchPoint();
			touchPoints[i].id = i;
			// Every slot starts in the up state, so the debug overlay draws nothing until a touch
			// arrives.
			touchPoints[i].state = 3;
		}

		Renderer.getInstance();
		
		// Seeds the shared timer's clock before the first frame sets it.
		GameRegistry.timer.currentTime = System.currentTimeMillis();

		setContentView(glView);
	}
	
	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Ids outside the list show a short toast and produce no dialog. An in-range slot holding
		// null also returns null.
		if(id < dialogs.size() && id >= 0)
		{
			DialogWidget dialog = dialogs.get(id);
			
			if(dialog != null)
				return dialog.createDialog();
		}
		else
			Toast.makeText(this, "AndroidDialog \ufffd\ufffd\ufffd\ufffd\ufffdID", Toast.LENGTH_SHORT).show();
		
		return null;
	}

	@Override
	public void onDestroy()
	{	
		super.onDestroy();		
		DebugLog.error("onDestroy");
		// Ends the whole process, so static fields such as initialized start fresh on the next
		// launch.
		System.exit(0);
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{	
		// frameTime is the gap in milliseconds between the starts of consecutive frames.
		if(lastFrameStart == 0)
			lastFrameStart = System.currentTimeMillis();
		else 
		{
			frameEnd = System.currentTimeMillis();
			frameTime = (int) (frameEnd-lastFrameStart);
			lastFrameStart = frameEnd;
		}
		
		drawStartTime = System.currentTimeMillis();
		// Every timer read during this frame, such as Animator.advance, sees this one timestamp.
		GameRegistry.timer.currentTime = drawStartTime;
		
		pageManager.update();
		onDrawHook();
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		pageManager.draw();
		
		onSceneEvent(Renderer.getInstance());
		
		// Debug overlay: for each touch not in the up state, draws a red crosshair and a circle
		// sized from the contact size.
		if (touchEnabled) 
		{
			for (int i = 0; i < 10; i++) 
				if (touchPoints[i].state != 3)
				{
					float x = GameRegistry.activity.touchPoints[i].x;
					float y = GameRegistry.activity.touchPoints[i].y;

					Renderer.getInstance().drawLine(x, 0, x, designHeight, 1.0f, 0xffff0000);
					Renderer.getInstance().drawLine(0, y, designWidth, y, 1.0f, 0xffff0000);
					Renderer.getInstance().drawCircle(x, y, touchPoints[i].size * 300.0f, 30, 1.0f,
							0xffff0000);
				}

		}
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		drawEndTime = System.currentTimeMillis();

		fpsCounter++;
		// The window start moves forward by exactly 1000 ms rather than jumping to now, so the
		// counting windows do not drift.
		if (drawEndTime - fpsWindowStart >= 1000) 
		{
			fpsWindowStart += 1000;
			fps = fpsCounter;
			fpsCounter = 0;
			
			if(showFps)
				DebugLog.verbose("FPS:" + fps);
		}

		// frameStartTime is taken after drawing, so the difference below is the time spent
		// updating and drawing.
		frameStartTime = System.currentTimeMillis();
		// For example, 5 ms of drawing and a 1 ms overrun last time give (long)(16.67 - 5 - 1) =
		// 10 ms of sleep. The sleep never drops below 1 ms.
		sleepTime = (long) (frameIntervalMs - (frameStartTime - drawStartTime)	- sleepOverrun);

		if (sleepTime <= 0)
			sleepTime = 1;

		try {
			Thread.sleep(sleepTime);
			// Records how much longer the sleep took than requested; the next frame subtracts this
			// from its own sleep.
			sleepOverrun = System.currentTimeMillis() - frameStartTime - sleepTime;
		} catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onPause()
	{
		pageManager.setPaused(true);
		DebugLog.error("onPause");
		super.onPause();
		onPauseHook();
	}
	
	@Override
	public void onResume()
	{
		DebugLog.error("onResume");
		super.onResume();
		pageManager.setRunning(true);
		pageManager.setState(1);
		
		frameStartTime = System.currentTimeMillis();
		// Restarting the FPS window here keeps the paused time from being counted as one long
		// window.
		fpsWindowStart = frameStartTime;

		onResumeHook();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{	
		DebugLog.verbose("Screen width:" + width + " height: " + height + ".");

		MainGame.screenWidth = width;
		MainGame.screenHeight = height;
		
		// For example, a 1600x960 surface with the 800x480 design gives a scale of 2 and an
		// inverse of 0.5, so a touch at pixel x 1000 becomes design x 500.
		scaleX = width / designWidth;
		scaleY = height / designHeight;
		
		inverseScaleX = 1.0f/scaleX;
		inverseScaleY = 1.0f/scaleY;
		
		Renderer.getInstance().setViewport(width, height, (int)designWidth, (int)designHeight);
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{	
		MainGame.gl = gl;
		// Renderer must have the handle before initGl, which does nothing while gl is null.
		Renderer.getInstance().gl = gl;
		
		DebugLog.error("onSurfaceCreated(GL10 gl, EGLConfig config)");
		Renderer.getInstance().initGl();

		// A surface can be created more than once in a process. Only the first creation loads
		// services and scenes; later ones call onReloadHook.
		if(!initialized)
		{
			new TweenIds();
			
			/* Creates the text renderer */
			GameRegistry.textRenderer = new TextRenderer();
			GameRegistry.settings = SoundManager.getInstance();

			initialized = true;			
			onLoad();
			
			GameRegistry.pageManager.addScene(new LogoScene(), true);
			GameRegistry.pageManager.addScene(new LoadingScene(), true);
			GameRegistry.pageManager.getScene("logo").setShown(false);
			
		}
		else
			onReloadHook();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{	
		int index, id;
		int action = event.getAction();
		int action_masked = event.getAction() & MotionEvent.ACTION_MASK;

		// For pointer down and up events, the pointer index sits in the action bits above shift 8.
		// getPointerId turns it into the stable id that picks the touch slot, while getX, getY and
		// getSize below read by that index.
		id = event.getPointerId((action & MotionEvent.ACTION_POINTER_ID_MASK) >> 8);
		index = id;

		switch (action_masked) 
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN: 
			{
				touchPoints[index].state = 0;
				touchPoints[index].deltaX = 0;
				touchPoints[index].deltaY = 0;
				touchPoints[index].size = event.getSize((action & MotionEvent.ACTION_POINTER_ID_MASK) >> 8);
				touchPoints[index].x = event.getX((action & MotionEvent.ACTION_POINTER_ID_MASK) >> 8) * inverseScaleX;
				touchPoints[index].y = event.getY((action & MotionEvent.ACTION_POINTER_ID_MASK) >> 8) * inverseScaleY;

				pageManager.dispatchTouchDown(index, touchPoints[index].x, touchPoints[index].y);
				pageManager.onTouchDown(index, touchPoints[index].x, touchPoints[index].y);
				onTouchDown(index, touchPoints[index].x, touchPoints[index].y);
			}
			break;
			// A cancel is only logged, and the touch slots keep their current state.
			case MotionEvent.ACTION_CANCEL:
			DebugLog.error("ACTION_CANCEL");
			break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP: 
			{
				touchPoints[index].state = 3;
				touchPoints[index].deltaX = event.getX((action & MotionEvent.ACTION_POINTER_ID_MASK) >> 8)	* inverseScaleX - touchPoints[index].x;
				touchPoints[index].deltaY = event.getY((action & MotionEvent.ACTION_POINTER_ID_MASK) >> 8)	* inverseScaleY - touchPoints[index].y;

				touchPoints[index].x = event.getX((action & MotionEvent.ACTION_POINTER_ID_MASK) >> 8) * inverseScaleX;
				touchPoints[index].y = event.getY((action & MotionEvent.ACTION_POINTER_ID_MASK) >> 8) * inverseScaleY;
				touchPoints[index].size = event.getSize((action & MotionEvent.ACTION_POINTER_ID_MASK) >> 8);

				pageManager.dispatchTouchUp(index, touchPoints[index].x, touchPoints[index].y);
				pageManager.onTouchUp(index, touchPoints[index].x, touchPoints[index].y);
				onTouchUp(index, touchPoints[index].x, touchPoints[index].y);
			}
			break;

			case MotionEvent.ACTION_MOVE:
				final int historySize = event.getPointerCount();
				for (int i = 0; i < historySize; i++)
				{
					final int pointerId = event.getPointerId(i);
					
					touchPoints[pointerId].deltaX = event.getX(i) * inverseScaleX	- touchPoints[pointerId].x;
					touchPoints[pointerId].deltaY = event.getY(i) * inverseScaleY	- touchPoints[pointerId].y;
					
					touchPoints[pointerId].x = event.getX(i) * inverseScaleX;
					touchPoints[pointerId].y = event.getY(i) * inverseScaleY;

					touchPoints[pointerId].size = event.getSize(i);
					// A move is reported only when both deltas are nonzero. The first such move
					// promotes a just-pressed point to state 1.
					if (touchPoints[pointerId].deltaX != 0 && touchPoints[pointerId].deltaY != 0)
					{
						if (touchPoints[pointerId].state == 0)
							touchPoints[pointerId].state = 1;

						pageManager.dispatchTouchMove(pointerId, touchPoints[pointerId].x, touchPoints[pointerId].y);
						pageManager.onTouchMove(pointerId, touchPoints[pointerId].x, touchPoints[pointerId].y);
						onTouchMove(pointerId, touchPoints[pointerId].x, touchPoints[pointerId].y);
					}
				}
					
			break;
		}
		// Returning true consumes every event, so Android keeps delivering the rest of each
		// gesture.
		return true;
	}
}
