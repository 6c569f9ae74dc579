package zalnetia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class MiCanvas extends Canvas{
    /**
     * Canvas for the pendulum: update draws each frame into an off-screen image, and grafica
     * replaces the pendulum view for one frame.
     */
    int wAncho, wAlto;            //ancho y alto del canvas
    int cAlto, cAncho;            //alto y ancho de un carácter
                                    //origen de coordenadas y escalas
    int orgX, orgY;                //orgX en el centro horizontalmente
                                    //orgY a un carácter del borde superior

    double escala;                //igual para x, y
        
    //Aceleración de la gravedad (G) en
    //Mercurio Venus Tierra Marte Júpiter Saturno Urano Neptuno
    //Luna Io Europa Ganímedes Calisto Titán  
    final double G[] = {4.02, 8.93, 9.81, 3.81, 24.88, 10.54, 9.03, 11.2, 1.62, 1.8, 1.33, 1.43, 1.22, 1.41};
        
    int nPlaneta = 2;            //Tierra
        
    //Ángulo máximo de desviación en radianes
    final double maxAngulo = 0.349;

    double angulo = maxAngulo;    //Ángulo actual de desviación del péndulo en radianes

    double dt = 0.02;            //paso de tiempo
    double t = 0;                //tiempo en segundos
        
    int lonPendulo = 60;        //longitud en centímetros, por defecto
    double frecAngular;            //'omega' en rad/seg
        
    double tiempo;                //tiempo de 5 oscilaciones
    boolean bCrono = false; //Para colocarse en el principio de sus 5 oscilaciones
                                
    //Para la recta linearizada
    final int MAXDATOS = 10;
    double x[] = new double[MAXDATOS];
    double y[] = new double[MAXDATOS];
    int nDatos;

    boolean bGrafica;            //¿Debe dibujarse la recta?

    
    //Para optimizar updates y repaint
    Image    imag;        //buffer fuera de pantalla
    Graphics gBuffer;
    Dimension dim;

    //Constructor de la clase
    public MiCanvas() {
        super();
        this.setBackground(Color.white);

        //Calcular la frecuencia angular 'omega'
        frecAngular = Math.sqrt(G[nPlaneta]*100/lonPendulo);
    }

    //Escogemos un esquema de coordenadas para dibujar
    void origenEscalas(Graphics g){
        wAncho = this.getSize().width;   //Ancho y alto del canvas
        wAlto = this.getSize().height;
        cAlto = g.getFontMetrics().getHeight();    //Alto y ancho del carácter
        cAncho = g.getFontMetrics().stringWidth("0");
                                            
        //Escala de 'y'
        escala = (double)(wAlto-2*cAncho)/100;
                                            
        //Coordenadas del origen
        orgX = wAncho/2;        //centrado horizontalmente
        orgY = cAncho;
    }

    void setPlaneta(int nPlaneta){
        this.nPlaneta = nPlaneta;
        nDatos = 0;
    }
    void setLongitud(int lonPendulo){
        this.lonPendulo = lonPendulo;
        // Length is in cm, so g is multiplied by 100. Earth at 60 cm: sqrt(9.81*100/60) = 4.04
        // rad/s, a period of about 1.55 s.
        frecAngular = Math.sqrt(G[nPlaneta]*100/lonPendulo);
        t = 0;
        tiempo = 0;
        bCrono = false;
        bGrafica = false;
        repaint();
    }
    void setCronoMarcha(){     	//toma el control del cronómetro
        tiempo = 0;
        bCrono = true;
    }
    void setCronoPara(){			//presenta el tiempo de 5 oscilaciones
        bCrono = false;
        // Only MAXDATOS-1 = 9 points are stored. Later stops still stop the stopwatch but are not
        // plotted. setPlaneta clears the count; setLongitud does not, so points at several lengths
        // build up.
        if(nDatos>=(MAXDATOS-1)) return;
        
        //Queremos (l,P2/(4PI2)) que sí está en metros
        x[nDatos] = (double)lonPendulo/100;
        
        //tiempoMedido/5 es el período calculado 
        //39.478... es 4PI2
        y[nDatos] = (tiempo/5)*(tiempo/5)/39.47841760435743;
        nDatos++;
    }
    double getTiempo(){		//tiempo que marca el cronómetro
        return tiempo;
    }
    
    //Dibujar la gráfica
    void setGrafica(){
        bGrafica = true;
        repaint();
    }
    void mover(){
        // The stopwatch counts simulated time in steps of dt, in step with t, not wall-clock time.
        if(bCrono) tiempo += dt;
        // sin(x + PI/2) equals cos(x), so at t = 0 the bob starts at maxAngulo (0.349 rad) and
        // swings between plus and minus that angle.
        angulo = maxAngulo*Math.sin(frecAngular*t+Math.PI/2);
        t += dt;
        repaint();
    }
    void dibujarPendulo(Graphics g) {
        //Poner los ejes
        g.setColor(Color.black);
        g.drawString("medir el tiempo de 5 oscilaciones", cAncho, cAlto);
        g.drawLine(orgX-cAlto, orgY, orgX+cAlto, orgY);
        g.drawLine(orgX, orgY-cAlto, orgX, orgY+cAlto);
        g.fillOval(orgX-2,orgY-2,4,4);
        g.setColor(Color.blue);
        
        //Dibujo del péndulo (línea y círculo)
        int x1 = orgX + (int)(lonPendulo*escala*Math.sin(angulo));
        // Screen y grows downward, so a positive cosine puts the bob below the pivot.
        int y1 = orgY + (int)(lonPendulo*escala*Math.cos(angulo));
        g.drawLine(orgX, orgY, x1, y1);
        g.fillOval(x1 - cAncho/2, y1 - cAncho/2, cAncho, cAncho);     
        
        //Información complementaria
        g.setColor(Color.black);
        Font oldFont = g.getFont();
        Font fuente = new Font("Times", Font.BOLD, 14);
        g.setFont(fuente);
        String numero;
        // Rounds to two decimals and pads a single decimal digit: 3.5 becomes "3.50".
        numero = String.valueOf((double)Math.round(tiempo*100)/100);
        if(numero.substring(numero.indexOf(".")).length()==2)
            numero = numero + "0";
        String texto = "Cronómetro: " + numero;
        int ancho = g.getFontMetrics().stringWidth(texto);
        g.drawString(texto,wAncho-ancho-2*cAncho,g.getFontMetrics().getHeight()+cAlto/2);
        g.setFont(oldFont);
    }
    //Pinta el péndulo hasta las fronteras de Canvas
    public void paint(Graphics g) {
        //Iniciación de coordenadas
        origenEscalas(g);
        dibujarPendulo(g);
    }
    //Utilizar doble buffer;elimina el destello de los repaint
    public void update(Graphics g){
        Dimension d = getSize();

        // The buffer is rebuilt on the first call or when the size changes. dim is null on the
        // first call and is only read once gBuffer exists.
        if((gBuffer==null) || (d.width!=dim.width) || (d.height!=dim.height)){
            dim = d;
            imag = createImage(d.width, d.height);
            gBuffer = imag.getGraphics();
        }
        //Primero se borra el fondo
        gBuffer.setColor(getBackground());
        gBuffer.fillRect(0, 0, d.width, d.height);

        // Sizes, origin and escala come from the last paint call. update does not call
        // origenEscalas.
        if(bGrafica){
            grafica(gBuffer);
            // The graph is drawn for one frame only. Any later repaint shows the pendulum again.
            bGrafica = false;
        }else{
            dibujarPendulo(gBuffer);
        }
        g.drawImage(imag, 0, 0, null);
    }
    //Dibuja la gráfica lineal de los períodos
    void grafica(Graphics g) {
        //escala X de 0 a 1 metro
        //escala Y de 0 a 0.8
        //Origen
        int orgXX = 5*cAncho;
        int orgYY = wAlto-2*cAlto;
        //Escalas
        double escalaX = (double)(wAncho-orgXX-3*cAncho)/(100);
        // Pixels per unit of P2/4PI2, with 0.8 at the top.
        double escalaY = (wAlto-3*cAlto)/0.8;
        
        g.setColor(Color.black);
		//Primero los ejes
		//Eje X:
		g.drawLine(orgXX-cAncho,orgYY,wAncho,orgYY);
        g.drawString("l m", wAncho-6*cAncho, orgYY);
		//Divisiones del eje X:
        for(int i=0; i<=100; i += 10){
			int x1 = orgXX + (int)(i*escalaX);
			g.drawLine(x1, orgYY+cAncho/2, x1, orgYY-cAncho/2);
			String str = String.valueOf((double)i/100);
			g.drawString(str, x1-g.getFontMetrics().stringWidth(str)/2, orgYY+cAlto);
        }
		//Eje Y:
		g.drawLine(orgXX,0,orgXX,wAlto-cAlto);
		g.drawString("P2/4PI2", orgXX+cAncho, cAlto);
		//Divisiones del eje Y:	
		for(double u=0; u<= 0.8; u += 0.1){
			int y1 = orgYY - (int)(u*escalaY);
			g.drawLine(orgXX + cAncho/2, y1, orgXX-cAncho/2, y1);
			// Rounding to one decimal hides the error built up by adding 0.1 again and again.
			String str = String.valueOf((double)Math.round(u*10)/10);
			g.drawString(str, orgXX-g.getFontMetrics().stringWidth(str)-cAncho/2, y1 + cAlto/2 );
		}
		//Ahora dibujar los puntos
		g.setColor(Color.red);
		for(int i=0; i<nDatos; i++){
			// x[i] is in metres, so it is multiplied by 100 to use the per-cm scale.
			int x1 = orgXX + (int)(x[i]*100*escalaX);
			int y1 = orgYY - (int)(y[i]*escalaY);
			g.fillOval(x1-2, y1-2, 4, 4);
        }
        
		//Por último, la recta,aunque sabiendo que su pto. inicial
		//es el origen
		int x1 = orgXX;
		int y1 = orgYY;
		
		//La recta se calcula como la recta teórica:
		//pendiente 1/G[nPlaneta]
		int x2 = orgXX+(int)(100*escalaX);
		// The line runs from the origin to l = 1 m, where y = 1/g. For Earth that is 1/9.81 =
		// 0.102.
		int y2 = orgYY - (int)((1/G[nPlaneta])*escalaY);

		g.setColor(Color.blue);
		g.drawLine(x1, y1, x2, y2);
		//Mostrar texto extra
		g.setColor(Color.black);
		String texto = String.valueOf((double)Math.round(100*G[nPlaneta])/100);
		g.drawString("pendiente: 1/" + texto, wAncho/2, cAlto);    	
    }
}
