/*
 * Runs on the UI thread for each tick of PeriodicUpdateRunnable and starts one of the owner's
 * BackgroundHelper effects.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

class UpdateRunnable
    implements Runnable {

    final PeriodicUpdateRunnable parent;

    UpdateRunnable(PeriodicUpdateRunnable periodicupdaterunnable) {
        parent = periodicupdaterunnable;
    }

    @Override
    public void run() {
        // Clock style 0 uses the default effect; every other style uses the style effect.
        if (parent.owner.settings.getClockStyle() == 0) {
            parent.owner.backgroundManager.getDefaultEffect().start();
        } else {
            parent.owner.backgroundManager.getStyleEffect().start();
        }
    }
}
