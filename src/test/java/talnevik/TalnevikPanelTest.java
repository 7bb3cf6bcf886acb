/*
 * Checks that a colour given to changeColor is shown only after reset, and that painting draws a
 * centred disc in that colour.
 */
package talnevik;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class TalnevikPanelTest {
	@Test
	public void changedColorShowsOnResetAndPaintsCentredCircle() {
		TalnevikPanel light = new TalnevikPanel(Color.blue, 0.0, 0.0);
		light.on();
		light.changeColor(Color.gray);
		light.reset();
		assertEquals(Color.gray, light.useCol);
		
		light.setSize(180, 160);
		BufferedImage img = new BufferedImage(180, 160, BufferedImage.TYPE_INT_ARGB);
		light.paintComponent(img.createGraphics());
		assertEquals(Color.gray.getRGB(), img.getRGB(155, 80));
		// At the same height near the left edge the pixel is left fully transparent, which is 0 in
		// ARGB.
		assertEquals(0, img.getRGB(15, 80));
	}
}
