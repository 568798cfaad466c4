// Start runner for the device host stand-in: boots MainActivity through GameHost and plays a script of
// steps read from the file named by -Dscript (tap X Y, press X Y, release X Y, drag X1 Y1 X2 Y2,
// wait MS, until SCENE [MS], ok, cancel, print); after each step it prints the shown scenes, the GameState
// figures, the shown dialog's title and message, and the text of a toast the step showed.
// Its name matches no surefire test pattern: run it with -Dtest=StartRunner.
package com.syvavel.came.beach.defense09.host;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class StartRunner
{
	@Test
	public void run() throws Exception
	{
		GameHost.boot();
		System.out.println("booted: " + GameHost.shown() + " " + GameHost.state());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")), StandardCharsets.UTF_8))
		{
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty() || words[0].startsWith("#")) continue;
			int toasts = ShadowToast.shownToastCount();
			switch (words[0])
			{
			case "tap": GameHost.tap(coord(words[1]), coord(words[2])); break;
			case "press": GameHost.press(coord(words[1]), coord(words[2])); break;
			case "release": GameHost.release(coord(words[1]), coord(words[2])); break;
			case "drag": GameHost.drag(coord(words[1]), coord(words[2]), coord(words[3]), coord(words[4])); break;
			case "wait": GameHost.waitMs(Long.parseLong(words[1])); break;
			case "until": GameHost.until(words[1], words.length > 2 ? Long.parseLong(words[2]) : 30000); break;
			case "ok": answer(AlertDialog.BUTTON_POSITIVE, line); break;
			case "cancel": answer(AlertDialog.BUTTON_NEGATIVE, line); break;
			case "print": break;
			default: throw new IllegalArgumentException("unknown step: " + line);
			}
			System.out.println(line.trim() + " -> shown " + GameHost.shown() + " " + GameHost.state());
			AlertDialog dialog = shownDialog();
			if (dialog != null)
				System.out.println("  dialog: " + Shadows.shadowOf(dialog).getTitle() + " / " + Shadows.shadowOf(dialog).getMessage());
			if (ShadowToast.shownToastCount() > toasts)
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	private static AlertDialog shownDialog()
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Presses the shown dialog's button and lets the main looper run. */
	private static void answer(int button, String line)
	{
		AlertDialog dialog = shownDialog();
		if (dialog == null) throw new IllegalStateException("no dialog is shown: " + line);
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static float coord(String s) { return Float.parseFloat(s); }
}
