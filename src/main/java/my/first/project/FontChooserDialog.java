/*
 * Shows a dialog with lists of font families and styles and a size spinner, all preselected from
 * the font passed in, above a preview label. Each change in the lists or the spinner builds a font
 * through chosenFont and applies it to the preview. OK stores that font in selectedFont, while
 * Cancel leaves the starting font there; both buttons close the dialog, after which
 * getSelectedFont returns the result.
 */
package my.first.project;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A modal dialog to choose the family, the style and the size of a font, with a preview.
 */
public class FontChooserDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	
	private static final String[] STYLES = {"Plain", "Bold", "Italic", "Bold Italic"};
	
	private JList<String> familyList, styleList;
	private JSpinner sizeSpinner;
	private JLabel preview;
	private JButton okButton, cancelButton;
	
	private Font selectedFont;
	
	// L'anteprima segue ogni scelta di famiglia, stile e dimensione
	private class PreviewListener implements ListSelectionListener, ChangeListener {
		
		@Override
		public void valueChanged(ListSelectionEvent e) {
			preview.setFont(chosenFont());
		}
		
		@Override
		public void stateChanged(ChangeEvent e) {
			preview.setFont(chosenFont());
		}
	}
	
	private PreviewListener previewListener = new PreviewListener();
	
	// OK tiene il font scelto, Cancel quello di partenza
	private ActionListener buttonListener = new ActionListener() {
		
		@Override
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == okButton) {
				selectedFont = chosenFont();
			}
			// Both buttons reach dispose; for a modal dialog, closing is what lets the caller's
			// setVisible(true) return and read getSelectedFont.
			dispose();
		}
	};
	
	public FontChooserDialog(Frame owner, String title, boolean modal, Font font) {
		
		super(owner, title, modal);
		selectedFont = font;
		
		// Family names come from the local graphics environment; if the starting family is not
		// among them, nothing is selected and chosenFont falls back to the family of selectedFont.
		familyList = new JList<String>(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		familyList.setSelectedValue(font.getFamily(), true);
		// Font.PLAIN, BOLD, ITALIC e BOLD|ITALIC valgono 0, 1, 2 e 3: l'indice dello stile
		styleList = new JList<String>(STYLES);
		styleList.setSelectedIndex(font.getStyle());
		// The size runs from 1 to 200 in steps of 1; a starting size outside that range makes
		// SpinnerNumberModel throw IllegalArgumentException.
		sizeSpinner = new JSpinner(new SpinnerNumberModel(font.getSize(), 1, 200, 1));
		
		familyList.addListSelectionListener(previewListener);
		styleList.addListSelectionListener(previewListener);
		sizeSpinner.addChangeListener(previewListener);
		
		JPanel choices = new JPanel(new GridLayout(1, 3));
		choices.add(new JScrollPane(familyList));
		choices.add(new JScrollPane(styleList));
		JPanel sizePanel = new JPanel(new BorderLayout());
		sizePanel.add(sizeSpinner, BorderLayout.NORTH);
		choices.add(sizePanel);
		
		preview = new JLabel("AaBbYyZz 0123", JLabel.CENTER);
		preview.setFont(font);
		
		okButton = new JButton("OK");
		cancelButton = new JButton("Cancel");
		okButton.addActionListener(buttonListener);
		cancelButton.addActionListener(buttonListener);
		JPanel buttons = new JPanel();
		buttons.add(okButton);
		buttons.add(cancelButton);
		
		JPanel bottom = new JPanel(new BorderLayout());
		bottom.add(preview, BorderLayout.CENTER);
		bottom.add(buttons, BorderLayout.SOUTH);
		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(choices, BorderLayout.CENTER);
		getContentPane().add(bottom, BorderLayout.SOUTH);
	}
	
	private Font chosenFont() {
		// Until OK is pressed, selectedFont still holds the starting font, so the fallback family
		// is the one passed to the constructor.
		String family = familyList.getSelectedValue() != null ? familyList.getSelectedValue() : selectedFont.getFamily();
		// getSelectedIndex returns -1 when no style is selected, and Math.max turns that into 0, a
		// plain style. The spinner value is an Integer here because the model was built from int
		// values.
		return new Font(family, Math.max(styleList.getSelectedIndex(), 0), (Integer) sizeSpinner.getValue());
	}
	
	public Font getSelectedFont() {
		return selectedFont;
	}

}
