/*
 * Robolectric tests that feed call states for 555, 777 and 999 into RedialUtils and check its
 * decisions: refusing a call with an SMS reply by the block settings and contact flags, answering
 * after a delay, hanging up at a time limit, and switching speaker and recorder with the call.
 * Settings go in through CallController and contacts through ProviderGateway. RedialUtils' static
 * fields outlive each test, so setUp resets them. Hang-ups and answers are read from the counters,
 * replies from the shadow SmsManager.
 */
package com.zalbetor.callmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.telephony.PhoneStateListener;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.zalbetor.db.ProviderGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.concurrent.CountDownLatch;

/**
 * Drives RedialUtils through the TelephonyManager's call states. The phone's hidden hang-up and
 * headset-hook calls are counted instead of made, as no device is here.
 */
@RunWith(RobolectricTestRunner.class)
public class CallHandlingTest {
    /**
     * Its two device actions only bump counters; every other callback runs the production code.
     */
    static class CountingRedial extends RedialUtils {
        int hangUps;
        int answers;
        @Override public void endCall() { hangUps++; }
        @Override void pressHeadsetHook() { answers++; }
    }

    /**
     * One listener per test, registered in setUp, with both counters starting at 0.
     */
    CountingRedial listener = new CountingRedial();
    ShadowTelephonyManager phone;
    CallController settings = new CallController();

    @Before
    public void setUp() {
        // Set before anything else, since the test gets the TelephonyManager and AudioManager from
        // it.
        CallController.appContext = RuntimeEnvironment.getApplication();
        // These statics survive between tests, so they are put back to state 0, which the tests
        // see after a call ends, with no active or accepted call.
        RedialUtils.callState = 0;
        RedialUtils.callActive = false;
        RedialUtils.callAccepted = false;
        RedialUtils.endLatch = new CountDownLatch(1);
        TelephonyManager tm = (TelephonyManager) CallController.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Only call-state changes are delivered, which is all these tests drive.
        tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        phone = shadowOf(tm);
        // Ann at 555 and Bob at 777 are contacts with every flag "No"; 999 has no contact.
        ProviderGateway.insertContact("1", "Ann", "555", "No", "No", "No", "No", "No", "No", "No", "No", "", "", "");
        ProviderGateway.insertContact("2", "Bob", "777", "No", "No", "No", "No", "No", "No", "No", "No", "", "", "");
        // With auto-respond on, every refused ringing call also sends "Busy", which is how the
        // tests see a refusal.
        settings.setConfigValue("autorespondenabled", "Yes");
        settings.setConfigValue("autorespondtext", "Busy");
    }

    ShadowSmsManager sms() {
        return shadowOf(SmsManager.getDefault());
    }

    @Test
    public void ringingFromAWhitelistedNumberIsRefusedWithTheAutoReply() {
        // A Yes in blockallcallswhitelist alone is enough for the ringing call to be hung up and
        // sent the reply.
        ProviderGateway.updateContactField("777", "blockallcallswhitelist", "Yes");
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "777");
        assertEquals(1, listener.hangUps);
        assertEquals("777", sms().getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Busy", sms().getLastSentTextMessageParams().getText());
        assertFalse(RedialUtils.callAccepted);
    }

