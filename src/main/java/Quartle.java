import java.awt.Color;

/**
 * One four-cornered face of a ball's surface.
 */

class Quartle {

  Vector a, b, c, d;
  Color color;

  /**
   * creates a new face
   * @param a first corner
   * @param b second corner
   * @param c third corner
   * @param d fourth corner
   * @param color colour the face is filled with
   */
  public Quartle( Vector a, Vector b, Vector c, Vector d, Color color ) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.color = color;
  }

  /**
   * Turns the four corners about the origin to the right.
   * @see Vector#rotRight(double)
   */
  public void rotRight( double angle ) {
    a.rotRight( angle );
    b.rotRight( angle );
    c.rotRight( angle );
    d.rotRight( angle );
  }

  /**
   * Turns the four corners about the origin down.
   * @see Vector#rotDown(double)
   */
  public void rotDown( double angle ) {
    a.rotDown( angle );
    b.rotDown( angle );
    c.rotDown( angle );
    d.rotDown( angle );
  }

  /**
   * Moves the four corners by (i,j,k).
   */
  public void translate( double i, double j, double k ) {
    a.translate( i, j, k );
    b.translate( i, j, k );
    c.translate( i, j, k );
    d.translate( i, j, k );
  }

} //Quartle
