/*
 * Runs the pendulum's animation loop on its own thread. The applet posts messages through putMsg.
 * While the message is 2, the loop calls canvas.mover() once per dt of real time; any other value
 * blocks it in wait() until the next message.
 */
package zalnetia;

//Hilo que ejecuta el Canvas del applet
//Mensajes: 2 pone el péndulo en marcha, 0 lo para
public class Hilo extends Thread {
  PenduloApplet1 applet;
  int msg = 0;

  public Hilo(PenduloApplet1 applet) {
    this.applet = applet;
  }
  //Recibe un mensaje del applet
  synchronized void putMsg(int msg) {
    this.msg = msg;
    notify();
  }
  public void run() {
    long siguiente = System.currentTimeMillis();
    try {
      while (true) {
        synchronized (this) {
          //Parado: esperar el siguiente mensaje sin gastar procesador
          while (msg != 2) {
            wait();
            // Restarting the schedule after a pause keeps the loop from running every missed step
            // in a burst to catch up.
            siguiente = System.currentTimeMillis();
          }
          applet.canvas.mover();
        }
        //Un paso de dt cada dt segundos, al ritmo del tiempo real
        siguiente += (long)(applet.canvas.dt*1000);
        long espera = siguiente - System.currentTimeMillis();
        if (espera > 0) sleep(espera);
      }
    } catch (InterruptedException e) {
    }
  }
}
