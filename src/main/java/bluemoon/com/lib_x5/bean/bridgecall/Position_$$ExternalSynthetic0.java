/*
 * Declares an empty public class with no members beyond the implicit default constructor.
 */
package bluemoon.com.lib_x5.bean.bridgecall;

public /*synthetic*/ class Position_$$ExternalSynthetic0 {
}
