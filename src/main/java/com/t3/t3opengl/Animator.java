/*
 * Plays a Clip by stepping through its frames against a timer slot in GameRegistry.timer, and
 * draws the current frame's pieces. Call advance regularly. When the timer has run out, advance
 * carries the overshoot into later frames. When the clip's end is passed, advance applies the
 * end-of-clip mode instead. play or setClip chooses the starting frame and starts the timer. draw
 * and drawClip render whatever frame advance or play last chose, reusing the matrix, tint and
 * offset objects on every call.
 */
package com.t3.t3opengl;

import com.t3.ui.Painter;

public class Animator
{
	Clip	clip					= null;
	Frame	currentFrame			= null;
	Matrix3	matrix					= new Matrix3();
	
	Color	tint					= new Color();
	Vec2	offset					= new Vec2();

	int		frameIndex				= 0;
	int		timerId					= 0;
	int		elapsed					= 0;
	/**
	 * End-of-clip behaviour read by advance: 0 clears the frame, 1 rests on the first frame, 2
	 * rests on the last, 3 loops and 4 ping-pongs. It starts at 3.
	 */
	int		mode					= 3;
	
	boolean	forward					= true;
	float	speed					= 1;
	
	public Animator()
	{
		// The timer slot is taken when the animator is built, so GameRegistry.timer must already
		// exist by then.
		timerId = GameRegistry.timer.createTimer();
	}
	
	public void advance()
	{	
		TimerManager timer = GameRegistry.timer;

		if(timer.isFinished(timerId)) 
		{
			int	timeSinceEnd		= timer.getTimeSinceEnd(timerId);
			boolean found = false;
			
			if(forward)
			{
				int		frameTotal = 0;
				Frame	testFrame = null;
				
				// Overshoot walk, for example with the frames after the current one lasting 100
				// and 50 and an overshoot of 120. The first frame covers only 100, so frameTotal
				// becomes 100. The second satisfies 50+100 >= 120, and the timer restarts with
				// 50-(120-100) = 30 left.
				for(int i = frameIndex + 1; i < clip.frameCount(); i++)
				{
					testFrame = clip.getFrame(i);
					if(testFrame.duration + frameTotal >= timeSinceEnd)
					{
						currentFrame = testFrame;
						frameIndex = i;
						timer.startWithSpeed(
								timerId, currentFrame.duration - (timeSinceEnd - frameTotal),
								speed);
						found = true;
						break;
					}
					else
					{
						frameTotal += testFrame.duration;
					}
				}
			}
			else
			{
				int		frameTotal = 0;
				Frame	testFrame = null;
				
				// The same walk as above, run towards frame 0 when playing backwards.
				for(int i = frameIndex - 1; i >= 0; i--)
				{
					testFrame = clip.getFrame(i);
					if(testFrame.duration + frameTotal >= timeSinceEnd)
					{
						currentFrame = testFrame;
						frameIndex = i;
						timer.startWithSpeed(
								timerId, 
								currentFrame.duration - (timeSinceEnd - frameTotal),
								speed);
						found = true;
						break;
					}
					else
					{
						frameTotal += testFrame.duration;
					}
				}
			}
			
			if(!found)
			{
				// Reached only when the overshoot runs past the clip's end in the current
				// direction. Modes 3 and 4 restart the chosen frame with its full duration,
				// dropping any leftover overshoot. Other mode values change nothing here, but the
				// hooks below still run.
				switch(mode)
				{
				case 0:
					currentFrame = null;
					frameIndex = 0;
					timer.pauseTimer(timerId);
					
					break;
					
				case 1:
					frameIndex = 0;
					currentFrame = clip.getFrame(0);
					timer.pauseTimer(timerId);
					break;
					
				case 2:
					frameIndex = clip.frameCount() - 1;
					currentFrame = clip.getFrame(frameIndex);
					timer.pauseTimer(timerId);
					break;
					
				case 3:
					if(forward)
					{
						currentFrame = clip.getFrame(0);
						frameIndex = 0;
						timer.startWithSpeed(timerId, currentFrame.duration, speed);
					}
					else
					{
						frameIndex = clip.frameCount() - 1;
						currentFrame = clip.getFrame(frameIndex);
						timer.startWithSpeed(timerId, currentFrame.duration, speed);
					}
					break;
				case 4:
					// Ping-pong flips direction and starts one frame in from the end just reached,
					// so that end frame is not shown twice in a row. A one-frame clip stays on its
					// only frame.
					if(forward)
					{
						forward = false;
						
						if(clip.frameCount() > 1)
						{
							currentFrame = clip.getFrame(clip.frameCount() - 2);
							frameIndex = clip.frameCount() - 2;
						}
						else
						{
							currentFrame = clip.getFrame(clip.frameCount() - 1);
							frameIndex = clip.frameCount() - 1;
						}
						timer.startWithSpeed(timerId, currentFrame.duration, speed);
					}
					else
					{
						forward = true;
						if(clip.frameCount() > 1)
						{
							currentFrame = clip.getFrame(1);
							frameIndex = 1;
						}
						else
						{
							currentFrame = clip.getFrame(0);
							frameIndex = 0;
						}
						timer.startWithSpeed(timerId, currentFrame.duration, speed);
					}
					break;
				}
				
				// Both hooks are empty here and exist for subclasses to override. They fire on
				// every end-of-clip pass, not only when a different clip is set.
				onClipChanged(clip);
				setName(clip.name);
			}
		}
	}
	
