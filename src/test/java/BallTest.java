/*
 * Checks that rotRight and rotDown turn a ball about the ship's origin, carrying its centre kern
 * and its surface together, and that leftturn and downturn spin the surface about kern while kern
 * stays put. The helper middle averages the surface corners so a test can compare that mean with
 * kern.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Turning a ball about the ship and spinning it about its own centre.
 */

public class BallTest {

  /**
   * @return the mean of all corners of the ball's surface
   */
  static Vector middle( Ball b ) {
    Vector m = new Vector( 0, 0, 0 );
    for ( Quartle q : b.surface ) {
      for ( Vector v : new Vector[] { q.a, q.b, q.c, q.d } ) {
        // Dividing each corner by 576 gives the mean if the surface holds 144 faces of four
        // corners each.
        m.translate( v.x / 576, v.y / 576, v.z / 576 );
      }
    }
    return m;
  }

  static void assertNear( Vector expected, Vector actual, double delta ) {
    assertEquals( expected.x, actual.x, delta );
    assertEquals( expected.y, actual.y, delta );
    assertEquals( expected.z, actual.z, delta );
  }

  @Test
  public void centreOnTheAxisTurnsWithTheSurface() {
    Ball b = new Ball( 50, 50, 50, SpaceCanvas.ASTEROID );
    b.translate( 500, 0, 0 );
    b.rotRight( Math.PI / 2 );
    // Turning (500,0,0) right by π/2 gives x = 500·cos = 0 and y = 500·sin = 500.
    assertNear( new Vector( 0, 500, 0 ), b.kern, 1e-9 );
    assertNear( b.kern, middle( b ), 20 );
    // A point on the Y axis has x = z = 0, so rotDown leaves it where it is.
    b.rotDown( Math.PI / 2 );
    assertNear( new Vector( 0, 500, 0 ), b.kern, 1e-9 );
    // Turning back by -π/2 returns kern to (500,0,0), and rotDown by π/2 then gives z = 0 - 500·1
    // = -500.
    b.rotRight( -Math.PI / 2 );
    b.rotDown( Math.PI / 2 );
    assertNear( new Vector( 0, 0, -500 ), b.kern, 1e-9 );
    assertNear( b.kern, middle( b ), 20 );
  }

  @Test
  public void spinsTurnTheSurfaceAboutTheCentre() {
    Ball b = new Ball( 50, 50, 50, SpaceCanvas.ASTEROID );
    b.translate( 700, 100, -50 );
    Vector corner = b.surface[ 40 ].a.copyVec();
    b.leftturn( 0.5 );
    // a is the live corner, and corner is a copy taken before each spin, so the asserts compare
    // old and new positions.
    Vector a = b.surface[ 40 ].a;
    assertTrue( Math.hypot( corner.x - a.x, corner.y - a.y ) > 1 );
    assertEquals( corner.z, a.z, 1e-9 );
    corner = b.surface[ 40 ].a.copyVec();
    b.downturn( 0.5 );
    assertTrue( Math.hypot( corner.x - a.x, corner.z - a.z ) > 1 );
    assertEquals( corner.y, a.y, 1e-9 );
    assertNear( new Vector( 700, 100, -50 ), b.kern, 1e-9 );
    assertNear( b.kern, middle( b ), 20 );
  }

} //BallTest
