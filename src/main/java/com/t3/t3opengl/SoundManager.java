/*
 * Plays music and sound effects loaded from assets, through one instance from getInstance.
 * loadSounds gives each file under "sound" its own prepared MediaPlayer and loads each file under
 * "sfx" into a SoundPool, keying both maps by file name without extension. It must run before
 * playSound or setSfxVolume, because it creates the pool. Volumes are clamped to 0..1 and pushed
 * to every music player and recorded effect stream; muting zeroes them and unmuting restores the
 * saved levels.
 */
package com.t3.t3opengl;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class SoundManager {

	/**
	 * Holds the effect level from just before muting, for unmuting to restore.
	 */
	private float savedSfxVolume;
	
	private float savedMusicVolume;
	
	private static SoundManager instance = null;

	/**
	 * 音乐播放器数组
	 */
	private MediaPlayer playerArray[] = null;
	
	/**
	 * 音乐播放器列表
	 */
	private HashMap<String, MediaPlayer> soundPlayers = new HashMap<String, MediaPlayer>();

	/**
	 * 音效缓冲池
	 */
	private SoundPool soundPool = null;
	
	/**
	 * 音效id列表
	 */
	private HashMap<String, Integer> sfxIds = new HashMap<String, Integer>();
	
	/**
	 * 活动流ID列表
	 */
	private LinkedList<Integer> activeStreams = new LinkedList<Integer>();
	
	/**
	 * 最大流数量
	 */
	private int maxStreams = 20;
	
	/**
	 * 音效音量
	 */
	private float sfxVolume = 1.0f;
	
	/**
	 * 音乐音量
	 */
	private float musicVolume = 1.0f;
	
	/**
	 * 声音管理器
	 */
	private AudioManager audioManager = null;

	/**
	 * 是否静音
	 */
	private boolean muted = false;
	
	/**
	 * Returned for unknown music names, so the playback methods need no null checks.
	 */
	private MediaPlayer defaultPlayer = new MediaPlayer();
	
	public static SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}
	
	/**
	 * 获得指定名称的播放器
	 * @param name 音乐名
	 * @return 播放器
	 */
	public MediaPlayer getPlayer(String name) {
		MediaPlayer player = soundPlayers.get(name);
		if (player == null) {
			Log.d("debug", "Error! no sound : " + name);
			player = defaultPlayer;
		}
		return player;
	}
	
	public void setSfxVolume(float sfxVolume_) {
		sfxVolume = sfxVolume_;
		// E.g. 1.5 becomes 1.0 and -0.2 becomes 0.
		if (sfxVolume > 1.0f)
			sfxVolume = 1.0f;
		if (sfxVolume < 0.0f)
			sfxVolume = 0.0f;

		// Ids of streams that already ended stay in the list until playSound's cap pushes them
		// out.
		Iterator<Integer> streamItertor = activeStreams.iterator();
		while (streamItertor.hasNext()) {
			Integer stream = streamItertor.next();
			soundPool.setVolume(stream, sfxVolume, sfxVolume);
		}
	}

	public void setMuted(boolean muted_)
	{
		// Repeating the current state returns early, so a second mute cannot overwrite the saved
		// volumes with zeros.
		if (muted == muted_)
			return;
		
		if (!muted && muted_)
		{
			muted = true;
			savedSfxVolume = sfxVolume;
			savedMusicVolume = musicVolume;
			sfxVolume = 0;
			musicVolume = 0;
		}
		else if (muted && !muted_)
		{
			muted = false;
			sfxVolume = savedSfxVolume;			
			musicVolume = savedMusicVolume;
		}
		
		// Reapplies the current levels: changeMusicVolume(0) pushes musicVolume to every player
		// without changing it.
		setSfxVolume(sfxVolume);
		changeMusicVolume(0);
	}
	
	public void changeMusicVolume(float change) {
		// Relative change: 0.8 plus 0.5 clamps to 1.0. Changes made while muted are discarded when
		// unmuting restores the saved level.
		musicVolume += change;
		if (musicVolume > 1.0f)
			musicVolume = 1.0f;
		if (musicVolume < 0.0f)
			musicVolume = 0.0f;

		Iterator<Map.Entry<String, MediaPlayer>> it = soundPlayers.entrySet()
				.iterator();
		while (it.hasNext()) {
			Map.Entry<String, MediaPlayer> entry = (Map.Entry<String, MediaPlayer>) it
					.next();
			MediaPlayer player = entry.getValue();
			player.setVolume(musicVolume, musicVolume);
		}
	}

	public SoundManager() {
	}

	/**
	 * 加载声音文件夹
	 * @param dirName 音乐存储文件夹
	 */
	public void loadSounds(String dirName){
		// Strips leading slashes and adds a trailing one, so "/res" becomes "res/" and lists
		// "res/sound"; an empty name lists "sound" at the assets root.
		if (!dirName.equals("")){
			while (dirName.startsWith("/"))
				dirName = dirName.substring(1);
	    	if (dirName.length() >= 1 && dirName.charAt(dirName.length()-1) != '/')
	    		dirName += '/';
		}
	    	
	    AssetManager assetMgr = MainGame.instance.getAssets();
	    String[] files = null;
		try {
			files = assetMgr.list(dirName + "sound");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	    
		if (files.length > 0){
			playerArray = new MediaPlayer[files.length];
		    for (int i = 0; i < files.length; i++) {
	            String filePath = dirName + "sound/" + files[i];
		    	Log.d("debug", "Loading Sound : " + filePath);
			    try { 
			    	// Open or prepare errors are only logged, and the player is still stored under
			    	// its name below.
			    	playerArray[i] = new MediaPlayer();
					AssetFileDescriptor afd = assetMgr.openFd(filePath);    
					playerArray[i].setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()); 
					afd.close();
					playerArray[i].prepare();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}	
			    
			    // "bgm.mp3" becomes "bgm"; because the index must be above 0, a name starting with
			    // its only dot is kept whole.
			    int extensionIndex = files[i].lastIndexOf('.');				
				if (extensionIndex > 0)
					files[i] = files[i].substring(0, extensionIndex);
				
				soundPlayers.put(files[i],playerArray[i]);
		    }		    
		}
	    
	    // The pool plays up to maxStreams effects at once on the music stream type.
	    soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);	    
	    files = null;
	    try {
			files = assetMgr.list(dirName + "sfx");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	    for (int i = 0; i < files.length; i++) {
            String filePath = dirName + "sfx/" + files[i];
	    	Log.d("debug", "Loading Sfx : " + filePath);
		    try {    
				AssetFileDescriptor afd = MainGame.instance.getAssets().openFd(filePath);    
				// The returned sample id is what playSound later passes to play.
				Integer sfxId = soundPool.load(afd, 1);	
				afd.close();
				
				int extensionIndex = files[i].lastIndexOf('.');				
				if (extensionIndex > 0)
					files[i] = files[i].substring(0, extensionIndex);								
				sfxIds.put(files[i], sfxId);
			} catch (IOException e) {
				e.printStackTrace();
			}		    
	    }

	    // Resets both levels to full, replacing values set before loading.
	    sfxVolume = 1.0f;
		musicVolume = 1.0f;
		audioManager = (AudioManager)MainGame.instance.getSystemService(Context.AUDIO_SERVICE);		
	}
	
	/**
	 * 暂停音乐播放
	 * @param name 音乐名字
	 */
	public void pauseMusic(String name){
		MediaPlayer player = getPlayer(name);		
		// Pausing keeps the position, so playMusic continues from there.
		if(player.isPlaying()){
			player.pause();
		}		
	}
	
	/**
	 * 播放音效
	 * @param name 音效名
	 */
	public void playSound(String name){
		Integer sfxId = sfxIds.get(name);
		if (sfxId != null) {
			int streamId = soundPool.play(sfxId, sfxVolume, sfxVolume, 1, 0, 1.0f);
			if (streamId > 0) {
				// Newest ids go first and the oldest is dropped past maxStreams, so at most 20 ids
				// are kept, the same as the pool's stream limit.
				activeStreams.addFirst(streamId);
				if (activeStreams.size() > maxStreams)
					activeStreams.removeLast();
			} else {
				Log.d("debug", "Error! sfx play failed : " + name);
			}
		} else {
			Log.d("debug", "Error! no sfx : " + name);
		}
	}
	
	/**
	 * 播放音乐
	 * @param name 音乐名
	 */
	public void playMusic(String name){
		MediaPlayer player = getPlayer(name);		
		if(!player.isPlaying()){
			player.start();
		}
	}

	/**
	 * 停止音乐播放
	 * @param name 音乐名
	 */
	public void stop(String name){
		MediaPlayer player = getPlayer(name);
		if (player.isPlaying()) {
			// Rewinding makes the next playMusic start from the beginning; a track that is not
			// playing keeps its position.
			player.pause();
			player.seekTo(0);
		}
	}
}
