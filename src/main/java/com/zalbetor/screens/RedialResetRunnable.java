/*
 * Runs on the UI thread once the redial loop ends and returns the controls to idle: speaker
 * unchecked, only start enabled, count shown as zero.
 */
package com.zalbetor.screens;

class RedialResetRunnable implements Runnable {
    final RedialRunnable owner;

    RedialResetRunnable(RedialRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.listener.speakerCheckBox.setChecked(false);
        this.owner.listener.stopButton.setEnabled(false);
        this.owner.listener.pauseButton.setEnabled(false);
        this.owner.listener.startButton.setEnabled(true);
        this.owner.listener.countView.setText("Call Count:0");
    }
}
