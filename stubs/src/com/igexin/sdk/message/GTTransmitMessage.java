// Stand-in for Getui push (com.igexin.sdk): a pass-through message, made by GTIntentService from the push service's intent.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
