/*
 * Starts ProvaLayout and checks its layout. The content pane uses a BorderLayout, and each of its
 * five regions holds a panel with a line border of its own colour. The centre panel holds a flow
 * panel and a 2 by 2 grid panel, which share eight numbered buttons.
 */
package my.first.project;

import static my.first.project.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class ProvaLayoutTest {

	@AfterEach
	public void close() throws Exception {
		closeAllWindows();
	}

	/**
	 * Throws ClassCastException if the panel's border is not a LineBorder.
	 */
	private static Color borderColour(JPanel panel) {
		return ((LineBorder) panel.getBorder()).getLineColor();
	}

	@Test
	public void showsFiveBorderedPanelsAndEightButtons() throws Exception {
		onEdt(() -> ProvaLayout.main(new String[0]));
		ProvaLayout frame = find(ProvaLayout.class, f -> true);
		BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
		String[] places = {BorderLayout.NORTH, BorderLayout.SOUTH, BorderLayout.EAST, BorderLayout.WEST, BorderLayout.CENTER};
		Color[] colours = {Color.red, Color.yellow, Color.green, Color.magenta, Color.cyan};
		for (int i = 0; i < places.length; i++) {
			// The region name is the failure message, so a mismatch shows which panel is wrong.
			assertEquals(colours[i], borderColour((JPanel) layout.getLayoutComponent(places[i])), places[i]);
		}

		JPanel centre = (JPanel) layout.getLayoutComponent(BorderLayout.CENTER);
		JPanel flow = (JPanel) centre.getComponent(0);
		JPanel grid = (JPanel) centre.getComponent(1);
		assertEquals(FlowLayout.class, flow.getLayout().getClass());
		assertEquals(2, ((GridLayout) grid.getLayout()).getRows());
		assertEquals(2, ((GridLayout) grid.getLayout()).getColumns());
		for (int i = 0; i < 8; i++) {
			// Buttons 1 to 4 sit in the flow panel and 5 to 8 in the grid, each at index i % 4.
			// For example, i=5 is "Pulsante 6" at grid index 1.
			assertEquals("Pulsante " + (i + 1), ((JButton) (i < 4 ? flow : grid).getComponent(i % 4)).getText());
		}
	}

}
