/*
 * Manages a pool of timers addressed by integer ids and measured against currentTime. Entry 0 is a
 * released sentinel that getTimer returns for out-of-range ids, so methods that check for id 0 or
 * a released state return early or -1. A timer goes from stopped to running through
 * startWithSpeed, between paused and running through suspend and resume, and to finished. The
 * finished state is set inside getElapsed, which getProgress, getTimeLeft, getState and isFinished
 * all call.
 */
package com.t3.t3opengl;

import android.util.Log;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The TIMER_STATE values equal TimerEntry's STATE values one to one; the methods compare with
 * TimerEntry's.
 */
public class TimerManager {

	/**
	 * 正在运行的TIMER状态
	 */
	public static int TIMER_STATE_RUNNING = 1;
	
	/**
	 * 停止的TIMER状态，通常新创建的是停止状态
	 */
	public static int TIMER_STATE_STOPPED = 2;
	
	/**
	 * 暂停TIMER状态
	 */
	public static int TIMER_STATE_PAUSED = 3;
	
	/**
	 * 准备好可以使用
	 */
	public static int TIMER_STATE_READY = 4;
	
	/**
	 * 表示TIMER被释放了，状态是空的，可以重用的。
	 */
	public static int TIMER_STATE_RELEASED = 5;
	
	/**
	 * 完成作用的TIME状态
	 */
	public static int TIMER_STATE_FINISHED = 6;	
		
	/**
	 * 当前时间
	 */
	long currentTime = 0;
	
	/**
	 * 定时器容量
	 */
	int capacity = 2000;		
	
	/**
	 * 定时器列表
	 */
	Vector<TimerEntry> timers = new Vector<TimerEntry>(capacity);
	
	/**
	 * 释放的定时器ID
	 */ 
	ArrayList<Integer> freeIds = new ArrayList<Integer>();
	
	/**
	 * 下一个可用的定时器ID
	 */
	int nextId = 0;

	/**
	 * The first entry gets id 0 at index 0, and marking it released makes it the sentinel, so
	 * handed-out ids start at 1.
	 */
	public TimerManager(){
		createTimer();
		timers.get(0).state = TimerEntry.STATE_RELEASED;
	}
	
	/**
	 * 创建一个新的定时器
	 * @return 新定时器ID
	 */
	public int createTimer(){
		int id;
		TimerEntry entry;
		
		// Freed ids are reused oldest first: releasing 3 and then 5 makes the next two creates
		// return 3 and then 5.
		if(freeIds.size() != 0){
			id = freeIds.get(0);
			entry = getTimer(id);
			freeIds.remove(0);
		} else {
			entry = new TimerEntry();
			timers.add(entry);
			// Entries are appended in id order, so an id always equals its index in timers.
			id = nextId++;
		}
		
		entry.id = id;
		entry.duration = 0;
		entry.speed = 1.0f;
		entry.startTime = 0;
		entry.endTime = 0;
		entry.state = TimerEntry.STATE_STOPPED;
		
		return id;
	}
	
	/**
	 * 获得真实的定时器
	 * @param timerId 定时器ID
	 * @return 定时器
	 */
	public TimerEntry getTimer(int timerId){
		TimerEntry timer = null;
		// Ids at or below 0, or at capacity and above, log an error and get the sentinel.
		if (timerId > 0 && timerId < capacity)
			timer = timers.get(timerId);
		else {
			Log.e("debug", "Not find timer id = " + timerId);
			timer = timers.get(0);
		}
		return timer;
	}
	
	/**
	 * 启动定时器
	 * @param timerId 定时器ID
	 * @param duration 周期
	 */
	public void start(int timerId, int duration){
		startWithSpeed(timerId, duration, 1.0f);
	}
	
	/**
	 * 通过速度启动定时器
	 * @param timerId 定时器ID
	 * @param duration 周期
	 * @param speed 速度
	 */
	public void startWithSpeed(int timerId, int duration, float speed){
		TimerEntry timer = getTimer(timerId);
		if (timer.id == 0 || timer.state == TimerEntry.STATE_RELEASED)
			return;
		
		timer.duration = duration;
		timer.speed = speed;
		// E.g. currentTime 1000 and duration 500 give endTime 1500, or 1250 at speed 2.
		timer.startTime = currentTime;
		timer.endTime = timer.startTime + (long) (timer.duration / timer.speed);
		timer.elapsedBase = 0;
		timer.state = TimerEntry.STATE_RUNNING;
	}
	
	/**
	 * 释放定时器
	 * @param timerId 定时器ID
	 */
	public void releaseTimer(int timerId){
		TimerEntry timer = getTimer(timerId);
		
		// The state check stops a second release from queueing the same id twice; zeroing id makes
		// later calls with the old handle hit the guards.
		if (timer.state != TimerEntry.STATE_RELEASED){
			timer.state = TimerEntry.STATE_RELEASED;
			freeIds.add(timer.id);
			timer.id = 0;
		}
	}
	
	/**
	 * 停止定时器
	 * @param timerId 定时器Id
	 */
	public void pauseTimer(int timerId){
		TimerEntry timer = getTimer(timerId);
		if (timer.id == 0 || timer.state == TimerEntry.STATE_RELEASED)
			return;
		
		// Stopped, not paused: elapsed, progress and time-left queries return -1 and resume
		// ignores it until startWithSpeed runs again.
		timer.state = TimerEntry.STATE_STOPPED;
	}
	
