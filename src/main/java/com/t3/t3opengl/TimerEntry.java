/*
 * Plain record for one timer: id, duration, speed, start and end times, speed base and a state
 * code. TimerManager writes its fields and compares states against the STATE constants.
 */
package com.t3.t3opengl;

class TimerEntry {
	
	/**
	 * 定时器创建ID（0表示无效，大于0的数字有效，ID从1开始增序）
	 */
	public int id;
	
	/**
	 * 持续时间
	 */
	public int duration;
	
	/**
	 * 持续速度（例如2倍速，3倍速）
	 */
	public float speed;
	
	/**
	 * 开始时间
	 */
	public long startTime;
	
	/**
	 * 结束时间
	 */
	public long endTime;
	
	/**
	 * 按速度换算已用时间时的基准
	 */
	public long elapsedBase;
	
	/**
	 * 停止/启动/完成/释放状态。见STATE开头的常量
	 */
	public int state;
	
	/**
	 * 正在运行的TIMER状态
	 */
	public static int STATE_RUNNING = 1;
	
	/**
	 * 停止的TIMER状态，通常新创建的是停止状态
	 */
	public static int STATE_STOPPED = 2;
	
	/**
	 * 暂停TIMER状态
	 */
	public static int STATE_PAUSED = 3;
	
	/**
	 * 准备好可以使用
	 */
	public static int STATE_READY = 4;
	
	/**
	 * 表示TIMER被释放了，状态是空的，可以重用的。
	 */
	public static int STATE_RELEASED = 5;
	
	/**
	 * 完成作用的TIME状态
	 */
	public static int STATE_FINISHED = 6;
	
	/**
	 * Fields start at zero, so state matches no STATE constant until createTimer sets it.
	 */
	public TimerEntry() {		
	}

}
