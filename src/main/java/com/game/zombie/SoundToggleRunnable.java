/*
 * Flips sound through the activity's static turnSoundOff or turnSoundOn, depending on soundOn. It
 * then stores soundOn, read after the switch, under "sound" in the private "BoxPref" preferences;
 * commit writes the value before returning.
 */
package com.game.zombie;

import android.content.SharedPreferences;

final class SoundToggleRunnable implements Runnable {
  final SoundToggleSprite owner;

  SoundToggleRunnable(SoundToggleSprite soundtogglesprite) {
    owner = soundtogglesprite;
  }

  @Override
  public final void run() {
    if (ParticlyActivity.soundOn)
      ParticlyActivity.turnSoundOff(owner.activity);
    else {
      ParticlyActivity.turnSoundOn(owner.activity);
    }
    SharedPreferences.Editor editor = owner.activity.getSharedPreferences("BoxPref", 0).edit();
    editor.putBoolean("sound", ParticlyActivity.soundOn);
    editor.commit();
  }
}
