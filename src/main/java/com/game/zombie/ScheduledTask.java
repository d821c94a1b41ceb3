/*
 * java.util.Timer task that calls ThrottleGate.release on its gate when the timer fires.
 */
package com.game.zombie;

import java.util.TimerTask;

final class ScheduledTask extends TimerTask {

    final ThrottleGate gate;
    
    ScheduledTask(ThrottleGate gate) {
        this.gate = gate;
    }
    
    @Override 
    public void run() {
        ThrottleGate.release(gate);
    }
}
