/*
 * Handler that, for any message and without reading its contents, starts a new SaveTask with the
 * shared progressStore and the application context as its two parameters.
 */
package com.game.zombie;

import android.os.Handler;
import android.os.Message;

final class ParticleMessageHandler extends Handler {
  final ParticlyActivity activity;

  ParticleMessageHandler(ParticlyActivity particlyActivity) {
    this.activity = particlyActivity;
  }

  @Override
  public final void handleMessage(Message message) {
    new SaveTask().execute(new Object[] { ParticlyActivity.progressStore, this.activity.getApplicationContext() });
  }
}
