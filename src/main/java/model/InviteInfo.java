/*
 * One public field, content, which stays null when the JSON omits it.
 */
package model;

/** The game's share request (JSON). */
public class InviteInfo {
    public String content;
}
