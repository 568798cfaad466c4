package com.t3.t3opengl;

/**
 * One pointer slot of MainGame, in design units.
 */
class TouchPoint {
	int		id;
	int		state;
	float	x;
	float	y;
	float	deltaX;
	float	deltaY;
	float	size;
}
