import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * The game: asteroids fly at the ship and spin, the ship turns and shoots them.
 */

class SpaceCanvas extends Canvas implements Runnable {

  /** Ball type of an asteroid. */
  static final int ASTEROID = 0;
  /** Ball type of a shot. */
  static final int SHOT = 1;
  /** How far ahead an asteroid comes anew, and how far a shot flies before it is dropped. */
  static final double FAR = 3000;
  /** Distance of the screen from the eye in pixels, for the perspective. */
  static final double FOCUS = 300;

  /** Asteroids and shots. */
  ArrayList<Ball> balls = new ArrayList<Ball>();
  /** Back buffer, the image of an ImageFrameSpaceBomber. */
  Image img;
  /** Thread that runs the game, set by start. */
  Thread runner;
  private static final long serialVersionUID = 4160259011431409617L;

  /**
   * Creates a field of asteroids at random ahead of the ship.
   */
  public SpaceCanvas() {
    // The applet takes the keys; a click into the game must not take the focus from it.
    setFocusable( false );
    ImageFrameSpaceBomber frame = new ImageFrameSpaceBomber();
    img = frame.img;
    frame.dispose();
    for ( int i = 0; i < 10; i++ ) {
      int r = 40 + ( int ) ( Math.random() * 30 );
      Ball b = new Ball( r, r, r, ASTEROID );
      // The ship flies on along X, so the asteroid comes toward it.
      b.flugdir = new Vector( -( 5 + Math.random() * 10 ), 0, 0 );
      b.linksrot = ( Math.random() - 0.5 ) / 5;
      b.untenrot = ( Math.random() - 0.5 ) / 5;
      place( b, 500 + Math.random() * FAR );
      balls.add( b );
    }
  }

  /**
   * Moves a ball to depth x, at random across and up.
   */
  void place( Ball b, double x ) {
    b.translate( x - b.kern.x, ( Math.random() - 0.5 ) * 800 - b.kern.y,
        ( Math.random() - 0.5 ) * 800 - b.kern.z );
  }

  /**
   * Sets the game running in a thread of its own.
   */
  public void start() {
    runner = new Thread( this );
    runner.start();
  }

  /**
   * Steps and repaints the game until the canvas is removed from the applet.
   */
  public void run() {
    while ( getParent() != null ) {
      step();
      repaint();
      try {
        Thread.sleep( 40 );
      } catch ( InterruptedException e ) {
        return;
      }
    }
  }

  /**
   * Moves every ball by its flugdir, spins the asteroids, fades the hit ones and lets the shots
   * hit.
   */
  synchronized void step() {
    for ( Ball b : balls.toArray( new Ball[ 0 ] ) ) {
      b.translate( b.flugdir.x, b.flugdir.y, b.flugdir.z );
      if ( b.type == SHOT ) {
        if ( hits( b ) || ( b.kern.x > FAR ) ) {
          balls.remove( b );
        }
        continue;
      }
      b.leftturn( b.linksrot );
      b.downturn( b.untenrot );
      if ( b.fading ) {
        boolean dark = true;
        for ( Quartle q : b.surface ) {
          q.color = q.color.darker();
          dark &= q.color.equals( Color.black );
        }
        if ( dark ) {
          balls.remove( b );
        }
      } else if ( b.kern.x < -b.radiusA ) {
        place( b, FAR );
      }
    }
  }

  /**
   * Marks an asteroid hit and fading when the shot has come within its radius of its centre.
   * @param shot the shot
   * @return whether an asteroid was hit
   */
  boolean hits( Ball shot ) {
    for ( Ball b : balls ) {
      double dx = b.kern.x - shot.kern.x;
      double dy = b.kern.y - shot.kern.y;
      double dz = b.kern.z - shot.kern.z;
      if ( ( b.type == ASTEROID ) && !b.getroffen
          && ( ( dx * dx ) + ( dy * dy ) + ( dz * dz ) < b.radiusA * b.radiusA ) ) {
        b.getroffen = true;
        b.fading = true;
        return true;
      }
    }
    return false;
  }

  /**
   * Turns the ship left, so every ball turns right about it.
   * @param angle angle in radians
   */
  public synchronized void rotl( double angle ) {
    for ( Ball b : balls ) {
      b.rotRight( angle );
    }
  }

  /**
   * Turns the ship up, so every ball turns down about it.
   * @param angle angle in radians
   */
  public synchronized void rotu( double angle ) {
    for ( Ball b : balls ) {
      b.rotDown( angle );
    }
  }

  /**
   * Fires a shot from the ship straight ahead.
   */
  public synchronized void newShot() {
    Ball shot = new Ball( 6, 6, 6, SHOT );
    shot.flugdir = new Vector( 30, 0, 0 );
    balls.add( shot );
  }

  /**
   * Paints without clearing first; paint covers the whole canvas.
   */
  public void update( Graphics g ) {
    paint( g );
  }

  /**
   * Draws black space and every face ahead of the ship in perspective, far faces first.
   */
  public synchronized void paint( Graphics g ) {
    Graphics bg = img.getGraphics();
    bg.setColor( Color.black );
    bg.fillRect( 0, 0, getWidth(), getHeight() );
    ArrayList<Quartle> faces = new ArrayList<Quartle>();
    for ( Ball b : balls ) {
      for ( Quartle q : b.surface ) {
        // Nothing behind the ship is drawn.
        if ( Math.min( Math.min( q.a.x, q.b.x ), Math.min( q.c.x, q.d.x ) ) > 1 ) {
          faces.add( q );
        }
      }
    }
    faces.sort( Comparator.comparingDouble( q -> -( q.a.x + q.b.x + q.c.x + q.d.x ) ) );
    int[] xs = new int[ 4 ];
    int[] ys = new int[ 4 ];
    for ( Quartle q : faces ) {
      Vector[] vs = { q.a, q.b, q.c, q.d };
      for ( int i = 0; i < 4; i++ ) {
        xs[ i ] = ( int ) ( getWidth() / 2 + FOCUS * vs[ i ].y / vs[ i ].x );
        ys[ i ] = ( int ) ( getHeight() / 2 - FOCUS * vs[ i ].z / vs[ i ].x );
      }
      bg.setColor( q.color );
      bg.fillPolygon( xs, ys, 4 );
    }
    bg.dispose();
    g.drawImage( img, 0, 0, this );
  }

} //SpaceCanvas
