/*
 * Tests MiCanvas on its own, without an applet: the angle's swing over half a period, and the cap
 * on stored points after repeated start and stop cycles of the stopwatch.
 */
package zalnetia;

import static org.junit.Assert.*;

import org.junit.Test;

public class MiCanvasTest {

  @Test
  public void oscilaDeMaxAnguloAMenosMaxAnguloEnMedioPeriodo() {
    MiCanvas canvas = new MiCanvas();
    canvas.mover();
    assertEquals(canvas.maxAngulo, canvas.angulo, 1e-9);
    // Since the period is 2π/frecAngular, this value of t is half a period.
    canvas.t = Math.PI / canvas.frecAngular;
    canvas.mover();
    assertEquals(-canvas.maxAngulo, canvas.angulo, 1e-9);
  }

  @Test
  public void guardaComoMucho9Puntos() {
    MiCanvas canvas = new MiCanvas();
    for (int i = 0; i < 12; i++) {
      canvas.setCronoMarcha();
      canvas.setCronoPara();
    }
    assertEquals(canvas.MAXDATOS - 1, canvas.nDatos);
  }
}
