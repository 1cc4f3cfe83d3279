import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.InputStream;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JLabel;

/**
 * 3D shoot-em-up in which you fly through space and have to bomb asteroids.
 */

public class SpaceBomber extends JApplet implements KeyListener{

  JLabel label;
  SpaceCanvas sc;
  boolean initialized;
  /**
   * Set in init; getInputStream and getImage rely on it and return null if called earlier, as the
   * NullPointerException is caught.
   */
  static JApplet app;

  private static final long serialVersionUID = -2928313113523705241L;

  /*
   * (non-Javadoc)
   * @see java.applet.Applet#init()
   */
  public void init() {
    app = this;
    setSize(400, 440);
    setLayout(null);
    label = new JLabel();
    sc = new SpaceCanvas();
    add(sc);
    add(label);
    sc.setBounds(0,0,400,440);
    // Without focus the applet gets no key events.
    setFocusable(true);
    requestFocus();
    addKeyListener(this);
    // initialized stays true, so the dialog appears only on the first init of this instance.
    if(!initialized){
      new PDialogSpaceBomber(this).setVisible(true);
    }
    initialized = true;
  }

  /**
   * gets an InputStream to a resource which will work in an packaged JAR
   * @param name path of the file
   * @return input stream of the file
   */
  public static InputStream getInputStream(String name) {
    try {
      // The leading slash makes the name absolute from the classpath root instead of the class's
      // package.
      return app.getClass().getResourceAsStream( '/' + name );
    } catch ( Exception e ) {
      e.printStackTrace( System.out );
      return null;
    }
  }
  /**
   * gets an Image which will work in an packaged JAR
   * @param name path of the image
   * @return image
   */
  public static Image getImage(String name) {
    try {
      URL url = app.getClass().getResource('/' + name);
      return app.getToolkit().getImage( url );
    } catch ( Exception e ) {
      return null;
    }
  }

  public void keyTyped( KeyEvent e ) {}

  public void keyPressed( KeyEvent k ) {
    // Takes focus back on every key so that later keys still arrive.
    requestFocus();
    if (sc != null) {
      process( k );
    }
  }

  public void keyReleased(KeyEvent k) {}

  /**
   * reacts on events: Pressing keys
   * @param e key event
   * @see #keyPressed(KeyEvent)
   */
  public void process(KeyEvent e) {
    int key = e.getKeyCode();
    // Each arrow press turns by 2*PI/90, four degrees.
    if (key == KeyEvent.VK_LEFT) {
      sc.rotl((2*Math.PI)/90);
    }
    if (key == KeyEvent.VK_RIGHT) {
      sc.rotl((-2*Math.PI)/90);
    }
    if (key == KeyEvent.VK_UP) {
      sc.rotu((2*Math.PI)/90);
    }
    if (key == KeyEvent.VK_DOWN) {
      sc.rotu((-2*Math.PI)/90);
    }
    if (key == KeyEvent.VK_ENTER) {
      // The old canvas is removed first so only one remains; the null layout needs setBounds
      // again.
      remove(sc);
      sc = new SpaceCanvas();
      add(sc);
      sc.setBounds(0,0,400,440);
      sc.start();
    }
    if (key == KeyEvent.VK_DELETE) {
      sc.newShot();
    }
  }
} // SpaceBomber
