package media.tool.alwaysondisplay.developer.App_Cont.activities;

import media.tool.alwaysondisplay.developer.App_Cont.services.GetNotiService;

/**
 * Runs the fragment's notification load again, unless a load is still running.
 */
class BroadcastRetryTask
    implements Runnable {

    final DelayedRestartReceiver parent;

    BroadcastRetryTask(DelayedRestartReceiver delayedrestartreceiver) {
        parent = delayedrestartreceiver;
    }

    @Override
    public void run() {
        // Only while GetNotiService.running is set; otherwise the run does nothing.
        if (GetNotiService.running) {
            // A new task object on each run.
            parent.owner.new NotificationLoadTask().execute(new Void[0]);
        }
    }
}