	/**
	 * 获得结束后过去的时间
	 * @param timerId 定时器Id
	 * @return 结束后过去的时间
	 */
	public int getTimeSinceEnd(int timerId){
		TimerEntry timer = getTimer(timerId);
		if (timer.id == 0 || timer.state == TimerEntry.STATE_RELEASED)
			return -1;
		
		if (TimerEntry.STATE_FINISHED == timer.state){
			// E.g. endTime 1500 and currentTime 1620 give 120.
			return (int)(currentTime - timer.endTime);
		}
		else
			return -1;
	}
	
	/**
	 * 获得当前进行的百分比
	 * @param timerId 定时器Id
	 * @return 当前进行的百分比
	 */
	public float getProgress(int timerId){		
		TimerEntry timer = getTimer(timerId);		
		if (timer.id == 0 || timer.state == TimerEntry.STATE_RELEASED)
			return -1.0f;
		
		// A duration of -1 yields -1 here and is never marked finished by getElapsed.
		if (-1 == timer.duration)
			return -1.0f;
		else if(TimerEntry.STATE_RUNNING == timer.state || TimerEntry.STATE_PAUSED == timer.state
				|| TimerEntry.STATE_FINISHED == timer.state){
			// Duration 500 and elapsed 250 give 0.5; values at or above 1 are capped at 1 and mark
			// the timer finished.
			float progress = (float)getElapsed(timerId) / (float)timer.duration;			
			if(progress >= 1.0f){
				if (-1 != timer.duration)
					timer.state = TimerEntry.STATE_FINISHED;
				progress = 1.0f;
			}
			return progress;
		} else {
			return -1.0f;
		}
	}
	
	/**
	 * 获得结束还剩多少时间
	 * @param timerId 定时器Id
	 * @return 剩余时间
	 */
	public int getTimeLeft(int timerId){
		TimerEntry timer = getTimer(timerId);
		
		if (timer.id == 0 || timer.state == TimerEntry.STATE_RELEASED)
			return -1;
		else if(TimerEntry.STATE_RUNNING == timer.state || TimerEntry.STATE_PAUSED == timer.state
				|| TimerEntry.STATE_FINISHED == timer.state)
			return timer.duration - getElapsed(timerId);
		else
			return -1;
	}
	
	/**
	 * 获得已用时间
	 * @param timerId 定时器Id
	 * @return 已用时间
	 */
	public int getElapsed(int timerId){
		TimerEntry timer = getTimer(timerId);
		int elapsed = -1;
		
		if (timer.id == 0 || timer.state == TimerEntry.STATE_RELEASED)
			return -1;
		
		if(TimerEntry.STATE_RUNNING == timer.state || TimerEntry.STATE_PAUSED == timer.state
				|| TimerEntry.STATE_FINISHED == timer.state){
			// suspend stored the pause moment in endTime, so elapsed stays frozen; speed scaling
			// is not applied on this path.
			if(TimerEntry.STATE_PAUSED == timer.state){
				elapsed = (int)(timer.endTime - timer.startTime);
			}
			else{				
				elapsed = (int)(currentTime - timer.startTime);
									
				// 如果有速度，则调整已用时间
				if (1 != timer.speed)
					elapsed = (int)((float)timer.elapsedBase + (float)(elapsed - timer.elapsedBase) * timer.speed);

				// Caps elapsed at duration and marks the timer finished, which is how the finished
				// state is reached.
				if (elapsed >= timer.duration){
					if (-1 != timer.duration)
						timer.state = TimerEntry.STATE_FINISHED;
					elapsed = timer.duration;
				}
			}
		}
		return elapsed;
	}
	
	/**
	 * 获得该定时器的状态
	 * @param timerId 定时器Id
	 * @return 定时器状态
	 */
	public int getState(int timerId){
		// Called only to update a running timer to finished before the state is read.
		getElapsed(timerId);
		return getTimer(timerId).state;
	}
	
	/**
	 * 通过定时器Id判断是否已经完成
	 * @param timerId 定时器Id
	 * @return 是否完成
	 */
	public boolean isFinished(int timerId){
		getElapsed(timerId);
		TimerEntry timer = getTimer(timerId);
		
		if(TimerEntry.STATE_FINISHED == timer.state && timer.duration != -1)
			return true;
		else
			return false;
	}
	
	/**
	 * 暂停定时器
	 * @param timerId 定时器Id
	 */
	public void suspend(int timerId){
		TimerEntry timer = getTimer(timerId);
		
		if (timer.id == 0 || timer.state == TimerEntry.STATE_RELEASED)
			return;
		
		if(TimerEntry.STATE_RUNNING == timer.state){
			// endTime now holds the pause moment, which getElapsed and resume read.
			timer.endTime = currentTime;
			timer.state = TimerEntry.STATE_PAUSED;
		}
	}
	
	/**
	 * 恢复被暂停的定时器
	 * @param timerId 定时器Id
	 */
	public void resume(int timerId){
		TimerEntry timer = getTimer(timerId);
		
		if (timer.id == 0 || timer.state == TimerEntry.STATE_RELEASED)
			return;
		
		if(TimerEntry.STATE_PAUSED == timer.state){
			// E.g. started at 1000, paused at 1200 and resumed at 2000: startTime becomes 1800, so
			// raw elapsed continues from 200, and endTime becomes 2300 for duration 500 at speed
			// 1.
			timer.startTime = currentTime - (timer.endTime - timer.startTime);
			timer.endTime = timer.startTime + (long) (timer.duration / timer.speed);
			timer.state = TimerEntry.STATE_RUNNING;
		}
	}
}
