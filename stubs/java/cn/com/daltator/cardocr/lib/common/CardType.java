// Stand-in for the daltator card-OCR library's CardType: the one card side the app asks for.
package cn.com.daltator.cardocr.lib.common;

public enum CardType {
    TYPE_ID_CARD_FRONT
}
