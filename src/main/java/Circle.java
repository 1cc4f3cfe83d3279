/**
 * One ring of sixteen points of a ball.
 */

class Circle {

  Vector[] vs = new Vector[ 16 ];

} //Circle
