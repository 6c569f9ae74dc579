package zalnetia;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class PenduloApplet1 extends Applet {
	
  Panel Panel1 = new Panel();
  TextArea taDatos = new TextArea();
  Panel Panel2 = new Panel();
  Button btnGrafica = new Button();
  Panel Panel3 = new Panel();
  Panel Panel4 = new Panel();
  Panel Panel5 = new Panel();
  Panel Panel6 = new Panel();
  Label label1 = new Label();
  Label label2 = new Label();
  Label label3 = new Label();
  Choice chPlaneta = new Choice();
  Button btnCrono = new Button();
  Scrollbar sbarLongitud = new Scrollbar();
  TextField textLongitud = new TextField();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  Panel panelLongitud = new Panel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  MiCanvas canvas;
  Hilo hilo;
  boolean bCrono = false;      //Si ésta activo el cronómetro

  //Planetas y Lunas
  final String planetas[]={"Mercurio","Venus","Tierra","Marte",
  							"Júpiter","Saturno","Urano","Neptuno",
  						 	"Luna","Io","Europa","Ganímedes","Calisto","Titán"};
  
  int longitud = 60;  		//en cm
  int nDatos=0;        //número de datos esparcidos en la gráfica

  //Función de inicio necesaria para los Applets
  public void init() {
    try  {
      jbInit();
    }catch (Exception e){
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    //ancho y alto del applet, se configura en HTML
    int ancho = Integer.parseInt(getParameter("WIDTH"));
    int alto = Integer.parseInt(getParameter("HEIGHT"));
    this.setSize(new Dimension(ancho,alto));
    //Crear el Canvas y el hilo que lo ejecuta
    canvas = new MiCanvas();
    hilo = new Hilo(this);
    
    //Configurar las cosas vistas en la ventana del Applet
    Panel1.setBackground(Color.lightGray);
    Panel1.setLayout(borderLayout2);
    taDatos.setRows(10);
    taDatos.setColumns(5);
    Panel2.setBackground(Color.gray);
    Panel2.setLayout(flowLayout3);
    Panel6.setLayout(flowLayout4);
    btnGrafica.setLabel("Gráfica");
    Panel3.setBackground(Color.lightGray);
    Panel5.setBackground(Color.gray);
    Panel3.setLayout(borderLayout4);
    Panel5.setLayout(flowLayout2);
    Panel4.setLayout(flowLayout1);
    label1.setText("Longitud (cm)");
    label2.setText("Cronómetro");
    label3.setText("Planeta");
    chPlaneta.addItemListener(new ItemListener() {
                           public void itemStateChanged(ItemEvent e) {
                             chPlaneta_itemStateChanged(e);
                           }
                         });
    //Añadir los planetas a los itemes del choice
    for (int i=0;i<planetas.length;i++)
    {
    	chPlaneta.addItem(planetas[i]);
    }

    //Tierra aparece seleccionado por defecto
    chPlaneta.select(2);
    
    // One Accion listener serves both buttons.
    Accion accion = new Accion(this);
    btnGrafica.addActionListener(accion);
    btnCrono.addActionListener(accion);
    btnCrono.setLabel("En marcha");
    flowLayout1.setVgap(1);
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setVgap(10);
    flowLayout3.setHgap(15);
    flowLayout3.setVgap(10);
    flowLayout4.setAlignment(FlowLayout.LEFT);
    flowLayout4.setVgap(1);
    panelLongitud.setLayout(borderLayout1);
    sbarLongitud.setOrientation(Scrollbar.HORIZONTAL);
    // The AWT Scrollbar subtracts the visible amount from the maximum, so the largest length that
    // can be chosen is below 110.
    sbarLongitud.setMinimum(20);
    sbarLongitud.setMaximum(110);
    sbarLongitud.setUnitIncrement(10);
    sbarLongitud.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {
			  sbarLongitud_adjustmentValueChanged(e);
			}
		  });
    // The field starts at longitud, which must match lonPendulo in MiCanvas.
    textLongitud.setText(String.valueOf(longitud));
    textLongitud.setColumns(4);
    textLongitud.addKeyListener(new KeyAdapter() {
                          public void keyTyped(KeyEvent e) {
                            textLongitud_keyTyped(e);
                          }
                        });
    textLongitud.addActionListener(new ActionListener() {
                          public void actionPerformed(ActionEvent e) {
                            textLongitud_actionPerformed(e);
                          }
                        });
    this.setLayout(borderLayout3);
    this.add(Panel1, BorderLayout.WEST);
    this.add(canvas, BorderLayout.CENTER);
    Panel1.add(taDatos, BorderLayout.CENTER);
    Panel1.add(Panel2,  BorderLayout.SOUTH);
    Panel2.add(btnGrafica, null);
    this.add(Panel3, BorderLayout.SOUTH);
    Panel3.add(Panel6,  BorderLayout.WEST);
    Panel3.add(panelLongitud,  BorderLayout.CENTER);
    panelLongitud.add(Panel4, BorderLayout.CENTER);
    Panel4.add(label1, null);
    Panel4.add(textLongitud, null);
    panelLongitud.add(sbarLongitud, BorderLayout.SOUTH);
    Panel6.add(label3, null);
    Panel6.add(chPlaneta, null);
    Panel3.add(Panel5, BorderLayout.EAST);
    Panel5.add(label2, null);
    Panel5.add(btnCrono, null);

	//La longitud inicial por defecto es 60 cm
    sbarLongitud.setValue(longitud);
    
    btnGrafica.setEnabled(false);
    taDatos.setEditable(false);
    hilo.start();
    hilo.putMsg(2);
  }
  /////////////////////////Datos adicionales para el Help del Applet//////
  public String getAppletInfo(){
    return "(C) Autor del applet. Universidad Ejemplo";
  }
  //Evento del botón 'Cronómetro'
  //Reflejará la toma de datos en taDatos
  void btnCrono_actionPerformed(ActionEvent e){
    if(!bCrono){
      //Primera pulsación. Empezar la toma de datos
      btnCrono.setLabel("  Parar  ");
      bCrono = true;
      canvas.setCronoMarcha();
    }else{
      //Segunda pulsación. Terminar la toma de datos
      btnCrono.setLabel("En marcha");
      // setCronoPara stores the point before getTiempo is read, so the table and the graph show
      // the same time.
      canvas.setCronoPara();
      bCrono = false;
      
      //Cifras significativas
      //Longitud, coma separadora y tiempo, con el retorno de carro
      String texto = longitud + ", " + (double)Math.round(canvas.getTiempo()*100)/100 + "\n";
      
      //Añadir el recuadro de los datos
      taDatos.append(texto);
      
      //Contar los datos recibidos. 3 es el mínimo para la gráfica
      nDatos += 1;
      // This count only enables the button. It keeps growing past the nine points the canvas
      // stores.
      if (nDatos>2) btnGrafica.setEnabled(true);
    }
  }
  //Prepara canvas con la recta teórica y los datos
  void btnGrafica_actionPerformed(ActionEvent e){
    // putMsg(0) is sent before setGrafica so that the graph frame is drawn after it.
    hilo.putMsg(0);
    canvas.setGrafica();
  }
  
  //Elección de planeta
  void chPlaneta_itemStateChanged(ItemEvent e){
    //Poner nDatos a cero,puesto que ya cambion los valores de la gravedad
    nDatos = 0;
    btnGrafica.setEnabled(false);
    int eleccion = chPlaneta.getSelectedIndex();
    	
	//Establecer el planeta elegido
    canvas.setPlaneta(eleccion);
    canvas.setLongitud(longitud);
    //setLongitud detiene el cronómetro del canvas: la medida en curso se pierde
    bCrono = false;
    btnCrono.setLabel("En marcha");
    taDatos.setText("");
    hilo.putMsg(2);
  }
  //La barra horizontal controla la longitud del péndulo
  void  sbarLongitud_adjustmentValueChanged(AdjustmentEvent e){
    // The data count is kept on a length change, so measurements at different lengths go onto the
    // same graph.
    longitud = sbarLongitud.getValue();
    textLongitud.setText(String.valueOf(longitud));	
    hilo.putMsg(2);
    canvas.setLongitud(longitud);
    bCrono = false;
    btnCrono.setLabel("En marcha");
  }
  //Nueva longitud centimétrica (Enter)
  void textLongitud_actionPerformed(ActionEvent e){
    longitud = Integer.parseInt(textLongitud.getText());
   	
    //Actualizar su correspondiente posición en la barra deslizante
    sbarLongitud.setValue(longitud);
    hilo.putMsg(2);
    canvas.setLongitud(longitud);
    bCrono = false;
    btnCrono.setLabel("En marcha");
  }
  
  //Únicamente aceptará dígitos y teclas de borrado como longitud
  void textLongitud_keyTyped(KeyEvent e){
    char c = e.getKeyChar();
    if (((c >= '0') && (c <= '9')) || (c == '\u007f')||(c == '\b')){
      return;
    }else{
      //Descartar cualquier otro carácter
      e.consume();
    }
  }
}
