package com.mirovia;

/**
 * ISO 7816 status words (SW1 SW2) that end a card's APDU response. A word of one byte stands for a
 * whole SW1 group, whatever SW2 holds.
 */
public enum StatusWord {
    SUCCESS(new byte[]{(byte) 0x90, 0x00}, "Success"),
    BYTES_REMAINING(new byte[]{0x61}, "More response bytes are available"),
    VERIFICATION_FAILED(new byte[]{0x63}, "Verification failed"),
    WRONG_LENGTH(new byte[]{0x67, 0x00}, "Wrong length"),
    SECURITY_STATUS_NOT_SATISFIED(new byte[]{0x69, (byte) 0x82}, "Security status not satisfied"),
    AUTHENTICATION_BLOCKED(new byte[]{0x69, (byte) 0x83}, "Authentication method blocked"),
    CONDITIONS_NOT_SATISFIED(new byte[]{0x69, (byte) 0x85}, "Conditions of use not satisfied"),
    FILE_NOT_FOUND(new byte[]{0x6A, (byte) 0x82}, "File or application not found"),
    WRONG_LE(new byte[]{0x6C}, "Wrong Le field"),
    INS_NOT_SUPPORTED(new byte[]{0x6D, 0x00}, "Instruction not supported"),
    CLA_NOT_SUPPORTED(new byte[]{0x6E, 0x00}, "Class not supported");

    public final byte[] bytes;
    public final String description;

    StatusWord(byte[] bytes, String description) {
        this.bytes = bytes;
        this.description = description;
    }
}
