/*
 * Tests the traffic-light window by calling its real entry points and checking what it shows. The
 * helpers read the lights and press the button through invokeAndWait, so each read and click runs
 * on the event thread and cannot interleave with Swing updates. They assume the content pane holds
 * the three lights at indices 0 to 2 and the button at 3. The await helper turns the polled states
 * into a list of settled states, which the tests compare with expected sequences.
 */
package talnevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.Test;

public class TalnevikGUITest {
	protected static final Color[] Colors = {Color.red, Color.yellow, Color.green};
	
	// The window as seen on the EDT: each light as R, Y or G when on and - when off, then the button's text and enabled flag
	protected static String state(final JFrame frame) throws Exception {
		final StringBuilder s = new StringBuilder();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				for(int i = 0; i < 3; i++) {
					Color col = ((TalnevikPanel)frame.getContentPane().getComponent(i)).useCol;
					// A light in neither its bright colour nor its twice-darkened colour shows as
					// '?', so any unexpected colour makes the string comparisons fail.
					s.append(col.equals(Colors[i].brighter()) ? "RYG".charAt(i) : col.equals(Colors[i].darker().darker()) ? '-' : '?');
				}
				JButton button = (JButton)frame.getContentPane().getComponent(3);
				s.append(" " + button.getText() + " " + button.isEnabled());
			}
		});
		return s.toString();
	}
	
	protected static void click(final JFrame frame) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				((JButton)frame.getContentPane().getComponent(3)).doClick();
			}
		});
	}
	
	// Polls until want is seen; returns the states seen twice in a row, so that a switch caught halfway is left out
	protected static List<String> await(JFrame frame, String want, long millis) throws Exception {
		List<String> seen = new ArrayList<String>();
		String last = null;
		for(long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
			String now = state(frame);
			// A state counts only on its second read in a row and only if it differs from the last
			// one recorded: reads A, A, B, B, B record A, then B once.
			if(now.equals(last) && (seen.isEmpty() || !seen.get(seen.size() - 1).equals(now))) {
				seen.add(now);
				if(now.equals(want)) {
					return seen;
				}
			}
			last = now;
		}
		// fail throws, so the return after it is never reached.
		fail("no " + want + " after " + seen);
		return null;
	}
	
	@Test
	public void mainOpensWindowWithLightsOff() throws Exception {
		TalnevikGUI.main(new String[0]);
		// The empty task waits until the events queued by main have run, so the window exists
		// before the frames are scanned.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		for(Frame f : Frame.getFrames()) {
			if(f.isVisible()) {
				JFrame frame = (JFrame)f;
				assertEquals("Talnevik", frame.getTitle());
				assertEquals(180, frame.getWidth());
				assertEquals(500, frame.getHeight());
				assertFalse(frame.isResizable());
				assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
				assertEquals("--- Start true", state(frame));
				// Disposing the window keeps it from being picked up by later tests.
				frame.dispose();
				return;
			}
		}
		fail("no window");
	}
	
	@Test
	public void startRunsCycleAndStopSwitchesOff() throws Exception {
		JFrame frame = new TalnevikGUI().MainFrame;
		click(frame);
		assertEquals(Arrays.asList("RY- Stop true", "--G Stop true", "-Y- Stop true", "R-- Stop true"), await(frame, "R-- Stop true", 10000));
		click(frame);
		// Right after Stop, red stays on while the button is disabled, and only then do the lights
		// go off.
		assertEquals(Arrays.asList("R-- Stop false", "--- Start true"), await(frame, "--- Start true", 8000));
		click(frame);
		await(frame, "RY- Stop true", 3000);
		click(frame);
	}
}