	public void	draw(
								Painter	renderer,
								float	x, 
								float	y, 
								float	originX, 
								float	originY, 
								float	scaleX, 
								float	scaleY, 
								float	rotation, 
								int		tintARGB)
	{		
		
		// Nothing is drawn until play or advance has chosen a frame.
		if(currentFrame == null)
			return;
		
		matrix.setIdentity();
		matrix.translate(-originX, -originY);
		matrix.scale(scaleX, scaleY);
		matrix.rotate(rotation);
		matrix.translate(x, y);
	
		for(int i = 0; i < currentFrame.count; i++)
		{
			offset.set(
					currentFrame.getEntry(i).position.x,
					currentFrame.getEntry(i).position.y);
			
			// Maps the piece's position through the whole-animation transform and writes the
			// result into offset. This keeps each piece placed relative to the animation's origin,
			// scale and rotation.
			matrix.transformPoint(matrix, offset, offset);
			
			// The caller's tint is multiplied channel by channel with the piece's tint. For
			// example, caller 0x80ffffff gives alpha 128/255 ≈ 0.502, and times a piece alpha of
			// 1.0 it stays ≈ 0.502.
			tint.setArgb(tintARGB);
			tint.setRgba(
					tint.alpha * currentFrame.getEntry(i).tint.alpha,
					tint.red *	 currentFrame.getEntry(i).tint.red, 
					tint.green * currentFrame.getEntry(i).tint.green,
					tint.blue *	 currentFrame.getEntry(i).tint.blue);
			
			// The piece's scale multiplies the caller's scale, and the piece's rotation adds to
			// the caller's rotation.
			renderer.drawImageScaled(
					currentFrame.getEntry(i).texture, 
					offset.x, offset.y, 
					currentFrame.getEntry(i).origin.x, 
					currentFrame.getEntry(i).origin.y, 
					scaleX * currentFrame.getEntry(i).scale.x,
					scaleY * currentFrame.getEntry(i).scale.y,
					rotation + currentFrame.getEntry(i).rotation,
					tint.argb);
		}
	}
	
	public void drawClip(
								Painter	renderer,
								float	x, 
								float	y, 
								float	originX, 
								float	originY, 
								float	scaleX, 
								float	scaleY, 
								float	rotation, 
								int		tintARGB)
	{
		// Origin values here are fractions of the clip size: originX 0.5 on a 64-wide clip becomes
		// 32 before draw is called.
		if(clip != null)
		{
			draw(
					renderer, 
					x, y, 
					originX * clip.size.width, 
					originY * clip.size.height, 
					scaleX, 
					scaleY, 
					rotation, 
					tintARGB);
		}
	}
	
	public void	onClipChanged(Clip clip)
	{
		
	}
	
	public void play()
	{
		// An absent or empty clip pauses the timer and blanks the animator instead of starting
		// playback.
		if(clip == null || clip.frameCount() == 0)
		{
			GameRegistry.timer.pauseTimer(timerId);
			currentFrame = null;
			frameIndex = 0;
		}
		else
		{	
			// Forward play starts on the first frame and backward play on the last, each for its
			// full duration.
			if(forward)
			{
				frameIndex = 0;
				currentFrame = clip.getFrame(frameIndex);
			}
			else
			{
				frameIndex = clip.frameCount() - 1;
				currentFrame = clip.getFrame(frameIndex);
			}
			
			GameRegistry.timer.startWithSpeed(
					timerId, currentFrame.duration, speed);
		}
	}
	
	public void setClip(Clip clip)
	{
		// Replacing the clip this way always restarts playback from the start via play.
		setClipByRef(clip);
		play();
	}
	
	public void setClipByRef(Clip clip)
	{
		// Stores the clip without touching the timer. A null or empty clip clears the current
		// frame but leaves the previously stored clip in place.
		if(clip == null || clip.frameCount() == 0)
		{
			currentFrame = null;
			frameIndex = 0;
		}
		else
			this.clip = clip;
	}
	
	public void stop()
	{
		// Hands the timer slot taken in the constructor back to GameRegistry.timer.
		GameRegistry.timer.releaseTimer(timerId);
	}
	
	public void	setMode(int mode)
	{
		this.mode = mode;
	}
	
	public void setName(String name)
	{
		
	}
}
