/*
 * Card kinds a capture can recognise; each constant's name is passed to the recognition engine.
 */
package cn.com.daltator.cardocr.lib.common;

/**
 * 要识别的证件种类
 */
public enum CardType {
    TYPE_ID_CARD_FRONT,
    TYPE_ID_CARD_BACK,
    TYPE_BANK,
    TYPE_DRIVING_LICENSE_XINGSHI,
    TYPE_DRIVING_LICENSE_JIASHI
}
