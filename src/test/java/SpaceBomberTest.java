/*
 * Drives the applet the way its host would: init builds the canvas sc, press hands key events to
 * keyPressed, and only replaces the field with one asteroid. Most tests call step or paint
 * directly rather than waiting for the game thread. close removes the canvas so its run loop ends,
 * and it disposes every window that init opened.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.swing.ImageIcon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The applet as its host runs it: init, then keys; the game is stepped directly where it can be.
 */

public class SpaceBomberTest {

  SpaceBomber app;

  @Before
  public void init() {
    app = new SpaceBomber();
    app.init();
  }

  @After
  public void close() {
    // A removed canvas ends its thread.
    app.remove( app.sc );
    for ( Window w : Window.getWindows() ) {
      w.dispose();
    }
  }

  void press( int code ) {
    app.keyPressed( new KeyEvent( app, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED ) );
  }

  /**
   * Empties the field but for one asteroid at (x, 0, 0).
   */
  Ball only( double x ) {
    Ball b = new Ball( 50, 50, 50, SpaceCanvas.ASTEROID );
    b.translate( x, 0, 0 );
    app.sc.balls.clear();
    app.sc.balls.add( b );
    return b;
  }

  void clickStart() {
    for ( Window w : Window.getWindows() ) {
      // Clicks the button of the dialog that belongs to this applet, which sets the game thread
      // running.
      if ( ( w instanceof PDialogSpaceBomber ) && ( ( ( PDialogSpaceBomber ) w ).b == app ) ) {
        ( ( PDialogSpaceBomber ) w ).but.doClick();
      }
    }
  }

  @Test
  public void getInputStreamReadsFromTheJar() throws Exception {
    try ( InputStream in = SpaceBomber.getInputStream( "probe.png" ) ) {
      // A PNG file begins with byte 0x89 and then 'P', so this shows the bytes came from the
      // resource itself.
      assertEquals( 0x89, in.read() );
      assertEquals( 'P', in.read() );
    }
    assertNull( SpaceBomber.getInputStream( "missing.png" ) );
  }

  @Test
  public void getImageLoadsFromTheJar() {
    assertEquals( 3, new ImageIcon( SpaceBomber.getImage( "probe.png" ) ).getIconWidth() );
    assertNull( SpaceBomber.getImage( "missing.png" ) );
  }

  @Test
  public void startSetsTheFieldMoving() throws Exception {
    Ball b = app.sc.balls.get( 0 );
    double x = b.kern.x;
    clickStart();
    // Polls every 10 ms for up to about five seconds until the game thread moves the ball.
    for ( int i = 0; ( i < 500 ) && ( b.kern.x == x ); i++ ) {
      Thread.sleep( 10 );
    }
    assertNotEquals( x, b.kern.x, 0 );
  }

  @Test
  public void arrowKeysTurnTheAsteroidsAboutTheShip() {
    Ball b = only( 1000 );
    // One left press turns by π/45, so the asteroid at (1000,0,0) goes to (1000·cos, 1000·sin, 0).
    press( KeyEvent.VK_LEFT );
    // What was ahead moves right on the screen.
    assertEquals( 1000 * Math.sin( Math.PI / 45 ), b.kern.y, 1e-9 );
    assertEquals( 1000 * Math.cos( Math.PI / 45 ), b.kern.x, 1e-9 );
    // Right undoes the left turn, and up then turns the point down, to z = -1000·sin(π/45) with y
    // back at 0.
    press( KeyEvent.VK_RIGHT );
    press( KeyEvent.VK_UP );
    // and down on the up arrow.
    assertEquals( -1000 * Math.sin( Math.PI / 45 ), b.kern.z, 1e-9 );
    assertEquals( 0, b.kern.y, 1e-9 );
  }

