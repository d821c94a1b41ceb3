package com.game.zombie;

import java.util.HashMap;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Menu built in rows: add puts a shape in the current row and nextRow starts a new one. Menu items
 * click through to the menu's listener; other shapes, such as the stars, only show. Every shape
 * stays in items under its key.
 */
public final class GameMenu extends MenuScene{
	
	public final HashMap items = new HashMap();
	
	/**
	 * First and last bucket of the row chain; each bucket holds the shapes of one row.
	 */
	private final ObjectBucket rows;
	private ObjectBucket lastRow;
	private final OffsetHolder offset;
	private MenuLayout layout;
	
	public GameMenu(Camera cameraIn){
		super(cameraIn);
		rows = new ObjectBucket(this);
		lastRow = rows;
		offset = new OffsetHolder(this);
	}
	
	public final GameMenu add(String key, IShape shape){
		items.put(key, shape);
		lastRow.add(shape);
		if(shape instanceof IMenuItem){
			addMenuItem((IMenuItem) shape);
		}else{
			attachChild(shape);
		}
		return this;
	}
	
	public final GameMenu nextRow(){
		lastRow.next = new ObjectBucket(this);
		lastRow = lastRow.next;
		return this;
	}
	
	public final void setLayout(MenuLayout layoutIn){
		layout = layoutIn;
	}
	
	/**
	 * Lays the rows out centred on the camera, hidden shapes included so that every item keeps its
	 * place, and slides each row in to its place, even rows from the left and odd rows from the
	 * right. Empty rows take no room.
	 */
	public final void buildAnimations(){
		float total = 0;
		int rowCount = 0;
		for(ObjectBucket row = rows; row != null; row = row.next){
			if(row.items.size() > 0){
				total += rowHeight(row);
				rowCount++;
			}
		}
		total += layout.spacing * (rowCount - 1);
		
		float y = offset.getOffset() + (mCamera.getHeight() - total) / 2;
		int index = 0;
		for(ObjectBucket row = rows; row != null; row = row.next){
			if(row.items.size() == 0){
				continue;
			}
			final ItemRow measured = new ItemRow(layout);
			for(Object shape : row.items){
				measured.addItem(new RowItem(layout, (IShape) shape, layout.spacing));
			}
			final float height = rowHeight(row);
			final float from = (index % 2 == 0) ? -mCamera.getWidth() : mCamera.getWidth();
			float x = (mCamera.getWidth() - measured._width) / 2;
			for(Object o : measured._items){
				final RowItem item = (RowItem) o;
				final float itemY = y + (height - item.shape.getHeight()) / 2;
				item.shape.clearEntityModifiers();
				item.shape.setPosition(x + from, itemY);
				item.shape.registerEntityModifier(new MoveModifier(0.5f, x + from, x, itemY, itemY, EaseStrongOut.getInstance()));
				x += item.getSpan() + layout.spacing;
			}
			y += height + layout.spacing;
			index++;
		}
	}
	
	private static float rowHeight(ObjectBucket row){
		float height = 0;
		for(Object shape : row.items){
			height = Math.max(height, ((IShape) shape).getHeight());
		}
		return height;
	}
}
