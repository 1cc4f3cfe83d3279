/**
 * The nine rings a ball is built from.
 */

class Circles {

  Circle[] c = new Circle[ 9 ];

} //Circles
