/*
 * Declares four callbacks, each taking an android.os.Message, one for each of the launch, resume,
 * pause and stop stages.
 */
package com.jalvibex.passenger.crash.compat;

import android.os.Message;

public interface IActivityKiller {
    void finishLaunchActivity(Message message);
    void finishResumeActivity(Message message);
    void finishPauseActivity(Message message);
    void finishStopActivity(Message message);
}
