/*
 * Per-frame game logic run as an update handler. Each frame it turns every zombie toward the
 * player, applies bites and moves zombies, bullets and the player. A half-second wall-clock tick
 * drives the slower updates, and separate timestamps pace zombie spawns and item drops. All state
 * lives in shared ParticlyActivity fields, so this handler reads and resets its timers there.
 */
package com.game.zombie;

import java.util.Iterator;

import org.anddev.andengine.engine.handler.IUpdateHandler;

final class GameUpdateHandler implements IUpdateHandler {
    
    final ParticlyActivity activity;
    
    GameUpdateHandler(ParticlyActivity particlyActivity) {
        this.activity = particlyActivity;
    }
    
    @Override
    public final void onUpdate(final float pSecondsElapsed) {

        if (activity.zombies.size() > 0) {
            Iterator iterator = activity.zombies.iterator();
            while (iterator.hasNext()) {
                ZombieSprite z = (ZombieSprite)iterator.next();
                // Null entries in zombies are skipped, not removed.
                if (z != null) {
                    // Zombies left of the player turn right and all others turn left, so one
                    // standing at exactly the player's x faces left.
                    if (z.getX() < activity.player.getX()) {
                        z.turnRight();
                    }else{
                        z.turnLeft();
                    }
                    if (z.collidesWith(activity.player)) {
                        // A bite lands only while the zombie isn't yet marked attacking, and it is
                        // marked right after, so later frames of the same overlap don't bite again
                        // while isAttacking stays true.
                        if (!z.isAttacking()) {
                            if (ParticlyActivity.soundOn) {
                                ParticlyActivity.zombieBiteSound.play();
                            }
                            activity.showBlood();
                            ParticlyActivity.resetKillsTotal(activity);
                            // Each hit removes 80 health.
                            // From the starting 252 it goes 172, 92, 12 (the low-health warning
                            // fires below 50), then -68.
                            activity.player.setHealth(activity.player.getHealth() - 80L);
                            if (activity.player.getHealth() < 50L) {
                                ParticlyActivity.resetSurvivalKills(activity);
                            }
                            
                            // The bar width is clamped at 0, so negative health never gives a
                            // negative width.
                            if (activity.player.getHealth() <= 0L) {
                                activity.healthBar.setWidth(0.0F);
                            }else{
                                activity.healthBar.setWidth(activity.player.getHealth());
                            }

                            // Game over is checked after the bar update, so the bar already shows
                            // zero when gameOver runs.
                            if (activity.player.getHealth() <= 0L) {
                                ParticlyActivity.gameOver(activity);
                            }
                        }
                        z.setAttacking(true);
                    } else {
                        z.resumeWalking();
                    }
                    // Every zombie moves each frame, whether it is attacking or walking.
                    z.move();
                }
            } // end of iterating sprites
        } // end of >0 sprites

        if (!activity.updatingBullets)
            ParticlyActivity.updateFlyingBullets(activity);

        ParticlyActivity.moveLeft(activity);
        ParticlyActivity.moveRight(activity);      
        
        // This is a half-second tick measured on the wall clock, not from pSecondsElapsed.
        // Achievements are checked every 4 ticks (2 s). The monster sound plays every 60 ticks (30 s).
        if (System.currentTimeMillis() - activity.startTime >= 500L) {
            ParticlyActivity.updateBombs(activity);
            ParticlyActivity.updateShells(activity);
            ParticlyActivity.updateCritBonus(activity);
            ParticlyActivity.updateDamageBonus(activity);
            ParticlyActivity.recycleDeadZombies(activity);
            ParticlyActivity.updateItems(activity);
            activity.achievementTicks++;
            if (activity.achievementTicks >= 4) {
                ParticlyActivity.checkAchievements(activity);
                activity.achievementTicks = 0;
            }
            activity.monsterSoundTicks++;
            if (activity.monsterSoundTicks >= 60) {
                if (ParticlyActivity.soundOn) {
                    ParticlyActivity.monsterSound.play();
                }
                activity.monsterSoundTicks = 0;
            }
            // The next tick is measured from when this one ran, so frame lag adds up: a frame
            // arriving 530 ms after the last tick starts the next 500 ms window from there.
            activity.startTime = System.currentTimeMillis();
        }
        
        // Each spawn picks a side at random, 600–699 px left or right of the player, with y in
        // 296–303 and the other two arguments in 1–3 and 1–6.
        if (System.currentTimeMillis() - activity.lastSideSpawnTime >= activity.spawnInterval) {
            if (activity.random.nextBoolean()) {
                ParticlyActivity.spawnZombie(activity, activity.player.getX()+600f+activity.random.nextInt(100), 296+activity.random.nextInt(8), activity.random.nextInt(3)+1, activity.random.nextInt(6)+1);
            }else{
                ParticlyActivity.spawnZombie(activity, activity.player.getX()-600f-activity.random.nextInt(100), 296+activity.random.nextInt(8), activity.random.nextInt(3)+1, activity.random.nextInt(6)+1);
            }

            activity.lastSideSpawnTime = System.currentTimeMillis();
        }
        
        // Above 200 kills, an item of type 0–3 drops every itemInterval and one of type 4–9 every
        // dropInterval. Otherwise only items of type 0–9 drop, every dropInterval.
        if (activity.killCount > 200) {
            ParticlyActivity.speedUpSpawns(activity);
            // lastItemTime only advances in this branch, so when kills first pass 200 the check
            // compares against whatever value it held before.
            if (System.currentTimeMillis() - activity.lastItemTime >= activity.itemInterval) {
                ParticlyActivity.requestItemDrop(activity, activity.random.nextInt(4));
                activity.lastItemTime = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - activity.lastDropTime >= activity.dropInterval) {
                ParticlyActivity.requestItemDrop(activity, activity.random.nextInt(6)+4);
                activity.lastDropTime = System.currentTimeMillis();
            }
        }else{
            if (System.currentTimeMillis() - activity.lastDropTime >= activity.dropInterval) {
                ParticlyActivity.requestItemDrop(activity, activity.random.nextInt(10));
                activity.lastDropTime = System.currentTimeMillis();
            }
        }
	}

	@Override
	public void reset() {

	}
    
}
