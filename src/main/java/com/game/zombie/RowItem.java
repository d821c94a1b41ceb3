/*
 * Wraps a shape for a menu row and reports its span as the shape's width plus the owner layout's
 * spacing.
 */
package com.game.zombie;

import org.anddev.andengine.entity.shape.IShape;

public final class RowItem{
	final MenuLayout _owner;
	final IShape shape;
	final float spacing;
	
	public RowItem(MenuLayout owner, IShape shape, float spacing){
		this._owner = owner;
		this.shape = shape;
		this.spacing = spacing;
	}
	
	public final float getSpan(){
		return shape.getWidth() + _owner.spacing;
	}
}
