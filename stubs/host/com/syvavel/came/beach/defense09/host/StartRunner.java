// Start runner for the device host stand-in: boots MainActivity through GameHost and plays a script of
// steps read from the file named by -Dscript (tap X Y, press X Y, release X Y, drag X1 Y1 X2 Y2,
// wait MS, until SCENE [MS], print); after each step it prints the shown scenes and the GameState figures.
// Its name matches no surefire test pattern: run it with -Dtest=StartRunner.
package com.syvavel.came.beach.defense09.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#")) continue;
			switch (w[0])
			{
			case "tap": GameHost.tap(f(w[1]), f(w[2])); break;
			case "press": GameHost.press(f(w[1]), f(w[2])); break;
			case "release": GameHost.release(f(w[1]), f(w[2])); break;
			case "drag": GameHost.drag(f(w[1]), f(w[2]), f(w[3]), f(w[4])); break;
			case "wait": GameHost.waitMs(Long.parseLong(w[1])); break;
			case "until": GameHost.until(w[1], w.length > 2 ? Long.parseLong(w[2]) : 30000); break;
			case "print": break;
			default: throw new IllegalArgumentException("unknown step: " + line);
			}
			System.out.println(line.trim() + " -> shown " + GameHost.shown() + " " + GameHost.state());
		}
	}

	private static float f(String s) { return Float.parseFloat(s); }
}
