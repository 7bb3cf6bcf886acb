/*
 * Builds a fixed window with three light panels stacked vertically and a button that starts and
 * stops the light cycle. Each Start creates a fresh cycle thread. Stop signals that thread and
 * joins it on a helper thread, keeping the button disabled until the cycle has finished, then
 * darkens all three lights.
 */
package talnevik;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class TalnevikGUI {
	protected JFrame MainFrame;
	
	public static void main(String[] args) {
		// The frame is built and shown on the event dispatch thread, as Swing requires.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					new TalnevikGUI().MainFrame.setVisible(true);
				} catch (Exception e) {
					JOptionPane.showMessageDialog(null, "Error: " + e.getMessage(), e.getMessage(), JOptionPane.ERROR_MESSAGE);
					System.err.println(e.getMessage());
					e.printStackTrace(System.err);
				}
			}
		});
	}
	
	public TalnevikGUI() {
		initialize();
	}
	
	private void initialize() {
		MainFrame = new JFrame();
		MainFrame.setResizable(false);
		MainFrame.setTitle("Talnevik");
		MainFrame.setBounds(100, 100, 180, 500);
		MainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		MainFrame.getContentPane().setLayout(new BoxLayout(MainFrame.getContentPane(), BoxLayout.Y_AXIS));
		
		final TalnevikPanel TalnevikRed = new TalnevikPanel(Color.red, 0.0, 0.0);
		// Each light starts dark until the cycle switches it on.
		TalnevikRed.off();
		MainFrame.getContentPane().add(TalnevikRed);
		
		final TalnevikPanel TalnevikYellow = new TalnevikPanel(Color.yellow, 0.0, 0.0);
		TalnevikYellow.off();
		MainFrame.getContentPane().add(TalnevikYellow);
		
		final TalnevikPanel TalnevikGreen = new TalnevikPanel(Color.green, 0.0, 0.0);
		TalnevikGreen.off();
		MainFrame.getContentPane().add(TalnevikGreen);
		
		final JButton StartButton = new JButton("Start");
		StartButton.addActionListener(new ActionListener() {
			// State held by this one listener instance; it persists across clicks and is shared
			// with the stopping helper thread.
			protected TalnevikFunction TalnevikThread;
			protected boolean IsTalnevikOn = false;
			
			public void actionPerformed(ActionEvent event) {
				if(IsTalnevikOn) {
					// Stop the Talnevik thread from a separate thread
					// so that the join does not block the EDT
					new Thread() {
						@Override
						public void run() {
							TalnevikThread.shutdown();
							// Disabled while waiting so a second click cannot act on a thread that
							// is still ending; the wait can last up to one full cycle.
							StartButton.setEnabled(false);
							try {
								TalnevikThread.join();
							} catch (InterruptedException e) {
								JOptionPane.showMessageDialog(MainFrame, "Error: " + e.getMessage(), e.getMessage(), JOptionPane.ERROR_MESSAGE);
								System.err.println(e.getMessage());
								e.printStackTrace();
							}
							StartButton.setEnabled(true);
							IsTalnevikOn = false;
							StartButton.setText("Start");
							
							// Turn every light off at the end
							TalnevikRed.off();
							TalnevikYellow.off();
							TalnevikGreen.off();
						}
					}.start();
				} else {
					// A new thread object is made for each start because a Java thread can be
					// started only once.
					TalnevikThread = new TalnevikFunction(TalnevikRed, TalnevikYellow, TalnevikGreen, MainFrame);
					IsTalnevikOn = true;
					StartButton.setText("Stop");
					TalnevikThread.start();
				}
			}
		});
		StartButton.setAlignmentX(JButton.CENTER_ALIGNMENT);
		MainFrame.getContentPane().add(StartButton);
	}
}
