/*
 * Serializable holder for a recognised bank card: card number, card name, card type and bank name.
 * Each is a plain string that stays null when recognition returned no value for it. It reaches the
 * caller as an intent extra, which requires Serializable.
 */
package cn.com.daltator.cardocr.lib.bean;

import java.io.Serializable;

/**
 * 银行卡识别结果
 */
public class BankInfo implements Serializable {
    private String cardNumber;
    private String cardName;
    private String cardType;
    private String bankName;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
