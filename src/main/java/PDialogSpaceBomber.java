/*
 * Shows the start dialog with a scrollable instruction text and a Start button, then starts the
 * canvas of the given SpaceBomber once the player dismisses it. Pressing Start and closing the
 * window both hide the dialog and call start on the applet's sc, so either path begins the game;
 * SpaceBomber.init creates sc before building this dialog, so it is set by then.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Dialog window that is shown when the SB applet is first initialized.
 */

class PDialogSpaceBomber extends JDialog implements ActionListener, WindowListener{

  JLabel leere;
  JButton but;
  JLabel emptyLabel;
  JTextArea ta;
  JScrollPane sp;
  SpaceBomber b;
  private static final long serialVersionUID = -3597286250272604037L;

  /**
   * Creates the dialog window
   * @param bomber the applet whose canvas is started when the dialog is closed
   */
  public PDialogSpaceBomber(SpaceBomber bomber) {
    super(new JFrame());
    setTitle("SpaceBomber");
    b = bomber;
    setSize(340, 360);
    // With a null layout, only the setBounds calls below size and place components, so emptyLabel,
    // which gets no bounds, keeps its default empty ones.
    setLayout(null);
    emptyLabel = new JLabel("");
    but = new JButton("Start");
    ta = new JTextArea("Space Bomber 3D\n");
    ta.append("(c) Nebula Works 2003\n");
    ta.append("You fly through space and have to\n");
    ta.append("bomb asteroids. \n");
    ta.append("Move your spacecraft with the cursor keys.  \n");
    ta.append("Press DELETE to shoot, ENTER to restart. \n");
    ta.append("http://www.nebulaworks.example");
    sp = new JScrollPane(ta);
    add(sp);
    add(but);
    add(emptyLabel);
    sp.setBounds(10, 30, 280, 200);
    but.setBounds(10, 240, 100, 27);
    but.addActionListener(this);
    addWindowListener(this);
  }
  
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == but) {
      setVisible(false);
      // The game loop starts only after the dialog is hidden.
      b.sc.start();
    }
  }

  public void windowActivated(WindowEvent e) {}
  
  public void windowClosed(WindowEvent e) {}

  /**
   * Closing from the title bar starts the game just as Start does, so the canvas never stays idle.
   */
  public void windowClosing(WindowEvent e) {
    setVisible(false);
    b.sc.start();
  }

  public void windowDeactivated(WindowEvent e) {}
  
  public void windowDeiconified(WindowEvent e) {}

  public void windowIconified(WindowEvent e) {}

  public void windowOpened(WindowEvent e) {}
  
} //PDialogSpaceBomber
