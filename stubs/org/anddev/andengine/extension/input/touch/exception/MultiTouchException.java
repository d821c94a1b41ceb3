// Stand-in for the engine's multi-touch extension class of this name, written from this project's calls.
package org.anddev.andengine.extension.input.touch.exception;

/**
 * Thrown when the platform cannot follow several fingers.
 */
public class MultiTouchException extends Exception {

	private static final long serialVersionUID = 1L;

}
