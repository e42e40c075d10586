/*
 * Assigns consecutive int ids to bindable property names: _all is 0, and the 28 other names follow
 * in ASCII order from act at 1 to vm at 28, each value equal to its position in that order. Code
 * can then refer to a property by a fixed int rather than by its name.
 */
package bluemoon.com.lib_x5;

public class BR {
    public static final int _all = 0;
    public static final int act = 1;
    public static final int address = 2;
    public static final int cancelTxt = 3;
    public static final int check = 4;
    public static final int confirmTxt = 5;
    public static final int confirmTxtColor = 6;
    public static final int content = 7;
    public static final int detail = 8;
    public static final int distance = 9;
    public static final int iTitle = 10;
    public static final int iViewModel = 11;
    public static final int index = 12;
    public static final int isLast = 13;
    public static final int item = 14;
    public static final int keyword = 15;
    public static final int latLng = 16;
    public static final int lcee = 17;
    public static final int letterSpacing = 18;
    public static final int list = 19;
    public static final int listener = 20;
    public static final int name = 21;
    public static final int poi = 22;
    public static final int qrcode = 23;
    public static final int showClear = 24;
    public static final int state = 25;
    public static final int title = 26;
    public static final int user = 27;
    public static final int vm = 28;
}
