/*
 * Hosts the auto-redial screen: it inflates the autoredial layout, disables stop and pause, and
 * wires the three buttons and the speaker checkbox to listener classes that get this fragment plus
 * the views they need. Those listeners reach the package-visible fields; AutoRedialCheckListener,
 * for one, writes speakerState. The host activity is kept in a static field, so every instance
 * shares it and it holds whichever activity attached last. Notifications are posted and cancelled
 * with id 0, so each new one replaces the one before.
 */
package com.zalbetor.screens;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbetor.callmanager.AppSettings;
import com.zalbetor.callmanager.CallController;
import com.zalbetor.callmanager.RedialUtils;
import com.zalbetor.callmanager.EmptyActivity;
import com.zalbetor.callmanager.R;

public class AutoRedialFragment extends android.support.v4.app.Fragment {
    /**
     * Static, so every instance sees the activity that attached most recently. It stays null until
     * one of the attach callbacks has run.
     */
    static android.support.v4.app.FragmentActivity hostActivity;
    boolean isRunning;
    String phoneNumber;
    CallController controller;
    RedialUtils callHandler;
    /**
     * Always "Yes" or "No". It starts at "No" and is rewritten by AutoRedialCheckListener on every
     * click of the checkbox.
     */
    String speakerState;

    public AutoRedialFragment() {
        // Each fragment instance gets its own CallController and RedialUtils, which the listeners
        // reach through the fragment.
        this.controller = new CallController();
        this.isRunning = false;
        this.callHandler = new RedialUtils();
        this.phoneNumber = "";
        this.speakerState = "No";
    }

    /**
     * Removes the notification that showNotification posts, since both use id 0. Any failure, such
     * as appContext not being set yet, is ignored.
     */
    public void cancelNotification() {
        try {
            ((NotificationManager) CallController.appContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
        } catch (Exception e) {
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.autoredial, container, false);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 this callback records the host. The Context overload also assigns it
        // whenever the context is an Activity.
        if (Build.VERSION.SDK_INT < 23) {
            System.out.println("On attach called1");
            hostActivity = (android.support.v4.app.FragmentActivity) activity;
        }
    }

    /**
     * With the support Fragment this overload runs on every API level. The cast assumes the
     * hosting activity is a FragmentActivity.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        System.out.println("On attach called");
        if (context instanceof Activity) {
            hostActivity = (android.support.v4.app.FragmentActivity) context;
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These lookups work because the framework calls onViewCreated with the view that
        // onCreateView inflated from autoredial.
        Button startButton = (Button) view.findViewById(R.id.button1);
        Button stopButton = (Button) view.findViewById(R.id.button2);
        Button pauseButton = (Button) view.findViewById(R.id.button3);
        AppCompatCheckBox speakerCheckBox = (AppCompatCheckBox) view.findViewById(R.id.checkBox1);
        EditText numberInput = (EditText) view.findViewById(R.id.editText4);
        EditText callCountInput = (EditText) view.findViewById(R.id.editText3);
        EditText limitInput = (EditText) view.findViewById(R.id.editText2);
        EditText delayInput = (EditText) view.findViewById(R.id.editText1);
        TextView countView = (TextView) view.findViewById(R.id.mytextview);
        // Stop and pause begin disabled, so on a fresh view only start can be pressed.
        stopButton.setEnabled(false);
        pauseButton.setEnabled(false);
        speakerCheckBox.setOnClickListener(new AutoRedialCheckListener(this, speakerCheckBox));
        // The start listener receives every input field, all three buttons, the count view and the
        // checkbox, so it has each view it may need to read or update.
        startButton.setOnClickListener(new RedialClickListener(this, numberInput, callCountInput, limitInput, delayInput, stopButton, pauseButton, startButton, countView, speakerCheckBox));

        stopButton.setOnClickListener(new StopRedialClickListener(this, speakerCheckBox, stopButton, pauseButton, startButton));
        pauseButton.setOnClickListener(new StopRedialTimerClickListener(this, speakerCheckBox, stopButton, pauseButton, startButton));
    }

    public void showNotification(String info1, String info2) {
        try {
            // The shared askPinOnResume flag is cleared first, as the other screens do before
            // sending the user to another activity.
            AppSettings.askPinOnResume = false;
            Intent resultIntent = new Intent(CallController.appContext, EmptyActivity.class);
            // The request code comes from the current time in milliseconds, so each call gets its
            // own PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(CallController.appContext, (int) System.currentTimeMillis(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // info1 becomes the title and info2 the body text. Tapping the notification opens
            // EmptyActivity.
            Notification notification = new Notification.Builder(CallController.appContext).setContentTitle(info1).setContentText(info2).setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent).build();
            NotificationManager notificationManager = (NotificationManager) CallController.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // dismiss the notification once it is tapped
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Posting again with id 0 replaces any earlier notification from this method.
            notificationManager.notify(0, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

}
