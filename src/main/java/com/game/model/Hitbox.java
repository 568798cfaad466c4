/*
 * Subclasses define collidesWith against any other Hitbox; each carries a public priority.
 */
package com.game.model;

public abstract class Hitbox
{
	public int priority;

	public abstract boolean collidesWith(Hitbox other);
}
