/*
 * Routes the applet's two button clicks to its handler methods by comparing the event source by
 * identity with btnCrono and btnGrafica; events from any other source are ignored.
 */
package zalnetia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Atiende los botones 'Gráfica' y 'Cronómetro' del applet
public class Accion implements ActionListener {
  PenduloApplet1 applet;

  public Accion(PenduloApplet1 applet) {
    this.applet = applet;
  }
  public void actionPerformed(ActionEvent e) {
    //El origen del evento dice qué botón se pulsó
    if (e.getSource() == applet.btnCrono) {
      applet.btnCrono_actionPerformed(e);
    } else if (e.getSource() == applet.btnGrafica) {
      applet.btnGrafica_actionPerformed(e);
    }
  }
}
