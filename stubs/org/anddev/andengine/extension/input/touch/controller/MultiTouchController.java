// Stand-in for the engine's multi-touch extension class of this name, written from this project's calls.
package org.anddev.andengine.extension.input.touch.controller;

import android.os.Build;
import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.controller.ITouchController;

/**
 * Hands on every pointer: a finger going down or up after the first is a press or release of its
 * own pointer, and a move moves every pointer.
 */
public class MultiTouchController implements ITouchController {

	public MultiTouchController() throws MultiTouchException {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
			throw new MultiTouchException();
		}
	}

	@Override
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final Engine pEngine) {
		final int index = pMotionEvent.getActionIndex();
		switch (pMotionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			pEngine.onTouchEvent(MotionEvent.ACTION_DOWN, pMotionEvent.getPointerId(index), pMotionEvent.getX(index), pMotionEvent.getY(index));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			pEngine.onTouchEvent(MotionEvent.ACTION_UP, pMotionEvent.getPointerId(index), pMotionEvent.getX(index), pMotionEvent.getY(index));
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_CANCEL:
			for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
				pEngine.onTouchEvent(pMotionEvent.getActionMasked(), pMotionEvent.getPointerId(i), pMotionEvent.getX(i), pMotionEvent.getY(i));
			}
			break;
		default:
			break;
		}
	}

}
