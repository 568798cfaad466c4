/*
 * Creates clips and files each one under an integer id that is also its slot in clips.
 */
package com.t3.t3opengl;

import java.util.LinkedList;
import java.util.Vector;

public class ClipPool 
{					
	Vector<Clip>		clips		= new Vector<Clip>(20);
	LinkedList<Integer>	freeIds		= new LinkedList<Integer>();
	
	public Clip createClip(String name, float width, float height)
	{
		Clip newClip = new Clip(name, width, height);
		
		// An id from freeIds is reused first, and the new clip replaces whatever sits in that
		// slot. Otherwise the id is the current size, so the clip is appended at exactly that
		// index.
		if(freeIds.size() != 0)
		{
			newClip.id = freeIds.getFirst();
			clips.set(newClip.id, newClip);
			freeIds.remove(0);
		}
		else
		{
			newClip.id = clips.size();
			clips.add(newClip);
		}
		
		return newClip;
	}
}
