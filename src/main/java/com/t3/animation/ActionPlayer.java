/*
 * Plays a ComboAction over time with a timer taken from GameRegistry, and writes the values it
 * computes into its own Pose. play starts the timer for start plus end and applies the first
 * frame, or the last frame when reversed. After that, each update call reads the elapsed or
 * remaining time, clamps it at zero, and applies it while the state is 1. When the timer finishes,
 * the player stops and applies the final frame. setComboAction only swaps the action and sets the
 * state to 5, so update applies nothing until play is called again.
 */
package com.t3.animation;

import com.t3.t3opengl.DebugLog;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.TimerManager;

public class ActionPlayer {
    // 1 = playing, 5 = stopped
    public int state = 5;
    ComboAction comboAction;
    boolean reverse = false;
    private Pose pose = new Pose();
    TimerManager timer = GameRegistry.timer;
    /**
     * Each player gets one timer slot, created when the player is constructed and reused by every
     * play.
     */
    int timerId = this.timer.createTimer();

    private void setState(int state) {
        this.state = state;
    }

    public void stop() {
        setState(5);
        this.timer.pauseTimer(this.timerId);
    }

    public void play(float delta) {
        setState(1);
        if (this.comboAction != null) {
            // update subtracts start from the timer reading again. For example, with start 100 and
            // end 500 the timer runs 600, elapsed 50 clamps to time 0, and elapsed 350 becomes
            // time 250.
            this.timer.start(this.timerId, this.comboAction.getStart() + this.comboAction.getEnd());
            this.pose.reset();
            if (this.reverse) {
                this.comboAction.apply(this.comboAction.getEnd(), this.pose);
                return;
            } else {
                this.comboAction.apply(0, this.pose);
                return;
            }
        }
        DebugLog.verbose("Play Error ComboAction = NULL ");
    }

    public void setComboAction(ComboAction comboAction) {
        setState(5);
        this.comboAction = comboAction;
    }

    public Pose getPose() {
        if (this.pose == null) {
            DebugLog.verbose("getActionDate Error ActionDate = NULL ");
            return Pose.DEFAULT;
        }
        return this.pose;
    }

    public ComboAction getComboAction() {
        if (this.comboAction == null) {
            DebugLog.verbose("getComboAction Error ComboAction = NULL ");
            return ComboAction.EMPTY;
        }
        return this.comboAction;
    }

    public boolean isPlaying() {
        return 1 == this.state;
    }

    public void update() {
        int time;
        if (this.comboAction != null) {
            // On finish, the final frame is end when playing forward or 0 when reversed. stop()
            // sets the state to 5, so the switch below does not apply that frame a second time.
            if (this.timer.isFinished(this.timerId)) {
                if (this.reverse) {
                    time = 0;
                } else {
                    time = this.comboAction.getEnd();
                }
                stop();
                this.comboAction.apply(time, this.pose);
            } else if (this.reverse) {
                // When reversed, the remaining time counts down, so the tweens are evaluated
                // backward.
                time = this.timer.getTimeLeft(this.timerId) - this.comboAction.getStart();
            } else {
                time = this.timer.getElapsed(this.timerId) - this.comboAction.getStart();
            }
            // Times inside the start delay come out negative and are held at the first frame.
            if (time < 0) {
                time = 0;
            }
            switch (this.state) {
                case 1:
                    this.comboAction.apply(time, this.pose);
                    return;
                default:
                    return;
            }
        }
    }
}
