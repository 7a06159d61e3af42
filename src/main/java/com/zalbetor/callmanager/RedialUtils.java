/*
 * Phone state listener that runs call handling through static state shared with the timer tasks.
 * On ringing it blocks or accepts the number using config values and per-contact flags, and it
 * schedules auto answer for accepted calls. On off hook it can turn on the speaker, schedule a
 * time-limit task on timer, end blocked outgoing calls, and start recording once. On idle it stops
 * recording, cancels timer, restores audio and resets the state. Calls are answered through
 * pressHeadsetHook and hung up through endCall, and endLatch is released whenever a call ends so a
 * waiting thread can continue.
 */
package com.zalbetor.callmanager;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

public   class RedialUtils extends PhoneStateListener
{
	
	/**
	 * Values used: 0 idle, 1 ringing and accepted while no other call is active, 2 off hook. The
	 * auto-answer tasks answer only at 1; the limit tasks and the idle branch reset it to 0.
	 */
	public static int callState=0;  //0 is idle
	/**
	 * True from the first off hook of a call until idle. It makes recording start only once, and
	 * idle stops recording only when it is set.
	 */
	public static boolean callActive=false;
	/**
	 * Set while an accepted call is still only ringing and cleared at off hook. A call that rings
	 * and is rejected or missed therefore reaches idle with nothing to stop.
	 */
	public static boolean callAccepted=false;
	/**
	 * Latch of count 1. It is counted down at idle after off hook, by both limit tasks and by
	 * stop. Once it reaches zero, further countDown calls have no effect.
	 */
	public static CountDownLatch endLatch = new CountDownLatch(1);
    /**
     * Holds the pending limit task of the current call. Off hook creates it before callState can
     * become 2, so the idle branch, which runs only at state 2, finds it non-null.
     */
    public static Timer timer;
    /**
     * Gives access to config values, contact flags, recording and SMS. settings.appContext is the
     * static CallController.appContext reached through this instance.
     */
    CallController settings = new CallController();
    /**
     * Answers the ringing call by faking a headset button press. On Lollipop and later it goes
     * through the telecom media session; on earlier versions it sends ordered key down and key up
     * broadcasts that only receivers holding CALL_PRIVILEGED receive. Errors are printed and
     * ignored.
     */
    void pressHeadsetHook() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pressHeadsetHookViaSession();

            } else {
                Intent headSetUnPluggedintent = new Intent(Intent.ACTION_HEADSET_PLUG);
                headSetUnPluggedintent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
                headSetUnPluggedintent.putExtra("state", 1);
                headSetUnPluggedintent.putExtra("name", "Headset");

                // Down and then up make one complete button press.
                Intent keyDown = new Intent(Intent.ACTION_MEDIA_BUTTON);
                keyDown.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
                settings.appContext.sendOrderedBroadcast(keyDown, "android.permission.CALL_PRIVILEGED");

                Intent keyUp = new Intent(Intent.ACTION_MEDIA_BUTTON);
                keyUp.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                settings.appContext.sendOrderedBroadcast(keyUp, "android.permission.CALL_PRIVILEGED");

                headSetUnPluggedintent.putExtra("state", 0);
                headSetUnPluggedintent.putExtra("name", "Headset");
            }
        } catch (Exception e) { e.printStackTrace(); }

    }

    /**
     * Hangs up by reflection. It calls getITelephony on the TelephonyManager and then endCall on
     * the object that returns. If the method is not found or the invoke fails, the exception is
     * printed and the call stays connected.
     */
    public void endCall() {

        try
        {
            TelephonyManager tm = (TelephonyManager) settings.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            Class <?> c = tm.getClass();
            Method m = c.getDeclaredMethod("getITelephony");
            // Allows the call even when getITelephony is not public.
            m.setAccessible(true);
            Object telephonyService = m.invoke(tm);
            c = telephonyService.getClass();
            m = c.getDeclaredMethod("endCall");
            m.invoke(telephonyService);
        }

        catch(Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Stop button of auto redial: hangs up the call in progress and releases endLatch, so the
     * waiting redial loop goes on and ends.
     */
    public void stop() {
        endCall();
        endLatch.countDown();
    }

    /**
     * Sleeps half a second on the calling thread, then sends a headset hook key-up to the first
     * active media session owned by the telecom package. getActiveSessions requires notification
     * access for NotificationReceiverService; without it an exception is thrown and only a message
     * is printed. If no telecom session exists, nothing is sent.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void pressHeadsetHookViaSession() {
        try {
            Thread.sleep(500);
            MediaSessionManager mediaSessionManager = (MediaSessionManager) settings.appContext.getSystemService(Context.MEDIA_SESSION_SERVICE);
            List<MediaController> mediaControllerList = mediaSessionManager.getActiveSessions(new ComponentName(settings.appContext, NotificationReceiverService.class));
            for (MediaController mediaController : mediaControllerList) {
                if ("com.android.server.telecom".equals(mediaController.getPackageName())) {
                    mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                    System.out.println("HEADSETHOOK sent to telecom server");
                    break;
                }
            }
        } catch(Exception e) {

            System.out.println("Permission error. Access to notification not granted to the app.");
        }
    }

    /**
     * Every branch catches its own exceptions, prints them and sets AppSettings.outgoingNumber to
     * "0".
     */
    @Override
    public void onCallStateChanged(int state, String incomingNumber)
    {
    	//check call state and trigger call blocking, auto answer and auto record

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: {
                    try {

                        // Recording stops for a call that went off hook; a call that was only
                        // accepted while ringing has none to stop.
                        if (callActive && callAccepted != true) {
                            settings.stopRecording();
                        }
                        // Cleanup after a call that went off hook: the pending limit task is
                        // dropped and the timer replaced, the latch released, and audio returned
                        // to normal mode with the speaker off. For example, ringing (1) then off
                        // hook (2) then idle stops recording and runs this block. Ringing (1) then
                        // rejected goes straight to the resets below.
                        if (callState == 2) {
                            timer.cancel();
                            timer = new Timer();
                            endLatch.countDown();
                            AudioManager audioManager = (AudioManager) settings.appContext.getSystemService(Context.AUDIO_SERVICE);
                            audioManager.setMode(AudioManager.MODE_NORMAL);
                            audioManager.setSpeakerphoneOn(false);
                        }
                        callState = 0;

                        callActive = false;
                        callAccepted = false;

                    } catch (Exception e) { e.printStackTrace(); AppSettings.outgoingNumber="0"; }

                }

                break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    try
                    {
                        // The limit branches below may set callState to 2, so the direction is
                        // read first.
                        boolean incoming = callState == 1;
                        boolean isSpeaker = true;
                        // A new timer per off hook; idle cancels it together with any limit task
                        // still waiting.
                        timer=new Timer();
                        if(settings.getConfigValue("enablespeaker").equals("Yes"))
                        {
                            try
                            {
                                // The one-second sleep blocks this listener's thread before the
                                // audio mode changes.
                                Thread.sleep(1000);
                            }catch(Exception e){}

                            AudioManager audioManager = (AudioManager) settings.appContext.getSystemService(Context.AUDIO_SERVICE);
                            audioManager.setMode(AudioManager.MODE_IN_CALL);
                            audioManager.setSpeakerphoneOn(isSpeaker);
                        }
                        // limitcalltime is in seconds, so "30" ends the call 30000 ms later. "0"
                        // schedules nothing but still sets callState to 2. An incoming call (state
                        // 1) uses CallTimeLimitTask under inlimitcalltimeenabled; anything else
                        // uses OutgoingCallLimitTask under outlimitcalltimeenabled. A value that
                        // is not a number makes parseInt throw, and the outer catch then skips the
                        // rest of this branch, recording included.
                        if(settings.getConfigValue("limitcalltimeenabled").equals("Yes"))
                        {
                            if(callState==1)
                            {
                                if(settings.getConfigValue("inlimitcalltimeenabled").equals("Yes"))
                                {
                                    if(settings.getConfigValue("limitcalltime").equals("0")==false)

                                        timer.schedule(new CallTimeLimitTask(this), (Integer.parseInt(settings.getConfigValue("limitcalltime")) * 1000));
                                    callState=2;
                                }
                            }
                            else
                            {
                                if(settings.getConfigValue("outlimitcalltimeenabled").equals("Yes"))
                                {
                                    if(settings.getConfigValue("limitcalltime").equals("0")==false)
                                        timer.schedule(new OutgoingCallLimitTask(this), (Integer.parseInt(settings.getConfigValue("limitcalltime")) * 1000));
                                    callState=2;
                                }
                            }
                        }
                        if (incoming) //incoming call
                        { AppSettings.callDirection="INCOMING";

                        }
                        else //outgoing call
                        {
                            AppSettings.callDirection="OUTGOING";
                            // The outgoing number is read from AppSettings.outgoingNumber, set by
                            // placeCall or OutgoingCallReceiver. It is ended unless it is on the
                            // block-all exception list.
                            if(settings.getConfigValue("blockallcalls").equals("Yes") || settings.getConfigValue("blockalloutgoing").equals("Yes"))
                            {
                                if(settings.hasContactFlag("blockallcallsblacklistt", AppSettings.outgoingNumber) != true)
                                    endCall();
                            }
                            else if(settings.hasContactFlag("blockallcallswhitelist", AppSettings.outgoingNumber))
                            {
                                endCall();

                            }
                        }
                        // Starts recording only once per call, even if off hook is reported more
                        // than once, and after the direction is known, as it names the file.
                        if(callActive!=true){
                            settings.startRecording();}

                        // Clearing callAccepted makes idle stop this call's recording, and state 2
                        // tells idle to run its cleanup.
                        callActive=true;
                        callAccepted=false;

                        callState = 2;
                    } catch (Exception e) { e.printStackTrace(); AppSettings.outgoingNumber="0"; }
                    break;

                case TelephonyManager.CALL_STATE_RINGING: {
                    try {

                         boolean accept=false;
                        // Stored before any decision, so it is set even for a call that is
                        // blocked.
                        AppSettings.incomingNumber=incomingNumber;
                        AppSettings.callDirection="INCOMING";
                        // Checks run in order: block-all or block-incoming; then block-unknown for
                        // numbers with no contact name; then the blockallcallswhitelist flag. In
                        // the first two checks, a number flagged blockallcallsblacklistt is let
                        // through. Each rejected call is ended and, when autorespondenabled is
                        // Yes, gets autorespondtext by SMS. For example, with only block-unknown
                        // on, an unnamed and unflagged number is ended and texted.
                        if (settings.getConfigValue("blockallcalls").equals("Yes") || settings.getConfigValue("blockallincoming").equals("Yes"))
                        {
                            if (settings.hasContactFlag("blockallcallsblacklistt", incomingNumber) != true)
                            {
                                endCall();
                                if (settings.getConfigValue("autorespondenabled").equals("Yes")) {

                                    settings.sendSms(incomingNumber, settings.getConfigValue("autorespondtext"));
                                }
                            }
                            else
                                accept = true;
                        }
                        else if (settings.getConfigValue("blockunknown").equals("Yes") && settings.getContactName(incomingNumber).equals("")) {

                            if (settings.hasContactFlag("blockallcallsblacklistt", incomingNumber) != true)
                            {
                                endCall();
                                if (settings.getConfigValue("autorespondenabled").equals("Yes")) {

                                    settings.sendSms(incomingNumber, settings.getConfigValue("autorespondtext"));
                                }
                            } else
                                accept = true;
                        }
                        else {
                             if (settings.hasContactFlag("blockallcallswhitelist", incomingNumber))
                             {
                                 endCall();
                                 if (settings.getConfigValue("autorespondenabled").equals("Yes")) {

                                     settings.sendSms(incomingNumber, settings.getConfigValue("autorespondtext"));
                                 }
                             }
                             else
                                 accept = true;
                        }

                        if(accept)
                        {
                            // callState becomes 1 only when no call is active, so a second ringing
                            // call during a call keeps the off hook state and its recording.
                            if(callActive!=true)
                            {
                                callState=1;
                                callAccepted=true;
                            }
                            //check for auto answer gates
                            if(settings.getConfigValue("autoanswer").equals("Yes") || (settings.getConfigValue("autoanscontacts").equals("Yes") && settings.getContactName(incomingNumber).equals("") != true))
                            {
                                if(settings.hasContactFlag("autoanswerblacklist",incomingNumber) != true)
                                {
                                    try {

                                        Timer tm = new Timer();
                                        // Each auto answer gets its own Timer. A readdelaytoanswer
                                        // value that is not a number throws here, and the catch
                                        // leaves the call ringing.
                                        tm.schedule(new AutoAnswerBlacklistTask(this), (Integer.parseInt(settings.getConfigValue("readdelaytoanswer")) * 1000));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            else
                            {
                                //check whitelist
                                if(settings.hasContactFlag("autoanswerwhitelist",incomingNumber))
                                {
                                    try {

                                        Timer tm = new Timer();
                                        tm.schedule(new AutoAnswerWhitelistTask(this), (Integer.parseInt(settings.getConfigValue("readdelaytoanswer")) * 1000));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) { ex.printStackTrace(); AppSettings.outgoingNumber="0";  }
                }
                break;
            }
        }
    }
