// Stand-in for Getui push (com.igexin.sdk): a command result; the push stand-in delivers none.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
