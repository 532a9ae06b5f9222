// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.util;

/**
 * Which user value an updateUser call changes; the constant's name is sent.
 */
public enum ValueType {
    MSISDN,
    EMAIL
}
