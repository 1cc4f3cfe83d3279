import java.awt.Color;

/**
 * 3D sphere class
 */

class Ball {

  int radiusA, radiusB, radiusC;
  int type;
  /**
   * Sixteen cap quads plus eight bands of sixteen quads each, 16 + 8 * 16 = 144; the loops below
   * fill every slot.
   */
  Quartle[] surface = new Quartle[16 * 9];
  Vector kern = new Vector(0, 0, 0);
  boolean fading = false;
  Vector flugdir;
  double linksrot;
  double untenrot;
  boolean getroffen = false;

  /**
   * creates a new sphere
   * @param a the radius along the Z axis, from the centre to each pole
   * @param b the radius along the X axis
   * @param c the radius along the Y axis
   * @param type the ball type
   */
  public Ball( int a, int b, int c, int type ) {
    radiusA = a;
    radiusB = b;
    radiusC = c;
    this.type = type;
    // Raised by PI/8 before each use, so ring 0 sits at -PI/2 and ring 8 at +PI/2, the two poles.
    double latitude = -5 * Math.PI / 8;
    flugdir = new Vector( 0, 0, 0 );

    // temporary storage for the points
    Circles circles = new Circles();
    // randomization for the shape
    int ran = ( int ) ( Math.random() * 2.0 );
    // With ran 1, rings 0 and 8 get no jitter and rings 1 to 7 do, so the poles stay shut; with
    // ran 0 no point is jittered.
    boolean jitterPaused = false;

    for ( int i = 0; i < 9; i++ ) {
      circles.c[ i ] = new Circle();
      latitude += Math.PI / 8;
      if ( ( i == 0 ) || ( i == 8 ) ) {
        if ( ran == 1 ) {
          jitterPaused = true;
        }
      }
      if ( jitterPaused ) {
        ran = 0;
      }
      if ( jitterPaused && ( i > 0 ) && ( i < 8 ) ) {
        jitterPaused = false;
        ran = 1;
      }
      // When ran is 1, the jitter adds between 0 and 10 units per coordinate.
      double z = ( a * Math.sin( latitude ) + ( ran * ( Math.random() * 10 ) ) );
      // The ring radius follows cos, so it shrinks to about zero at both poles.
      double ringRadiusB = ( b * Math.cos( latitude ) );
      double ringRadiusC = ( c * Math.cos( latitude ) );
      double longitude = 0.0;
      for ( int j = 0; j < 16; j++ ) {
        // Raised before use, so the 16 points run from PI/8 up to 2*PI; point 15 lies at angle
        // zero.
        longitude += Math.PI / 8;
        double x = Math.sin( longitude ) * ringRadiusB + ( ran * ( Math.random() * 10 ) );
        double y = Math.cos( longitude ) * ringRadiusC + ( ran * ( Math.random() * 10 ) );
        circles.c[ i ].vs[ j ] = new Vector( x, y, z );
      }
    }
    int qrtcount = 0;
    Circle circle = circles.c[ 0 ];
    // Bottom cap: a3 and a4 are the same point, so each quad is a triangle from ring 0 to (0, 0,
    // -radiusA); i == 0 takes point 15 to close the fan.
    for ( int i = 0; i < 16; i++ ) {
      Vector a1;
      Vector a2;
      Vector a3;
      Vector a4;
      if ( i == 0 ) {
        a1 = circle.vs[ 15 ].copyVec();
        a2 = circle.vs[ 0 ].copyVec();
        a3 = new Vector( 0, 0, -radiusA );
        a4 = new Vector( 0, 0, -radiusA );
      } else {
        a1 = circle.vs[ i - 1 ].copyVec();
        a2 = circle.vs[ i ].copyVec();
        a3 = new Vector( 0, 0, -radiusA );
        a4 = new Vector( 0, 0, -radiusA );
      }
      // Five random steps brighter or darker from gray give each face its own shade.
      Color col = Color.gray;
      for ( int j = 0; j < 5; j++ ) {
        int ran2 = ( int ) ( Math.random() * 2.0 );
        if ( ran2 == 0 ) {
          col = col.brighter();
        } else {
          col = col.darker();
        }
      }
      surface[ qrtcount ] = new Quartle( a1, a2, a3, a4, col );
      qrtcount++;
    }

    // Joins ring i to ring i + 1; (j + 1) % 16 links point 15 back to point 0 so each band closes.
    for ( int i = 0; i < 8; i++ ) {
      Circle c1 = circles.c[ i ];
      Circle c2 = circles.c[ i + 1 ];
      for ( int j = 0; j < 16; j++ ) {
        Vector a1 = c1.vs[ j ].copyVec();
        Vector a2 = c1.vs[ ( j + 1 ) % 16 ].copyVec();
        Vector a3 = c2.vs[ ( j + 1 ) % 16 ].copyVec();
        Vector a4 = c2.vs[ j ].copyVec();
        Color col = Color.gray;
        for ( int k = 0; k < 5; k++ ) {
          int ran2 = ( int ) ( Math.random() * 2.0 );
          if ( ran2 == 0 ) {
            col = col.brighter();
          } else {
            col = col.darker();
          }
        }
        surface[ qrtcount ] = new Quartle( a1, a2, a3, a4, col );
        qrtcount++;
      }
    }
  } // constructor

  /**
   * Turns the ball Right (to the right)
   * @param angle angle in which the ball is to be turned in radians
   */
  public void rotRight( double angle ) {
    // A centre at the origin stays where it is; any other centre turns with the surface.
    if ( ( kern.x != 0.0 ) || ( kern.y != 0.0 ) || ( kern.z != 0.0 ) ) {
      kern.rotRight( angle );
    }
    for ( int i = 0; i < 144; i++ ) {
      surface[ i ].rotRight( angle );
    }
  }

