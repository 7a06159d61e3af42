/*
 * Saves the text of the activity's limitField as the "limitcalltime" config value, then posts a
 * "Read" toast to the UI thread.
 */
package com.zalbetor.callmanager;

import android.view.View;

class LimitCallTimeClickListener  implements View.OnClickListener {

    final AutoAnswerAndLimitCallTime activity;

    LimitCallTimeClickListener(AutoAnswerAndLimitCallTime activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        try {
            // An empty field is stored as "0". Any other text, for example "30", is saved exactly
            // as typed, with no check that it is a number.
            if(activity.limitField.getText().toString().equals("") && activity.limitField.getText().toString() != null) {
                activity.controller.setConfigValue("limitcalltime", "0");
            }
            else {
                activity.controller.setConfigValue("limitcalltime", activity.limitField.getText().toString());
            }
            activity.runOnUiThread(new LimitCallTimeToastRunnable(LimitCallTimeClickListener.this));

        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