  @Test
  public void deleteShootsAnAsteroidAheadThatFadesAndLeaves() {
    Ball rock = only( 300 );
    press( KeyEvent.VK_DELETE );
    // The shot joins the single asteroid in the list.
    assertEquals( 2, app.sc.balls.size() );
    for ( int i = 0; ( i < 20 ) && !rock.getroffen; i++ ) {
      app.sc.step();
    }
    assertTrue( rock.fading );
    // The shot that hit is removed in the same step, so only the rock is left.
    assertEquals( 1, app.sc.balls.size() );
    int red = rock.surface[ 0 ].color.getRed();
    app.sc.step();
    assertTrue( rock.surface[ 0 ].color.getRed() < red );
    // Each step darkens every face until all of them equal black, and then step removes the rock.
    for ( int i = 0; ( i < 50 ) && app.sc.balls.contains( rock ); i++ ) {
      app.sc.step();
    }
    assertTrue( app.sc.balls.isEmpty() );
  }

  @Test
  public void enterPutsANewRunningCanvasInPlace() throws Exception {
    clickStart();
    SpaceCanvas old = app.sc;
    press( KeyEvent.VK_ENTER );
    assertNotSame( old, app.sc );
    assertSame( app.getContentPane(), app.sc.getParent() );
    // The old canvas is off the content pane, so its run loop sees a null parent and stops.
    assertNull( old.getParent() );
    // The keys stay with the applet.
    assertFalse( app.sc.isFocusable() );
    old.runner.join( 2000 );
    assertFalse( old.runner.isAlive() );
    assertTrue( app.sc.runner.isAlive() );
  }

  @Test
  public void drawsNearFacesOverFarOnesAndNothingBehind() {
    Ball near = only( 400 );
    Ball far = new Ball( 50, 50, 50, SpaceCanvas.ASTEROID );
    far.translate( 1000, 0, 0 );
    Ball behind = new Ball( 50, 50, 50, SpaceCanvas.ASTEROID );
    behind.translate( -400, 0, 0 );
    app.sc.balls.add( far );
    app.sc.balls.add( behind );
    // Colours 144 faces of each ball, one colour per ball, so the pixels show which ball was
    // drawn.
    for ( int i = 0; i < 144; i++ ) {
      near.surface[ i ].color = Color.red;
      far.surface[ i ].color = Color.blue;
      behind.surface[ i ].color = Color.green;
    }
    BufferedImage screen = new BufferedImage( 400, 440, BufferedImage.TYPE_INT_RGB );
    app.sc.paint( screen.getGraphics() );
    // Faces are sorted far first, so the red near asteroid is painted over the blue one at the
    // centre, and green faces behind the ship are never drawn.
    assertEquals( Color.red.getRGB(), screen.getRGB( 200, 220 ) );
    assertEquals( Color.black.getRGB(), screen.getRGB( 10, 10 ) );
  }

  @Test
  public void stepSpinsAndRenewsPassedAsteroidsAndDropsFarShots() {
    app.sc.balls.clear();
    app.sc.newShot();
    // The shot starts at the origin and now sits at FAR, so one step of 30 takes it past FAR and
    // drops it.
    app.sc.balls.get( 0 ).translate( SpaceCanvas.FAR, 0, 0 );
    app.sc.step();
    assertTrue( app.sc.balls.isEmpty() );
    Ball rock = only( 10 );
    rock.flugdir = new Vector( -100, 0, 0 );
    rock.linksrot = 0.3;
    Vector corner = rock.surface[ 80 ].a;
    double ahead = corner.x - rock.kern.x;
    double side = corner.y - rock.kern.y;
    // The step moves the rock to x = -90, past -radiusA, so place puts it at depth FAR, and the
    // 0.3 spin moves the corner relative to kern.
    app.sc.step();
    assertEquals( SpaceCanvas.FAR, rock.kern.x, 1e-9 );
    assertTrue( Math.hypot( corner.x - rock.kern.x - ahead, corner.y - rock.kern.y - side ) > 1 );
    assertTrue( app.sc.balls.contains( rock ) );
  }

} //SpaceBomberTest
