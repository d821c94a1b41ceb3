package com.game.zombie;

import java.util.Timer;

/**
 * Single shared gate, created lazily on the first getInstance call.
 */
public final class ThrottleGate {
    private static ThrottleGate instance = null;
    private long delayMillis;
    private Timer timer;
    // Written by the Timer thread in release and read by the game thread in tryAcquire.
    volatile boolean ready;
    
    private ThrottleGate() {
        super();
        // The delay starts at 10 ms until setDelay changes it.
        this.delayMillis = 10L;
        this.timer = new Timer();
        this.ready = true;
    }
    
    public static ThrottleGate getInstance() {
        if (ThrottleGate.instance == null) {
            ThrottleGate.instance = new ThrottleGate();
        }
        return ThrottleGate.instance;
    }
    
    /**
     * A new delay only applies from the next successful tryAcquire. A reopen that is already
     * scheduled keeps the old delay.
     */
    public final void setDelay(final long delayTime) {
        this.delayMillis = delayTime;
    }
    
    // Succeeds at most once per delay period; a scheduled task re-opens the gate.
    public final boolean tryAcquire() {
        if (this.ready) {
            this.ready = false;
            this.timer.schedule(new ScheduledTask(this), this.delayMillis);
            return true;
        }
        return false;
    }
    
    // Called by ScheduledTask on the Timer thread once the delay has passed.
    static void release(final ThrottleGate gate) {
        gate.ready = true;
    }
}
