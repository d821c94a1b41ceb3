package com.game.zombie;

import java.util.ArrayList;

//---about---
//ObjectBuckets are the elements of a manually linked list.
//Each bucket holds a list of items and a link to the next bucket
//------------

public final class ObjectBucket{
	
	final GameMenu owner;
	/**
	 * null marks the last bucket in the chain.
	 */
	ObjectBucket next;
	/**
	 * The list is untyped, so any object can be stored.
	 */
	ArrayList items;
	
	public ObjectBucket(GameMenu ownerIn){
		owner = ownerIn;
		next = null;
		items = new ArrayList();
	}
	
	public final void add(Object obj){
		items.add(obj);
	}
	
}
