// Stand-in for the AndEngine GLES1 class BufferObjectManager, written from this project's calls:
// only the active instance is kept, as no vertex buffers exist without drawing.
package org.anddev.andengine.opengl.buffer;

public class BufferObjectManager {
	private static BufferObjectManager sActiveInstance;

	public static void setActiveInstance(final BufferObjectManager pActiveInstance) {
		sActiveInstance = pActiveInstance;
	}
}
