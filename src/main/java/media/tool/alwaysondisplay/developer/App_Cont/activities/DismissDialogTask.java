/*
 * Runnable that dismisses loadingDialog on the FirstActivity it was built with, holding a
 * reference to that activity until it runs.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

class DismissDialogTask implements Runnable {
    final FirstActivity activity;

            DismissDialogTask(FirstActivity firstActivity) {
                this.activity = firstActivity;
            }

            @Override
            public void run() {
                this.activity.loadingDialog.dismiss();
            }
}
