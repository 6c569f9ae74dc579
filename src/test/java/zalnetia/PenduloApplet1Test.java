/*
 * Drives a full PenduloApplet1 through synthetic AWT events, with no browser involved. iniciar
 * plays the host, and the helpers press buttons, move the length scrollbar and type keys by
 * sending events straight to the components. Each test then checks the state left in the widgets
 * and in the canvas. Movement comes from the applet's own thread, so several checks sleep and
 * compare canvas.t before and after.
 */
package zalnetia;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import org.junit.Test;

public class PenduloApplet1Test {

  //El test hace de anfitrión: da WIDTH y HEIGHT y llama a init()
  static PenduloApplet1 iniciar() {
    PenduloApplet1 applet = new PenduloApplet1();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      // Every name other than WIDTH gets "400", so HEIGHT is 400.
      public String getParameter(String name) { return name.equals("WIDTH") ? "640" : "400"; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    // Only init() is called, never start(); the first test shows the pendulum is already moving
    // after init() alone.
    applet.init();
    return applet;
  }

  static void pulsar(java.awt.Component c) {
    // dispatchEvent runs the listeners on the calling thread, so their effects are visible as soon
    // as pulsar returns.
    c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
  }

  /**
   * Two presses 200 ms apart start and then stop the stopwatch, recording one timing of roughly
   * 0.2 s.
   */
  static void medir(PenduloApplet1 applet) throws InterruptedException {
    pulsar(applet.btnCrono);
    Thread.sleep(200);
    pulsar(applet.btnCrono);
  }

  /**
   * Returns true only if simulated time grew during the 200 ms, that is, if the thread is still
   * stepping.
   */
  static boolean avanza(MiCanvas canvas) throws InterruptedException {
    double t = canvas.t;
    Thread.sleep(200);
    return canvas.t > t;
  }

  static void cambiarLongitud(PenduloApplet1 applet, int longitud) {
    applet.sbarLongitud.setValue(longitud);
    // Scrollbar.setValue fires no AdjustmentEvent, so the event is sent by hand to reach the
    // listener.
    applet.sbarLongitud.dispatchEvent(new AdjustmentEvent(applet.sbarLongitud,
        AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, longitud));
  }

  static boolean descartada(java.awt.TextField campo, char c) {
    // A KEY_TYPED event must carry VK_UNDEFINED as its key code, with the character in keyChar.
    KeyEvent tecla = new KeyEvent(campo, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c);
    //Sin foco, dispatchEvent no lleva la tecla al campo: se entrega a sus KeyListener
    for (KeyListener l : campo.getKeyListeners()) l.keyTyped(tecla);
    // A consumed event means the field's listener rejected the character.
    return tecla.isConsumed();
  }

  @Test
  public void arrancaEnLaTierraCon60cmYElPenduloSeMueve() throws Exception {
    PenduloApplet1 applet = iniciar();
    assertEquals("Tierra", applet.chPlaneta.getSelectedItem());
    assertEquals("60", applet.textLongitud.getText());
    assertEquals(60, applet.sbarLongitud.getValue());
    assertFalse(applet.btnGrafica.isEnabled());
    //El tiempo simulado crece al ritmo del real, no más deprisa
    double t = applet.canvas.t;
    long inicio = System.nanoTime();
    Thread.sleep(500);
    double real = (System.nanoTime() - inicio) / 1e9;
    double avance = applet.canvas.t - t;
    // The 0.1 s of slack lets the check pass with small scheduling delays, while still failing if
    // simulated time runs faster than real time.
    assertTrue(avance > 0 && avance <= real + 0.1);
  }

  @Test
  public void elCronometroAnotaLongitudYTiempo() throws Exception {
    PenduloApplet1 applet = iniciar();
    medir(applet);
    double tiempo = applet.canvas.getTiempo();
    assertTrue(tiempo > 0);
    // Each line holds the length in cm and the time rounded to two decimals; a time of 0.2034
    // gives Math.round(20.34) = 20, so the line is "60, 0.2\n".
    assertEquals("60, " + (double) Math.round(tiempo * 100) / 100 + "\n", applet.taDatos.getText());
    assertEquals(1, applet.canvas.nDatos);
    // x is stored in metres: 60 cm becomes 0.6.
    assertEquals(0.6, applet.canvas.x[0], 1e-9);
    // The measured time is taken as five periods, so y = T²/(4π²) with T = tiempo/5. For example,
    // 0.2 s gives T = 0.04 and y ≈ 4.05e-5.
    assertEquals((tiempo / 5) * (tiempo / 5) / (4 * Math.PI * Math.PI), applet.canvas.y[0], 1e-9);
    assertEquals("En marcha", applet.btnCrono.getLabel());
  }

  @Test
  public void laGraficaParaElPenduloHastaOtraLongitud() throws Exception {
    PenduloApplet1 applet = iniciar();
    medir(applet);
    medir(applet);
    // With two points the graph button stays disabled; the third point enables it.
    assertFalse(applet.btnGrafica.isEnabled());
    medir(applet);
    assertTrue(applet.btnGrafica.isEnabled());
    pulsar(applet.btnGrafica);
    assertTrue(applet.canvas.bGrafica);
    // Showing the graph stops the pendulum.
    assertFalse(avanza(applet.canvas));
    //Una nueva longitud vuelve a poner el péndulo en marcha
    cambiarLongitud(applet, 50);
    assertTrue(avanza(applet.canvas));
  }

  @Test
  public void laBarraCambiaLaLongitudYGuardaLosPuntos() throws Exception {
    PenduloApplet1 applet = iniciar();
    medir(applet);
    cambiarLongitud(applet, 80);
    assertEquals("80", applet.textLongitud.getText());
    assertEquals(80, applet.canvas.lonPendulo);
    // With g in m/s² and the length in cm, this is √(9.81·100/80) = √12.2625 ≈ 3.50.
    assertEquals(Math.sqrt(9.81 * 100 / 80), applet.canvas.frecAngular, 1e-9);
    // Changing the length keeps the point already stored.
    assertEquals(1, applet.canvas.nDatos);
  }

  @Test
  public void otroPlanetaBorraLosDatos() throws Exception {
    PenduloApplet1 applet = iniciar();
    medir(applet);
    medir(applet);
    medir(applet);
    // Choice.select fires no ItemEvent, so the selection change is dispatched by hand.
    applet.chPlaneta.select("Marte");
    applet.chPlaneta.dispatchEvent(new ItemEvent(applet.chPlaneta,
        ItemEvent.ITEM_STATE_CHANGED, "Marte", ItemEvent.SELECTED));
    assertEquals("", applet.taDatos.getText());
    assertEquals(0, applet.canvas.nDatos);
    assertFalse(applet.btnGrafica.isEnabled());
    // Mars uses g = 3.81 here, with the 60 cm length unchanged.
    assertEquals(Math.sqrt(3.81 * 100 / 60), applet.canvas.frecAngular, 1e-9);
  }

  @Test
  public void elCampoDeLongitudConEnterYSoloDigitos() throws Exception {
    PenduloApplet1 applet = iniciar();
    applet.textLongitud.setText("45");
    // An ActionEvent on a TextField stands in for pressing Enter.
    pulsar(applet.textLongitud);
    assertEquals(45, applet.sbarLongitud.getValue());
    assertEquals(45, applet.canvas.lonPendulo);
    assertEquals(Math.sqrt(9.81 * 100 / 45), applet.canvas.frecAngular, 1e-9);
    assertTrue(descartada(applet.textLongitud, 'x'));
    assertFalse(descartada(applet.textLongitud, '7'));
    // Backspace passes through along with digits, so editing still works.
    assertFalse(descartada(applet.textLongitud, '\b'));
  }
}
