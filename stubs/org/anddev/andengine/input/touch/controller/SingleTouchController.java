// Stand-in for the engine's class of this name, written from this project's calls.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;

/**
 * Hands on the first pointer only; further fingers are ignored.
 */
public class SingleTouchController implements ITouchController {

	@Override
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final Engine pEngine) {
		final int action = pMotionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE
				|| action == MotionEvent.ACTION_CANCEL) {
			pEngine.onTouchEvent(action, pMotionEvent.getPointerId(0), pMotionEvent.getX(), pMotionEvent.getY());
		}
	}

}
