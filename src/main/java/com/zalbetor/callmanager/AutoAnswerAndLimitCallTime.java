/*
 * Settings screen for auto answer and call time limits. Each switch and checkbox is set from a
 * "Yes" config value read through CallController and then given its own listener, and the delay
 * and limit fields are filled from config. A list-style action bar opens the whitelist and
 * blacklist screens after clearing the PIN flag and showing a progress spinner, which onResume
 * hides again. onResume also turns both auto answer switches off on API 21 and later when the app
 * lacks notification listener access, asks for the PIN when the flag is set, and resets navigation
 * to its first entry.
 */
package com.zalbetor.callmanager;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import java.util.ArrayList;

public class AutoAnswerAndLimitCallTime extends Activity implements
		ActionBar.OnNavigationListener {

	EditText delayField;
	EditText limitField;
	Button whitelistButton;
	Button blacklistButton;
	Button delaySaveButton;
	Button limitButton;
	Switch autoAnswerSwitch;
	Switch contactsSwitch;
	Switch limitSwitch;
	CheckBox speakerBox;
	CheckBox outLimitBox;
	CheckBox inLimitBox;

	private ActionBar actionBar;
	private ArrayList<NavigationItem> navItems;
	private NavigationAdapter navAdapter;

	boolean initialized = false;

	CallController controller = new CallController();
	AppHelper appHelper = new AppHelper();

	/**
	 * Shows the sender and recipient config values in a dialog that cannot be cancelled by tapping
	 * outside, then resets the navigation to entry 0. Returns true only when the dialog was built
	 * and shown; any exception is swallowed and gives false.
	 */
	public boolean showMailDialog() {
		boolean bl = false;
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			String message = "Sender:"
					+ controller.getConfigValue("frommail") + "\n"
					+ "Password:0" + "\n" + "Recipient:"
					+ controller.getConfigValue("tomail");
			builder.setMessage(message)
					.setPositiveButton("Ok", new PositionClickListener(this));
			builder.show();
			actionBar.setSelectedNavigationItem(0);
			bl = true;
		} catch (Exception e) {
		}
		return bl;
	}

	/**
	 * Asks for a phone number with the phone keypad input type. The input field and the name go to
	 * SaveNumberListener, so the typed value is read only when Save is pressed. Returns true once
	 * shown, false if building or showing threw.
	 */
	public boolean showNumberDialog(String name) {
		boolean bl = false;
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Please Enter a Number");
			EditText input = new EditText(this);
			input.setInputType(InputType.TYPE_CLASS_PHONE);
			builder.setView(input);

			builder.setNegativeButton("Cancel",
					new NeutralClickListener(this));
			builder.setPositiveButton("Save", new SaveNumberListener(this,
					input, name));

			builder.show();
			bl = true;
		} catch (Exception e) {
		}
		return bl;
	}

	/**
	 * Shows the stored limitcalltime value followed directly by "Sec." with no space, so a stored
	 * "30" displays as "30Sec.". Returns false if anything throws.
	 */
	public boolean showLimitDialog() {
		boolean bl = false;
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			String message = controller.getConfigValue("limitcalltime")
					+ "Sec.";
			builder.setMessage(message)
					.setPositiveButton("Ok", new NegativeClickListener(this));
			builder.show();
			bl = true;
		} catch (Exception e) {
		}
		return bl;
	}

	/**
	 * Reads the secure setting that lists enabled notification listener components and checks
	 * whether this app's package name appears in it. The check is a substring match on the whole
	 * string. The setting is read through the static CallController.appContext, not this activity.
	 */
	public boolean isNotificationAccessEnabled() {
		boolean bl = false;
		try {
			String notificationListeners = android.provider.Settings.Secure
					.getString(CallController.appContext.getContentResolver(),
							"enabled_notification_listeners");
			String packageName = CallController.appContext.getPackageName();
			// A null setting means no listener is enabled, which counts the same as the package
			// being absent.
			if (notificationListeners == null
					|| !notificationListeners.contains(packageName)) {
				return false;
			}
			return true;
		} catch (Exception e) {
			return bl;
		}
	}

	/**
	 * The positive button goes to NotificationSettingsClickListener and the negative one to
	 * PermissionDialogClickListener. The dialog cannot be cancelled by tapping outside, so one of
	 * the two buttons has to be pressed.
	 */
	public boolean showNotificationDialog() {
		boolean bl = false;
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			String message = "Please Enable Notification access permission to the app";
			builder.setMessage(message)
					.setPositiveButton("Enable Now",
							new NotificationSettingsClickListener(this))
					.setNegativeButton("Cancel",
							new PermissionDialogClickListener(this));
			builder.show();
			bl = true;
		} catch (Exception e) {
		}
		return bl;
	}

	@Override
	public void onBackPressed() {
		AppSettings.askPinOnResume = false;
		// passlock
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
		}

		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.autoansandlimitcall);

		autoAnswerSwitch = (Switch) findViewById(R.id.switch2);
		contactsSwitch = (Switch) findViewById(R.id.switch1);
		limitSwitch = (Switch) findViewById(R.id.switch3);
		speakerBox = (CheckBox) findViewById(R.id.checkBox1);
		outLimitBox = (CheckBox) findViewById(R.id.checkBox2);
		inLimitBox = (CheckBox) findViewById(R.id.checkBox3);
		delaySaveButton = (Button) findViewById(R.id.button4);
		limitButton = (Button) findViewById(R.id.button3);
		whitelistButton = (Button) findViewById(R.id.button1);
		blacklistButton = (Button) findViewById(R.id.button2);
		delayField = (EditText) findViewById(R.id.editText1);
		limitField = (EditText) findViewById(R.id.editText2);

		// The two marker files are ensured only while the calllog config value is exactly "Yes";
		// any other value, including different case, skips them.
		if (controller.getConfigValue("calllog").equals("Yes")) {
			controller.ensureFile(getFilesDir().getPath(),
					"/mycalllogverifier");
			controller.ensureFile(getFilesDir().getPath(),
					"/myservicebeforepinverifier");
		}

		actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

		// Three entries are added, so the navigation list offers positions 0 to 2, with 0 being
		// this screen itself.
		navItems = new ArrayList<NavigationItem>();
		navItems.add(new NavigationItem("Auto answer Settings",
				R.drawable.hdpiactivity));
		navItems.add(new NavigationItem("View Whitelist",
				R.drawable.hdpiactivity));
		navItems.add(new NavigationItem("View Blacklist",
				R.drawable.hdpiactivity));
		navAdapter = new NavigationAdapter(getApplicationContext(), navItems);
		actionBar.setListNavigationCallbacks(navAdapter, this);

		delayField.setText(controller.getConfigValue("readdelaytoanswer"));
		limitField.setText(controller.getConfigValue("limitcalltime"));

		// Every control is set from its stored value before its listener is attached, so restoring
		// the saved state does not fire the listener and write the value back.
		if (controller.getConfigValue("autoanswer").equals("Yes")) {
			autoAnswerSwitch.setChecked(true);
		} else {
			autoAnswerSwitch.setChecked(false);
		}
		autoAnswerSwitch
				.setOnCheckedChangeListener(new AutoAnswerCheckedListener(this));

		if (controller.getConfigValue("autoanscontacts").equals("Yes")) {
			contactsSwitch.setChecked(true);
		} else {
			contactsSwitch.setChecked(false);
		}
		contactsSwitch
				.setOnCheckedChangeListener(new AutoAnswerContactsCheckListener(
						this));

		if (controller.getConfigValue("limitcalltimeenabled").equals("Yes")) {
			limitSwitch.setChecked(true);
		} else {
			limitSwitch.setChecked(false);
		}
		limitSwitch
				.setOnCheckedChangeListener(new LimitCallTimeCheckListener(this));

		if (controller.getConfigValue("enablespeaker").equals("Yes")) {
			speakerBox.setChecked(true);
		} else {
			speakerBox.setChecked(false);
		}
		speakerBox.setOnClickListener(new SpeakerClickListener(this));

		if (controller.getConfigValue("outlimitcalltimeenabled").equals("Yes")) {
			outLimitBox.setChecked(true);
		} else {
			outLimitBox.setChecked(false);
		}
		outLimitBox.setOnClickListener(new AutoAnswerOutLimitToggle(this));

		if (controller.getConfigValue("inlimitcalltimeenabled").equals("Yes")) {
			inLimitBox.setChecked(true);
		} else {
			inLimitBox.setChecked(false);
		}
		inLimitBox.setOnClickListener(new AutoAnswerInLimitToggle(this));

		delaySaveButton.setOnClickListener(new AutoAnswerReadDelaySaver(this));
		whitelistButton
				.setOnClickListener(new AutoAnswerWhitelistLoader(this));
		blacklistButton
				.setOnClickListener(new AutoAnswerBlacklistLoader(this));
		limitButton.setOnClickListener(new LimitCallTimeClickListener(this));

	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {

		// Position 0 is this screen and does nothing. Navigating to another screen first clears
		// the PIN flag so this activity's later resume does not ask for the PIN, and shows the
		// spinner that onResume turns off.
		switch (itemPosition) {
		case 0:
			break;
		case 1:
			AppSettings.askPinOnResume = false;
			setProgressBarIndeterminateVisibility(true);
			startActivity(new Intent(this,
					AutoAnsWhiteActivity.class));
			break;
		case 2:
			AppSettings.askPinOnResume = false;
			setProgressBarIndeterminateVisibility(true);
			startActivity(new Intent(this,
					AutoAnsBlackActivity.class));
			break;
		case 3:
			AppSettings.askPinOnResume = false;
			setProgressBarIndeterminateVisibility(true);
			startActivity(new Intent(this,
					RecordWhiteActivity.class));
			break;

		case 4:
			AppSettings.askPinOnResume = false;
			setProgressBarIndeterminateVisibility(true);
			startActivity(new Intent(this,
					RecordBlackActivity.class));
			break;

		case 5:
			showMailDialog();
			actionBar.setSelectedNavigationItem(0);
			break;

		case 8:
			showLimitDialog();
			actionBar.setSelectedNavigationItem(0);
			break;

		case 9:
			AppSettings.askPinOnResume = false;
			setProgressBarIndeterminateVisibility(true);
			startActivity(new Intent(this,
					BlockBlackActivity.class));
			break;

		case 10:
			AppSettings.askPinOnResume = false;
			setProgressBarIndeterminateVisibility(true);
			startActivity(new Intent(this,
					BlockWhiteActivity.class));
			break;

		default:
			break;
		}
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Below Lollipop the notification access check is skipped entirely.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			boolean bl = isNotificationAccessEnabled();
			// Because the listeners are already attached, unchecking here goes through the same
			// check listeners as a user toggle whenever the state actually changes.
			if (!bl) {
				contactsSwitch.setChecked(false);
				autoAnswerSwitch.setChecked(false);
			}
		}
		if (AppSettings.askPinOnResume) {
			startActivity(new Intent(AutoAnswerAndLimitCallTime.this,
					PinnActivity.class));
		}
		AppSettings.askPinOnResume = true;
		setProgressBarIndeterminateVisibility(false);
		// Resetting to entry 0 lets the same list entry be picked again after returning from a
		// list screen.
		actionBar.setSelectedNavigationItem(0);
	}
}
