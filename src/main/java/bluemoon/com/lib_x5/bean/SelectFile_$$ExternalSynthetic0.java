/*
 * Declares an empty public class with no members beyond the implicit default constructor.
 */
package bluemoon.com.lib_x5.bean;

public /*synthetic*/ class SelectFile_$$ExternalSynthetic0 {
}