    @Test
    public void blockAllRefusesAllButTheExceptionList() {
        settings.setConfigValue("blockallcalls", "Yes");
        // 555 is put in blockallcallsblacklistt, which acts as the exception list while
        // blockallcalls is on.
        ProviderGateway.updateContactField("555", "blockallcallsblacklistt", "Yes");
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "777");
        assertEquals(1, listener.hangUps);
        assertEquals("777", sms().getLastSentTextMessageParams().getDestinationAddress());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        // Cleared so the later assertNull proves the second call sent no reply.
        sms().clearLastSentTextMessageParams();
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
        assertEquals(1, listener.hangUps);
        assertNull(sms().getLastSentTextMessageParams());
        // The spared call is marked accepted rather than refused.
        assertTrue(RedialUtils.callAccepted);
    }

    @Test
    public void blockUnknownRefusesNumbersWithoutAContact() {
        settings.setConfigValue("blockunknown", "Yes");
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "999");
        assertEquals(1, listener.hangUps);
        assertEquals("999", sms().getLastSentTextMessageParams().getDestinationAddress());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
        assertEquals(1, listener.hangUps);
        // The contact's call is left ringing, state 1, instead of being refused.
        assertEquals(1, RedialUtils.callState);
    }

    @Test
    public void autoAnswerAnswersAfterTheDelayUnlessBlacklisted() throws Exception {
        settings.setConfigValue("autoanswer", "Yes");
        settings.setConfigValue("readdelaytoanswer", "1");
        ProviderGateway.updateContactField("777", "autoanswerblacklist", "Yes");
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
        // Still ringing and not yet answered: the one-second delay has not passed.
        assertEquals(1, RedialUtils.callState);
        assertEquals(0, listener.answers);
        // Polls up to 200 × 25 ms, five seconds, for the delayed answer.
        for (int i = 0; i < 200 && listener.answers == 0; i++) Thread.sleep(25);
        assertEquals(1, listener.answers);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "777");
        // 1.5 s is past the one-second delay, so an unchanged count shows 777 was skipped.
        Thread.sleep(1500);
        assertEquals(1, listener.answers);
    }

    @Test
    public void autoAnswerForContactsAnswersOnlyNamedNumbers() throws Exception {
        settings.setConfigValue("autoanscontacts", "Yes");
        // With zero delay, 300 ms is ample for an answer that must not come for the unknown 999.
        settings.setConfigValue("readdelaytoanswer", "0");
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "999");
        Thread.sleep(300);
        assertEquals(0, listener.answers);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
        for (int i = 0; i < 200 && listener.answers == 0; i++) Thread.sleep(25);
        assertEquals(1, listener.answers);
    }

    @Test
    public void incomingCallTimeLimitHangsUpAndReleasesTheLatch() throws Exception {
        settings.setConfigValue("limitcalltimeenabled", "Yes");
        settings.setConfigValue("inlimitcalltimeenabled", "Yes");
        settings.setConfigValue("limitcalltime", "1");
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "555");
        // State 2 once off hook; the latch stays up until the call ends.
        assertEquals(2, RedialUtils.callState);
        assertEquals(1, RedialUtils.endLatch.getCount());
        // With a one-second limit, the listener must hang up and count the latch down within the
        // five seconds allowed; the state is then back to 0.
        assertTrue(RedialUtils.endLatch.await(5, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals(0, RedialUtils.callState);
        assertEquals(1, listener.hangUps);
    }

    @Test
    public void speakerAndRecordingFollowTheCall() {
        settings.setConfigValue("enablespeaker", "Yes");
        // recordcallsblacklist Yes on 555 turns recording on for its call, as the next lines
        // check.
        ProviderGateway.updateContactField("555", "recordcallsblacklist", "Yes");
        AudioManager audio = (AudioManager) CallController.appContext.getSystemService(Context.AUDIO_SERVICE);
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "555");
        assertTrue(audio.isSpeakerphoneOn());
        MediaRecorder recorder = CallController.recorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        // The output path carries the direction and the number.
        assertTrue(shadowOf(recorder).getOutputPath().contains("INCOMING_555"));
        // A second call that only rings before both end leaves the recording to stop.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "777");
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        // Ending the call turns the speaker off, releases the recorder and counts down the latch.
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(0, RedialUtils.endLatch.getCount());
    }

    @Test
    public void outgoingCallsAreBlockedUnlessOnTheExceptionList() {
        settings.setConfigValue("blockalloutgoing", "Yes");
        // After placeCall the direction is OUTGOING, so the off-hook that follows is judged as
        // outgoing and 777 is hung up.
        settings.placeCall("777");
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        assertEquals(1, listener.hangUps);
        assertEquals("OUTGOING", AppSettings.callDirection);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        ProviderGateway.updateContactField("555", "blockallcallsblacklistt", "Yes");
        settings.placeCall("555");
        // The spared number's dial intent is started, and its off-hook leaves the hang-up count at
        // 1.
        assertEquals("tel:555", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        assertEquals(1, listener.hangUps);
    }
}
