/*
 * Runs SaveData.saveTo in the background; params must be the SaveData and then the Context, in
 * that order.
 */
package com.game.zombie;

import android.content.Context;
import android.os.AsyncTask;

public final class SaveTask extends AsyncTask {

    @Override
    protected Object doInBackground(final Object... params) {     
        SaveData.saveTo((SaveData)params[0],(Context)params[1]);
        return null;
    }
}
