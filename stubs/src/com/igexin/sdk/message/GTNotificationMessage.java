// Stand-in for Getui push (com.igexin.sdk): a notification message; the push stand-in delivers none.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
