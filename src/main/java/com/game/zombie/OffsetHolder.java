/*
 * Holds a menu offset that starts at zero and is only read through getOffset.
 */
package com.game.zombie;

public final class OffsetHolder{
	final GameMenu owner;
	private float offset;
	
	public OffsetHolder(GameMenu layoutIn){
		owner = layoutIn;
		offset = 0;
	}
	
	public final float getOffset(){
		return offset;
	}
}
