/*
 * Drives the CompTool window without a user by finding its components by name and calling
 * actionPerformed with an event whose source is the named button. One test sets the two text
 * fields and presses buttons in turn. It checks that a press with no destination writes nothing,
 * that the window's packed output matches the Compress command's, that decompressing restores the
 * bytes, and that a closing event disposes the window. The other test checks that cancelling each
 * browse dialog leaves its field's text unchanged.
 */
package com.obvivio.lzw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Needs a display; on a machine with none, run under xvfb-run. */
public class CompToolTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Searches depth first and returns the first component whose name matches, or null if none
	 * does; components with no name never match, since name.equals(null) is false.
	 */
	private static Component find(Container parent, String name) {
		for (Component c : parent.getComponents()) {
			Component found = name.equals(c.getName()) ? c : c instanceof Container ? find((Container) c, name) : null;
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * CompTool tells the buttons apart by the event's source. An unknown name makes the source
	 * null, and ActionEvent then throws IllegalArgumentException.
	 */
	private static void press(CompTool tool, String button) {
		tool.actionPerformed(new ActionEvent(find(tool, button), ActionEvent.ACTION_PERFORMED, ""));
	}

	@Test
	public void compressesRestoresAndCloses() throws Exception {
		byte[] data = "the window packs the file that the window unpacks".getBytes("US-ASCII");
		File source = tmp.newFile();
		File packed = new File(tmp.getRoot(), "packed");
		File byCommand = new File(tmp.getRoot(), "byCommand");
		File restored = new File(tmp.getRoot(), "restored");
		Files.write(source.toPath(), data);
		CompTool tool = new CompTool();
		tool.pack();
		TextField fileSource = (TextField) find(tool, "TxtFSource");
		TextField fileDest = (TextField) find(tool, "TxtFDest");

		fileSource.setText(source.getPath());
		press(tool, "BtnCompress");
		assertFalse(packed.exists());

		fileDest.setText(packed.getPath());
		press(tool, "BtnCompress");
		// Running the command on the same source gives the bytes the window's output must equal.
		Compress.main(new String[] {source.getPath(), byCommand.getPath()});
		assertArrayEquals(Files.readAllBytes(byCommand.toPath()), Files.readAllBytes(packed.toPath()));

		fileSource.setText(packed.getPath());
		fileDest.setText(restored.getPath());
		press(tool, "BtnDescompress");
		assertArrayEquals(data, Files.readAllBytes(restored.toPath()));

		assertTrue(tool.isDisplayable());
		// The close is sent straight to the window, so no user has to click it.
		tool.dispatchEvent(new WindowEvent(tool, WindowEvent.WINDOW_CLOSING));
		assertFalse(tool.isDisplayable());
	}

	/**
	 * The timeout fails the test instead of hanging if a dialog never closes.
	 */
	@Test(timeout = 60000)
	public void cancelledBrowseLeavesTheFieldAsItWas() throws Exception {
		CompTool tool = new CompTool();
		tool.pack();
		Robot robot = new Robot();
		for (String row : new String[] {"Source", "Dest"}) {
			TextField field = (TextField) find(tool, "TxtF" + row);
			field.setText("kept");
			// The press runs on its own thread because the file dialog blocks until closed, which
			// leaves this thread free to send Escape.
			Thread browse = new Thread(() -> press(tool, "BtnBrowseF" + row.charAt(0)));
			browse.start();
			// Escape cancels the file dialog once it has the keyboard
			while (browse.isAlive()) {
				// Escape is resent every half second because early presses may land before the
				// dialog has focus.
				robot.delay(500);
				robot.keyPress(KeyEvent.VK_ESCAPE);
				robot.keyRelease(KeyEvent.VK_ESCAPE);
			}
			assertEquals("kept", field.getText());
		}
		tool.dispose();
	}
}
