/*
 * Body of the worker thread started by SettingsFragment.startUpdateThread. It loops, posting an
 * UpdateRunnable to the UI thread.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

class PeriodicUpdateRunnable
    implements Runnable {

    final SettingsFragment owner;

    PeriodicUpdateRunnable(SettingsFragment settingsfragment) {
        owner = settingsfragment;
    }

    @Override
    public void run() {
        // Refreshes the background every 10 seconds while the fragment is attached
        do {
            android.app.Activity activity = owner.getActivity();
            // Exits once the owner's running flag is cleared or the fragment has no activity,
            // checked before each tick.
            if (!owner.running || activity == null) {
                return;
            }
            try {
                activity.runOnUiThread(new UpdateRunnable(PeriodicUpdateRunnable.this));
                // Sleeps on this worker thread, not the UI thread. An interrupt only prints a
                // trace, and the loop continues.
                Thread.sleep(10000L);
            }
            catch (InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
        } while (true);
    }
}
