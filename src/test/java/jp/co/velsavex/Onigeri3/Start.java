/*
 * Runs the app by hand instead of asserting anything. It launches the manifest's launcher
 * activity, prints its view tree, then splits -Dcalls on ";" and runs each entry as "name arg
 * arg". For each entry, find() picks a public method by name and argument count, the words are
 * converted to the parameter types, and the method is invoked with no instance. After each call it
 * idles the main looper and reports started activities, scheduled alarms and vibration. All Log
 * output goes to stdout through ShadowLog.stream, interleaved with these prints.
 */
package jp.co.velsavex.Onigeri3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * Starts the app as Android's launcher would and makes the game's static calls given in
 * -Dcalls ("name arg arg;name ..."), printing the log, the view tree and what Android was asked
 * to do. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the launch intent, so the manifest alone decides which activity
		// starts.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		System.out.println("launching " + launcher.getName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
		printTree(controller.get().getWindow().getDecorView(), "");
		// With no -Dcalls the default "" splits into one empty entry, which isBlank skips.
		for (String call : System.getProperty("calls", "").split(";")) {
			if (call.isBlank()) continue;
			// Words are split on runs of spaces, so a String argument cannot contain a space; for
			// example "launchTwitter 1 120 m" gives four words.
			String[] words = call.trim().split(" +");
			System.out.println("call " + call.trim());
			// getMethods includes inherited public methods; if overloads share a name and argument
			// count, the first one returned is used.
			Method method = find(launcher, words[0], words.length - 1);
			Class<?>[] types = method.getParameterTypes();
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				String word = words[i + 1];
				// Only int, float and boolean words are parsed, and any other parameter gets the
				// raw String; a bad number throws NumberFormatException, and Boolean.parseBoolean
				// gives false for anything other than "true" in any case.
				args[i] = types[i] == int.class ? (Object) Integer.parseInt(word)
						: types[i] == float.class ? (Object) Float.parseFloat(word)
						: types[i] == boolean.class ? (Object) Boolean.parseBoolean(word) : word;
			}
			// A null target works only for static methods; an instance method throws here.
			method.invoke(null, args);
			shadowOf(Looper.getMainLooper()).idle();
			// Run after the idle, so work the call posted to the UI thread has already happened.
			reportAndroid(app);
			// Moves the main looper's clock on by one second, running tasks that fall due before
			// the next call.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		printTree(controller.get().getWindow().getDecorView(), "");
		// Takes the activity through its teardown, so pause and destroy work also shows in the
		// log.
		controller.pause().stop().destroy();
	}

	private static Method find(Class<?> cls, String name, int argCount) {
		for (Method method : cls.getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == argCount) return method;
		}
		throw new IllegalArgumentException("no static call " + name + " with " + argCount + " arguments");
	}

	private static void reportAndroid(Application app) {
		Intent started;
		// Drains the queue of started activities, so each one is printed only once; alarms are
		// listed again on every call while they stay scheduled.
		while ((started = shadowOf(app).getNextStartedActivity()) != null) {
			System.out.println("  activity started: " + started + " " + started.getExtras());
		}
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			// Date prints the trigger time in the local time zone.
			System.out.println("  alarm set: " + new java.util.Date(alarm.getTriggerAtMs()) + " " + shadowOf(alarm.operation).getSavedIntent());
		}
		ShadowVibrator vibrator = shadowOf(app.getSystemService(Vibrator.class));
		if (vibrator.isVibrating()) {
			System.out.println("  vibrating: " + vibrator.getMilliseconds() + " ms");
		}
	}

	private static void printTree(View view, String indent) {
		// "(hidden)" marks both GONE and INVISIBLE views.
		System.out.println(indent + view.getClass().getName() + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)")
				+ " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) printTree(group.getChildAt(i), indent + "  ");
		}
	}
}
