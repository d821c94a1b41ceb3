/*
 * Serializable game progress (star total, highest level, per-chapter ChapterProgress) kept in an
 * app-private file with Java object serialization. saveTo writes the whole object, and load reads
 * a fresh copy and recounts its star total from the chapters. Both log failures instead of
 * throwing, so callers see only a silent no-op or a null result.
 */
package com.game.zombie;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SaveData implements Serializable {

    public int totalStars = 0;
    private int maxLevel = 1;
    /**
     * Keys are chapter numbers as Integer and values are ChapterProgress; getChapter, copyChapter
     * and load cast values to that type.
     */
    private final HashMap chapters = new HashMap();
    public String fileName;
    public String fileSuffix;
   
    public SaveData(String fileName, String fileSuffix) {
        // fileName holds the name with the suffix appended and fileSuffix the suffix alone;
        // setFileName keeps the same rule.
        this.fileName = fileName+fileSuffix;
        this.fileSuffix = fileSuffix;
    }
    
    public static void saveTo(SaveData progressData, Context mContext) {
        FileOutputStream fos = null;
        ObjectOutputStream out = null;

        try {
            // MODE_PRIVATE replaces any existing file of that name.
            fos = mContext.openFileOutput(progressData.fileName, Context.MODE_PRIVATE);
            out = new ObjectOutputStream(fos);
            out.writeObject(progressData);
        } catch (Exception ex) {
            Log.i("Physics",ex.getMessage()+ex.toString()+ex.getStackTrace());
        } finally {
            try {
                if (out != null)
                        out.close();
                if (fos != null) {
                        fos.close();
                }
            } catch (Exception ex) {
                Log.i("Physics",ex.getMessage()+ex.toString()+ex.getStackTrace());
            }
        }
    }

    public int getMaxLevel() {
        return maxLevel;
    }
    
    /**
     * Returns a new object rather than filling this one. It keeps whatever fileName was serialized
     * with it, and it is null when the file is missing or cannot be read.
     */
    public SaveData load(Context mContext) {
        FileInputStream fis = null;
        ObjectInputStream in = null;
        SaveData savedProgressData = null;

        try {
            fis = mContext.openFileInput(fileName);
            in = new ObjectInputStream(fis);
            savedProgressData = (SaveData) in.readObject();
            
            // The returned object's totalStars is counted afresh from its chapters, whatever was
            // saved in it.
            savedProgressData.totalStars = 0;
            Iterator it = savedProgressData.chapters.entrySet().iterator();
	    while (it.hasNext()) {
		Map.Entry pairs = (Map.Entry)it.next();
		savedProgressData.totalStars+=((ChapterProgress)pairs.getValue()).countStars();
	    }
        } catch (Exception ex) {
            Log.i("Physics",ex.getMessage()+ex.toString()+ex.getStackTrace());
        } finally {
            try {
                if (fis != null)
                        fis.close();
                if (in != null)
                    in.close();
            } catch (Exception ex) {
                Log.i("Physics",ex.getMessage()+ex.toString()+ex.getStackTrace());
            }
        }

        return savedProgressData;
    }
    
    public ChapterProgress getChapter(Integer chapterNum) {
        // Null for an unknown chapter; copyChapter leaves levelMap untouched in that case.
        if (chapters.containsKey(chapterNum))
            return (ChapterProgress)chapters.get(chapterNum);
        return null;
    }
    
    public void copyChapter(Integer chapterNum, HashMap<Integer, Boolean> levelMap) {
        if (chapters.containsKey(chapterNum))
            ((ChapterProgress)chapters.get(chapterNum)).copyTo(levelMap);
    }
    
    public void setFileName(String name, String suffix) {
        fileName = name+suffix;
        fileSuffix = suffix;
    }
    
    public boolean updateMaxLevel(int level) {
        // Only raises the level: with maxLevel 3, updateMaxLevel(2) returns false and keeps 3,
        // while updateMaxLevel(5) returns true and stores 5.
        if (level>maxLevel) {
            maxLevel = level;
            return true;
        }
        return false;
    }
}
