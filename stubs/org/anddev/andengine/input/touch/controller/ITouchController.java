// Stand-in for the engine's interface of this name, written from this project's calls.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;

/**
 * Turns the view's motion events into single pointer touches for the engine.
 */
public interface ITouchController {

	void onHandleMotionEvent(MotionEvent pMotionEvent, Engine pEngine);

}