  /**
   * Turns the ball down (toward the direction of the observer)
   * @param angle angle in which the ball is to be turned in radians
   */
  public void rotDown( double angle ) {
    if ( ( kern.x != 0.0 ) || ( kern.y != 0.0 ) || ( kern.z != 0.0 ) ) {
      kern.rotDown( angle );
    }
    for ( int i = 0; i < 144; i++ ) {
      surface[ i ].rotDown( angle );
    }
  }

  /**
   * Translates the ball by (i,j,k).
   * @see Quartle#translate(double, double, double)
   */
  public void translate( double i, double j, double k ) {
    kern.translate( i, j, k );
    for ( int l = 0; l < 144; l++ ) {
      surface[ l ].translate( i, j, k );
    }
  }

  /**
   * Rotates the ball to the left.
   * @param w angle in radians
   */
  public void leftturn( double w ) {
    // Saved before translate, since translate moves kern too and reading it afterwards would give
    // -0.5 on each axis.
    double x = kern.x + 0.5;
    double y = kern.y + 0.5;
    double z = kern.z + 0.5;
    // Turns around the axis through kern + 0.5 parallel to Z, then moves back.
    translate( -( kern.x + 0.5 ), -( kern.y + 0.5 ), -( kern.z + 0.5 ) );
    for ( int i = 0; i < 144; i++ ) {
      Vector a = surface[ i ].a;
      Vector b = surface[ i ].b;
      Vector c = surface[ i ].c;
      Vector d = surface[ i ].d;
      double xk = a.x;
      double yk = a.y;
      // atan covers only -PI/2 to PI/2; adding PI for negative x gives the full angle.
      double perspx = Math.atan( yk / xk );
      if ( xk < 0 ) {
        perspx += Math.PI;
      }
      perspx += w;
      // The distance from the axis stays fixed; only the angle changes by w.
      double stadk = Math.sqrt( ( xk * xk ) + ( yk * yk ) );
      a.x = stadk * Math.cos( perspx );
      a.y = stadk * Math.sin( perspx );
      xk = b.x;
      yk = b.y;
      perspx = Math.atan( yk / xk );
      if ( xk < 0 ) {
        perspx += Math.PI;
      }
      perspx += w;
      stadk = Math.sqrt( ( xk * xk ) + ( yk * yk ) );
      b.x = stadk * Math.cos( perspx );
      b.y = stadk * Math.sin( perspx );
      xk = c.x;
      yk = c.y;
      perspx = Math.atan( yk / xk );
      if ( xk < 0 ) {
        perspx += Math.PI;
      }
      perspx += w;
      stadk = Math.sqrt( ( xk * xk ) + ( yk * yk ) );
      c.x = stadk * Math.cos( perspx );
      c.y = stadk * Math.sin( perspx );
      xk = d.x;
      yk = d.y;
      perspx = Math.atan( yk / xk );
      if ( xk < 0 ) {
        perspx += Math.PI;
      }
      perspx += w;
      stadk = Math.sqrt( ( xk * xk ) + ( yk * yk ) );
      d.x = stadk * Math.cos( perspx );
      d.y = stadk * Math.sin( perspx );
    } //for
    translate( x, y, z );
  } //leftturn

  /**
   * Turns the ball backwards (away from the direction of the user).
   * @param w angle in radians
   */
  public void downturn( double w ) {
    // Same as leftturn but in the X-Z plane, turning around an axis parallel to Y.
    double x = kern.x + 0.5;
    double y = kern.y + 0.5;
    double z = kern.z + 0.5;
    translate( -( kern.x + 0.5 ), -( kern.y + 0.5 ), -( kern.z + 0.5 ) );
    for ( int i = 0; i < 144; i++ ) {
      Vector a = surface[ i ].a;
      Vector b = surface[ i ].b;
      Vector c = surface[ i ].c;
      Vector d = surface[ i ].d;
      double xk = a.x;
      double yk = a.z;
      double perspx = Math.atan( yk / xk );
      if ( xk < 0 ) {
        perspx += Math.PI;
      }
      perspx += w;
      double stadk = Math.sqrt( ( xk * xk ) + ( yk * yk ) );
      a.x = stadk * Math.cos( perspx );
      a.z = stadk * Math.sin( perspx );
      xk = b.x;
      yk = b.z;
      perspx = Math.atan( yk / xk );
      if ( xk < 0 ) {
        perspx += Math.PI;
      }
      perspx += w;
      stadk = Math.sqrt( ( xk * xk ) + ( yk * yk ) );
      b.x = stadk * Math.cos( perspx );
      b.z = stadk * Math.sin( perspx );
      xk = c.x;
      yk = c.z;
      perspx = Math.atan( yk / xk );
      if ( xk < 0 ) {
        perspx += Math.PI;
      }
      perspx += w;
      stadk = Math.sqrt( ( xk * xk ) + ( yk * yk ) );
      c.x = stadk * Math.cos( perspx );
      c.z = stadk * Math.sin( perspx );
      xk = d.x;
      yk = d.z;
      perspx = Math.atan( yk / xk );
      if ( xk < 0 ) {
        perspx += Math.PI;
      }
      perspx += w;
      stadk = Math.sqrt( ( xk * xk ) + ( yk * yk ) );
      d.x = stadk * Math.cos( perspx );
      d.z = stadk * Math.sin( perspx );
    } //for
    translate( x, y, z );
  } //downturn

} //Ball
