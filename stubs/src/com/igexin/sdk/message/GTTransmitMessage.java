// Stand-in for Getui push (com.igexin.sdk): a pass-through message; the push stand-in delivers none.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
