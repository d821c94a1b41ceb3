/*
 * Collects row items and keeps a running width: each item's span, plus the owner's spacing for
 * every item after the first.
 */
package com.game.zombie;

import java.util.ArrayList;

public final class ItemRow{
	final MenuLayout _owner;
	ArrayList _items;
	float _width;
	
	public ItemRow(MenuLayout owner){
		_owner = owner;
		_items = new ArrayList();
		_width = 0;
	}
	
	public final void addItem(RowItem item){
		_items.add(item);
		_width += item.getSpan();
		
		if(_items.size() > 1){
			_width += _owner.spacing;
		}
	}
}
