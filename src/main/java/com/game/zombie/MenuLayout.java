package com.game.zombie;

/**
 * Layout of a GameMenu: the gap in pixels that RowItem and ItemRow add between items, and that
 * GameMenu puts between rows.
 */
public final class MenuLayout{
	final float spacing;
	
	public MenuLayout(byte spacingIn){
		spacing = spacingIn;
	}
}
