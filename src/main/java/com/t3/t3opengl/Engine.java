/*
 * An empty subclass, so Engine.lookup reaches GameRegistry's static state.
 */
package com.t3.t3opengl;

public class Engine extends GameRegistry {}
