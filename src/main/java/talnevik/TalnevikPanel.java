/*
 * Paints one round light as a 140 pixel circle centered in the panel, in a brightened, darkened or
 * plain form of a base color.
 */
package talnevik;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import javax.swing.JPanel;

public class TalnevikPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	
	protected Color oriCol; // Original Color
	protected Color useCol; // Color for Painting
	protected Graphics2D g2d;
	protected double CoorX; // Coordinates
	protected double CoorY;
	
	public TalnevikPanel(Color col, double x, double y) {
		this.oriCol = col;
		this.useCol = this.oriCol;
		this.CoorX = x;
		this.CoorY = y;
	}
	
	public void on() {
		this.useCol = this.oriCol.brighter();
		repaint();
	}
	
	public void off() {
		this.useCol = this.oriCol.darker().darker();
		repaint();
	}
	
	public void reset() {
		this.useCol = this.oriCol;
		repaint();
	}
	
	@Override
	public void paintComponent(Graphics g) {
		g2d = (Graphics2D)g;
		// Centers the circle; for a 180 wide panel the x offset is (180 - 140) / 2 = 20.
		g2d.translate((getWidth() - 140) / 2, (getHeight() - 140) / 2);
		g2d.setColor(useCol);
		Ellipse2D.Double ellipse = new Ellipse2D.Double(this.CoorX, this.CoorY, 140, 140);
		g2d.fill(ellipse);
		g2d.draw(ellipse);
	}
	
	public void changeColor(Color newCol) {
		// Only the base color changes; the painted color stays until the next on, off or reset.
		oriCol = newCol;
		repaint();
	}
}
