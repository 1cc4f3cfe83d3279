/**
 * Point in space; X is the depth ahead of the ship, Y across and Z up.
 */

class Vector {

  double x, y, z;

  /**
   * creates a new point
   * @param x depth ahead of the ship
   * @param y distance across, to the right
   * @param z height
   */
  public Vector( double x, double y, double z ) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  /**
   * @return a new point equal to this one
   */
  public Vector copyVec() {
    return new Vector( x, y, z );
  }

  /**
   * Moves the point by (i,j,k).
   */
  public void translate( double i, double j, double k ) {
    x += i;
    y += j;
    z += k;
  }

  /**
   * Turns the point about the origin in the X-Y plane; a point ahead moves to the right.
   * @param angle angle in radians
   */
  public void rotRight( double angle ) {
    double nx = x * Math.cos( angle ) - y * Math.sin( angle );
    y = x * Math.sin( angle ) + y * Math.cos( angle );
    x = nx;
  }

  /**
   * Turns the point about the origin in the X-Z plane; a point ahead moves down.
   * @param angle angle in radians
   */
  public void rotDown( double angle ) {
    double nx = x * Math.cos( angle ) + z * Math.sin( angle );
    z = z * Math.cos( angle ) - x * Math.sin( angle );
    x = nx;
  }

} //Vector
