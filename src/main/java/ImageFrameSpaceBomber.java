import java.awt.Image;

import javax.swing.JFrame;

/**
  * Creates the Frame to draw in.
 */

class ImageFrameSpaceBomber extends JFrame{
  
  Image img;
  private static final long serialVersionUID = -8414518622180044692L;

  /**
   * Initiates a new frame and also a new image
   */
   public ImageFrameSpaceBomber() {
     // pack makes the frame displayable; createImage returns null before that.
     pack();
     img = createImage(800, 600);
   }

} //ImageFrameSpaceBomber
