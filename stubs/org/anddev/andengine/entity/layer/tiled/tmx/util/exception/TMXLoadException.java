// Stand-in for the AndEngine GLES1 class TMXLoadException, written from this project's calls: a map
// that cannot be opened or read.
package org.anddev.andengine.entity.layer.tiled.tmx.util.exception;

public class TMXLoadException extends Exception {
	private static final long serialVersionUID = 1L;

	public TMXLoadException(final String pMessage, final Throwable pCause) {
		super(pMessage, pCause);
	}
}
