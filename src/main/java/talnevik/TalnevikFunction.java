/*
 * Runs a timed traffic light cycle on its own thread, switching three panels: red and yellow for 1
 * s, green for 2 s, yellow for 1 s, red for 2 s, repeating until shutdown.
 */
package talnevik;

import java.awt.Component;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;

public class TalnevikFunction extends Thread {
	/**
	 * Volatile so the write from shutdown on another thread is seen by the loop.
	 */
	protected volatile boolean exit = false;
	protected TalnevikPanel TalnevikRed, TalnevikYellow, TalnevikGreen;
	protected Component ParentForErrMsg;
	
	public TalnevikFunction(TalnevikPanel red, TalnevikPanel yellow, TalnevikPanel green, Component errparent) {
		TalnevikRed = red;
		TalnevikYellow = yellow;
		TalnevikGreen = green;
		ParentForErrMsg = errparent;
	}
	
	@Override
	public void run() {
		try {
			// Checked only here, so shutdown takes effect after the current 6 s cycle.
			while(!exit) {
				// Stop
				TalnevikRed.on();
				TalnevikYellow.on();
				TimeUnit.SECONDS.sleep(1);
				
				// Fahren
				TalnevikRed.off();
				TalnevikYellow.off();
				TalnevikGreen.on();
				TimeUnit.SECONDS.sleep(2);
				
				// Achtung
				TalnevikGreen.off();
				TalnevikYellow.on();
				TimeUnit.SECONDS.sleep(1);
				TalnevikRed.on();
				TalnevikYellow.off();
				TimeUnit.SECONDS.sleep(2);
			}
		} catch(InterruptedException e) {
			JOptionPane.showMessageDialog(ParentForErrMsg, "Error: " + e.getMessage(), e.getMessage(), JOptionPane.ERROR_MESSAGE);
			System.err.println(e.getMessage());
			e.printStackTrace(System.err);
		}
	}
	
	public void shutdown() {
		exit = true;
	}
}
