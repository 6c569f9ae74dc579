// Stand-in for the applet host (a browser's Java plug-in or appletviewer), which does not run
// here. It does the host's part and no more: it hands the applet WIDTH and HEIGHT, calls init()
// and start(), and shows it in a window.
// Run after the build: java -cp target/classes stubs/VisorApplet.java [WIDTH HEIGHT]

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import zalnetia.PenduloApplet1;

public class VisorApplet {
  public static void main(String[] args) {
    final String ancho = args.length > 0 ? args[0] : "640";
    final String alto = args.length > 1 ? args[1] : "400";
    PenduloApplet1 applet = new PenduloApplet1();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      // Both bases are null here, where a real host gives the page and code URLs; appletResize is
      // ignored, unlike appletviewer, which resizes its window.
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public String getParameter(String name) {
        return name.equalsIgnoreCase("WIDTH") ? ancho : name.equalsIgnoreCase("HEIGHT") ? alto : null;
      }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    Frame frame = new Frame("PenduloApplet1");
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    frame.add(applet);
    applet.init();
    applet.setPreferredSize(applet.getSize());
    frame.pack();
    frame.setVisible(true);
    applet.start();
  }
}
