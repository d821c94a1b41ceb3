/*
 * Serializable map of Integer keys to star flags, counted for SaveData's star total and copied out
 * for one chapter's level map.
 */
package com.game.zombie;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class ChapterProgress implements Serializable{
    private HashMap<Integer, Boolean> stars;
    
    public int countStars() {
        int count = 0;
        // Counts only true values, so {1:true, 2:false, 3:true} gives 2.
        for (Map.Entry<Integer, Boolean> entry : stars.entrySet())
	{
            if(entry.getValue())
                count++;
	}
        return count;
    }
    
    public void copyTo(HashMap<Integer, Boolean> out) {
        // Keys already in out are overwritten, and its other keys stay.
        for (Map.Entry<Integer, Boolean> entry : stars.entrySet())
	{
            out.put(entry.getKey(),entry.getValue());
	}
    }
}
