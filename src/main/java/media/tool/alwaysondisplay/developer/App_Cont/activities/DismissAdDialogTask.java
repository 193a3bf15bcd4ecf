/*
 * Runnable that dismisses the loading dialog of the FirstActivity held by the given
 * InterstitialLoadListener; that listener's onError posts it with a two-second delay.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

class DismissAdDialogTask implements Runnable {
    final InterstitialLoadListener listener;

            DismissAdDialogTask(InterstitialLoadListener loadListener) {
                this.listener = loadListener;
            }

            @Override
            public void run() {
                this.listener.activity.loadingDialog.dismiss();
            }
}
