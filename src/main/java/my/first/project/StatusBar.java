/*
 * Shows one left-aligned label inside an etched border; the label starts with no text, and
 * setMessage replaces its text.
 */
package my.first.project;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The status bar at the bottom of the JNotepad window.
 */
public class StatusBar extends JPanel {

	private static final long serialVersionUID = 1L;
	
	private JLabel message;
	
	public StatusBar() {
		super(new FlowLayout(FlowLayout.LEFT));
		setBorder(BorderFactory.createEtchedBorder());
		message = new JLabel();
		add(message);
	}
	
	public void setMessage(String text) {
		message.setText(text);
	}

}
